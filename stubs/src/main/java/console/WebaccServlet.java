/*
 * Stand-in for the host console's front servlet, webacc, and its task classes: each request
 * parameter becomes a request attribute too (one value: the String; several: a List of them),
 * then the request goes on to the page that merge names, SecretStore.X being
 * /portal/modules/SecretStore/X.jsp.
 */
package console;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class WebaccServlet extends HttpServlet {

    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        String merge = request.getParameter("merge");
        if (merge == null) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "merge names no page");
            return;
        }
        for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
            String[] values = parameter.getValue();
            request.setAttribute(parameter.getKey(), values.length == 1 ? values[0] : Arrays.asList(values));
        }
        request.getRequestDispatcher("/portal/modules/" + merge.replace('.', '/') + ".jsp").forward(request, response);
    }
}
