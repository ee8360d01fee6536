/*
 * Stand-in for the host console's number validation scripts tag: validateInteger(value, min, max)
 * alerts and answers false unless the value is a whole number from min to max.
 */
package com.novell.emframe.tags;

public class iManValidateNumberScripts extends FragmentTag {

    String fragment() {
        return "<script language=\"JavaScript\">\r\n"
                + "function validateInteger(value, min, max)\r\n{\r\n"
                + "   var s = String(value);\r\n"
                + "   if (!/^-?[0-9]+$/.test(s) || parseInt(s, 10) < min || parseInt(s, 10) > max)\r\n   {\r\n"
                + "      alert(\"Enter a whole number from \" + min + \" to \" + max + \".\");\r\n"
                + "      return false;\r\n   }\r\n   return true;\r\n}\r\n</script>\r\n";
    }
}
