/*
 * Joins strings in order with a StringBuilder. A null or empty argument array gives an empty
 * string, and null elements are appended as the text "null".
 */
package com.baidu.newbridge.utils.data;

public class StringUtil {

    private StringUtil() {
    }

    public static String concat(String... strings) {
        if (null == strings || strings.length== 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(s);
        }
        return builder.toString();
    }


}
