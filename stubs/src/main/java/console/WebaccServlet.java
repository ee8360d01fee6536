/*
 * Stand-in for the host console's front servlets, webacc and frameservice, and its task classes:
 * each request parameter becomes a request attribute too (one value: the String; several, or
 * SECRETVALUES: a List of them), then the request goes on to the page that merge names,
 * SecretStore.X being /portal/modules/SecretStore/X.jsp.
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
            // DisplaySecretValue reads SECRETVALUES as a Collection, as the task classes set it,
            // however many values the secret has.
            boolean list = values.length > 1 || parameter.getKey().equals("SECRETVALUES");
            request.setAttribute(parameter.getKey(), list ? Arrays.asList(values) : values[0]);
        }
        request.getRequestDispatcher("/portal/modules/" + merge.replace('.', '/') + ".jsp").forward(request, response);
    }
}
