/*
 * Renders an HTML page that either offers to extend a schema or reports that it is already
 * extended. A JSPConduit taken from the request supplies localized strings from two string tables,
 * task variables and module paths. The "Schema.Extended" variable is read twice: first to set
 * task-header values before the header include runs, then to choose between an OK link back to the
 * home page and an image button that posts the form with nextState=doExtendSchema to webacc.
 * Errors in the page body are printed and replaced by a short message, and anything else goes to
 * the page context's error handling.
 */
package org.apache.jsp;

import com.novell.webaccess.common.JSPConduit;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class ExtendSchemaTask_jsp extends HttpJspBase {


    private static Vector _jspx_includes;

    public List getIncludes() {
        return _jspx_includes;
    }

    /**
     * Per request, a page context is opened and its writer receives all markup, including the
     * output of the included pages; the outer finally releases the context on every path.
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
            // Every later string, variable and path lookup in this request goes through this
            // single conduit.
            JSPConduit jspConduit = JSPConduit.getJSPConduit( request );
            out.write("\r\n");
            out.write("<!--\r\n  File:   sss.ExtendSchemaTask.htt\r\n  Task:   com.novell.admin.secretstore.plugins.ExtendSchemaTask\r\n  Author: Alex Sample\r\n\r\n  Copyright (c) 1997-1999 Example Vendor, Inc.  All Rights Reserved.\r\n-->\r\n");
 // Both tables are loaded before the first string() lookup below, which reads keys such as
 // ExtendSchemaTask.Title from them.
 jspConduit.stringTable("DevResources"); jspConduit.stringTable("SSSResources"); 
            out.write("\r\n\r\n");
            // If the body throws an Exception, its stack trace is printed and the message is
            // written after whatever HTML was already produced, so the response completes with a
            // truncated page rather than an error page.
            try {
            out.write("<HTML>\r\n");
            out.write("<head>\r\n");
            out.write("<title>");
out.print(jspConduit.string("ExtendSchemaTask.Title"));
            out.write("</title>\r\n");
            out.write("<LINK rel=\'stylesheet\' href=\'");
out.print(jspConduit.getModulesUrl());
            out.write("/dev/css/hf_style.css\'>\r\n");
            // Passing true flushes the buffered output before the included page runs, which keeps
            // the included markup in its place in the response.
            JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/eMFrameScripts_inc.jsp"), out, true);
            out.write("\r\n");
            JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/OSScripts_inc.jsp"), out, true);
            out.write("\r\n");
            out.write("<script language=\"JavaScript\">\r\n");
            out.write("</script>\r\n");
            out.write("</head>\r\n\r\n");
            out.write("<body bgcolor=\"#FFFFFF\">\r\n");
            out.write("<form name=\"ExtendSchemaForm\" method=post action=\"webacc\">\r\n   ");
            out.write("<input type=hidden name=\"taskId\" value=\"");
// The variable is passed through JSPConduit.toTag before it goes inside the quoted value
// attribute.
out.print(JSPConduit.toTag(jspConduit.var("taskId")));
            out.write("\">\r\n   ");
            out.write("<input type=hidden name=\"merge\" value=\"dev.GenConf\">\r\n   ");
            out.write("<input type=hidden name=\"error\" value=\"dev.GenErr\">\r\n   ");
            out.write("<input type=hidden name=\"User.context\" value=\"");
out.print(JSPConduit.toTag(jspConduit.var("User.context")));
            out.write("\">\r\n   ");
            out.write("<input type=hidden name=\"nextState\" value=\"doExtendSchema\">\r\n   \r\n   ");

      // equals is called on var's result, so var must return a non-null value for
      // "Schema.Extended"; any value other than exactly "true" takes the else branch.
      if ( jspConduit.var("Schema.Extended").equals("true") )
      {
         jspConduit.set("TaskHeader.helpFile", "");
      }
      else
      {
         jspConduit.set("TaskHeader.helpFile", "");
      }
      // The title and help file are set before the header include below, so both are in place when
      // it runs in this same request.
      jspConduit.set( "TaskHeader.title", jspConduit.string("ExtendSchemaTaskName"));

            out.write("\r\n   ");
            JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/TaskHeader_inc.jsp"), out, true);
            out.write("<br>\r\n\r\n   ");

      // The same test as above decides the body: "true" shows a message and an OK link, and
      // anything else shows instructions and a submit button.
      if ( jspConduit.var("Schema.Extended").equals("true") )
      {

            out.write("\r\n      ");
            out.write("<font face=\"Helvetica,Arial\" size=-1>\r\n      ");
            out.write("<nobr>");
out.print(jspConduit.string("ExtendSchemaTask.AlreadyExtended"));
            out.write("</nobr>\r\n      ");
            out.write("<br>");
            out.write("<br>\r\n      ");
            out.write("<hr color=\"#6B8899\" size=\"2\">\r\n      ");
            out.write("<a href=\"webacc?taskId=fw.HomePage&merge=fw.HomePage&User.context=");
// The context goes into a query string, so it is URL-encoded as UTF-8; for example, a space
// becomes "+".
out.print(URLEncoder.encode(jspConduit.var("User.context"), "UTF-8"));
            out.write("\">");
            out.write("<img name=\"OK\" alt=\"");
out.print(jspConduit.string( "Button.OK.alt"));
            out.write("\" src=\"");
out.print(jspConduit.getModulesUrl() + "/dev/images/" +
                       jspConduit.string("Button.OK.image"));
            out.write("\" border=0>");
            out.write("</a>\r\n   ");

      }
      else
      {
         
            out.write("\r\n      ");
            out.write("<div class=\"formdescriptext\">");
            out.write("<span class=\"width400\">");
out.print(jspConduit.string("ExtendSchemaTask.Instructions"));
            out.write("</span>");
            out.write("</div>\r\n      ");
            out.write("<br>\r\n      ");
            out.write("<font face=\"Helvetica,Arial\" size=-1>\r\n      ");
            out.write("<nobr>");
out.print(jspConduit.string("ExtendSchemaTask.NeedsExtended"));
            out.write("</nobr>\r\n      ");
            out.write("<br>");
            out.write("<br>\r\n      ");
            out.write("<hr color=\"#6B8899\" size=\"2\">\r\n      ");
            // An image input submits the enclosing form when clicked, sending the click
            // coordinates as Extend.x and Extend.y together with the hidden fields.
            out.write("<input type=image name=\"Extend\" alt=\"");
out.print(jspConduit.string( "Button.OK.alt"));
            out.write("\" src=\"");
out.print(jspConduit.getModulesUrl() + "/dev/images/" +
                       jspConduit.string("Button.OK.image"));
            out.write("\" border=0>");
            JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/Cancel_inc.jsp"), out, true);
            out.write("\r\n   ");

      }

            out.write("\r\n\r\n   ");
            out.write("</font>   \r\n");
            out.write("</form>\r\n\t");
            JspRuntimeLibrary.include(request, response, jspConduit.getPath("dev/OSFooter_inc.jsp"), out, true);
            out.write("\r\n");
            out.write("</body>");
            out.write("</HTML> ");

   		} catch( Exception e ) {
   			e.printStackTrace();
   			out.write( "Exception occured processing JSP page" );
   		}

            out.write("\r\n");
        } catch( Throwable exc ) {
            // Buffered output that has not been flushed is discarded before the page context
            // handles the Throwable; output already flushed, for example by an include, stays
            // sent.
            if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
            if (pageContext != null) pageContext.handlePageException(exc);
        } finally {
            // When the factory lookup itself fails, there is no context to release.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
        }

	}

}
