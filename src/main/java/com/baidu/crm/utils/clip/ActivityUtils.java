package com.baidu.crm.utils.clip;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.WindowManager;

/**
 * The system clipboard, and the window of an activity.
 */
public class ActivityUtils {

    /**
     * The label that cancelClipboard puts on a clip; readers ignore clips labelled so.
     */
    public static final String LABEL_CANCEL = "CANCEL";

    private static final String LABEL_TEXT = "text";

    private ActivityUtils() {
    }

    private static ClipboardManager getClipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Puts the text on the clipboard as a plain-text clip.
     */
    public static void copyTextToSystem(Context context, String text) {
        ClipboardManager clipboard = getClipboard(context);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(LABEL_TEXT, text));
        }
    }

    /**
     * The first clip's label and text, or null when the clipboard holds nothing.
     */
    public static ClipBoardData getClipboardContentTest(Context context) {
        ClipboardManager clipboard = getClipboard(context);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        ClipDescription description = clip.getDescription();
        CharSequence label = description == null ? null : description.getLabel();
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return new ClipBoardData(label == null ? null : label.toString(), text == null ? null : text.toString());
    }

    /**
     * Keeps the text on the clipboard but labels it CANCEL, so it is not offered again.
     */
    public static void cancelClipboard(Context context, String text) {
        ClipboardManager clipboard = getClipboard(context);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(LABEL_CANCEL, text));
        }
    }

    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = getClipboard(context);
        if (clipboard != null) {
            clipboard.clearPrimaryClip();
        }
    }

    /**
     * Shows the activity full screen, without the status bar; call before setContentView.
     */
    public static void setScreenDisplay(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
