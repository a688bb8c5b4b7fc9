/*
 * Stand-in for the mini-program (swan) engine's user-privacy record; no mini-program runs.
 */
package com.baidu.swan.apps.setting.oauth.record;

import android.text.SpannableString;

/**
 * The engine's privacy record of the running app; no app runs, so it has no privacy page.
 */
public final class SwanAppUserPrivacyManager {
    public static final SwanAppUserPrivacyManager INSTANCE = new SwanAppUserPrivacyManager();

    private SwanAppUserPrivacyManager() {
    }

    /**
     * The URL of the running app's privacy agreement, or null when there is none.
     */
    public String getPrivacyUrl() {
        return null;
    }

    public static String getPrivacyTextForAbout() {
        return null;
    }

    /**
     * The privacy text as shown; links are not made clickable here.
     */
    public CharSequence transferTextToSpannableString(String text, boolean clickable) {
        return text == null ? "" : new SpannableString(text);
    }
}
