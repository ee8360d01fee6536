/* Stand-in for the host console's object selector footer tag: a one-line placeholder. */
package com.novell.emframe.tags;

public class iManOSFooterTag extends FragmentTag {

    public static final String FRAGMENT = "<!-- object selector footer -->\r\n";

    String fragment() {
        return FRAGMENT;
    }
}
