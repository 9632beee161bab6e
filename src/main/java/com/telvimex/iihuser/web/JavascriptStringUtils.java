/*
 * Escapes a string for use inside a quoted JavaScript literal embedded in HTML; null is returned
 * unchanged.
 */
package com.telvimex.iihuser.web;

public final class JavascriptStringUtils {

    public static String getEscapedString(String value) {

        if (value == null) {
            return value;
        }
        // Backslashes are doubled first so the backslashes added by later replacements are not
        // doubled again.
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
                .replace("</", "<\\/");
    }
}
