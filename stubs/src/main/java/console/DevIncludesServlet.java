/*
 * Stand-in for the host console's dev/ includes, answering by file name: the task header, the
 * Cancel link, the general confirmation and the script and footer fragments.
 */
package console;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.novell.emframe.tags.iManOSFooterTag;
import com.novell.emframe.tags.iManOSScriptsTag;
import com.novell.emframe.tags.iManeMFrameScriptsTag;
import com.novell.webaccess.common.JSPConduit;

public class DevIncludesServlet extends HttpServlet {

    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String name = (String) request.getAttribute("javax.servlet.include.path_info");
        if (name == null) {
            name = request.getPathInfo();
        }
        JSPConduit conduit = JSPConduit.getJSPConduit(request);
        String text;
        if ("/TaskHeader_inc.jsp".equals(name)) {
            text = taskHeader(conduit);
        } else if ("/Cancel_inc.jsp".equals(name)) {
            text = "<a href=\"webacc\">Cancel</a>";
        } else if ("/GenConf.jsp".equals(name)) {
            text = "<HTML>\r\n<body>\r\n<div class=\"head3a\">The task has been sent.</div>\r\n</body>\r\n</HTML>";
        } else if ("/eMFrameScripts_inc.jsp".equals(name)) {
            text = iManeMFrameScriptsTag.FRAGMENT;
        } else if ("/OSScripts_inc.jsp".equals(name)) {
            text = iManOSScriptsTag.FRAGMENT;
        } else if ("/OSFooter_inc.jsp".equals(name)) {
            text = iManOSFooterTag.FRAGMENT;
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        out.write(text);
        out.flush();
    }

    private static String taskHeader(JSPConduit conduit) {
        StringBuilder sb = new StringBuilder("<div class=\"head1\">");
        if (!conduit.var("TaskHeader.iconUrl").equals("")) {
            sb.append("<img src=\"").append(JSPConduit.toTag(conduit.getModulesUrl() + "/" + conduit.var("TaskHeader.iconUrl")))
                    .append("\" alt=\"").append(JSPConduit.toTag(conduit.var("TaskHeader.iconAlt"))).append("\"> ");
        }
        sb.append(JSPConduit.toTag(conduit.var("TaskHeader.title")));
        if (!conduit.var("TaskHeader.helpFile").equals("")) {
            sb.append(" <a href=\"").append(JSPConduit.toTag(conduit.getModulesUrl() + "/" + conduit.var("TaskHeader.helpFile")))
                    .append("\" target=\"_blank\">Help</a>");
        }
        return sb.append("</div>\r\n").toString();
    }
}
