/*
 * Renders an HTML form in which the user gives a partition name, and posts it to webacc with
 * hidden fields that choose the next state and pages. _jspService writes the page from top to
 * bottom through one JspWriter. It reads localized strings, request variables and URLs from a
 * JSPConduit taken from the request. Three helper methods each take a tag handler from their own
 * pool, run it, and hand it back; the handlers emit selector scripts, the selector control and a
 * footer. _jspDestroy releases those pools.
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

public class MonitorServersTaskInitial_jsp extends HttpJspBase {

    private static Vector _jspx_includes;

    /**
     * Each pool serves exactly one helper method below and keeps its handlers for reuse across
     * requests until _jspDestroy.
     */
    private TagHandlerPool _jspx_tagPool_iman_osScripts = new TagHandlerPool();
    private TagHandlerPool _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control = new TagHandlerPool();
    private TagHandlerPool _jspx_tagPool_iman_osFooter = new TagHandlerPool();

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Makes a value safe inside a quoted HTML attribute. The five characters &, <, >, " and '
     * become entities, and everything else is copied unchanged. For example, a"b becomes a&quot;b.
     * String.valueOf turns null into the text "null", so a missing variable shows up in the page
     * as that word.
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
     * Releases the handlers held in all three pools, which otherwise live as long as this servlet
     * instance.
     */
    public void _jspDestroy() {
        _jspx_tagPool_iman_osScripts.release();
        _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.release();
        _jspx_tagPool_iman_osFooter.release();
    }

    /**
     * Builds the whole response for one request. An Exception inside the inner try is printed to
     * standard error, and a short message is written into the page in its place, so the browser
     * still receives partial HTML. Any other Throwable goes to the outer catch.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=utf-8");
            // The arguments mean: no error page URL, a session is required, the buffer is 8192
            // bytes, and auto-flush is on.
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
      out.write("<!--\r\n  File:   sss.MonitorServersTaskInitial.htt\r\n  Task:   com.novell.admin.secretstore.plugins.MonitorSecretStoreServersTask\r\n  Author: Jordan Sample\r\n\r\n  Copyright (c) 1997-1999 Novell, Inc. All Rights Reserved.\r\n-->\r\n\r\n");
 
  // Both tables are selected here, before any jspConduit.string lookup below such as
  // MonitorServersTaskInitial.Title.
  jspConduit.stringTable("DevResources");  
  jspConduit.stringTable("SSSResources");  

      out.write("\r\n\r\n");
try { 
      out.write("<HTML>\r\n");
      out.write("<head>\r\n");
      out.write("<title>");
      out.print(jspConduit.string("MonitorServersTaskInitial.Title"));
      out.write("</title>\r\n");
      out.write("<LINK rel='stylesheet' href='");
      out.print(jspConduit.getModulesUrl());
      out.write("/dev/css/hf_style.css'>\r\n");
      // The final true flushes buffered output before the include, which commits the response.
      // From then on the outer catch can clear only what was written later.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/eMFrameScripts_inc.jsp"), out, true);
      out.write("\r\n");
      // True means the tag's doEndTag returned SKIP_PAGE, so nothing more is written. The finally
      // block still releases the page context.
      if (_jspx_meth_iman_osScripts_0(pageContext)) return;
      out.write("\r\n");
      out.write("<script language=\"JavaScript\">\r\n\r\n   ");
      // The browser-side check cancels the submit when the PartitionName field is empty and shows
      // the localized InvalidPartitionName text. It finds the field by form and input name, so
      // both names must stay in step with the HTML below.
      out.write("<!-- Does some data validation -->\r\n   function checkNullInput()\r\n   {\r\n      var strInput = document.SelectPartitionForm.PartitionName.value;\r\n      if ((null == strInput) || (0 == strInput.length))\r\n      {\r\n         alert(\"");
      out.print(jspConduit.string("MonitorServersTaskInitial.InvalidPartitionName"));
      out.write("\");\r\n         document.SelectPartitionForm.PartitionName.focus();\r\n         return false;\r\n      }\r\n      return true;\r\n   }\r\n\r\n   ");
      out.write("<!-- Handles some focus management -->\r\n   function setFocusToFormElement()\r\n   {\r\n      document.SelectPartitionForm.PartitionName.focus();\r\n   }\r\n\r\n");
      out.write("</script>\r\n");
      out.write("</head>\r\n\r\n");
      out.write("<body bgcolor=\"#FFFFFF\" onLoad=\"setFocusToFormElement();returnFromOS();\">\r\n\r\n");
      // The merge, error and nextState values are fixed. taskId and User.context echo this
      // request's conduit variables, escaped so that a quote inside them cannot end the attribute.
      out.write("<form name=\"SelectPartitionForm\" method=post action=\"webacc\" onSubmit=\"return(checkNullInput())\">\r\n\t");
      out.write("<input type=hidden name=\"taskId\" value=\"");
      out.print(escapeAttribute(jspConduit.var("taskId")));
      out.write("\">\r\n\t");
      out.write("<input type=hidden name=\"merge\" value=\"SecretStore.MonitorServersTaskFinal\">\r\n\t");
      out.write("<input type=hidden name=\"error\" value=\"dev.GenErr\">\r\n\t");
      out.write("<input type=hidden name=\"User.context\" value=\"");
      out.print(escapeAttribute(jspConduit.var("User.context")));
      out.write("\">\r\n\t");
      out.write("<input type=hidden name=\"nextState\" value=\"finalState\">\r\n\r\n\r\n      ");
 // The four TaskHeader values are stored before the TaskHeader_inc.jsp include below runs.
 jspConduit.set("TaskHeader.helpFile", "SecretStore/view_ss_servers.html");  
      jspConduit.set("TaskHeader.iconAlt", "Partition");  
      jspConduit.set("TaskHeader.iconUrl", "dir/s_crtprt.gif");  
      jspConduit.set("TaskHeader.title", jspConduit.string("MonitorServersTaskInitial.Header"));  
      out.write("\r\n\t");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/TaskHeader_inc.jsp"), out, true);
      out.write("<br>\r\n\r\n    ");
      out.write("<div class=\"formdescriptext\">");
      out.write("<span class=\"width400\">");
      out.print(jspConduit.string("MonitorServersTaskInitial.Instructions"));
      out.write("</span>");
      out.write("</div>\r\n    ");
      out.write("<br>\r\n    \r\n   ");
      out.write("<font face=\"Helvetica,Arial\" size=-1>\r\n\t");
      out.write("<nobr>");
      out.print(jspConduit.string("MonitorServersTaskInitial.PartitionName"));
      out.write("</nobr>");
      out.write("<br>\r\n\t");
      out.write("<input type=text name=\"PartitionName\" value=\"");
      out.print(escapeAttribute(jspConduit.var("PartitionName")));
      out.write("\" size=");
      out.print(jspConduit.string("UI.textboxSize"));
      out.write(">\r\n\t");
      out.write("</font>\r\n    ");
      // The selector tag is tied to the text input above through the control value PartitionName,
      // set in _jspx_meth_iman_os_0.
      if (_jspx_meth_iman_os_0(pageContext)) return;
      out.write("\r\n\r\n    ");
      out.write("<br>");
      out.write("<br>\r\n      ");
      out.write("<hr size=2 color=#6c8899>\r\n   ");
      // As an image input, OK submits the click position as OK.x and OK.y, and it still triggers
      // the form's onSubmit check.
      out.write("<input type=image name=\"OK\" alt=\"");
      out.print(jspConduit.string("Button.OK.alt"));
      out.write("\" src=\"");
      out.print(jspConduit.getModulesUrl() + "/dev/images/" + jspConduit.string("Button.OK.image"));
      out.write("\" border=0>");
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/Cancel_inc.jsp"), out, true);
      out.write("</form>\r\n");
      if (_jspx_meth_iman_osFooter_0(pageContext)) return;
      out.write("\r\n");
      out.write("</body>");
      out.write("</HTML> ");
} catch (Exception e) { e.printStackTrace(); out.write("Exception occured processing JSP page"); } 
      out.write("\r\n");
    } catch (Throwable t) {
      // clearBuffer throws on an unbuffered writer, hence the size check.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on every exit, including the early returns for SKIP_PAGE, so the page context goes
      // back to the factory once per request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Takes a handler from its pool, attaches it to this page with no enclosing tag, then runs start
   * and end; the tag has no attributes or body. It returns true on SKIP_PAGE before handing the
   * handler back; otherwise it returns the handler to the pool and returns false.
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
   * Same pool and SKIP_PAGE handling as the osScripts helper, but four string attributes are set
   * before doStartTag. control must equal the text input's name, PartitionName; typeFilter,
   * multiSelect and history pass their literal values.
   */
  private boolean _jspx_meth_iman_os_0(PageContext pageContext)
          throws Throwable {
    pageContext.getOut();
    //  iman:os
    com.novell.emframe.tags.iManOSTag _jspx_th_iman_os_0 = (com.novell.emframe.tags.iManOSTag) _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.get(com.novell.emframe.tags.iManOSTag.class);
    _jspx_th_iman_os_0.setPageContext(pageContext);
    _jspx_th_iman_os_0.setParent(null);
    _jspx_th_iman_os_0.setControl("PartitionName");
    _jspx_th_iman_os_0.setTypeFilter("[root], [partitions]");
    _jspx_th_iman_os_0.setMultiSelect("false");
    _jspx_th_iman_os_0.setHistory("true");
    _jspx_th_iman_os_0.doStartTag();
    if (_jspx_th_iman_os_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       return true;
    }
    _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.reuse(_jspx_th_iman_os_0);
    return false;
  }

  /**
   * Runs the footer tag from its own pool. _jspService calls it after the form closes, so its
   * output lands between </form> and </body>.
   */
  private boolean _jspx_meth_iman_osFooter_0(PageContext pageContext)
          throws Throwable {
    pageContext.getOut();
    //  iman:osFooter
    com.novell.emframe.tags.iManOSFooterTag _jspx_th_iman_osFooter_0 = (com.novell.emframe.tags.iManOSFooterTag) _jspx_tagPool_iman_osFooter.get(com.novell.emframe.tags.iManOSFooterTag.class);
    _jspx_th_iman_osFooter_0.setPageContext(pageContext);
    _jspx_th_iman_osFooter_0.setParent(null);
    _jspx_th_iman_osFooter_0.doStartTag();
    if (_jspx_th_iman_osFooter_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
       return true;
    }
    _jspx_tagPool_iman_osFooter.reuse(_jspx_th_iman_osFooter_0);
    return false;
  }
}
