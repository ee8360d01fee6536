/*
 * Decides from the WaitPage value on the request's conduit what an including page receives. When
 * WaitPage is defined and equals "true", it writes a complete HTML page showing WaitTitle and
 * WaitMessage whose onLoad handler immediately posts a hidden form to frameservice. When WaitPage
 * is defined with any other value, it includes dev/GenConf.jsp; when WaitPage is undefined, it
 * writes only line breaks. The hidden form carries WaitTaskID, WaitMerge, WaitNextState and
 * User.context, plus WaitError and one WaitKeyName/WaitKeyValue pair when those are defined. Both
 * defined cases return early and leave page-context release to the finally block.
 */
package org.apache.jsp;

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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;

public class WaitPage_inc_jsp extends HttpJspBase {


  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }


  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      pageContext = _jspxFactory.getPageContext(this, request, response,
                  null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("\r\n\r\n");
      out.write("\r\n");

	JSPConduit conduit = JSPConduit.getJSPConduit(request);

// def is checked before var, so var is read only for a defined WaitPage. For example, WaitPage
// "false" takes the GenConf branch, not the wait page.
if (conduit.def( "WaitPage" ))
{
	if (conduit.var("WaitPage").equals("true") )
	{

      out.write("\r\n\r\n");

// Exceptions while writing the wait page are printed and replaced by a short message rather than
// passed to handlePageException.
try {

      out.write("<HTML>\r\n");
      out.write("<head>\r\n\t");
      out.write("<title>");
      out.print( JSPConduit.toTag( conduit.var("WaitTitle") ) );
      out.write("</title>\r\n\t");
      out.write("<LINK href=\"");
      out.print( conduit.getModulesUrl() );
      out.write("/dev/css/hf_style.css\" rel=\"styleSheet\" type=\"text/css\">");
      out.write("\r\n\r\n\r\n\t");
      out.write("<script language=\"JavaScript\">");
      out.write("\r\n\t");
      out.write("<!--\r\n\t\t\r\n\t\tfunction handleOnload()\r\n\t\t{\r\n\t\t\tdocument.SSForm.submit();\r\n\t\t}// end handleOnload()\r\n\t\t\r\n\t//-->\r\n\t");
      out.write("</script>\r\n");
      out.write("</head>\r\n");
      // handleOnload submits SSForm as soon as the page loads, so the browser posts the form
      // without any user action.
      out.write("<body onLoad=\"handleOnload()\">");
      out.write("\r\n");
      out.write("\r\n\t");
      out.write("<div class=\"head4\"> ");
      out.write("\r\n\t\t");
      out.write("<IMG height=\"32\" width=\"32\" alt=\"In Progress\" src=\"");
      out.print( conduit.getModulesUrl() );
      out.write("/dev/images/In-progress_framed32.gif\" align=\"absmiddle\">\r\n\t\t");
      out.write("<span class=\"head3a\">");
      out.print( JSPConduit.toTag( conduit.var("WaitMessage") ) );
      out.write("</span>");
      out.write("\r\n\t");
      out.write("</div>");
      out.write("\r\n\r\n\t");
      // An empty target keeps the post in the current window or frame, and the relative action
      // resolves against this page's URL.
      out.write("<FORM\tname=\"SSForm\"");
      out.write("\r\n\t\t\tmethod=\"POST\"");
      out.write("\r\n\t\t\ttarget=\"\"");
      out.write("\r\n\t\t\taction=\"frameservice\" >");
      out.write("\r\n\r\n\t\t");
      out.write("<INPUT   type=\"hidden\"");
      out.write("\r\n\t\t\t\t\tname=\"taskId\"");
      out.write("\r\n\t\t\t\t\tid=\"taskId\"");
      out.write("\r\n\t\t\t\t\tvalue=\"");
      out.print(JSPConduit.toTag( conduit.var( "WaitTaskID" ) ));
      out.write("\" />");
      out.write("\r\n\r\n\t\t");
      out.write("<INPUT   type=\"hidden\"");
      out.write("\r\n\t\t\t\t\tname=\"merge\"");
      out.write("\r\n\t\t\t\t\tid=\"merge\"");
      out.write("\r\n\t\t\t\t\tvalue=\"");
      out.print(JSPConduit.toTag( conduit.var( "WaitMerge" ) ));
      out.write("\" />\r\n\r\n\t");
 // The error field is emitted only when WaitError is defined; otherwise the post carries no error
 // parameter.
 if (conduit.def( "WaitError" )) { 
      out.write("\r\n\t\t");
      out.write("<INPUT   type=\"hidden\"");
      out.write("\r\n\t\t\t\t\tname=\"error\"");
      out.write("\r\n\t\t\t\t\tid=\"error\"");
      out.write("\r\n\t\t\t\t\tvalue=\"");
      out.print(JSPConduit.toTag( conduit.var("WaitError") ));
      out.write("\" />\r\n\t");
 } 
      out.write("\r\n\r\n\t\t");
      out.write("<INPUT\ttype=\"hidden\"");
      out.write("\r\n\t\t\t\t\tname=\"nextState\"");
      out.write("\r\n\t\t\t\t\tid=\"nextState\"");
      out.write("\r\n\t\t\t\t\tvalue=\"");
      out.print(JSPConduit.toTag( conduit.var("WaitNextState") ));
      out.write("\" />");
      out.write("\r\n\r\n\t\t");
      out.write("<INPUT\ttype=\"hidden\"");
      out.write("\r\n\t\t\t\t\tname=\"User.context\"");
      out.write("\r\n\t\t\t\t\tid=\"User.context\"");
      out.write("\r\n\t\t\t\t\tvalue=\"");
      out.print( JSPConduit.toTag( conduit.var("User.context") ));
      out.write("\" />");
      out.write("\r\n\r\n\t");
 // Adds one extra parameter whose name comes from WaitKeyName, used for both name and id, and
 // whose value comes from WaitKeyValue.
 if (conduit.def( "WaitKeyName" )) { 
      out.write("\r\n\t\t");
      out.write("<INPUT\ttype=\"hidden\"");
      out.write("\r\n\t\t\t\t\tname=\"");
      out.print( JSPConduit.toTag( conduit.var("WaitKeyName") ));
      out.write("\"");
      out.write("\r\n\t\t\t\t\tid=\"");
      out.print(JSPConduit.toTag( conduit.var("WaitKeyName") ));
      out.write("\"");
      out.write("\r\n\t\t\t\t\tvalue=\"");
      out.print(JSPConduit.toTag( conduit.var("WaitKeyValue")) );
      out.write("\" />\r\n\t");
 } 
      out.write("\r\n\t");
      out.write("</FORM>");
      out.write("\r\n\r\n");
      out.write("</body>\r\n");
      out.write("</HTML> ");
} catch (Exception e) { e.printStackTrace(); out.write("Exception occured processing JSP page"); } 
      out.write("\r\n");
      // Returning inside the try still runs the finally block, which releases the page context.
      return;
	}

      // Not a wait page: show the general configuration page instead
      out.write("\r\n\r\n");
JspRuntimeLibrary.include(request, response, conduit.getPath("dev/GenConf.jsp"), out, true);
      out.write("\r\n");
      return;
}
      // Reached only when WaitPage is not defined.
      out.write("\r\n\r\n");
 } catch (java.lang.Throwable t) {
  // Unsent buffered output is dropped before handlePageException takes over.
  if (out != null && out.getBufferSize() != 0)
    out.clearBuffer();
  if (pageContext != null) pageContext.handlePageException(t);
  } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }


}
