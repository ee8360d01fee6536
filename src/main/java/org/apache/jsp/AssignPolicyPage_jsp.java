/*
 * Renders an HTML page with one text field, sssServerPolicyOverrideDN, in a form that posts to
 * "webacc", plus an object selector tag bound to that field. _jspService gets a JSPConduit from
 * the request and registers two string tables. It then writes the markup, pulling localized
 * strings and variables from the conduit along the way. The embedded onPageLoad script disables
 * the field when the conduit's rights variable equals "R". Four helper methods each borrow a
 * handler from their own pool, run it and return it. A true result means the tag asked to skip the
 * page, so _jspService returns at once; _jspDestroy releases all four pools.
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

public class AssignPolicyPage_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    {
        
        
    private static java.util.Vector _jspx_includes;

    /**
     * Each pool keeps reusable handler instances for one tag. The matching helper method gets a
     * handler from it and hands it back, and _jspDestroy releases the pool.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_iman_eMFrameScripts = new org.apache.jasper.runtime.TagHandlerPool();
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_iman_pageScripts = new org.apache.jasper.runtime.TagHandlerPool();
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_iman_bookvars = new org.apache.jasper.runtime.TagHandlerPool();
    /**
     * Pool for the os tag, used with its control, typeFilter, multiSelect and history attributes.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control = new org.apache.jasper.runtime.TagHandlerPool();

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Escapes the five HTML-special characters so the value can sit in element text or in a
     * single- or double-quoted attribute. For example, "a<b" becomes "a&lt;b". A null value prints
     * as the text "null" because of String.valueOf.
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

    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    
        /**
         * Called when the page instance is taken out of service. Any new pool field must be
         * released here as well.
         */
        public void _jspDestroy() {
                _jspx_tagPool_iman_eMFrameScripts.release();
                _jspx_tagPool_iman_pageScripts.release();
                _jspx_tagPool_iman_bookvars.release();
                _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.release();
        }

        /**
         * The outer try catches any Throwable. It discards buffered output and passes the
         * throwable to handlePageException, and the finally always releases the page context. The
         * inner try wraps the markup: an Exception there prints a stack trace and writes a plain
         * message after whatever markup has already been written.
         */
        public void _jspService(HttpServletRequest request, HttpServletResponse response)
                throws java.io.IOException, ServletException {

                JspFactory _jspxFactory = null;
                PageContext pageContext = null;
                JspWriter out = null;

                try {
                        _jspxFactory = JspFactory.getDefaultFactory();
                        response.setContentType("text/html;charset=utf-8");
                        // Arguments are: no error page URL, a session is needed, an 8192-character
                        // buffer, and autoflush on.
                        pageContext = _jspxFactory.getPageContext(this, request, response,
                                                                  null, true, 8192, true);
                        pageContext.getServletContext();
                        pageContext.getServletConfig();
                        pageContext.getSession();
                        out = pageContext.getOut();

                        out.write("\r\n\r\n");
                        out.write("\r\n");

    // The conduit must exist before the stringTable, string and var calls below.
    JSPConduit jspConduit = JSPConduit.getJSPConduit(request);

                        out.write("\r\n");
                        out.write("\r\n\r\n");
                        out.write("<!--\r\n");
                        out.write("  File:   sss.AssignPolicyPage.htt\r\n");
                        out.write("  Task:   com.novell.admin.secretstore.plugins.AssignPolicyPage\r\n  Author: Alex Sample\r\n\r\n  Copyright (c) 1997-1999 Example Corp.  All Rights Reserved.\r\n-->\r\n");

    // Both tables are registered before the first jspConduit.string call, which reads keys such as
    // AssignPolicyPage.Title.
    jspConduit.stringTable("DevResources");
    jspConduit.stringTable("SSSResources");

                        out.write("\r\n\r\n");

    try {

                        out.write("<HTML>\r\n<head>\r\n<title>");
                        out.print(jspConduit.string("AssignPolicyPage.Title"));
                        out.write("</title>\r\n<LINK href=\"");
                        out.print(jspConduit.getModulesUrl());
                        out.write("/dev/css/hf_style.css\" rel=\"styleSheet\" type=\"text/css\">\r\n\r\n");
                        // On a true result the method returns without writing the closing tags;
                        // the finally block still releases the page context.
                        if (_jspx_meth_iman_eMFrameScripts_0(pageContext)) return;
                        out.write("\r\n");
                        if (_jspx_meth_iman_pageScripts_0(pageContext)) return;
                        out.write("\r\n\r\n");
 // The final argument, true, flushes the buffered output before the fragment is included.
 JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/OSScripts_inc.jsp"), out, true);
                        out.write("\r\n");
                        out.write("<script language=\"JavaScript\" src=\"/eMFrame/javascripts/dev/PageScripts.js\">");
                        out.write("</script>\r\n");
                        out.write("<script>\r\n\r\n   ");
                        out.write("<!-- Handles read-only attributes as well as some focus management -->\r\n   function onPageLoad()\r\n   {\r\n      if (\"");
                        // The rights value sits inside a double-quoted script string, so it goes
                        // through escapeJs. Only the exact value "R" disables the field and turns
                        // it silver; any other value enables and focuses it.
                        out.print(escapeJs(jspConduit.var("Rights.sssServerPolicyOverrideDN")));
                        out.write("\" == \"R\")\r\n      {\r\n         document.AssignPolicyForm.sssServerPolicyOverrideDN.disabled = true;\r\n         document.AssignPolicyForm.sssServerPolicyOverrideDN.style.backgroundColor = \"silver\";\r\n      }\r\n      else\r\n      {\r\n         document.AssignPolicyForm.sssServerPolicyOverrideDN.disabled = false;\r\n         document.AssignPolicyForm.sssServerPolicyOverrideDN.style.backgroundColor = \"white\";\r\n         document.AssignPolicyForm.sssServerPolicyOverrideDN.focus();\r\n      }\r\n   }\r\n\r\n   ");
                        out.write("<!-- Provided to only satisfy Page requirements -->\r\n");
                        out.write("   function isPageValid()\r\n");
                        out.write("   {\r\n      return true;\r\n   }\r\n\r\n");
                        out.write("</script>\r\n");
                        out.write("</head>\r\n\r\n");
                        out.write("<body bgcolor=\"#FFFFFF\" onLoad=\"onPageLoad();\">\r\n");
                        out.write("<form name=\"AssignPolicyForm\" method=post action=\"webacc\">\r\n    ");
                        // Runs inside the form element, so anything it emits ends up within the
                        // posted form.
                        if (_jspx_meth_iman_bookvars_0(pageContext)) return;
                        out.write("\r\n\r\n   ");
                        out.write("<font face=\"Helvetica,Arial\" size=-1>\r\n\t");
                        out.write("<nobr>");
                        out.print(jspConduit.string("AssignPolicyPage.AssignPolicy"));
                        out.write("</nobr>");
                        out.write("<br>\r\n\t");
                        out.write("<input type=text name=\"sssServerPolicyOverrideDN\" value=\"");
                        // The value sits inside a double-quoted attribute, so escapeHtml turns a
                        // value such as a"b into a&quot;b.
                        out.print(escapeHtml(jspConduit.var("sssServerPolicyOverrideDN")));
                        out.write("\" size=");
                        // The localized size string is printed without quotes, as the attribute
                        // value itself.
                        out.print(jspConduit.string("UI.textboxSize"));
                        out.write(">\r\n   ");
                        out.write("</font>\r\n    ");
                        // Binds the selector to the input by name. The control string in
                        // _jspx_meth_iman_os_0 must stay equal to the input name above.
                        if (_jspx_meth_iman_os_0(pageContext)) return;
                        out.write("\r\n");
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
                    // Runs on every exit, including the early returns after SKIP_PAGE.
                    if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
                }

    }

/**
 * Each helper runs its tag as a top-level tag, with a null parent, and ignores the doStartTag
 * result. On SKIP_PAGE it returns true before reuse, so the handler is not handed back to the pool
 * on that path.
 */
private boolean _jspx_meth_iman_eMFrameScripts_0(PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  iman:eMFrameScripts
    com.novell.emframe.tags.iManeMFrameScriptsTag _jspx_th_iman_eMFrameScripts_0 = (com.novell.emframe.tags.iManeMFrameScriptsTag) _jspx_tagPool_iman_eMFrameScripts.get(com.novell.emframe.tags.iManeMFrameScriptsTag.class);
    _jspx_th_iman_eMFrameScripts_0.setPageContext(pageContext);
    _jspx_th_iman_eMFrameScripts_0.setParent(null);
    _jspx_th_iman_eMFrameScripts_0.doStartTag();
    if (_jspx_th_iman_eMFrameScripts_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_iman_eMFrameScripts.reuse(_jspx_th_iman_eMFrameScripts_0);
    return false;
  }
private boolean _jspx_meth_iman_pageScripts_0(PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  iman:pageScripts
    com.novell.emframe.tags.iManPageScriptsTag _jspx_th_iman_pageScripts_0 = (com.novell.emframe.tags.iManPageScriptsTag) _jspx_tagPool_iman_pageScripts.get(com.novell.emframe.tags.iManPageScriptsTag.class);
    _jspx_th_iman_pageScripts_0.setPageContext(pageContext);
    _jspx_th_iman_pageScripts_0.setParent(null);
    _jspx_th_iman_pageScripts_0.doStartTag();
    if (_jspx_th_iman_pageScripts_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_iman_pageScripts.reuse(_jspx_th_iman_pageScripts_0);
    return false;
  }
private boolean _jspx_meth_iman_bookvars_0(PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  iman:bookvars
    com.novell.emframe.tags.iManBookVarsTag _jspx_th_iman_bookvars_0 = (com.novell.emframe.tags.iManBookVarsTag) _jspx_tagPool_iman_bookvars.get(com.novell.emframe.tags.iManBookVarsTag.class);
    _jspx_th_iman_bookvars_0.setPageContext(pageContext);
    _jspx_th_iman_bookvars_0.setParent(null);
    _jspx_th_iman_bookvars_0.doStartTag();
    if (_jspx_th_iman_bookvars_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_iman_bookvars.reuse(_jspx_th_iman_bookvars_0);
    return false;
  }
/**
 * All four attributes are set as literal strings before doStartTag. The control value names the
 * sssServerPolicyOverrideDN input, and multiSelect "false" asks for a single selection.
 */
private boolean _jspx_meth_iman_os_0(PageContext pageContext)
        throws Throwable {
    pageContext.getOut();
    //  iman:os
    com.novell.emframe.tags.iManOSTag _jspx_th_iman_os_0 = (com.novell.emframe.tags.iManOSTag) _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.get(com.novell.emframe.tags.iManOSTag.class);
    _jspx_th_iman_os_0.setPageContext(pageContext);
    _jspx_th_iman_os_0.setParent(null);
    _jspx_th_iman_os_0.setControl("sssServerPolicyOverrideDN");
    _jspx_th_iman_os_0.setTypeFilter("sssServerPolicies,sssServerPolicyOverride");
    _jspx_th_iman_os_0.setMultiSelect("false");
    _jspx_th_iman_os_0.setHistory("true");
    _jspx_th_iman_os_0.doStartTag();
    if (_jspx_th_iman_os_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      return true;
    _jspx_tagPool_iman_os_typeFilter_multiSelect_history_control.reuse(_jspx_th_iman_os_0);
    return false;
  }
}
