/*
 * Pretty-prints a JSON string by scanning it one character at a time. It puts a newline and tab
 * indentation after opening brackets and commas and before closing brackets. It tracks whether the
 * scan is inside a quoted string, so brackets and commas there are copied untouched. It does no
 * parsing or validation; null or empty input, or any exception, gives an empty string.
 */
package com.baidu.newbridge;

public class JsonFormatter {
    /**
     * Appends one tab per level; an indent of zero or below appends nothing.
     */
    public static void appendIndent(StringBuilder buf, int indent) {
        try {
            for (int i = 0; i < indent; i++) {
                buf.append('\t');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatJson(String json) {
        try {
            if (json == null || "".equals(json)) return "";
            StringBuilder result = new StringBuilder();
            char last = '\0';//记录字符串中的前一个字符
            boolean isInQuotationMarks = false;
            int indent = 0;//缩进
            for (int i = 0; i < json.length(); i++) {
                char c = json.charAt(i);
                switch (c) {
                    case '"':
                        // A quote right after an escaping backslash is treated as part of the string.
                        // Brackets and commas inside strings are copied without line breaks.
                        if (last != '\\') {//前一个字符不是转义字符
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        result.append(c);
                        break;
                    case '{':
                    case '[':
                        result.append(c);
                        if (!isInQuotationMarks) {
                            result.append('\n');
                            // The level is raised before indenting: {"a":1} becomes "{", newline,
                            // one tab, "a":1, newline, "}".
                            appendIndent(result, ++indent);
                        }
                        break;
                    case 125://}的ASCII码
                    case 93://]的ASCII码
                        if (!isInQuotationMarks) {
                            result.append('\n');
                            // Lowering the level first puts a closing bracket at the same depth as
                            // the line that opened it.
                            appendIndent(result, --indent);
                        }
                        result.append(c);
                        break;
                    case ',':
                        result.append(c);
                        if (last != '\\' && !isInQuotationMarks) {
                            result.append('\n');
                            appendIndent(result, indent);
                        }
                        break;
                    default:
                        result.append(c);
                        break;
                }
                // A pair of backslashes resets last to '\0', so an escaped backslash does not
                // escape the quote after it; in "a\\" the final quote still closes the string.
                last = (last == '\\' && c == '\\') ? '\0' : c;
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
