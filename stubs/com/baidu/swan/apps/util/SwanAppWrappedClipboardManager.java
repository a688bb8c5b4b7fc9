/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public final class SwanAppWrappedClipboardManager {
    private final ClipboardManager mClipboard;

    private SwanAppWrappedClipboardManager(Context context) {
        mClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static SwanAppWrappedClipboardManager newInstance(Context context) {
        return new SwanAppWrappedClipboardManager(context);
    }

    public void setText(CharSequence text) {
        if (mClipboard != null) {
            mClipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}
