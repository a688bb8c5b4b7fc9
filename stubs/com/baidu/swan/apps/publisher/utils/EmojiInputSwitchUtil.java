/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.utils;

import android.view.View;
import android.widget.ImageView;
import com.baidu.swan.apps.publisher.emoji.EmojiEditText;
import com.baidu.swan.apps.publisher.view.SPSwitchPanelLinearLayout;

public class EmojiInputSwitchUtil {
    public interface SwitchClickListener {
        void onClickSwitch(View view, boolean switchToPanel);
    }

    public static Object attach(SPSwitchPanelLinearLayout sPSwitchPanelLinearLayout, ImageView imageView, EmojiEditText emojiEditText, EmojiInputSwitchUtil.SwitchClickListener switchClickListener) {
        return null;
    }
}
