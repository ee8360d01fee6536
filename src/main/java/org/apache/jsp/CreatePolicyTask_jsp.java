/*
 * Renders a form for creating a policy. It has a name field, a container field with an object
 * selector, an image button and an included cancel fragment, and it posts to "webacc" with hidden
 * taskId, merge, error, User.context and nextState values. The onSubmit handler
 * checkCreatePolicyNullInput blocks submission and focuses the empty field when the name or the
 * container is blank. Before including the task header fragment, _jspService stores help file,
 * icon and title values in the conduit under TaskHeader keys. Two helper methods run the osScripts
 * and os tags through their pools. A true result ends the page early, and _jspDestroy releases
 * both pools.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public class CreatePolicyTask_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    {
        
        
    private static java.util.Vector _jspx_includes;

    /**
     * Each pool supplies and takes back handler instances for one tag, and both are released in
     * _jspDestroy.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_iman_osScripts = new org.apache.jasper.runtime.TagHandlerPool();
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control = new org.apache.jasper.runtime.TagHandlerPool();

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Replaces & < > " and ' with entities so the value can be placed in text or in a quoted
     * attribute. For example, a"b becomes a&quot;b. Null prints as "null" via String.valueOf.
     */
    private static String escapeHtml(Object value) {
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
         * Releases both pools. Any pool field added to this class must also be released here.
         */
        public void _jspDestroy() {
                _jspx_tagPool_iman_osScripts.release();
                _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.release();
        }

        /**
         * The outer try passes any Throwable to handlePageException after clearing unflushed
         * output, and the finally always releases the page context. The inner try writes the page;
         * on an Exception it prints a stack trace and appends a plain message.
         */
        public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws java.io.IOException, ServletException {

                JspFactory _jspxFactory = null;
                PageContext pageContext = null;
                JspWriter out = null;

                try {
                        _jspxFactory = JspFactory.getDefaultFactory();
                        // Set before any output, so the response writer uses utf-8.
                        response.setContentType("text/html;charset=utf-8");
                        pageContext = _jspxFactory.getPageContext(this, request, response,
                                                                  null, true, 8192, true);
                        pageContext.getServletContext();
                        pageContext.getServletConfig();
                        pageContext.getSession();
                        out = pageContext.getOut();

                        out.write("\r\n\r\n");
                        out.write("\r\n");

    // Obtained before any conduit call; every lookup and set below goes through this instance.
    JSPConduit jspConduit = JSPConduit.getJSPConduit(request);

                        out.write("\r\n");
                        out.write("\r\n");
                        out.write("<!--\r\n  File:   sss.CreatePolicyTask.htt\r\n");
                        out.write("  Task:   com.novell.admin.secretstore.plugins.CreatePolicyTask\r\n  Author: Alex Sample\r\n\r\n  Copyright (c) 1997-1999 Example Corp.  All Rights Reserved.\r\n-->\r\n");

    // Registered before the first jspConduit.string lookup, CreatePolicyTask.Title.
    jspConduit.stringTable("DevResources");
    jspConduit.stringTable("SSSResources");

                        out.write("\r\n\r\n");

    try {

                        out.write("<HTML>\r\n<head>\r\n<title>");
                        out.print(jspConduit.string("CreatePolicyTask.Title"));
                        out.write("</title>\r\n<LINK href=\"");
                        out.print(jspConduit.getModulesUrl());
                        out.write("/dev/css/hf_style.css\" rel=\"styleSheet\" type=\"text/css\">\r\n");
 // With flush set to true, the head written so far is flushed before the fragment is included.
 JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/eMFrameScripts_inc.jsp"), out, true);
                        out.write("\r\n");
                        // A true result means SKIP_PAGE, so the rest of the page, including the
                        // closing tags, is not written.
                        if (_jspx_meth_iman_osScripts_0(pageContext)) return;
                        out.write("\r\n");
                        out.write("<script language=\"JavaScript\">\r\n\r\n   ");
                        // The name is checked before the container. When both are empty, only the
                        // invalid-name alert appears and focus goes to the name field.
                        out.write("<!-- Does some data validation -->\r\n   function checkCreatePolicyNullInput()\r\n   {\r\n      var strContainerInput = document.CreatePolicyForm.CreatePolicyContext.value;\r\n      var strPolicyNameInput = document.CreatePolicyForm.CreatePolicyName.value;\r\n\r\n      if ((null == strPolicyNameInput) || (0 == strPolicyNameInput.length))\r\n      {\r\n         alert(\"");
                        out.print(jspConduit.string("CreatePolicyTask.InvalidPolicyName"));
                        out.write("\");\r\n         document.CreatePolicyForm.CreatePolicyName.focus();\r\n         return false;\r\n      }\r\n\r\n      if ((null == strContainerInput) || (0 == strContainerInput.length))\r\n      {\r\n         alert(\"");
                        out.print(jspConduit.string("CreatePolicyTask.InvalidContext"));
                        out.write("\");\r\n         document.CreatePolicyForm.CreatePolicyContext.focus();\r\n         return false;\r\n      }\r\n\r\n\r\n      return true;\r\n   }\r\n\r\n   ");
                        out.write("<!-- Handles some focus management -->\r\n");
                        out.write("   function setFocusToFormElement()\r\n   {\r\n      document.CreatePolicyForm.CreatePolicyName.focus();\r\n   }\r\n\r\n");
                        out.write("</script>\r\n");
                        out.write("</head>\r\n\r\n");
                        out.write("<body bgcolor=\"#FFFFFF\" onLoad=\"setFocusToFormElement()\">\r\n");
                        // onSubmit returns the check's result, and a false result cancels the
                        // post.
                        out.write("<form name=\"CreatePolicyForm\" method=post action=\"webacc\" onSubmit=\"return(checkCreatePolicyNullInput())\">\r\n");
                        out.write("   <input type=hidden name=\"taskId\" value=\"");
                        // Hidden values go into double-quoted attributes, so they are
                        // HTML-escaped. A taskId of a<b is sent in the page as a&lt;b.
                        out.print(escapeHtml(jspConduit.var("taskId")));
                        out.write("\">\r\n");
                        out.write("   <input type=hidden name=\"merge\" value=\"dev.GenConf\">\r\n");
                        out.write("   <input type=hidden name=\"error\" value=\"dev.GenErr\">\r\n");
                        out.write("   <input type=hidden name=\"User.context\" value=\"");
                        out.print(escapeHtml(jspConduit.var("User.context")));
                        out.write("\">\r\n");
                        // Fixed state value posted with every submission of this form.
                        out.write("   <input type=hidden name=\"nextState\" value=\"doCreatePolicy\">\r\n\r\n\r\n    ");
                        // These four values are stored before TaskHeader_inc.jsp is included
                        // below. The title is a localized string, while the help file, icon and
                        // alt values are literals.
                        jspConduit.set( "TaskHeader.helpFile", "SecretStore/create_server_override_policy.html" );
                        jspConduit.set( "TaskHeader.iconUrl", "dir/sssServerPolicyOverride.gif" );
                        jspConduit.set( "TaskHeader.iconAlt", "sssServerPolicyOverride" );
                        jspConduit.set( "TaskHeader.title",  jspConduit.string( "CreatePolicyTaskName" ) );
                        out.write("\r\n   ");
 JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/TaskHeader_inc.jsp"), out, true);
                        out.write("<br>\r\n\r\n");
                        out.write("   <div class=\"formdescriptext\"><span class=\"width400\">");
                        out.print(jspConduit.string("CreatePolicyTask.Instructions"));
                        out.write("</span></div>\r\n");
                        out.write("   <br>\r\n\r\n");
                        out.write("   <font face=\"Helvetica,Arial\" size=-1>");
                        out.write("<nobr>\r\n\r\n\r\n");
                        out.write("   ");
                        out.print(jspConduit.string("CreatePolicyTask.PolicyName"));
                        out.write("</nobr><br/>\r\n");
                        // Starts empty. The 64-character limit is set only by the maxlength
                        // attribute in the browser.
                        out.write("   <input tabindex=\"0\" type=text name=\"CreatePolicyName\" value=\"\" size=");
                        out.print(jspConduit.string("UI.textboxSize"));
                        out.write(" maxlength=64 />\r\n");
                        out.write("   <br/><br/><nobr>\r\n");
                        out.write("   ");
                        out.print(jspConduit.string("CreatePolicyTask.ContainerName"));
                        out.write("</nobr><br>\r\n");
                        // The name CreatePolicyContext must match both the script above and the
                        // control set in _jspx_meth_iman_os_0.
                        out.write("   <input tabindex=\"1\" type=text name=\"CreatePolicyContext\" value=\"\" size=");
                        out.print(jspConduit.string("UI.textboxSize"));
                        out.write(" />\r\n");
                        out.write("   ");
                        // Placed right after the container input it is bound to.
                        if (_jspx_meth_iman_os_0(pageContext)) return;
                        out.write("\r\n     <BR/><BR/><NOBR>\r\n");
                        out.write("   <hr size=2 color=#6c8899>\r\n");
                        out.write("   <input type=image name=\"Create\" alt=\"");
                        out.print(jspConduit.string("Button.Create.alt"));
                        out.write("\" src=\"");
                        // The image URL joins the modules URL, "/dev/images/" and a localized file
                        // name. For example, a modules URL of /m and an image name of ok.gif give
                        // /m/dev/images/ok.gif.
                        out.print(jspConduit.getModulesUrl() + "/dev/images/" + jspConduit.string("Button.OK.image"));
                        out.write("\" border=0>");
 // Inserts the cancel fragment after the create button, inside the form.
 JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/Cancel_inc.jsp"), out, true);
                        out.write("\r\n");
                        out.write("   </font>\r\n");
                        out.write("</form>\r\n\t");
 JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/OSFooter_inc.jsp"), out, true);
                        out.write("\r\n");
                        out.write("</body>");
                        out.write("</HTML> ");

    } catch (Exception e) {
        e.printStackTrace();
                        out.write("Exception occured processing JSP page");
    }

                        out.write("\r\n");

                } catch (Throwable t) {
                    if (out != null && out.getBufferSize() != 0)
                        out.clearBuffer();
                    if (pageContext != null) pageContext.handlePageException(t);
                } finally {
                    // Runs on every exit path, including a return after SKIP_PAGE.
                    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
                }

    }

/**
 * Runs the osScripts tag with a null parent and ignores doStartTag. On SKIP_PAGE it returns true
 * without handing the handler back to the pool.
 */
private boolean _jspx_meth_iman_osScripts_0(PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  iman:osScripts
    com.novell.emframe.tags.iManOSScriptsTag _jspx_th_iman_osScripts_0 = (com.novell.emframe.tags.iManOSScriptsTag) _jspx_tagPool_iman_osScripts.get(com.novell.emframe.tags.iManOSScriptsTag.class);
    _jspx_th_iman_osScripts_0.setPageContext(pageContext);
    _jspx_th_iman_osScripts_0.setParent(null);
    _jspx_th_iman_osScripts_0.doStartTag();
    if (_jspx_th_iman_osScripts_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_iman_osScripts.reuse(_jspx_th_iman_osScripts_0);
    return false;
  }
/**
 * Configures the selector for the CreatePolicyContext field. The typeFilter is one comma-separated
 * string of four object class names, multiSelect "false" asks for a single selection and history
 * is "true"; all are set before doStartTag.
 */
private boolean _jspx_meth_iman_os_0(PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  iman:os
    com.novell.emframe.tags.iManOSTag _jspx_th_iman_os_0 = (com.novell.emframe.tags.iManOSTag) _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.get(com.novell.emframe.tags.iManOSTag.class);
    _jspx_th_iman_os_0.setPageContext(pageContext);
    _jspx_th_iman_os_0.setParent(null);
    _jspx_th_iman_os_0.setControl("CreatePolicyContext");
    _jspx_th_iman_os_0.setTypeFilter("Organization,Organizational Unit,Domain,sssServerPolicies");
    _jspx_th_iman_os_0.setMultiSelect("false");
    _jspx_th_iman_os_0.setHistory("true");
    _jspx_th_iman_os_0.doStartTag();
    if (_jspx_th_iman_os_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.reuse(_jspx_th_iman_os_0);
    return false;
  }
}
