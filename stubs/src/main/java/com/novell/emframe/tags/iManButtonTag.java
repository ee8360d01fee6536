/* Stand-in for the host console's button tag: a button labelled with the key that runs onClick. */
package com.novell.emframe.tags;

import com.novell.webaccess.common.JSPConduit;

public class iManButtonTag extends FragmentTag {

    private String key;
    private String onClick;

    public void setKey(String key) {
        this.key = key;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    String fragment() {
        return "<input type=\"button\" value=\"" + JSPConduit.toTag(key) + "\" onClick=\""
                + JSPConduit.toTag(onClick) + "\">";
    }
}
