/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.res.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The engine's alert dialog; here a plain dialog and a builder that makes one.
 */
public class SwanAppAlertDialog extends Dialog {

    public SwanAppAlertDialog(Context context) {
        super(context);
    }

    /**
     * Builds a dialog for the context it was made with.
     */
    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public SwanAppAlertDialog create() {
            SwanAppAlertDialog dialog = new SwanAppAlertDialog(mContext);
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            dialog.setCancelable(mCancelable);
            return dialog;
        }

        /**
         * Night-mode colours; this plain dialog has one look.
         */
        public Builder setNightMode(boolean isNightMode, boolean applyNow) {
            return this;
        }

        public Builder setTitle(int titleResId) {
            mTitle = mContext.getText(titleResId);
            return this;
        }

        public Builder setTitleColor(String color) {
            return this;
        }

        /**
         * The message; this plain dialog shows only the title.
         */
        public Builder setMessage(CharSequence message) {
            return this;
        }

        public Builder setMessageColor(String color) {
            return this;
        }

        /**
         * The confirm button; this plain dialog has no buttons.
         */
        public Builder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
            return this;
        }

        public Builder setPositiveTextColorValue(int color) {
            return this;
        }

        /**
         * The cancel button; this plain dialog has no buttons.
         */
        public Builder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
            return this;
        }

        public Builder setNegativeTextColor(String color) {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public SwanAppAlertDialog show() {
            SwanAppAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
