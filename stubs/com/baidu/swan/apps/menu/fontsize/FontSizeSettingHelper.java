/*
 * Stand-in for the mini-program (swan) engine's font-size setting; small working replacement.
 */
package com.baidu.swan.apps.menu.fontsize;

/**
 * The font size the user picked for mini-program pages.
 */
public final class FontSizeSettingHelper {
    private FontSizeSettingHelper() {
    }

    /**
     * The ratio of the picked font size to the standard one; no setting is stored here, so the
     * standard size (1).
     */
    public static float getFontSizeRadio() {
        return 1f;
    }

    /**
     * The picked font size as a text zoom in percent; no setting is stored here, so the standard
     * 100.
     */
    public static int getFontSizeScale() {
        return 100;
    }

    public static int getFontSizeLevel() {
        return 0;
    }

    public static int getFontSizeLevel(boolean flag) {
        return 0;
    }
}
