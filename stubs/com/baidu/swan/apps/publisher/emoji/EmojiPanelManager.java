/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.emoji;

import android.app.Activity;

import com.baidu.swan.apps.publisher.view.SPSwitchPanelLinearLayout;

/**
 * Fills the reply editor's emoji panel from the mini-program's emoji package. No mini-program
 * package is here, so the panel stays empty.
 */
public class EmojiPanelManager {
    private static final EmojiPanelManager INSTANCE = new EmojiPanelManager();

    public static EmojiPanelManager getInstance() {
        return INSTANCE;
    }

    public void loadInnerEmotionPanel(Activity activity, SPSwitchPanelLinearLayout panel, EmojiEditText editText,
            String emojiPath, String appId, String appVersion) {
    }
}
