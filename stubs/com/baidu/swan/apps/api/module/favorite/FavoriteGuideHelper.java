/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.api.module.favorite;

public class FavoriteGuideHelper {
    /**
     * The kind of favorite guide to show next; none when null.
     */
    public static String sTargetGuideType;
}
