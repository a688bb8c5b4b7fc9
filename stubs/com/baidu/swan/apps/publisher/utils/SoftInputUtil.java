/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.publisher.utils;

import android.content.Context;
import android.app.Activity;
import android.view.ViewGroup;
import com.baidu.swan.apps.publisher.view.SPSwitchPanelLinearLayout;
import com.baidu.swan.apps.publisher.emoji.EmojiEditText;

public class SoftInputUtil {
    public interface OnSoftInputShowingListener {
        void onSoftInputShowing(boolean visible);
    }

    public static int getStatusBarHeight(Context context) {
        return 0;
    }

    public static Object attach(Activity activity, ViewGroup viewGroup, SPSwitchPanelLinearLayout sPSwitchPanelLinearLayout, SoftInputUtil.OnSoftInputShowingListener onSoftInputShowingListener) {
        return null;
    }

    public static void showSoftInputDelay(EmojiEditText emojiEditText, long value) {
    }
}
