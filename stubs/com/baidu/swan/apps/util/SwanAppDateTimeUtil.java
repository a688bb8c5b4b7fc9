/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import java.util.Date;

public class SwanAppDateTimeUtil {
    public static Object getFormatDate(Date date, String text) {
        return null;
    }
}
