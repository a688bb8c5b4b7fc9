/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.res.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.swan.apps.view.decorate.SwanAppDialogDecorate;

/**
 * The engine's alert dialog: a title, a message or a custom view, and up to two buttons. The
 * builder makes the dialog and its panels when it is created, so subclasses can arrange the
 * panels before create().
 */
public class SwanAppAlertDialog extends Dialog {
    private Builder mBuilder;

    public SwanAppAlertDialog(Context context) {
        super(context);
    }

    public SwanAppAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Whether the dialog draws behind the status bar; it does not here.
     */
    public void setEnableImmersion(boolean enable) {
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    /**
     * The panels of the dialog: title, message, custom panel, the divider above the buttons and
     * the button panel.
     */
    public static class DialogElement {
        public RelativeLayout mDialogLayout;
        public TextView mTitle;
        public TextView mMessage;
        public FrameLayout mCustomPanel;
        public View mDivider2;
        public LinearLayout mBtnPanelLayout;
        public TextView mPositiveButton;
        public TextView mNegativeButton;
    }

    /**
     * Builds a dialog for the context it was made with.
     */
    public static class Builder {
        private final Context mContext;
        public final SwanAppAlertDialog mDialog;
        public final DialogElement mDialogElement = new DialogElement();
        public int mBtnHeight;

        public Builder(Context context) {
            mContext = context;
            mDialog = onCreateDialog(context);
            mDialog.mBuilder = this;
            buildPanels(context);
        }

        private void buildPanels(Context context) {
            DialogElement e = mDialogElement;
            e.mDialogLayout = new RelativeLayout(context);
            e.mDialogLayout.setBackgroundColor(Color.WHITE);
            e.mTitle = new TextView(context);
            e.mTitle.setId(View.generateViewId());
            e.mTitle.setVisibility(View.GONE);
            e.mMessage = new TextView(context);
            e.mMessage.setId(View.generateViewId());
            e.mMessage.setVisibility(View.GONE);
            e.mCustomPanel = new FrameLayout(context);
            e.mCustomPanel.setId(View.generateViewId());
            e.mDivider2 = new View(context);
            e.mDivider2.setId(View.generateViewId());
            e.mBtnPanelLayout = new LinearLayout(context);
            e.mBtnPanelLayout.setId(View.generateViewId());
            e.mNegativeButton = new TextView(context);
            e.mNegativeButton.setVisibility(View.GONE);
            e.mPositiveButton = new TextView(context);
            e.mPositiveButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            e.mBtnPanelLayout.addView(e.mNegativeButton, half);
            e.mBtnPanelLayout.addView(e.mPositiveButton, new LinearLayout.LayoutParams(half));

            RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(-1, -2);
            e.mDialogLayout.addView(e.mTitle, title);
            RelativeLayout.LayoutParams message = new RelativeLayout.LayoutParams(-1, -2);
            message.addRule(RelativeLayout.BELOW, e.mTitle.getId());
            e.mDialogLayout.addView(e.mMessage, message);
            RelativeLayout.LayoutParams custom = new RelativeLayout.LayoutParams(-1, -2);
            custom.addRule(RelativeLayout.BELOW, e.mMessage.getId());
            e.mDialogLayout.addView(e.mCustomPanel, custom);
            RelativeLayout.LayoutParams divider = new RelativeLayout.LayoutParams(-1, 1);
            divider.addRule(RelativeLayout.BELOW, e.mCustomPanel.getId());
            e.mDialogLayout.addView(e.mDivider2, divider);
            RelativeLayout.LayoutParams buttons = new RelativeLayout.LayoutParams(-1, -2);
            buttons.addRule(RelativeLayout.BELOW, e.mDivider2.getId());
            e.mDialogLayout.addView(e.mBtnPanelLayout, buttons);
        }

        /**
         * Makes the dialog the builder fills; subclasses make their own kind.
         */
        public SwanAppAlertDialog onCreateDialog(Context context) {
            return new SwanAppAlertDialog(context);
        }

        public SwanAppAlertDialog create() {
            if (mDialogElement.mDialogLayout.getParent() == null) {
                mDialog.setContentView(mDialogElement.mDialogLayout);
            }
            return mDialog;
        }

        public SwanAppAlertDialog show() {
            SwanAppAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Night-mode colours; this plain dialog has one look.
         */
        public Builder setNightMode(boolean isNightMode, boolean applyNow) {
            return this;
        }

        public Builder setDecorate(SwanAppDialogDecorate decorate) {
            return this;
        }

        public Builder setTitle(int titleResId) {
            return setTitle(mContext.getString(titleResId));
        }

        public Builder setTitle(String title) {
            mDialogElement.mTitle.setText(title);
            mDialogElement.mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mDialog.setTitle(title);
            return this;
        }

        public Builder setTitleColor(String color) {
            try {
                mDialogElement.mTitle.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // keep the default colour
            }
            return this;
        }

        /**
         * The title colour, or the colour resource when the colour does not parse.
         */
        public Builder setTitleColor(String color, int defaultColorResId) {
            try {
                mDialogElement.mTitle.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException | NullPointerException e) {
                mDialogElement.mTitle.setTextColor(mContext.getResources().getColor(defaultColorResId));
            }
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mDialogElement.mMessage.setText(message);
            mDialogElement.mMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setMessage(int messageResId) {
            return setMessage(mContext.getText(messageResId));
        }

        /**
         * The message colour, or the colour resource when the colour does not parse.
         */
        public Builder setMessageColor(String color, int defaultColorResId) {
            try {
                mDialogElement.mMessage.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException | NullPointerException e) {
                mDialogElement.mMessage.setTextColor(mContext.getResources().getColor(defaultColorResId));
            }
            return this;
        }

        public Builder setMessageColor(String color) {
            try {
                mDialogElement.mMessage.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // keep the default colour
            }
            return this;
        }

        public Builder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
            return setButton(mDialogElement.mPositiveButton, mContext.getText(textResId), listener,
                    DialogInterface.BUTTON_POSITIVE);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(mDialogElement.mPositiveButton, text, listener, DialogInterface.BUTTON_POSITIVE);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(mDialogElement.mNegativeButton, text, listener, DialogInterface.BUTTON_NEGATIVE);
        }

        public Builder hideTitle(boolean hide) {
            mDialogElement.mTitle.setVisibility(hide ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setBtnsVisible(boolean visible) {
            mDialogElement.mBtnPanelLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setDividerVisible(boolean visible) {
            mDialogElement.mDivider2.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * The confirm button colour, or the colour resource when the colour does not parse.
         */
        public Builder setPositiveTextColor(String color, int defaultColorResId) {
            try {
                mDialogElement.mPositiveButton.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException | NullPointerException e) {
                mDialogElement.mPositiveButton.setTextColor(mContext.getResources().getColor(defaultColorResId));
            }
            return this;
        }

        public Builder setPositiveTextColorValue(int color) {
            mDialogElement.mPositiveButton.setTextColor(color);
            return this;
        }

        public Builder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
            return setButton(mDialogElement.mNegativeButton, mContext.getText(textResId), listener,
                    DialogInterface.BUTTON_NEGATIVE);
        }

        /**
         * The cancel button colour, or the colour resource when the colour does not parse.
         */
        public Builder setNegativeTextColor(String color, int defaultColorResId) {
            try {
                mDialogElement.mNegativeButton.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException | NullPointerException e) {
                mDialogElement.mNegativeButton.setTextColor(mContext.getResources().getColor(defaultColorResId));
            }
            return this;
        }

        public Builder setDialogLayoutBackgroundResource(int resId) {
            mDialogElement.mDialogLayout.setBackgroundResource(resId);
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            mDialog.setOnKeyListener(listener);
            return this;
        }

        public Builder setNegativeTextColor(String color) {
            try {
                mDialogElement.mNegativeButton.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // keep the default colour
            }
            return this;
        }

        private Builder setButton(TextView button, CharSequence text, final DialogInterface.OnClickListener listener,
                final int which) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(mDialog, which);
                    }
                    mDialog.dismiss();
                }
            });
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mDialog.setOnDismissListener(listener);
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            mDialog.setOnShowListener(listener);
            return this;
        }

        /**
         * The font size changed; the plain panels keep theirs.
         */
        public void notifyFontSizeChange(float fontScale) {
        }

        /**
         * The panel a custom view goes into.
         */
        public ViewGroup getCustomContentParent() {
            return mDialogElement.mCustomPanel;
        }

        public Builder setView(View view) {
            mDialogElement.mCustomPanel.removeAllViews();
            mDialogElement.mCustomPanel.addView(view);
            return this;
        }

        public Builder removePadding() {
            mDialogElement.mCustomPanel.setPadding(0, 0, 0, 0);
            return this;
        }

        public void setDialogDividerColorResource(int colorResId) {
            mDialogElement.mDivider2.setBackgroundColor(mContext.getResources().getColor(colorResId));
        }
    }
}
