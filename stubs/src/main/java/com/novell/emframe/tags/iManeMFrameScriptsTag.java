/* Stand-in for the host console's eMFrameScripts tag: a one-line placeholder for its scripts. */
package com.novell.emframe.tags;

public class iManeMFrameScriptsTag extends FragmentTag {

    public static final String FRAGMENT = "<!-- host console scripts -->\r\n";

    String fragment() {
        return FRAGMENT;
    }
}
