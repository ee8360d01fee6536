/*
 * Stand-in for the host console's JSPConduit, which can't be had here: one request's variables
 * and strings, shared by a page and the pages it includes.
 */
package com.novell.webaccess.common;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class JSPConduit {

    private static final String ATTRIBUTE = JSPConduit.class.getName();

    private final HttpServletRequest request;
    private final Map<String, String> vars = new HashMap<String, String>();
    private final List<ResourceBundle> tables = new ArrayList<ResourceBundle>();

    private JSPConduit(HttpServletRequest request) {
        this.request = request;
        for (Enumeration<String> names = request.getParameterNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            vars.put(name, request.getParameter(name));
        }
    }

    /** The request's conduit, made on the first call and kept as a request attribute. */
    public static JSPConduit getJSPConduit(HttpServletRequest request) {
        JSPConduit conduit = (JSPConduit) request.getAttribute(ATTRIBUTE);
        if (conduit == null) {
            conduit = new JSPConduit(request);
            request.setAttribute(ATTRIBUTE, conduit);
        }
        return conduit;
    }

    /** The variable's value, "" when it is not defined. */
    public String var(String name) {
        String value = vars.get(name);
        return value == null ? "" : value;
    }

    public boolean def(String name) {
        return vars.containsKey(name);
    }

    public void set(String name, String value) {
        vars.put(name, value);
    }

    public void stringTable(String name) {
        tables.add(ResourceBundle.getBundle(name));
    }

    /** The key's text from the tables loaded so far; MissingResourceException when none holds it. */
    public String string(String key) {
        for (ResourceBundle table : tables) {
            if (table.containsKey(key)) {
                return table.getString(key);
            }
        }
        throw new MissingResourceException("No string " + key, JSPConduit.class.getName(), key);
    }

    public String getModulesUrl() {
        return request.getContextPath() + "/portal/modules";
    }

    /** The context-relative path of a file under the modules folder. */
    public String getPath(String relative) {
        return "/portal/modules/" + relative;
    }

    /** Escapes a value for element text and quoted attributes. */
    public static String toTag(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Escapes a value for a single-quoted JavaScript string inside a script element. */
    public static String toScript(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                case '<': sb.append("\\x3c"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
