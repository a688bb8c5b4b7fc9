/*
 * Null and empty checks for strings and byte arrays, an equality test that treats all blank values
 * alike, and a digits-only test. The "1" variants count whitespace as content, while isNull,
 * isNotNull and isNotEmpty trim first.
 */
package com.baidu.crm.utils.function;

/**
 * 判空工具
 */
public class JudgmentUtil {

    public final static String TAG = "JudgmentUtil";

    public static boolean isNull1(String str) {
        return !isNotNull1(str);
    }

    public static boolean isNotNull1(String str) {
        // No trim here, so " " counts as not null.
        return ((str != null) && (0 != str.length()));

    }

    /**
     * 判断字符串是否为空
     *
     * @return true 空，false 不空
     */
    public static boolean isNull(String str) {
        return !isNotNull(str);
    }

    public static boolean isNotEmpty(String str) {
        return ((str != null) && (0 != str.trim().length()));

    }

    /**
     * 判断字符串是否为空
     *
     * @return true 不空，false 空
     */
    public static boolean isNotNull(String str) {
        return ((str != null) && (0 != str.trim().length()));

    }

    /**
     * 判断字节数组是否为空
     *
     * @return true 空，false 不空
     */
    public static boolean isNull(byte[] bs) {
        return !isNotNull(bs);
    }

    /**
     * 判断字节数组是否为空
     *
     * @return true 不空，false 空
     */
    public static boolean isNotNull(byte[] bs) {
        return (null != bs && 0 != bs.length);
    }

    /**
     * 判断是否相等
     */
    public static boolean isEqual(String str1, String str2) {
        // null, "" and "  " all count as equal. Non-blank values are compared exactly without
        // trimming, so "a" and "a " differ.
        return (isNull(str1) && isNull(str2))
                || (!isNull(str1) && !isNull(str2) && str1.equals(str2));
    }

    /**
     * 判断字符串是否全部为数字
     *
     * @return true 全部是 false 不全部是
     */
    public static boolean isNumeric(String str) {
        if (isNull(str) || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts Unicode digits from other scripts, while "-1" and
            // "1.5" fail on the sign and the dot.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
