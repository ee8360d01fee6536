/*
 * Stand-in for the host console's object selector scripts tag: defines returnFromOS(), which the
 * pages call on load; the stand-in selector fills its field at once, so there is nothing to return.
 */
package com.novell.emframe.tags;

public class iManOSScriptsTag extends FragmentTag {

    public static final String FRAGMENT = "<script language=\"JavaScript\">function returnFromOS() {}</script>\r\n";

    String fragment() {
        return FRAGMENT;
    }
}
