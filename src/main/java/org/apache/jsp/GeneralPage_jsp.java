/*
 * Renders a settings form with a text box for a cache refresh interval and two checkboxes, each
 * filled from a JSPConduit variable. Four custom tags write script and form content; each runs
 * through a helper that borrows a handler from that tag's own TagHandlerPool, and if a tag reports
 * SKIP_PAGE the service method returns at once. Per-field "Rights.*" variables are written into an
 * onPageLoad script that disables a field in the browser when its value is "R". The pools belong
 * to the servlet instance, are shared by all its requests and are released in _jspDestroy.
 */
package org.apache.jsp;

import com.novell.emframe.tags.iManBookVarsTag;
import com.novell.emframe.tags.iManPageScriptsTag;
import com.novell.emframe.tags.iManValidateNumberScripts;
import com.novell.emframe.tags.iManeMFrameScriptsTag;
import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.TagHandlerPool;

public class GeneralPage_jsp extends HttpJspBase {


    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * There is one pool per tag class; each helper takes a handler with get and returns it with
     * reuse after a normal end of the tag.
     */
    private TagHandlerPool _jspx_tagPool_iman_validateNumberScripts = new TagHandlerPool();
    private TagHandlerPool _jspx_tagPool_iman_eMFrameScripts = new TagHandlerPool();
    private TagHandlerPool _jspx_tagPool_iman_pageScripts = new TagHandlerPool();
    private TagHandlerPool _jspx_tagPool_iman_bookvars = new TagHandlerPool();

    /**
     * Releases all four pools when the page is taken out of service, so the tag helpers must not
     * run after this.
     */
    public void _jspDestroy() {
        _jspx_tagPool_iman_validateNumberScripts.release();
        _jspx_tagPool_iman_eMFrameScripts.release();
        _jspx_tagPool_iman_pageScripts.release();
        _jspx_tagPool_iman_bookvars.release();
    }

    /**
     * Uses the same page-context setup, inner error message and outer cleanup as a plain page,
     * with the tag helpers called in between.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
   	                throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        JspWriter out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=utf-8");
            // The arguments mean no error page, a session is joined, an 8192-character buffer is
            // used, and auto-flush is on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();

            out.write("\r\n\r\n");
            out.write("\r\n");
            JSPConduit jspConduit = JSPConduit.getJSPConduit( request );
            out.write("\r\n");
            out.write("\r\n\r\n");
            out.write("<!--\r\n  File:   sss.GeneralPage.htt\r\n  Task:   com.novell.admin.secretstore.plugins.GeneralPage\r\n  Author: Alex Sample\r\n\r\n  Copyright (c) 1997-1999 Example Vendor, Inc.  All Rights Reserved.\r\n-->\r\n");
 // Both tables are loaded before the first string() lookup below, for example GeneralPage.Title.
 jspConduit.stringTable("DevResources"); jspConduit.stringTable("SSSResources"); 
            out.write("\r\n\r\n");
            // An Exception inside this block is printed and followed by a short message, so the
            // browser gets the markup written so far and then that text.
            try {
            out.write("<HTML>\r\n");
            out.write("<head>\r\n");
            out.write("<title>");
out.print(jspConduit.string("GeneralPage.Title"));
            out.write("</title>\r\n");
            out.write("<LINK href=\"");
out.print(jspConduit.getModulesUrl());
            out.write("/dev/css/hf_style.css\" rel=\"styleSheet\" type=\"text/css\">\r\n\r\n");
            // Each tag writes its output into the head in this order; a true result stops the
            // rendering here, although the outer finally still releases the page context.
            if (_jspx_meth_iman_validateNumberScripts_0(pageContext))
                return;
            out.write("\r\n");
            if (_jspx_meth_iman_eMFrameScripts_0(pageContext))
                return;
            out.write("\r\n");
            if (_jspx_meth_iman_pageScripts_0(pageContext))
                return;
            out.write("\r\n\r\n");
            out.write("<script lanuguage=\"JavaScript\">\r\n\r\n   ");
            out.write("<!-- Handles read-only attributes as well as some focus management -->\r\n   function onPageLoad()\r\n   {\r\n      if (\"");
// The rights value is printed as it is between quotes in the script. For example, "R" produces if
// ("R" == "R"), which disables the field and turns it silver; any other value enables it, makes it
// white and gives it focus.
out.print(jspConduit.var("Rights.sssCacheRefreshInterval"));
            out.write("\" == \"R\")\r\n      {\r\n         document.GeneralPageForm.sssCacheRefreshInterval.disabled = true;\r\n         document.GeneralPageForm.sssCacheRefreshInterval.style.backgroundColor = \"silver\";\r\n      }\r\n      else\r\n      {\r\n         document.GeneralPageForm.sssCacheRefreshInterval.disabled = false;\r\n         document.GeneralPageForm.sssCacheRefreshInterval.style.backgroundColor = \"white\";\r\n         document.GeneralPageForm.sssCacheRefreshInterval.focus();\r\n      }\r\n\r\n      if (\"");
out.print(jspConduit.var("Rights.sssEnableReadTimestamps"));
            out.write("\" == \"R\")\r\n      {\r\n         document.GeneralPageForm.sssEnableReadTimestamps.disabled = true;\r\n      }\r\n      else\r\n      {\r\n         document.GeneralPageForm.sssEnableReadTimestamps.disabled = false;\r\n      }\r\n\r\n      if (\"");
out.print(jspConduit.var("Rights.sssDisableMasterPasswords"));
            out.write("\" == \"R\")\r\n      {\r\n         document.GeneralPageForm.sssDisableMasterPasswords.disabled = true;\r\n      }\r\n      else\r\n      {\r\n         document.GeneralPageForm.sssDisableMasterPasswords.disabled = false;\r\n      }\r\n   }\r\n\r\n   ");
            // The form never fails validation on the client, because isPageValid always returns
            // true.
            out.write("<!-- Provided to only satisfy Page requirements -->\r\n   function isPageValid()\r\n   {\r\n      return true;\r\n   }\r\n\r\n");
            out.write("</script>\r\n");
            out.write("</head>\r\n\r\n");
            out.write("<body bgcolor=\"#FFFFFF\" onLoad=\"onPageLoad();\">\r\n\r\n");
            out.write("<form name=\"GeneralPageForm\" method=post action=\"webacc\">\r\n\r\n    ");
            // The bookvars tag writes its content inside the form, ahead of the settings fields.
            if (_jspx_meth_iman_bookvars_0(pageContext))
                return;
            out.write("\r\n\r\n   ");
            out.write("<font face=\"Helvetica,Arial\" size=-1>\r\n   ");
            out.write("<table border=\"0\" cellpadding=\"3\" cellspacing=\"0\">\r\n   ");

      // Only the presence of the INVALIDSIZE request attribute is checked, not its value; when it
      // is present, an inline script calls validateInteger(10, 30, 1440) while the table is being
      // rendered.
      if (request.getAttribute("INVALIDSIZE") != null)
      {
         
            out.write("\r\n            ");
            out.write("<script>\r\n                validateInteger(10, 30, 1440);\r\n            ");
            out.write("</script>\r\n        ");
      }

            out.write("\r\n   ");
            out.write("<tr>");
            out.write("<td>\r\n     ");
out.print(jspConduit.string("GeneralPage.CacheRefresh"));
            out.write(" ");
            out.write("<input name=\"sssCacheRefreshInterval\" type=text size=");
out.print(jspConduit.string("UI.textboxSize"));
            out.write(" value=\"");
// The current interval is passed through JSPConduit.toTag before it goes inside the quoted value
// attribute.
out.print(JSPConduit.toTag(jspConduit.var("sssCacheRefreshInterval")));
            // The browser passes each changed value to validateInteger with the fixed arguments 30
            // and 1440.
            out.write("\" onChange=\'validateInteger(this.value, 30, 1440)\'>\r\n   ");
            out.write("</td>");
            out.write("</tr>\r\n   ");
            out.write("<tr>");
            out.write("<td>\r\n     ");
            out.write("<input name=\"sssEnableReadTimestamps\" type=checkbox ");

      // Only the exact string "true" checks the box, so "TRUE" or "yes" leaves it unchecked; var
      // must return a non-null value here.
      if ( jspConduit.var("sssEnableReadTimestamps").equals("true") )
      {
         
            out.write("checked=true");

      }

            out.write(">\r\n     ");
out.print(jspConduit.string("GeneralPage.UpdateReadTimestamp"));
            out.write("\r\n   ");
            out.write("</td>");
            out.write("</tr>\r\n   ");
            out.write("<tr>");
            out.write("<td>\r\n   ");
            out.write("<input name=\"sssDisableMasterPasswords\" type=checkbox ");

      // The same exact "true" rule decides whether the master-password checkbox is rendered
      // checked.
      if ( jspConduit.var( "sssDisableMasterPasswords").equals("true") )
      {
         
            out.write("checked=true");

      }

            out.write(">\r\n     ");
out.print(jspConduit.string("GeneralPage.DisableMasterPassword"));
            out.write("\r\n   ");
            out.write("</td>");
            out.write("</tr>\r\n   ");
            out.write("</table>\r\n   ");
            out.write("</font>\r\n");
            out.write("</form>\r\n");
            out.write("</body>\r\n");
            out.write("</HTML> ");

   		} catch( Exception e )
   		{
   			e.printStackTrace();
   			out.write( "Exception occured processing JSP page" );
   		}

            out.write("\r\n");
        } catch( Throwable exc ) {
            // Buffered output that has not been flushed is discarded before handlePageException
            // receives the Throwable.
            if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(exc);
        } finally {
            // The context is released on every path, including the early returns after a tag asks
            // to skip the page.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }

	}

    // Each tag helper returns true when the tag asks to skip the rest of the page.
    private boolean _jspx_meth_iman_validateNumberScripts_0(PageContext pageContext) throws Throwable {
        pageContext.getOut();
        // The handler is borrowed from this tag's pool and cast to its concrete class.
        iManValidateNumberScripts _jspx_th_iman_validateNumberScripts_0 =
                (iManValidateNumberScripts) _jspx_tagPool_iman_validateNumberScripts.get(iManValidateNumberScripts.class);
        _jspx_th_iman_validateNumberScripts_0.setPageContext(pageContext);
        // A null parent means the tag is not nested inside another tag.
        _jspx_th_iman_validateNumberScripts_0.setParent(null);
        // The result of doStartTag is ignored, so no body is processed; only doEndTag decides
        // whether the page continues.
        _jspx_th_iman_validateNumberScripts_0.doStartTag();
        // On SKIP_PAGE, the helper returns before the reuse call below.
        if (_jspx_th_iman_validateNumberScripts_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        // After a normal end, the handler goes back to the pool for later requests to this servlet
        // instance.
        _jspx_tagPool_iman_validateNumberScripts.reuse(_jspx_th_iman_validateNumberScripts_0);
        return false;
    }

    private boolean _jspx_meth_iman_eMFrameScripts_0(PageContext pageContext) throws Throwable {
        pageContext.getOut();
        iManeMFrameScriptsTag _jspx_th_iman_eMFrameScripts_0 =
                (iManeMFrameScriptsTag) _jspx_tagPool_iman_eMFrameScripts.get(iManeMFrameScriptsTag.class);
        _jspx_th_iman_eMFrameScripts_0.setPageContext(pageContext);
        _jspx_th_iman_eMFrameScripts_0.setParent(null);
        _jspx_th_iman_eMFrameScripts_0.doStartTag();
        if (_jspx_th_iman_eMFrameScripts_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_iman_eMFrameScripts.reuse(_jspx_th_iman_eMFrameScripts_0);
        return false;
    }

    private boolean _jspx_meth_iman_pageScripts_0(PageContext pageContext) throws Throwable {
        pageContext.getOut();
        iManPageScriptsTag _jspx_th_iman_pageScripts_0 =
                (iManPageScriptsTag) _jspx_tagPool_iman_pageScripts.get(iManPageScriptsTag.class);
        _jspx_th_iman_pageScripts_0.setPageContext(pageContext);
        _jspx_th_iman_pageScripts_0.setParent(null);
        _jspx_th_iman_pageScripts_0.doStartTag();
        if (_jspx_th_iman_pageScripts_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_iman_pageScripts.reuse(_jspx_th_iman_pageScripts_0);
        return false;
    }

    private boolean _jspx_meth_iman_bookvars_0(PageContext pageContext) throws Throwable {
        pageContext.getOut();
        iManBookVarsTag _jspx_th_iman_bookvars_0 =
                (iManBookVarsTag) _jspx_tagPool_iman_bookvars.get(iManBookVarsTag.class);
        _jspx_th_iman_bookvars_0.setPageContext(pageContext);
        _jspx_th_iman_bookvars_0.setParent(null);
        _jspx_th_iman_bookvars_0.doStartTag();
        if (_jspx_th_iman_bookvars_0.doEndTag() == Tag.SKIP_PAGE)
            return true;
        _jspx_tagPool_iman_bookvars.reuse(_jspx_th_iman_bookvars_0);
        return false;
    }
}
