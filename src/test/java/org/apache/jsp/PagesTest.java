/*
 * Drives each page end to end over HTTP, the way a browser would. A Jetty server is started once
 * for the class on a free port. Every test posts form pairs to webacc, which forwards to the page
 * named by merge. The test then checks the returned HTML for titles from the SSSResources bundle,
 * for escaping of echoed values, and for the branches each page takes. Expected strings are
 * spelled out exactly, including runs of \r\n and tabs, so any change to a page's whitespace
 * breaks them.
 */
package org.apache.jsp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ResourceBundle;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import console.HostConsole;

/** Opens each page through webacc in the host stand-in, as a browser would. */
public class PagesTest {

    /**
     * Shared by every test. It is set in start before the first test, and page reads the port from
     * it.
     */
    private static Server server;
    /**
     * Loaded once when the class initialises. If the bundle cannot be found, getBundle throws and
     * no test in the class runs.
     */
    private static final ResourceBundle STRINGS = ResourceBundle.getBundle("SSSResources");

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the operating system choose a free port, so a busy port cannot stop the run.
        server = HostConsole.start(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        // Releases the port once, after the last test.
        server.stop();
    }

    /** Posts the name and value pairs to webacc and answers the page, which must show no error. */
    private static String page(String... pairs) throws Exception {
        // Pairs alternate name and value, so an odd count throws on pairs[i + 1]. For example,
        // ("merge", "X", "a", "b c") gives "merge=X&a=b+c". A name repeated, as with SECRETVALUES,
        // becomes several parameters of that name.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            // The first pair gets no leading ampersand.
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(pairs[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        // HostConsole.start adds a single connector. getLocalPort gives the port actually bound,
        // not the 0 that was requested.
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection connection =
                (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/nps/servlet/webacc").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Closing the stream ends the request body before the response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Any other status fails here, for example 400 when merge is missing.
        assertEquals(200, connection.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(bytes);
        }
        String html = bytes.toString("UTF-8");
        // The marker text is matched literally, spelling included. The page is passed as the
        // message so a failure shows it.
        assertFalse(html, html.contains("Exception occured processing JSP page"));
        return html;
    }

    /**
     * An unknown key throws MissingResourceException, so a typo fails the test instead of matching
     * some other text.
     */
    private static String s(String key) {
        return STRINGS.getString(key);
    }

    /**
     * Pattern.quote makes part literal, and limit -1 keeps trailing empty pieces. For example,
     * "a</form>b</form>" splits into "a", "b" and "", giving 3 - 1 = 2. Without the -1 the
     * trailing "" is dropped and the count would be 1.
     */
    private static int count(String html, String part) {
        return html.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void createPolicyTaskShowsItsFormWithEscapedFields() throws Exception {
        // The quote in taskId and the < in User.context must come back entity-escaped inside the
        // hidden fields.
        String html = page("merge", "SecretStore.CreatePolicyTask", "taskId", "t\"1", "User.context", "o=a<b");
        assertTrue(html.contains("<title>" + s("CreatePolicyTask.Title") + "</title>"));
        assertTrue(html.contains("> " + s("CreatePolicyTaskName") + " <a href=\"/nps/portal/modules/SecretStore/create_server_override_policy.html\""));
        assertTrue(html.contains("alert(\"" + s("CreatePolicyTask.InvalidPolicyName") + "\")"));
        assertTrue(html.contains("alert(\"" + s("CreatePolicyTask.InvalidContext") + "\")"));
        assertTrue(html.contains("name=\"taskId\" value=\"t&quot;1\""));
        assertTrue(html.contains("name=\"User.context\" value=\"o=a&lt;b\""));
    }

    @Test
    public void assignPolicyPageEchoesThePolicyAndItsRights() throws Exception {
        // The rights value is written into a script comparison with "R", while the DN is escaped
        // for an attribute.
        String html = page("merge", "SecretStore.AssignPolicyPage", "sssServerPolicyOverrideDN", "cn=\"p<1\"",
                "Rights.sssServerPolicyOverrideDN", "R");
        assertTrue(html.contains("<title>" + s("AssignPolicyPage.Title") + "</title>"));
        assertTrue(html.contains(s("AssignPolicyPage.AssignPolicy")));
        assertTrue(html.contains("name=\"sssServerPolicyOverrideDN\" value=\"cn=&quot;p&lt;1&quot;\""));
        assertTrue(html.contains("if (\"R\" == \"R\")"));
    }

    @Test
    public void generalPageChecksOnlyTrueSettingsAndRevalidatesAnInvalidSize() throws Exception {
        // Only the lowercase "true" checks a box: "TRUE" leaves sssDisableMasterPasswords
        // unchecked. The presence of INVALIDSIZE makes the page call validateInteger again on
        // load.
        String html = page("merge", "SecretStore.GeneralPage", "sssCacheRefreshInterval", "90",
                "sssEnableReadTimestamps", "true", "sssDisableMasterPasswords", "TRUE", "INVALIDSIZE", "1");
        assertTrue(html.contains("<title>" + s("GeneralPage.Title") + "</title>"));
        assertTrue(html.contains(s("GeneralPage.CacheRefresh") + " <input name=\"sssCacheRefreshInterval\""));
        assertTrue(html.contains("value=\"90\" onChange='validateInteger(this.value, 30, 1440)'"));
        assertTrue(html.contains("name=\"sssEnableReadTimestamps\" type=checkbox checked=true>"));
        assertTrue(html.contains("name=\"sssDisableMasterPasswords\" type=checkbox >"));
        assertTrue(html.contains("validateInteger(10, 30, 1440);"));

        // This request swaps which setting is "true", omits sssEnableReadTimestamps so it stays
        // unchecked, and omits INVALIDSIZE so no revalidation call appears.
        html = page("merge", "SecretStore.GeneralPage", "sssDisableMasterPasswords", "true",
                "sssCacheRefreshInterval", "6\"0");
        assertTrue(html.contains("value=\"6&quot;0\" onChange="));
        assertTrue(html.contains("name=\"sssEnableReadTimestamps\" type=checkbox >"));
        assertTrue(html.contains("name=\"sssDisableMasterPasswords\" type=checkbox checked=true>"));
        assertFalse(html.contains("validateInteger(10, 30, 1440);"));
    }

    @Test
    public void extendSchemaTaskOffersTheExtensionOnlyWhenItIsMissing() throws Exception {
        // With Schema.Extended true, the same context value o=x&y appears URL-encoded in the home
        // link (o%3Dx%26y) and HTML-escaped in the hidden field (o=x&amp;y). No Extend button is
        // offered.
        String html = page("merge", "SecretStore.ExtendSchemaTask", "Schema.Extended", "true", "User.context", "o=x&y",
                "taskId", "t\"1");
        assertTrue(html.contains("<title>" + s("ExtendSchemaTask.Title") + "</title>"));
        assertTrue(html.contains(s("ExtendSchemaTask.AlreadyExtended")));
        assertTrue(html.contains("<a href=\"webacc?taskId=fw.HomePage&merge=fw.HomePage&User.context=o%3Dx%26y\">"));
        assertTrue(html.contains("name=\"taskId\" value=\"t&quot;1\""));
        assertTrue(html.contains("name=\"User.context\" value=\"o=x&amp;y\""));
        assertFalse(html.contains("name=\"Extend\""));

        // With "false", the instructions and the Extend image button appear instead of the
        // already-extended text.
        html = page("merge", "SecretStore.ExtendSchemaTask", "Schema.Extended", "false");
        assertTrue(html.contains(s("ExtendSchemaTask.Instructions")));
        assertTrue(html.contains(s("ExtendSchemaTask.NeedsExtended")));
        assertTrue(html.contains("<input type=image name=\"Extend\""));
        assertFalse(html.contains(s("ExtendSchemaTask.AlreadyExtended")));
    }

    @Test
    public void monitorServersTaskInitialPostsThePartitionToTheFinalState() throws Exception {
        // The one form must carry the partition escaped and post on to MonitorServersTaskFinal
        // with nextState finalState.
        String html = page("merge", "SecretStore.MonitorServersTaskInitial", "PartitionName", "ou=\"a<b\"");
        assertTrue(html.contains("<title>" + s("MonitorServersTaskInitial.Title") + "</title>"));
        assertTrue(html.contains("alert(\"" + s("MonitorServersTaskInitial.InvalidPartitionName") + "\")"));
        assertTrue(html.contains("name=\"PartitionName\" value=\"ou=&quot;a&lt;b&quot;\""));
        assertTrue(html.contains("name=\"merge\" value=\"SecretStore.MonitorServersTaskFinal\""));
        assertTrue(html.contains("name=\"nextState\" value=\"finalState\""));
        assertEquals(1, count(html, "</form>"));
    }

    @Test
    public void unlockSecretStoreTaskStartsWithAnEmptyUserField() throws Exception {
        // The posted user name is never echoed: the field starts empty and "cn=bob" appears
        // nowhere.
        String html = page("merge", "SecretStore.UnlockSecretStoreTask", "UnlockSecretStoreName", "cn=bob");
        assertTrue(html.contains("<title>" + s("UnlockSecretStoreTask.Title") + "</title>"));
        assertTrue(html.contains("alert(\"" + s("UnlockSecretStoreTask.InvalidName") + "\")"));
        assertTrue(html.contains("name=\"UnlockSecretStoreName\" value=\"\""));
        assertFalse(html.contains("cn=bob"));
        assertTrue(html.contains("title=\"User\""));
    }

    @Test
    public void unlockSecretStoreShowsTheErrorAndTheHintAsAllowed() throws Exception {
        // SS_UnlockError brings in the wrong-password text. With MP_HINT_ALLOWED "TRUE" in
        // capitals, the hint is shown inline and escaped, and no show-hint link is written.
        String html = page("merge", "SecretStore.UnlockSecretStore", "SS_UnlockError", "1",
                "MP_HINT_ALLOWED", "TRUE", "MP_HINT", "<pet>");
        assertTrue(html.contains("<form action=\"webacc\" method=\"post\" name=\"PasswordForm\">"));
        assertTrue(html.contains("<title>" + s("MonitorSecretStoreTaskFinal.Title") + "</title>"));
        assertTrue(html.contains(s("General.WrongPassord")));
        assertTrue(html.contains(s("UnlockSecretStore.Hint") + ":<strong> &lt;pet&gt;</strong>"));
        assertFalse(html.contains(s("UnlockSecretStore.ShowHint")));

        // With lowercase "true" and no error, the page writes the show-hint link instead of the
        // hint itself.
        html = page("merge", "SecretStore.UnlockSecretStore", "MP_HINT_ALLOWED", "true");
        assertFalse(html.contains(s("General.WrongPassord")));
        assertTrue(html.contains("onClick=\"showHint(); return false;\"> (" + s("UnlockSecretStore.ShowHint") + ")"));

        // With "false", only the request for the password is shown, whether or not MP_HINT is
        // posted.
        html = page("merge", "SecretStore.UnlockSecretStore", "MP_HINT_ALLOWED", "false", "MP_HINT", "pet");
        assertTrue(html.contains(s("UnlockSecretStore.ProvideMP")));
        assertFalse(html.contains(s("UnlockSecretStore.Hint") + ":"));
        assertFalse(html.contains("showHint(); return false;"));
    }

    @Test
    public void displaySecretValueShowsOneValueForEditingOrEveryValueInARow() throws Exception {
        // A single SECRETVALUE gives the edit form. The ID is URL-encoded in the link (a%22b%26c)
        // and entity-escaped in the link text and the hidden SecretID.
        String html = page("merge", "SecretStore.DisplaySecretValue", "SECRETVALUE", "say \"hi\"", "ID", "a\"b&c",
                "taskId", "t\"1", "MonitorSecretStoreName", "Tom & Jerry");
        assertTrue(html.contains("name=\"NewValue\" value=\"say &quot;hi&quot;\""));
        assertTrue(html.contains("<form name=\"SecretValueForm\" method=post>"));
        assertTrue(html.contains("<a href=\"webacc?taskId=t&quot;1&nextState=doMonitorSecretStore"));
        assertTrue(html.contains("> Tom &amp; Jerry</a>"));
        assertTrue(html.contains("&SecretID=a%22b%26c\" title=\"Link: Task Notification\" target=\"_self\">a&quot;b&amp;c</a>"));
        assertTrue(html.contains("name=\"taskId\" value=\"t&quot;1\""));
        assertTrue(html.contains("name=\"SecretID\" value=\"a&quot;b&amp;c\""));

        // Three SECRETVALUES arrive as a list. The rows alternate background colour starting with
        // #efeee9, and (?s) lets .* cross line breaks.
        html = page("merge", "SecretStore.DisplaySecretValue", "SECRETVALUES", "a<b", "SECRETVALUES", "c&d",
                "SECRETVALUES", "three");
        assertFalse(html.contains("NewValue"));
        assertTrue(html.matches("(?s).*bgcolor=\"#efeee9\" height=\"25\">\\s*<td>a&lt;b .*"
                + "bgcolor=\"#ffffff\" height=\"25\">\\s*<td>c&amp;d .*bgcolor=\"#efeee9\" height=\"25\">\\s*<td>three .*"));
    }

    @Test
    public void displaySecretValueGoesBackToTheDefaultUrlOnlyAfterAnInitialError() throws Exception {
        // After an error in initialState, the page redirects to DefaultUrl escaped for a
        // single-quoted script string: each ' becomes \' and < becomes \x3c, so the value cannot
        // close the script element.
        String html = page("merge", "SecretStore.DisplaySecretValue", "SECRETVALUE", "v", "GeneralMsg.Mode", "error",
                "nextState", "initialState", "DefaultUrl", "webacc?a='1'</script>");
        assertTrue(html.contains("window.location = 'webacc?a=\\'1\\'\\x3c/script>';"));
        assertFalse(html.contains("history.back();"));

        // From any other state, the same error goes back in history instead of redirecting.
        html = page("merge", "SecretStore.DisplaySecretValue", "SECRETVALUE", "v", "GeneralMsg.Mode", "error",
                "nextState", "modifySecretValue", "DefaultUrl", "home");
        assertTrue(html.contains("history.back();"));
        assertFalse(html.contains("window.location"));
    }

    @Test
    public void waitPageWritesTheSelfPostingFormBeforeThePage() throws Exception {
        // With WaitPage "true", the self-posting SSForm comes before the page's own text. The Wait
        // values fill its taskId, merge and nextState fields, while User.context is copied as
        // posted.
        String html = page("merge", "SecretStore.UnlockSecretStoreTask", "WaitPage", "true", "WaitTaskID", "w\"1",
                "WaitMerge", "SecretStore.UnlockSecretStore", "WaitNextState", "unlock", "User.context", "o=acme");
        assertTrue(html.indexOf("name=\"SSForm\"") < html.indexOf(s("UnlockSecretStoreTask.Instructions")));
        assertTrue(html.contains("id=\"taskId\"\r\n\t\t\t\t\tvalue=\"w&quot;1\""));
        assertTrue(html.contains("id=\"merge\"\r\n\t\t\t\t\tvalue=\"SecretStore.UnlockSecretStore\""));
        assertTrue(html.contains("id=\"nextState\"\r\n\t\t\t\t\tvalue=\"unlock\""));
        assertTrue(html.contains("id=\"User.context\"\r\n\t\t\t\t\tvalue=\"o=acme\""));
        assertFalse(html.contains("id=\"error\""));
        assertFalse(html.contains("WaitKey"));

        // WaitError adds an error field, and WaitKeyName with WaitKeyValue adds a field of that
        // name holding that value.
        html = page("merge", "SecretStore.UnlockSecretStoreTask", "WaitPage", "true", "WaitError", "dev.GenErr",
                "WaitKeyName", "UserDN", "WaitKeyValue", "cn=bob");
        assertTrue(html.contains("id=\"error\"\r\n\t\t\t\t\tvalue=\"dev.GenErr\""));
        assertTrue(html.contains("name=\"UserDN\"\r\n\t\t\t\t\tid=\"UserDN\"\r\n\t\t\t\t\tvalue=\"cn=bob\""));
    }

    @Test
    public void waitPageShowsTheConfirmationUnlessTrueAndNothingWhenUndefined() throws Exception {
        // "True" with a capital does not count as true. The page then writes the sent confirmation
        // ahead of its own document instead of the form.
        String html = page("merge", "SecretStore.UnlockSecretStoreTask", "WaitPage", "True");
        assertFalse(html.contains("SSForm"));
        assertTrue(html.indexOf("The task has been sent.") < html.indexOf("<title>"));

        // With no WaitPage at all, neither the form nor the confirmation appears, so the response
        // holds exactly one <HTML>.
        html = page("merge", "SecretStore.UnlockSecretStoreTask");
        assertFalse(html.contains("SSForm"));
        assertFalse(html.contains("The task has been sent."));
        assertEquals(1, count(html, "<HTML>"));
    }
}
