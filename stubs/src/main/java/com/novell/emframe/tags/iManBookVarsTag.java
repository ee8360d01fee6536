/* Stand-in for the host console's bookvars tag: hidden inputs for taskId and User.context. */
package com.novell.emframe.tags;

import javax.servlet.http.HttpServletRequest;

import com.novell.webaccess.common.JSPConduit;

public class iManBookVarsTag extends FragmentTag {

    String fragment() {
        JSPConduit conduit = JSPConduit.getJSPConduit((HttpServletRequest) pageContext.getRequest());
        return "<input type=hidden name=\"taskId\" value=\"" + JSPConduit.toTag(conduit.var("taskId")) + "\">\r\n"
                + "<input type=hidden name=\"User.context\" value=\""
                + JSPConduit.toTag(conduit.var("User.context")) + "\">\r\n";
    }
}
