/*
 * Renders an HTML page that shows the value or values held under one secret ID, with breadcrumb
 * links, a task header and two forms, one to open the edit view and one to post a changed value.
 * _jspService gets a per-request JSPConduit, reads request variables through it, writes markup to
 * the page's JspWriter and pulls in other pages with JspRuntimeLibrary.include. When the request
 * carries a SECRETVALUES collection, each element becomes a plain table row. Otherwise a single
 * editable NewValue field is shown. Three helper methods render buttons from one shared tag
 * handler pool, which _jspDestroy releases.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class DisplaySecretValue_jsp extends org.apache.jasper.runtime.HttpJspBase {


    static private java.util.Vector _jspx_includes;

    public java.util.List getIncludes() {
        return _jspx_includes;
    }

    /**
     * One pool serves all three button helpers: each takes a handler with get and hands it back
     * with reuse, and release in _jspDestroy drops whatever the pool still holds.
     */
    private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_iman_button_onClick_key = new org.apache.jasper.runtime.TagHandlerPool();

    public void _jspDestroy() {
        _jspx_tagPool_iman_button_onClick_key.release();
    }

    /**
     * Output goes through a buffered JspWriter, so an error caught at the outer level can still
     * clear text that has not yet been flushed. The page context obtained here must be returned to
     * the factory, which is why the release sits in the finally block.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws java.io.IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        JspWriter out = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html;charset=utf-8");
            // The arguments are the servlet, request and response, no error page URL, a session is
            // required, an 8192-character buffer, and automatic flushing.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            pageContext.getServletContext();
            pageContext.getServletConfig();
            pageContext.getSession();
            out = pageContext.getOut();

            out.write("\r\n\r\n");

    out.write("\r\n");

    // Every var, set, string and getPath call below goes through this conduit, so it must be
    // fetched before any of them.
    JSPConduit        jspConduit = JSPConduit.getJSPConduit(request);     // Retrieve the JSP conduit for this request.

    out.write("\r\n");

out.write("\r\n\r\n");

out.write("<!--\r\n  File:   sss.MonitorServersTaskFinal.htt\r\n  Task:   com.novell.admin.secretstore.plugins.MonitorSecretStoreServersTask\r\n  Author: Jane Doe\r\n\r\n  Copyright (c) 1997-1999 Example Corp.  All Rights Reserved.\r\n\r\n");
// The included page's output lands between the <!-- written just before and the --> written just
// after, so the browser treats it as comment text.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("SecretStore/WaitPage_inc.jsp"), out, true);
out.write("\r\n-->\r\n");
 // Both tables are named before the first jspConduit.string lookup, which builds the page title.
 jspConduit.stringTable("DevResources");
 jspConduit.stringTable("SSSResources");
out.write("\r\n\r\n");



    // This inner try catches only Exception; anything else, such as an Error, falls through to the
    // outer Throwable handler.
    try
    {
      out.write("<HTML>\r\n");
      out.write("<head>\r\n");
      out.write("<title>");
      out.print(jspConduit.string("MonitorSecretStoreTaskFinal.Title"));
      out.write("</title>\r\n");
      out.write("<LINK rel='stylesheet' href='");
      out.print(jspConduit.getModulesUrl());
      out.write("/dev/css/hf_style.css'>\r\n");
 org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/eMFrameScripts_inc.jsp"), out, true); 
      out.write('\r');
      out.write('\n');
 org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/OSScripts_inc.jsp"), out, true); 
      out.write('\r');
      out.write('\n');
      out.write("<script language=\"JavaScript\">\r\n\r\n      function goBackOrClose()\r\n      {\r\n\t     var len = \"history.l\" + \"ength\";\r\n         if(eval(len) != 0)\r\n         {\r\n            ");
// Both variables must match for the script to send the browser to DefaultUrl. For example, mode
// "error" with nextState "initialState" writes a window.location assignment, while mode "error"
// with any other nextState writes history.back().
if ((jspConduit.var("GeneralMsg.Mode").equals("error")) && (jspConduit.var("nextState").equals("initialState")))  {
      out.write("\r\n               window.location = '");
      // The URL is passed through toScript because it is placed inside a single-quoted JavaScript
      // string.
      out.print( JSPConduit.toScript(jspConduit.var("DefaultUrl")) );
      out.write("';\r\n            ");
   }
      else {
      out.write("\r\n               history.back();\r\n            ");
   }
      out.write("\r\n         }\r\n         else\r\n         {\r\n            window.close();\r\n         }\r\n      }\r\n\r\n      function editSecret()\r\n      {\r\n        document.forms.EditSecretForm.submit();\r\n      }\r\n\r\n\r\n      function applyChanges()\r\n      {\r\n        if (confirm(\"Apply Changes\"))\r\n        {\r\n            document.forms.SecretValueForm.submit();\r\n        }\r\n        return false;\r\n      }\r\n\r\n");
      out.write("</script>\r\n\r\n");
      out.write("</head>\r\n\r\n");
      out.write("<body bgcolor=\"#ffffff\">\r\n");
      out.write("<div class=\"smalltext\" style=\"margin-bottom: 1em\">\r\n\t     ");
      out.write("<a href=\"webacc?taskId=");
      out.print( JSPConduit.toTag(jspConduit.var("taskId")));
      out.write("&nextState=doMonitorSecretStore&merge=SecretStore.MonitorSecretStoreTaskInitial\" title=\"Link: Task Notification\" target=\"_self\"> ");
      out.print( JSPConduit.toTag(jspConduit.var("MonitorSecretStoreName")));
      out.write("</a>\r\n         ");
      out.write("<img src=\"/nps/portal/");
      out.write("modules/dev/images");
      out.write("/breadspace.gif\" width=\"17\" height=\"9\" border=\"0\" align=\"absmiddle\" alt=\"\">\r\n         ");
      out.write("<a href=\"webacc?taskId=");
      out.print( JSPConduit.toTag(jspConduit.var("taskId")));
      out.write("&nextState=doMonitorSecretStore&merge=SecretStore.MonitorSecretStoreTaskFinal\" title=\"Link: Task Notification\" target=\"_self\">Monitor SecretStore");
      out.write("</a>\r\n         ");
      out.write("<img src=\"/nps/portal/");
      out.write("modules/dev/images");
      out.write("/breadspace.gif\" width=\"17\" height=\"9\" border=\"0\" align=\"absmiddle\" alt=\"\">\r\n         ");
      out.write("<a href=\"webacc?taskId=");
      out.print( JSPConduit.toTag(jspConduit.var("taskId")));
      out.write("&nextState=displaySecrets&merge=SecretStore.DisplaySecrets\" title=\"Link: Task Notification\" target=\"_self\">Secrets");
      out.write("</a>\r\n         ");
      out.write("<img src=\"/nps/portal/");
      out.write("modules/dev/images");
      out.write("/breadspace.gif\" width=\"17\" height=\"9\" border=\"0\" align=\"absmiddle\" alt=\"\">\r\n         ");
      out.write("<a href=\"webacc?taskId=");
      out.print( JSPConduit.toTag(jspConduit.var("taskId")));
      out.write("&nextState=displaySecretData&merge=SecretStore.DisplaySecretData&SecretID=");
      // URLEncoder percent-encodes the ID for the query string. For example, "a b/1" becomes
      // "a+b%2F1". The same ID is passed through toTag when it is shown as link text.
      out.print( java.net.URLEncoder.encode(jspConduit.var("ID"), "UTF-8"));
      out.write("\" title=\"Link: Task Notification\" target=\"_self\">");
      out.print( JSPConduit.toTag(jspConduit.var("ID")));
      out.write("</a>\r\n         ");
      out.write("<img src=\"/nps/portal/");
      out.write("modules/dev/images");
      out.write("/breadspace.gif\" width=\"17\" height=\"9\" border=\"0\" align=\"absmiddle\" alt=\"\">\r\n         Value\r\n         ");
      out.write("</div>\r\n\r\n");

         // Both values are set before the include below, so they are already in place when
         // TaskHeader_inc.jsp runs.
         jspConduit.set("TaskHeader.helpFile", "");
         jspConduit.set("TaskHeader.title", "Secret value(s) for: " + jspConduit.var("ID"));
      out.write("\r\n");
 org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/TaskHeader_inc.jsp"), out, true);
      out.write("<br>\r\n");
      out.write("<font face=\"Helvetica,Arial\" size=-1>\r\n\r\n");
      // This form has no method attribute, so editSecret submits it as a GET that carries the
      // editSecretValue state.
      out.write("<form name=\"EditSecretForm\">\r\n    ");
      out.write("<input type=\"hidden\" name=\"taskId\" value=\"");
      out.print( JSPConduit.toTag(jspConduit.var("taskId")));
      out.write("\" />\r\n    ");
      out.write("<input type=\"hidden\" name=\"merge\" value=\"SecretStore.EditSecret\" />\r\n    ");
      out.write("<input type=\"hidden\" name=\"nextState\" value=\"editSecretValue\" />\r\n    ");
      out.write("<input type=\"hidden\" name=\"SecretID\" value=\"");
      out.print( JSPConduit.toTag(jspConduit.var("ID")));
      out.write("\" />\r\n");
      out.write("</form>\r\n\r\n");
      // applyChanges submits this form as a POST with nextState modifySecretValue, together with
      // any NewValue field in the table.
      out.write("<form name=\"SecretValueForm\" method=post>\r\n    ");
      out.write("<input type=\"hidden\" name=\"taskId\" value=\"");
      out.print( JSPConduit.toTag(jspConduit.var("taskId")));
      out.write("\" />\r\n    ");
      out.write("<input type=\"hidden\" name=\"merge\" value=\"SecretStore.DisplaySecretValue\" />\r\n    ");
      out.write("<input type=\"hidden\" name=\"nextState\" value=\"modifySecretValue\" />\r\n    ");
      out.write("<input type=\"hidden\" name=\"SecretID\" value=\"");
      out.print( JSPConduit.toTag(jspConduit.var("ID")));
      out.write("\" />\r\n\r\n");
      out.write("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\r\n\r\n   ");
      out.write("<!-- Determine type of secret -->\r\n   ");
 // The attribute switches the table between two layouts: a list of values when it is present, or
 // one input field when it is absent. An empty collection writes no rows and no input field.
 if (request.getAttribute("SECRETVALUES") != null)
                  {
                     // If the attribute is not a Collection, the cast throws a ClassCastException.
                     // The inner catch then handles it, after the markup up to this point has
                     // already been written.
                     java.lang.Object[] values = ((java.util.Collection)request.getAttribute("SECRETVALUES")).toArray();                     
                     for( int i = 0; i < values.length; i++)
                     {
                        // Row colours alternate by index. For three values, rows 0 and 2 are
                        // shaded #efeee9 and row 1 is white.
                        if (i % 2 == 0)
                        {
      out.write("\r\n                    ");
      out.write("<tr class=\"smalltext\" bgcolor=\"#efeee9\" height=\"25\">\r\n                        ");
      out.write("<td>");
      // The element's toString result is what gets shown, so a null element would throw a
      // NullPointerException here.
      out.print(JSPConduit.toTag(values[i].toString()));
      out.write("  ");
      out.write("</td>\r\n                    ");
      out.write("</tr>\r\n               ");

                        }
                        else 
                        {
      out.write("\r\n                    ");
      out.write("<tr class=\"smalltext\" bgcolor=\"#ffffff\" height=\"25\">\r\n                        ");
      out.write("<td>");
      out.print(JSPConduit.toTag(values[i].toString()));
      out.write(" ");
      out.write("</td>\r\n                    ");
      out.write("</tr>\r\n               ");

                        } 
                     }
                  }
                  else
                  {
      out.write("\r\n            ");
      out.write("<tr class=\"smalltext\" bgcolor=\"#efeee9\" height=\"25\">\r\n                ");
      out.write("<td>");
      out.write("<input type=\"text\" size=\"60\" name=\"NewValue\" value=\"");
      // The field is pre-filled with the current SECRETVALUE, passed through toTag because it sits
      // inside a quoted attribute.
      out.print( JSPConduit.toTag(jspConduit.var("SECRETVALUE")));
      out.write("\" >");
      out.write("</input> ");
      out.write("</td>\r\n            ");
      out.write("</tr>\r\n       ");

                  }
      out.write("\r\n\r\n");
      out.write("</table>\r\n");
      out.write("</form>\r\n");
      out.write("<br>\r\n");
      out.write("<hr color=\"#6B8899\" size=\"2\">\r\n");
      // The Back button's markup falls between <!-- and -->, so the browser does not render it and
      // only Apply and Edit appear.
      out.write("<!--\r\n");
      // A true return means the tag asked to skip the rest of the page. The method returns at
      // once, and the finally block still releases the page context.
      if (_jspx_meth_iman_button_0(pageContext))
        return;
      out.write("\r\n-->\r\n");
      if (_jspx_meth_iman_button_1(pageContext))
        return;
      out.write("\r\n");
      if (_jspx_meth_iman_button_2(pageContext))
        return;
      out.write("\r\n\r\n");
      out.write("</font>\r\n\r\n");
      out.write("</body>");
      out.write("</HTML> ");

    }
        catch ( Exception e )
        {
            // The stack trace goes to standard error, and a fixed message is appended to whatever
            // partial page is already in the buffer.
            e.printStackTrace();
            out.write("Exception occured processing JSP page");
        }

// This line break is written whether or not the inner try failed.
out.write('\r');
out.write('\n');

        } catch (Throwable t) {
            // Buffered text is discarded only when the writer has a buffer, so an error page that
            // follows does not start with half of this page.
            if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
            // handlePageException passes the throwable to the container's error handling, because
            // this page names no error page.
            if (pageContext != null) pageContext.handlePageException(t);
        } finally {
            // The check guards against the case where getDefaultFactory itself failed, leaving
            // nothing to release.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }
    }

    /**
     * Renders the Back button, labelled by the key "Back" and wired to goBackOrClose. It returns
     * true only when doEndTag returns SKIP_PAGE.
     */
    private boolean _jspx_meth_iman_button_0(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  iman:button
        com.novell.emframe.tags.iManButtonTag _jspx_th_iman_button_0 = (com.novell.emframe.tags.iManButtonTag) _jspx_tagPool_iman_button_onClick_key.get(com.novell.emframe.tags.iManButtonTag.class);
        _jspx_th_iman_button_0.setPageContext(_jspx_page_context);
        _jspx_th_iman_button_0.setParent(null);
        _jspx_th_iman_button_0.setKey("Back");
        _jspx_th_iman_button_0.setOnClick("goBackOrClose(); return false;");
        // The return value of doStartTag is ignored, so only doEndTag decides whether page output
        // continues.
        _jspx_th_iman_button_0.doStartTag();
        if (_jspx_th_iman_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        // The handler goes back to the pool only on the normal path. On SKIP_PAGE it is not handed
        // back with reuse.
        _jspx_tagPool_iman_button_onClick_key.reuse(_jspx_th_iman_button_0);
        return false;
    }

    /**
     * Renders the Apply button, whose onClick runs applyChanges and then returns false, which
     * stops the default click action.
     */
    private boolean _jspx_meth_iman_button_1(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  iman:button
        com.novell.emframe.tags.iManButtonTag _jspx_th_iman_button_1 = (com.novell.emframe.tags.iManButtonTag) _jspx_tagPool_iman_button_onClick_key.get(com.novell.emframe.tags.iManButtonTag.class);
        _jspx_th_iman_button_1.setPageContext(_jspx_page_context);
        _jspx_th_iman_button_1.setParent(null);
        _jspx_th_iman_button_1.setKey("Apply");
        _jspx_th_iman_button_1.setOnClick("applyChanges(); return false;");
        _jspx_th_iman_button_1.doStartTag();
        // SKIP_PAGE is passed up to _jspService, which then stops writing the rest of the page.
        if (_jspx_th_iman_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        _jspx_tagPool_iman_button_onClick_key.reuse(_jspx_th_iman_button_1);
        return false;
    }

    /**
     * Renders the Edit button, which submits EditSecretForm through editSecret. It follows the
     * same get, configure, start, end and reuse steps as the other two buttons.
     */
    private boolean _jspx_meth_iman_button_2(PageContext _jspx_page_context)
            throws Throwable {
        _jspx_page_context.getOut();
        //  iman:button
        com.novell.emframe.tags.iManButtonTag _jspx_th_iman_button_2 = (com.novell.emframe.tags.iManButtonTag) _jspx_tagPool_iman_button_onClick_key.get(com.novell.emframe.tags.iManButtonTag.class);
        _jspx_th_iman_button_2.setPageContext(_jspx_page_context);
        _jspx_th_iman_button_2.setParent(null);
        _jspx_th_iman_button_2.setKey("Edit");
        _jspx_th_iman_button_2.setOnClick("editSecret(); return false;");
        _jspx_th_iman_button_2.doStartTag();
        if (_jspx_th_iman_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            return true;
        }
        // Reuse lets the next page request take this same handler from the pool instead of
        // creating a new one.
        _jspx_tagPool_iman_button_onClick_key.reuse(_jspx_th_iman_button_2);
        return false;
    }
}
