package com.baidu.newbridge.view.contact;

import e.a.a.a.a_2;
import e.a.a.a.b_2;
import e.a.a.a.c_2;
import e.a.a.a.d_2;

public class Utils {

    /**
     * Characters in U+4E00–U+9FA5 are replaced by the first entry returned for them; others are
     * copied unchanged. str is trimmed first and must not be null.
     */
    public static String getPingYin(String str) {
        String tempStr = "";
        b_2 format = new b_2();
        format.a(a_2.b);
        format.a(c_2.b);
        format.a(d_2.b);
        char[] arrChar = str.trim().toCharArray();
        try {
            for (char curr : arrChar) {
                if (Character.toString(curr).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = e.a.a.c_2.a(curr, format);
                    tempStr += temp[0];
                } else {
                    tempStr += Character.toString(curr);
                }
            }
        } catch (e.a.a.a.a.a_2 e) {
            e.printStackTrace();
        }
        return tempStr;
    }
}
