/*
 * A bottom-anchored permission dialog whose content is one inflated layout with an auth title, tip
 * text, positive and negative buttons and a "do not remind" checkbox. The Builder inflates that
 * layout, keeps references to its views and installs it as the dialog's custom view. Button clicks
 * and the back key reach the caller through DialogInterface.OnClickListener, where the `which`
 * argument carries the checkbox state as 0 or 1. The dialog's own onCreate then hides the stock
 * title, button row, padding and dividers, so only the inflated layout shows.
 */
package com.baidu.swan.apps.res.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.swan.apps.ui.R;
import com.baidu.swan.apps.view.decorate.SwanAppDialogDecorate;

public class PermissionHoverDialog extends SwanAppAlertDialog {
    /**
     * Values sent as `which` to the click and back-key listeners: 0 when the checkbox is
     * unchecked, 1 when it is checked.
     */
    public static final int NOT_TIP_NOT_CHECKED = 0;
    public static final int NOT_TIP_IS_CHECKED = 1;

    public PermissionHoverDialog(Context context) {
        super(context, R.style.SwanAppNoTitleDialog);
        setEnableImmersion(false);

        // The window can be null, so gravity, size and animation are applied only when it exists;
        // the result is a full-width, content-high sheet that slides in at the bottom.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.action_sheet_animation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so these builder settings override the standard alert chrome,
        // leaving the custom view as the whole dialog.
        getBuilder()
                .setDialogLayoutBackgroundResource(R.drawable.aiapps_action_sheet_bg)
                .hideTitle(true)
                .setBtnsVisible(false)
                .removePadding()
                .setDividerVisible(false);
    }

    public static class Builder extends SwanAppAlertDialog.Builder {
        public TextView mAuthNegative;
        public TextView mAuthPositive;
        public LinearLayout mAuthLayout;
        public LinearLayout mAuthKnowItLayout;
        public CheckBox mNotTip;
        public TextView mHoverDialogTitle;
        public TextView mHoverDialogTip;

        public Builder(Context context) {
            super(context);
            setDecorate(new SwanAppDialogDecorate(com.baidu.swan.apps.R.drawable.aiapps_night_black_background_bg));
            // The content parent is passed only so the inflated root gets proper layout params;
            // attachToRoot is false because setView adds the layout itself.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(
                    R.layout.swan_app_auth_hover_dialog, getCustomContentParent(), false);

            setView(layout);

            mAuthLayout = (LinearLayout) layout.findViewById(R.id.auth_layout);
            mAuthNegative = (TextView) layout.findViewById(R.id.auth_negative_button);
            mAuthPositive = (TextView) layout.findViewById(R.id.auth_positive_button);
            mAuthKnowItLayout = (LinearLayout) layout.findViewById(R.id.know_it_layout);
            mNotTip = (CheckBox) layout.findViewById(R.id.hover_dialog_not_tips);
            mHoverDialogTitle = (TextView) layout.findViewById(R.id.hover_dialog_title);
            mHoverDialogTip = (TextView) layout.findViewById(R.id.hover_dialog_tip);
            // Sets the selector drawable as the checkbox's left compound drawable.
            mNotTip.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                            .getDrawable(R.drawable.swanapp_hover_dialog_tip_selector),
                    null, null, null);
            // Starting state: auth buttons visible, "know it" layout hidden, checkbox visible;
            // showNotRemindCheckBox can hide the checkbox later.
            mAuthKnowItLayout.setVisibility(View.GONE);
            mAuthLayout.setVisibility(View.VISIBLE);
            mNotTip.setVisibility(View.VISIBLE);
            // Not cancelable, so back or an outside touch never closes the dialog by itself; the
            // back key reaches the caller only through setOnBackKeyListener.
            mDialog.setCancelable(false);
            removePadding();
        }

        @Override
        public PermissionHoverDialog onCreateDialog(Context context) {
            return new PermissionHoverDialog(context);
        }

        @Override
        public PermissionHoverDialog create() {
            return (PermissionHoverDialog) super.create();
        }

        public PermissionHoverDialog.Builder setHoverDialogTitle(String title) {
            mHoverDialogTitle.setText(title);
            return this;
        }

        public PermissionHoverDialog.Builder setHoverDialogTip(final String tip) {
            mHoverDialogTip.setText(tip);
            return this;
        }

        public PermissionHoverDialog.Builder setNegativeOnClickListener(
                final DialogInterface.OnClickListener listener) {

            // Reads mDialog from the builder when the click happens, passing the dialog together
            // with the checkbox code, e.g. 1 if the user ticked the box.
            final PermissionHoverDialog.Builder dialogBuilder = this;
            mAuthNegative.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.onClick(dialogBuilder.mDialog,
                                        getNotTipCheckedCode());
                            }

                        }
                    });
            return this;
        }


        @Override
        public PermissionHoverDialog.Builder setOnDismissListener(
                final DialogInterface.OnDismissListener onDismissListener) {
            // Wraps the caller's listener so that after it runs, the dialog is dismissed as well;
            // any exception from that dismiss is caught and ignored.
            super.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    if (null != onDismissListener) {
                        onDismissListener.onDismiss(dialogInterface);
                    }
                    try {
                        mDialog.dismiss();
                    } catch (Exception e) {

                    }

                }
            });
            return this;
        }


        public PermissionHoverDialog.Builder setOnBackKeyListener(
                final DialogInterface.OnClickListener listener) {
            super.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                     KeyEvent keyEvent) {
                    // Acts only on the back key's ACTION_DOWN; the matching ACTION_UP and all
                    // other keys return false and take the default path.
                    if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_DOWN ==
                            keyEvent.getAction()) {
                        if (null != listener) {
                            listener.onClick(mDialog, getNotTipCheckedCode());
                        }
                        // Returns true even with no listener, so the press is consumed and the
                        // dialog stays open unless the listener closes it.
                        return true;
                    }
                    return false;
                }
            });
            return this;
        }

        @Override
        public PermissionHoverDialog.Builder setOnShowListener(
                final DialogInterface.OnShowListener listener) {
            super.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // Wrapped only so a null listener is skipped safely before the chained builder
                    // is returned.
                    if (null != listener) {
                        listener.onShow(dialogInterface);
                    }
                }
            });
            return this;
        }

        public PermissionHoverDialog.Builder setPositiveOnClickListener(
                final DialogInterface.OnClickListener listener) {
            final PermissionHoverDialog.Builder dialogBuilder = this;
            mAuthPositive.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.onClick(dialogBuilder.mDialog,
                                        getNotTipCheckedCode());
                            }
                        }
                    }
            );
            return this;
        }

        /**
         * 展示不再提示选项
         *
         * @return PermissionHoverDialog.Builder
         */
        public PermissionHoverDialog.Builder showNotRemindCheckBox(boolean isShow) {
            // GONE rather than INVISIBLE, so a hidden checkbox takes no space in the layout.
            mNotTip.setVisibility(isShow ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Reads the checkbox at the moment of the call, so every callback reports its current
         * state rather than the state when the listener was set.
         */
        final int getNotTipCheckedCode() {
            return mNotTip.isChecked() ? NOT_TIP_IS_CHECKED : NOT_TIP_NOT_CHECKED;
        }

    }
}
