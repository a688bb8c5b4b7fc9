/*
 * Stand-in for the mini-program (swan) engine's toast; small working replacement on android.widget.Toast.
 */
package com.baidu.swan.apps.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import android.graphics.drawable.Drawable;

/**
 * Shows a short text as a system toast. Only one toast shows at a time.
 */
public final class UniversalToast {
    private static Toast sCurrent;

    private final Context mContext;
    private CharSequence mText;
    private CharSequence mButtonText;
    private int mMaxLines = -1;
    private int mDurationSeconds = 2;
    private ToastLocation mLocation = ToastLocation.MIDDLE;

    private UniversalToast(Context context, CharSequence text) {
        mContext = context;
        mText = text;
    }

    public static UniversalToast makeText(Context context, int textResId) {
        return new UniversalToast(context, context.getText(textResId));
    }

    public static UniversalToast makeText(Context context, CharSequence text) {
        return new UniversalToast(context, text);
    }

    /**
     * A toast whose text is set later (setMessageText).
     */
    public static UniversalToast makeText(Context context) {
        return new UniversalToast(context, "");
    }

    /**
     * Where the toast shows; BOTTOM shows it at the bottom edge.
     */
    public UniversalToast setLocation(ToastLocation location) {
        mLocation = location;
        return this;
    }

    /**
     * The clickable right-hand text; a system toast shows only the main text.
     */
    public UniversalToast setRightText(CharSequence rightText) {
        return this;
    }

    /**
     * The toast's look; a system toast has only one.
     */
    public UniversalToast setTemplate(ToastTemplate template) {
        return this;
    }

    /**
     * The view the toast is attached to; a system toast needs none.
     */
    public UniversalToast setDecorView(View decorView) {
        return this;
    }

    /**
     * Called when the right-hand text is clicked; a system toast is not clickable.
     */
    public UniversalToast setToastCallback(ToastCallback callback) {
        return this;
    }

    public void show() {
        show(mLocation == ToastLocation.BOTTOM ? Gravity.BOTTOM : Gravity.NO_GRAVITY);
    }

    /**
     * Receives the click on a toast's right-hand text.
     */
    public interface ToastCallback {
        void onToastClick();

    }

    /**
     * How long the toast stays, in seconds; above 2 it is shown as a long toast.
     */
    public UniversalToast setDuration(int seconds) {
        mDurationSeconds = seconds;
        return this;
    }

    public void showToast() {
        show(Gravity.NO_GRAVITY);
    }

    public void showToast(boolean clickable) {
        show(Gravity.NO_GRAVITY);
    }

    public void showToastBottom() {
        show(Gravity.BOTTOM);
    }

    public void showHighLoadingToast(boolean clickable) {
        show(Gravity.CENTER);
    }

    public static synchronized void cancelToast() {
        if (sCurrent != null) {
            sCurrent.cancel();
            sCurrent = null;
        }
    }

    private void show(int gravity) {
        cancelToast();
        CharSequence text = mButtonText == null ? mText : mText + " " + mButtonText;
        Toast toast = Toast.makeText(mContext, text, mDurationSeconds > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, 0, 0);
        }
        synchronized (UniversalToast.class) {
            sCurrent = toast;
        }
        toast.show();
    }

    /**
     * The icon of a highlight toast; a plain toast shows no icon.
     */
    public UniversalToast setHighlightDrawable(Drawable drawable) {
        return this;
    }

    /**
     * Whether touches behind the toast are blocked; a plain toast blocks none.
     */
    public UniversalToast setShowMask(boolean showMask) {
        return this;
    }

    public UniversalToast setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        return this;
    }

    public UniversalToast setMessageText(CharSequence text) {
        mText = text;
        return this;
    }

    /**
     * The text of the toast's button; shown after the message here.
     */
    public UniversalToast setButtonText(CharSequence buttonText) {
        mButtonText = buttonText;
        return this;
    }

    public void showMultiToast() {
        show(Gravity.NO_GRAVITY);
    }

    public void showHighlightToast() {
        show(Gravity.CENTER);
    }

    public void showHighLoadingToast() {
        show(Gravity.CENTER);
    }

    public void showClickableToast() {
        show(Gravity.NO_GRAVITY);
    }
}
