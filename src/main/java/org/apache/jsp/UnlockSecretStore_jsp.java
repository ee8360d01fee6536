/*
 * Renders the page for unlocking a locked secret store. It writes an HTML form with two password
 * choices: the master password (value MASTER, with an optional hint) or the other option (value
 * EP). It also writes a password field and an OK button that posts the form to webacc with
 * nextState unlockSecretStore. Labels come from conduit.string lookups made after the string
 * tables are named, and conduit.var values and request attributes decide the error row, the hint
 * and the Back script. _jspService writes the page top to bottom and hands each button to a helper
 * that borrows a tag from the shared pool, which stays alive until _jspDestroy releases it.
 */
package org.apache.jsp;

import com.novell.emframe.tags.iManButtonTag;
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
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.TagHandlerPool;

public class UnlockSecretStore_jsp extends HttpJspBase {


  /**
   * Private and not assigned anywhere in this class, so getIncludes returns null.
   */
  private static Vector _jspx_includes;

  public List getIncludes() {
    return _jspx_includes;
  }


/**
 * One pool serves both button helpers because both use the same tag class with key and onClick
 * attributes. A tag is handed back with reuse only after a normal end, and the whole pool is
 * emptied in _jspDestroy.
 */
private TagHandlerPool _jspx_tagPool_iManButton_key_onClick_nobody = new TagHandlerPool(); 
  public void _jspDestroy() 
  {
  _jspx_tagPool_iManButton_key_onClick_nobody.release(); 
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=utf-8");
      // The arguments give no error page URL, require a session, and set an 8192-character buffer
      // with auto-flush. That buffer is what the outer catch may clear before error handling.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                  null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("\r\n\r\n");
      out.write("\r\n");

    // Obtained per request; the same request object is passed to every include below.
    JSPConduit conduit = JSPConduit.getJSPConduit(request);

      out.write("\r\n");
      out.write("\r\n");
      out.write("<!--\r\n  File:   sss.MonitorServersTaskFinal.htt\r\n  Task:   com.novell.admin.secretstore.plugins.MonitorSecretStoreServersTask\r\n  Author: Alex Sample\r\n\r\n  Copyright (c) 1997-1999 Example Software, Inc.  All Rights Reserved.\r\n\r\n");
      // The included page's output is written between the HTML comment markers opened above and
      // closed on the next write.
      JspRuntimeLibrary.include(request, response, conduit.getPath("SecretStore/WaitPage_inc.jsp"), out, true);
      out.write("\r\n-->\r\n");

	// Both tables are named before the first conduit.string lookup in the page body.
	conduit.stringTable("DevResources");
	conduit.stringTable("SSSResources");

      out.write("\r\n\r\n");

// Any Exception from here to the closing HTML tag is printed and replaced by a short message in
// the page. Only Errors, or failures outside this block, reach the outer handler.
try {

      out.write("<HTML>\r\n");
      out.write("<head>\r\n");
      out.write("<title>");
      out.print(conduit.string("MonitorSecretStoreTaskFinal.Title"));
      out.write("</title>\r\n");
      out.write("<LINK rel='stylesheet' href='");
      out.print( conduit.getModulesUrl() );
      out.write("/dev/css/hf_style.css'>\r\n");
JspRuntimeLibrary.include(request, response, conduit.getPath("dev/eMFrameScripts_inc.jsp"), out, true);
      out.write("\r\n");
JspRuntimeLibrary.include(request, response, conduit.getPath("dev/OSScripts_inc.jsp"), out, true);
      out.write("\r\n");
      // The generated goBackOrClose navigates only when the browser history length is nonzero and
      // otherwise closes the window. Which navigation it emits is chosen by the server-side branch
      // below.
      out.write("<script language=\"JavaScript\">\r\n\r\n    function showHint()\r\n    {\r\n        document.forms.PasswordForm.ShowHint.value=\"1\";\r\n        document.forms.PasswordForm.submit();\r\n    }\r\n\r\n    function doSubmit()\r\n    {\r\n        document.forms.PasswordForm.submit();\r\n    }\r\n\r\n      function goBackOrClose()\r\n      {\r\n\t     var len = \"history.l\" + \"ength\";\r\n         if(eval(len) != 0)\r\n         {\r\n            ");

            // Example: GeneralMsg.Mode "error" with nextState "initialState" makes Back jump to
            // DefaultUrl. Any other combination, such as mode "error" with another state, emits
            // history.back().
            if (conduit.var("GeneralMsg.Mode").equals("error") && conduit.var("nextState").equals("initialState"))
            {
         
      out.write("\r\n               window.location = '");
      // toScript is used here because the value lands inside a single-quoted JavaScript string,
      // while markup values below go through toTag.
      out.print( JSPConduit.toScript(conduit.var("DefaultUrl")) );
      out.write("';\r\n            ");

            }
            else
            {
         
      out.write("\r\n               history.back();\r\n            ");

            }
         
      out.write("\r\n         }\r\n         else\r\n         {\r\n            window.close();\r\n         }\r\n      }\r\n\r\n");
      out.write("</script>\r\n\r\n");
      out.write("</head>\r\n\r\n");
      out.write("<body bgcolor=\"#ffffff\">\r\n");
      out.write("<div class=\"smalltext\" style=\"margin-bottom: 1em\">");
      out.write("\r\n         ");
      // Breadcrumb: two links back into the monitor task, merging the initial and then the final
      // monitor view, followed by the current task name as plain text.
      out.write("<a href=\"webacc?taskId=");
      out.print(JSPConduit.toTag(conduit.var("taskId")));
      out.write("&nextState=doMonitorSecretStore&merge=SecretStore.MonitorSecretStoreTaskInitial\" title=\"Link: Task Notification\" target=\"_self\"> ");
      out.print(JSPConduit.toTag(conduit.var("MonitorSecretStoreName")));
      out.write("</a>");
      out.write("\r\n         ");
      out.write("<img src=\"/nps/portal/modules/dev/images/breadspace.gif\" width=\"17\" height=\"9\" border=\"0\" align=\"absmiddle\" alt=\"\">\r\n         ");
      out.write("<a href=\"webacc?taskId=");
      out.print(JSPConduit.toTag(conduit.var("taskId")));
      out.write("&nextState=doMonitorSecretStore&merge=SecretStore.MonitorSecretStoreTaskFinal\" title=\"Link: Task Notification\" target=\"_self\">");
      out.print( conduit.string("MonitorSecretStoreTaskName"));
      out.write("</a>\r\n         ");
      out.write("<img src=\"/nps/portal/modules/dev/images/breadspace.gif\" width=\"17\" height=\"9\" border=\"0\" align=\"absmiddle\" alt=\"\">\r\n         ");
      out.print(conduit.string("UnlockSecretStoreTaskName"));
      out.write("\r\n         ");
      out.write("</div>\r\n\r\n");

       // Set on the conduit just before the header include runs, so the values are in place for
       // it.
       conduit.set( "TaskHeader.helpFile", "SecretStore/unlock_ss.html" );
       conduit.set( "TaskHeader.title", conduit.string("UnlockSecretStoreTaskName") );
      out.write("\r\n");
JspRuntimeLibrary.include(request, response, conduit.getPath("dev/TaskHeader_inc.jsp"), out, true);
      out.write("<br>\r\n");
      out.write("<font face=\"Helvetica,Arial\" size=-1>\r\n\r\n");
      out.write("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\">\r\n");
      // The hidden fields route the post to the unlock state. ShowHint starts at 0, and the page's
      // showHint() sets it to 1 before submitting.
      out.write("<form action=\"webacc\" method=\"post\" name=\"PasswordForm\">");
      out.write("\r\n   ");
      out.write("<input type=\"hidden\" name=\"taskId\" value=\"");
      out.print(JSPConduit.toTag(conduit.var("taskId")));
      out.write("\" />");
      out.write("\r\n    ");
      out.write("<input type=\"hidden\" name=\"merge\" value=\"SecretStore.UnlockSecretStore\" />");
      out.write("\r\n    ");
      out.write("<input type=\"hidden\" name=\"nextState\" value=\"unlockSecretStore\" />");
      out.write("\r\n    ");
      out.write("<input type=\"hidden\" name=\"ShowHint\" value=\"0\" />");
      out.write("\r\n\r\n    ");

        // Any non-null SS_UnlockError attribute, whatever its value, adds the red wrong-password
        // row.
        if (request.getAttribute("SS_UnlockError") != null)
        {
      
      out.write("\r\n        ");
      out.write("<tr>");
      out.write("\r\n            ");
      out.write("<td>");
      out.write("<strong>");
      out.write("<font color=\"#FF0000\">");
      out.print( conduit.string("General.WrongPassord") );
      out.write("</font>");
      out.write("</strong>");
      out.write("</td>");
      out.write("\r\n        ");
      out.write("</tr>");
      out.write("\r\n        ");

        }
      
      out.write("\r\n\r\n");
      out.write("<tr class=\"smalltext\">\r\n    ");
      out.write("<td colspan=\"2\">");
			out.print( conduit.string("UnlockSecretStore.YouCanUnlock") );
      out.write("</td>");
      out.write("\r\n");
      out.write("</tr>\r\n\r\n\r\n");
      out.write("<tr>\r\n    ");
      out.write("<td>");
      // MASTER is preselected, so a submit that leaves the radios untouched uses the master
      // password choice.
      out.write("<input type=\"radio\" checked=\"checked\" name=\"TypePassword\" value=\"MASTER\" />");
			out.print(conduit.string("UnlockSecretStore.ProvideMP") );
      out.write("\r\n    ");

        // Nothing extra is written unless MP_HINT_ALLOWED equals "true", ignoring case. If so, a
        // present MP_HINT is shown inline, and an absent one gives a link that posts the form
        // again with ShowHint=1.
        String hintFlag = (String)request.getAttribute("MP_HINT_ALLOWED");
        if ((hintFlag != null) && (hintFlag.equalsIgnoreCase("true")))
        {
            String hintText = (String)request.getAttribute("MP_HINT");
            if (hintText != null)
            {
        
      out.write("\r\n                   (");
      out.print(conduit.string("UnlockSecretStore.Hint") );
      out.write(":");
      out.write("<strong> ");
      out.print( JSPConduit.toTag(hintText));
      out.write("</strong>) ");
      out.write("</td>");
      out.write("\r\n                ");

            }
            else
            {
        
      out.write("\r\n                    ");
      out.write("<a href=\"#\" onClick=\"showHint(); return false;\"> (");
      out.print( conduit.string("UnlockSecretStore.ShowHint"));
      out.write(") ");
      out.write("</a> ");
      out.write("</td>");
      out.write("\r\n                ");

            }
        }   
        
      out.write("\r\n");
      out.write("</tr>\r\n");
      out.write("<tr>\r\n    ");
      out.write("<td>");
      out.write("<input type=\"radio\" name=\"TypePassword\" value=\"EP\" />");
			out.print( conduit.string("UnlockSecretStore.PrevNDSPassword") );
      out.write("</td>");
      out.write("\r\n");
      out.write("</tr>\r\n\r\n");
      out.write("<tr>\r\n    ");
      out.write("<td>");
       out.print( conduit.string("UnlockSecretStore.Password") );
      out.write(" ");
      out.write("<input type=\"password\" name=\"Password\" /> ");
      out.write("</td>");
      out.write("\r\n");
      out.write("<tr>");
      out.write("\r\n");
      out.write("</form>\r\n\r\n");
      out.write("</table>\r\n");
      out.write("<br>");
      out.write("\r\n");
      out.write("<hr color=\"#6B8899\" size=\"2\">");
      out.write("\r\n\r\n");
          // A true result means the tag's doEndTag asked to skip the page, so nothing after this
          // point is written. The finally block still releases the page context.
          if (writeOkButton(pageContext)) return; 
      out.write("\r\n");
      out.write("<!--\r\n");
          // The Back button's output lands between the comment markers written around it.
          if (writeBackButton(pageContext)) return; 
      out.write("\r\n-->\r\n\r\n\r\n");
      out.write("</font>\r\n\r\n");
      out.write("</body>");
      out.write("</HTML> ");
} catch (Exception e) { e.printStackTrace(); out.write("Exception occured processing JSP page"); } 
      out.write("\r\n");
 } catch (java.lang.Throwable t) {
  // Buffered but unsent output is discarded before handlePageException runs. With a zero buffer
  // size there is nothing to clear.
  if (out != null && out.getBufferSize() != 0)
    out.clearBuffer();
  if (pageContext != null) pageContext.handlePageException(t);
  } finally {
      // Runs on normal completion, on the early returns after either button, and after error
      // handling.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
  }
  }

  
    /**
     * Renders the OK button. The pooled tag gets this page context, no parent (it is not nested in
     * another tag), the key OK and an onClick that calls the page's doSubmit(). The doStartTag
     * result is ignored; only doEndTag decides. The method returns true on SKIP_PAGE without
     * handing the tag back to the pool; otherwise the tag is reused and false lets the page
     * continue.
     */
    private boolean writeOkButton(PageContext pageContext) throws Throwable {
        pageContext.getOut();
    iManButtonTag _jspx_th_iManButton_OkButton = (iManButtonTag) _jspx_tagPool_iManButton_key_onClick_nobody.get(iManButtonTag.class);
                      _jspx_th_iManButton_OkButton.setPageContext(pageContext);
                      _jspx_th_iManButton_OkButton.setParent(null);
                      _jspx_th_iManButton_OkButton.setKey("OK");
                      _jspx_th_iManButton_OkButton.setOnClick("doSubmit(); return false;");
                      _jspx_th_iManButton_OkButton.doStartTag();
                      if (_jspx_th_iManButton_OkButton.doEndTag() == Tag.SKIP_PAGE) return true;
                  _jspx_tagPool_iManButton_key_onClick_nobody.reuse(_jspx_th_iManButton_OkButton); 
      return false;
  }

  
    /**
     * Same sequence as writeOkButton, with key Back and an onClick that runs goBackOrClose(), the
     * script whose target is chosen in _jspService.
     */
    private boolean writeBackButton(PageContext pageContext) throws Throwable {
        pageContext.getOut();
    iManButtonTag _jspx_th_iManButton_BackButton = (iManButtonTag) _jspx_tagPool_iManButton_key_onClick_nobody.get(iManButtonTag.class);
                      _jspx_th_iManButton_BackButton.setPageContext(pageContext);
                      _jspx_th_iManButton_BackButton.setParent(null);
                      _jspx_th_iManButton_BackButton.setKey("Back");
                      _jspx_th_iManButton_BackButton.setOnClick("goBackOrClose(); return false;");
                      _jspx_th_iManButton_BackButton.doStartTag();
                      if (_jspx_th_iManButton_BackButton.doEndTag() == Tag.SKIP_PAGE) return true;
                  _jspx_tagPool_iManButton_key_onClick_nobody.reuse(_jspx_th_iManButton_BackButton); 
      return false;
  }


}
