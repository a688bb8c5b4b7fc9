/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.emoji;

import android.content.Context;
import android.text.SpannableString;

public class EmojiInfoManager {
    public static EmojiInfoManager getInstance() {
        return null;
    }

    public SpannableString parseEmotion(Context context, String text, EmojiEditText emojiEditText) {
        return null;
    }

    public EmojiItem getEmojiItem(String text) {
        return null;
    }
}
