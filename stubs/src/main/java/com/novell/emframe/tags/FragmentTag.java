/*
 * Stand-in for the host console's tag library, which can't be had here: the base of its tags,
 * each of which writes one small fragment from doStartTag.
 */
package com.novell.emframe.tags;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

abstract class FragmentTag extends TagSupport {

    abstract String fragment();

    public int doStartTag() throws JspException {
        try {
            pageContext.getOut().write(fragment());
        } catch (IOException e) {
            throw new JspException(e);
        }
        return SKIP_BODY;
    }
}
