/*
 * Stand-in for the mini-program package service's long-press text menu list; nothing is
 * downloaded, so no menu entry is known.
 */
package com.baidu.swan.pms.node.common;

import android.util.Pair;

/**
 * The custom long-press text menu entries the package service hands out.
 */
public final class LongPressCustomTextMenuManager {
    private static final LongPressCustomTextMenuManager INSTANCE = new LongPressCustomTextMenuManager();

    private LongPressCustomTextMenuManager() {
    }

    public static LongPressCustomTextMenuManager getInstance() {
        return INSTANCE;
    }

    /**
     * The entry's text and icon address for the id; null for an unknown id (all are here).
     */
    public Pair<String, String> getCustomText(int id) {
        return null;
    }
}
