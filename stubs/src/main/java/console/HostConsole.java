/*
 * Stand-in for the host console that loads this module, which can't be had here: starts Jetty on
 * 127.0.0.1 with the module's pages, the dev/ includes, webacc and frameservice under /nps.
 */
package console;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

import org.apache.jsp.AssignPolicyPage_jsp;
import org.apache.jsp.CreatePolicyTask_jsp;
import org.apache.jsp.DisplaySecretValue_jsp;
import org.apache.jsp.ExtendSchemaTask_jsp;
import org.apache.jsp.GeneralPage_jsp;
import org.apache.jsp.MonitorServersTaskInitial_jsp;
import org.apache.jsp.UnlockSecretStoreTask_jsp;
import org.apache.jsp.UnlockSecretStore_jsp;
import org.apache.jsp.WaitPage_inc_jsp;

public class HostConsole {

    private static final Class<?>[] PAGES = {
        AssignPolicyPage_jsp.class, CreatePolicyTask_jsp.class, DisplaySecretValue_jsp.class,
        ExtendSchemaTask_jsp.class, GeneralPage_jsp.class, MonitorServersTaskInitial_jsp.class,
        UnlockSecretStoreTask_jsp.class, UnlockSecretStore_jsp.class, WaitPage_inc_jsp.class
    };

    /** Starts the console on the port (0: any free one) and answers the running server. */
    public static Server start(int port) throws Exception {
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/nps");
        for (Class<?> page : PAGES) {
            String name = page.getSimpleName().replace("_jsp", ".jsp");
            context.addServlet(page.getName(), "/portal/modules/SecretStore/" + name);
        }
        context.addServlet(DevIncludesServlet.class, "/portal/modules/dev/*");
        context.addServlet(WebaccServlet.class, "/servlet/webacc");
        context.addServlet(WebaccServlet.class, "/servlet/frameservice");
        server.setHandler(context);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort()
                + "/nps/servlet/webacc");
        server.join();
    }
}
