/*
 * Renders a form that asks for one user name and posts it to webacc with nextState
 * doUnlockSecretStore. _jspService writes the page through a single JspWriter, starting with the
 * WaitPage_inc.jsp include, and takes strings, variables and paths from a JSPConduit. Two helper
 * methods run pooled tag handlers that emit selector scripts and the selector control. The footer
 * comes from an include rather than a tag, so there are only two pools, and _jspDestroy releases
 * both.
 */
package org.apache.jsp;

import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.TagHandlerPool;

public class UnlockSecretStoreTask_jsp extends HttpJspBase {

    private static Vector _jspx_includes;

    /**
     * Each pool backs one helper method and keeps its handlers across requests until _jspDestroy.
     */
    private TagHandlerPool _jspx_tagPool_iman_osScripts = new TagHandlerPool();
    private TagHandlerPool _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control = new TagHandlerPool();

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Escapes &, <, >, " and ' so the value can sit inside a quoted attribute. For example, O'Neil
     * becomes O&#39;Neil. A null value is printed as the text "null".
     */
    private static String escapeAttribute(Object value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Releases both pools; there is no footer pool here because the footer is included as a page.
     */
    public void _jspDestroy() {
        _jspx_tagPool_iman_osScripts.release();
        _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.release();
    }

    /**
     * Writes the whole response for one request. An Exception in the inner try is printed to
     * standard error and replaced in the page by a short message. Other Throwables reach the outer
     * catch, and the finally block releases the page context on every exit.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=utf-8");
            // The arguments mean: no error page URL, a session is required, an 8192-byte buffer,
            // and auto-flush.
            pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();

            out.write("\r\n\r\n");
            out.write("\r\n");
 
      com.novell.webaccess.common.JSPConduit jspConduit = com.novell.webaccess.common.JSPConduit.getJSPConduit(request);
   
            out.write("\r\n");
            out.write("\r\n");
            out.write("<!--\r\n  File:   sss.UnlockSecretStoreTask.htt\r\n  Task:   com.novell.admin.secretstore.plugins.UnlockSecretStoreTask\r\n  Author: Jordan Sample\r\n\r\n  Copyright (c) 1997-1999 Novell, Inc.  All Rights Reserved.\r\n-->\r\n");
            // This include runs before the <HTML> tag and before the string tables are chosen, so
            // its output comes first in the response. Its true flag flushes and commits what was
            // written so far.
            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("SecretStore/WaitPage_inc.jsp"), out, true);
            out.write("\r\n\r\n");
 
   // Selected ahead of every jspConduit.string lookup below, such as UnlockSecretStoreTask.Title.
   jspConduit.stringTable("DevResources");
      jspConduit.stringTable("SSSResources"); 
            out.write("\r\n\r\n");
try { 
            out.write("<HTML>\r\n");
            out.write("<head>\r\n");
            out.write("<title>");
            out.print(jspConduit.string("UnlockSecretStoreTask.Title"));
            out.write("</title>\r\n");
            out.write("<LINK href=\"");
            out.print(jspConduit.getModulesUrl());
            out.write("/dev/css/hf_style.css\" rel=\"styleSheet\" type=\"text/css\">\r\n");
            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/eMFrameScripts_inc.jsp"), out, true);
            out.write("\r\n");
            // True means doEndTag returned SKIP_PAGE, and the rest of the page is not written.
            if (_jspx_meth_iman_osScripts_0(pageContext)) return;
            out.write("\r\n");
            out.write("<script language=\"JavaScript\">\r\n\r\n   ");
            // The browser-side check stops the submit when UnlockSecretStoreName is empty and
            // shows the localized InvalidName text. The form and field names in this script must
            // match the HTML below.
            out.write("<!-- Does some data validation -->\r\n   function checkNullInput()\r\n   {\r\n      var strInput = document.UnlockSecretStoreForm.UnlockSecretStoreName.value;\r\n      if ((null == strInput) || (0 == strInput.length))\r\n      {\r\n         alert(\"");
            out.print(jspConduit.string("UnlockSecretStoreTask.InvalidName"));
            out.write("\");\r\n         document.UnlockSecretStoreForm.UnlockSecretStoreName.focus();\r\n         return false;\r\n      }\r\n      return true;\r\n   }\r\n\r\n   ");
            out.write("<!-- Handles some focus management -->\r\n   function setFocusToFormElement()\r\n   {\r\n      document.UnlockSecretStoreForm.UnlockSecretStoreName.focus();\r\n   }\r\n\r\n");
            out.write("</script>\r\n");
            out.write("</head>\r\n\r\n");
            out.write("<body bgcolor=\"#FFFFFF\" onLoad=\"setFocusToFormElement();returnFromOS();\">\r\n");
            // taskId and User.context echo this request's conduit variables, escaped for the
            // attribute. error and nextState are fixed, and unlike the partition page there is no
            // merge field.
            out.write("<form name=\"UnlockSecretStoreForm\" method=post action=\"webacc\" onSubmit=\"return(checkNullInput())\">\r\n\t");
            out.write("<input type=hidden name=\"taskId\" value=\"");
            out.print(escapeAttribute(jspConduit.var("taskId")));
            out.write("\">\r\n\t");
            out.write("<input type=hidden name=\"error\" value=\"dev.GenErr\">\r\n\t");
            out.write("<input type=hidden name=\"User.context\" value=\"");
            out.print(escapeAttribute(jspConduit.var("User.context")));
            out.write("\">\r\n\t");
            out.write("<input type=hidden name=\"nextState\" value=\"doUnlockSecretStore\">\r\n\r\n      ");
 // The four TaskHeader values are stored before the TaskHeader_inc.jsp include runs.
 jspConduit.set("TaskHeader.helpFile", "SecretStore/unlock_ss.html");  
            jspConduit.set("TaskHeader.iconAlt", "User");  
            jspConduit.set("TaskHeader.iconUrl", "dir/User.gif");  
            jspConduit.set("TaskHeader.title", jspConduit.string("UnlockSecretStoreTaskName"));  
            out.write("\r\n\t");
            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/TaskHeader_inc.jsp"), out, true);
            out.write("<br>\r\n\r\n      ");
            out.write("<div class=\"formdescriptext\">");
            out.write("<span class=\"width400\">");
            out.print(jspConduit.string("UnlockSecretStoreTask.Instructions"));
            out.write("</span>");
            out.write("</div>\r\n      ");
            out.write("<br>\r\n\r\n   ");
            out.write("<font face=\"Helvetica,Arial\" size=-1>\r\n\t");
            out.write("<nobr>");
            out.print(jspConduit.string("UnlockSecretStoreTask.UserName"));
            out.write("</nobr>");
            out.write("<br>\r\n\t");
            // The field always starts empty and is never prefilled from the conduit; a value gets
            // in only by typing it or through the selector bound to it.
            out.write("<input type=text name=\"UnlockSecretStoreName\" value=\"\" size=");
            out.print(jspConduit.string("UI.textboxSize"));
            out.write(">\r\n\t");
            out.write("</font>\r\n    ");
            // The selector tag is tied to this input by the control value UnlockSecretStoreName,
            // set in _jspx_meth_iman_os_0.
            if (_jspx_meth_iman_os_0(pageContext)) return;
            out.write("\r\n\t");
            out.write("<br>");
            out.write("<br>\r\n      ");
            out.write("<hr size=2 color=#6c8899>\r\n   ");
            // As an image input, OK sends its click position as OK.x and OK.y and still runs the
            // onSubmit check.
            out.write("<input type=image name=\"OK\" alt=\"");
            out.print(jspConduit.string("Button.OK.alt"));
            out.write("\" src=\"");
            out.print(jspConduit.getModulesUrl() + "/dev/images/" + jspConduit.string("Button.OK.image"));
            out.write("\" border=0>");
            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/Cancel_inc.jsp"), out, true);
            out.write("\r\n\t\r\n");
            out.write("</form>\r\n\t");
            // The footer comes from OSFooter_inc.jsp instead of a tag handler, written after the
            // form closes.
            org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/OSFooter_inc.jsp"), out, true);
            out.write("\r\n");
            out.write("</body>");
            out.write("</HTML> ");
} catch (Exception e) { e.printStackTrace(); out.write("Exception occured processing JSP page"); } 
            out.write("\r\n");
        } catch (Throwable t) {
            // clearBuffer would throw on an unbuffered writer, so it runs only when there is a
            // buffer. Output already flushed by an include stays sent.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

/**
 * Takes a handler from the osScripts pool, binds it to this page with no parent tag, and runs
 * start and end. It returns true on SKIP_PAGE without handing the handler back; otherwise it
 * returns the handler to the pool and returns false.
 */
private boolean _jspx_meth_iman_osScripts_0(PageContext pageContext)
        throws Throwable {
  pageContext.getOut();
  //  iman:osScripts
  com.novell.emframe.tags.iManOSScriptsTag _jspx_th_iman_osScripts_0 = (com.novell.emframe.tags.iManOSScriptsTag) _jspx_tagPool_iman_osScripts.get(com.novell.emframe.tags.iManOSScriptsTag.class);
  _jspx_th_iman_osScripts_0.setPageContext(pageContext);
  _jspx_th_iman_osScripts_0.setParent(null);
  _jspx_th_iman_osScripts_0.doStartTag();
  if (_jspx_th_iman_osScripts_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
     return true;
  }
  _jspx_tagPool_iman_osScripts.reuse(_jspx_th_iman_osScripts_0);
  return false;
}

/**
 * Same flow as the scripts helper, with four string attributes set before doStartTag. control must
 * equal the text input's name, UnlockSecretStoreName; typeFilter passes User, and single selection
 * and history pass their literal values.
 */
private boolean _jspx_meth_iman_os_0(PageContext pageContext)
        throws Throwable {
  pageContext.getOut();
  //  iman:os
  com.novell.emframe.tags.iManOSTag _jspx_th_iman_os_0 = (com.novell.emframe.tags.iManOSTag) _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.get(com.novell.emframe.tags.iManOSTag.class);
  _jspx_th_iman_os_0.setPageContext(pageContext);
  _jspx_th_iman_os_0.setParent(null);
  _jspx_th_iman_os_0.setControl("UnlockSecretStoreName");
  _jspx_th_iman_os_0.setTypeFilter("User");
  _jspx_th_iman_os_0.setMultiSelect("false");
  _jspx_th_iman_os_0.setHistory("true");
  _jspx_th_iman_os_0.doStartTag();
  if (_jspx_th_iman_os_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
     return true;
  }
  _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.reuse(_jspx_th_iman_os_0);
  return false;
}
}
