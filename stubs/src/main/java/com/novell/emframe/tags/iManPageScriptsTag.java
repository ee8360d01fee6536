/* Stand-in for the host console's pageScripts tag: a one-line placeholder for its scripts. */
package com.novell.emframe.tags;

public class iManPageScriptsTag extends FragmentTag {

    String fragment() {
        return "<!-- host console page scripts -->\r\n";
    }
}
