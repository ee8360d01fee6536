/*
 * Stand-in for the host console's object selector tag: a Browse button that asks for an object
 * of the filtered types and puts it in the named text field.
 */
package com.novell.emframe.tags;

import com.novell.webaccess.common.JSPConduit;

public class iManOSTag extends FragmentTag {

    private String control;
    private String typeFilter;

    public void setControl(String control) {
        this.control = control;
    }

    public void setTypeFilter(String typeFilter) {
        this.typeFilter = typeFilter;
    }

    public void setMultiSelect(String multiSelect) {
    }

    public void setHistory(String history) {
    }

    String fragment() {
        String field = "this.form.elements['" + JSPConduit.toScript(control) + "']";
        String onClick = "var v = prompt('" + JSPConduit.toScript("Object (" + typeFilter + ")") + "', "
                + field + ".value); if (v != null) " + field + ".value = v;";
        return "<input type=\"button\" value=\"Browse\" title=\"" + JSPConduit.toTag(typeFilter)
                + "\" onClick=\"" + JSPConduit.toTag(onClick) + "\">";
    }
}
