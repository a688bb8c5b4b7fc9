/*
 * A bottom-anchored picker dialog whose title, custom content view and two buttons are configured
 * through a nested Builder before it is shown. The Builder creates the dialog, links itself back
 * to it, and wraps the dialog's decor view in a PickerElement that looks up the layout's child
 * views once. create() copies the stored listeners onto the dialog and sizes the inner layout, and
 * show() calls create() before displaying. On each configuration change the dialog asks its
 * builder to recompute that width for foldable, pad or landscape-device settings.
 */
package com.baidu.swan.apps.res.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.swan.apps.R;
import com.baidu.swan.apps.api.module.orientation.PageOrientationManager;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.util.SwanAppUIUtils;
import com.baidu.swan.utils.SwanAppFoldScreenAdaptUtils;
import com.baidu.swan.utils.SwanAppPadUtils;

public class SwanAppPickerDialog extends BaseDialog {

    public static final boolean DEBUG = false;
    public Builder mBuilder;

    public Builder getBuilder() {
        return mBuilder;
    }

    public SwanAppPickerDialog(Context context) {
        super(context);
        init();
    }

    public SwanAppPickerDialog(Context context, int theme) {
        super(context, theme);
        init();
    }


    public SwanAppPickerDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Every constructor calls this, so the content view exists before a Builder wraps the decor
     * view and looks up children by id. The window spans the full width with content height and
     * sits at the bottom center.
     */
    public void init() {
        setContentView(R.layout.swanapp_picker_dialog);
        getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        setEnableImmersion(false);
    }

    /**
     * Rotation or fold changes resize the inner layout through the builder. A dialog with no
     * Builder attached keeps its current width.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getBuilder() != null) {
            getBuilder().adjustSelfConsideringFoldableDevice(newConfig);
        }
    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Caches views found by id under the given root so Builder setters reach them without repeated
     * lookups. dialog_root is looked up into both mDialogRoot and mDialogRootView, and
     * dialog_customPanel into both mDialogContentPanel and mCustomPanel, so each pair refers to
     * one view.
     */
    public static class PickerElement {
        public ViewGroup mRoot;
        public TextView mTitle;
        public TextView mNegativeButton;
        public TextView mPositiveButton;

        public FrameLayout mDialogContent;

        public FrameLayout mDialogRoot;
        public View mDialogContentPanel;
        public View mCustomPanel;

        public RelativeLayout mDialogLayout;
        public LinearLayout mBtnPanelLayout;
        public FrameLayout mDialogRootView;
        public View mNightModeMask;

        /**
         * Listeners are held here until Builder.create() applies them to the dialog. No Builder
         * method assigns the dismiss or show listener, so create() passes whatever these public
         * fields hold, null by default.
         */
        public DialogInterface.OnDismissListener mOnDismissListener;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnShowListener mOnShowListener;

        @SuppressLint("CutPasteId")
        public PickerElement(final ViewGroup mRoot) {
            this.mRoot = mRoot;
            mDialogRoot = mRoot.findViewById(R.id.dialog_root);
            mTitle = mRoot.findViewById(R.id.title_picker);
            mPositiveButton = mRoot.findViewById(R.id.positive_button);
            mNegativeButton = mRoot.findViewById(R.id.negative_button);
            mDialogContentPanel = mRoot.findViewById(R.id.dialog_customPanel);
            mDialogContent = mRoot.findViewById(R.id.dialog_custom_content);
            mDialogLayout = mRoot.findViewById(R.id.searchbox_alert_dialog);
            mBtnPanelLayout = mRoot.findViewById(R.id.btn_panel);
            mCustomPanel = mRoot.findViewById(R.id.dialog_customPanel);
            mDialogRootView = mRoot.findViewById(R.id.dialog_root);
            mNightModeMask = mRoot.findViewById(R.id.nightmode_mask);
        }
    }

    public static class Builder {
        public Context mContext;
        public PickerElement mPickerElement;
        public SwanAppPickerDialog mDialog;
        public boolean mSystemDialog;

        /**
         * The dialog must be created, and its content view set by init(), before its decor view is
         * wrapped. mSystemDialog starts false and nothing in this class sets it.
         */
        public Builder(Context context) {
            this.mSystemDialog = false;
            this.mDialog = onCreateDialog(context);
            this.mDialog.setBuilder(this);
            this.mPickerElement = new PickerElement((ViewGroup) mDialog.getWindow().getDecorView());
            this.mContext = context;
        }

        /**
         * Called from the Builder constructor, so a subclass override runs before that subclass's
         * own field initializers.
         */
        public SwanAppPickerDialog onCreateDialog(Context context) {
            return new SwanAppPickerDialog(context, com.baidu.swan.apps.ui.R.style.SwanAppNoTitleDialog);
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setPickerTitle(String title) {
            mPickerElement.mTitle.setText(title);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // The text is resolved through mContext, which the constructor sets before any setter
            // can be called.
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            mPickerElement.mPositiveButton.setText(text);
            // Each call replaces the previous click handler. The handler does not dismiss the
            // dialog; the listener receives the dialog and BUTTON_POSITIVE. With a null listener
            // the click does nothing.
            mPickerElement.mPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            return this;
        }


        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            mPickerElement.mNegativeButton.setText(text);
            // Same contract as the positive button, reporting BUTTON_NEGATIVE.
            mPickerElement.mNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            return this;
        }


        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            // Only stored here; it reaches the dialog when create() runs, so setting it after
            // create() or show() does not change the dialog.
            mPickerElement.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setView(View view) {
            // Clearing first keeps exactly one custom view in the content frame when setView is
            // called repeatedly.
            mPickerElement.mDialogContent.removeAllViews();
            mPickerElement.mDialogContent.addView(view);
            return this;
        }

        /**
         * Safe to repeat: each call reapplies the three listeners and recomputes the width from
         * the context's current configuration.
         */
        public SwanAppPickerDialog create() {
            mDialog.setOnCancelListener(mPickerElement.mOnCancelListener);
            mDialog.setOnDismissListener(mPickerElement.mOnDismissListener);
            mDialog.setOnShowListener(mPickerElement.mOnShowListener);
            mDialog.setBuilder(this);

            adjustSelfConsideringFoldableDevice(mContext.getResources().getConfiguration());

            return mDialog;
        }

        public SwanAppPickerDialog show() {
            SwanAppPickerDialog dialog = create();
            // The window type has to be set before show() for it to apply.
            if (mSystemDialog) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            // If the window token is rejected, the same dialog object is still returned even
            // though it is not on screen.
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                // the window token is no longer valid; the dialog is simply not shown
            }

            return dialog;
        }

        /**
         * Recomputes the width of the inner dialog layout, not the window, which stays
         * MATCH_PARENT. Only one branch applies: foldable devices first, then pad devices when pad
         * fitting is enabled, then the landscape-device cap.
         */
        public void adjustSelfConsideringFoldableDevice(Configuration newConfig) {
            if (newConfig == null) {
                return;
            }

            int displayWidth = SwanAppUIUtils.getDisplayWidth(mContext);
            int displayHeight = SwanAppUIUtils.getDisplayHeight(mContext);

            int paddingWidth = mPickerElement.mDialogRootView.getPaddingLeft() + mPickerElement.mDialogRootView.getPaddingRight();
            // The shorter screen side is used so the width is the same in either orientation. For
            // example, a 1080x2340 display with 40 px left and right padding gives 1080 - 80 =
            // 1000.
            int dialogWidth = Math.min(displayHeight, displayWidth) - paddingWidth;
            if (SwanAppFoldScreenAdaptUtils.isFoldableDevice()) {
                if (SwanAppFoldScreenAdaptUtils.isFoldDeviceFullScreen(newConfig)) {
                    if (mContext instanceof Activity) {
                        Activity activity = (Activity) mContext;
                        if (PageOrientationManager.shouldUseFitWidth(activity)) {
                            // In the full-screen fold state with an Activity context, the fit
                            // width replaces the base width when shouldUseFitWidth holds. For
                            // example, a fit width of 1200 with 80 px of padding gives 1200 - 80 =
                            // 1120.
                            dialogWidth = SwanAppFoldScreenAdaptUtils.genFitWidth(activity);
                        }
                        dialogWidth -= paddingWidth;
                    }
                }
            } else if (SwanAppRuntime.getPadDeviceRuntime().isFitPad() &&
                    SwanAppPadUtils.INSTANCE.isPadDevice()) {
                // Applies only in landscape with an Activity context. Portrait pads keep the base
                // width.
                if (SwanAppPadUtils.INSTANCE.isPadLandscape(newConfig) && mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    if (PageOrientationManager.shouldUseFitWidth(activity)) {
                        dialogWidth = SwanAppFoldScreenAdaptUtils.genFitWidth(activity);
                    }
                    dialogWidth -= paddingWidth;
                }
            } else if (SwanAppRuntime.getLandscapeDeviceConfig().adaptLandscapeDeviceEnabled()) {
                // The base width is capped by a dimension resource. For example, a base of 1000
                // with a 720 px cap gives 720, while a base of 600 stays 600.
                int dialogMaxWidth = mContext.getResources().getDimensionPixelSize(com.baidu.swan.apps.ui.R.dimen.swan_app_landscape_device_default_dialog_width);
                dialogWidth = Math.min(dialogWidth, dialogMaxWidth);
            }
            setDialogLayoutWidth(dialogWidth);
        }

        private void setDialogLayoutWidth(int width) {
            // The layout params come from inflation. Changing their width only takes effect after
            // requestLayout triggers a new measure pass.
            ViewGroup.LayoutParams layoutParams = mPickerElement.mDialogLayout.getLayoutParams();
            layoutParams.width = width;
            mPickerElement.mDialogLayout.requestLayout();
        }
    }
}
