/*
 * Builds and shows a styled ad alert dialog from a fixed layout with a title, icon, scrollable
 * message, custom content area and up to three buttons. A Builder creates its dialog when
 * constructed and wraps the window's decor view in a DialogElement, which looks up the child views
 * once. Its fluent setters either change those views at once or record options on the element.
 * create() then copies the recorded cancel flag and listeners onto the dialog, applies colors and
 * backgrounds, and runs an optional IDecorate hook last; show() calls create() and displays the
 * result. Builder setters assume the element exists, which needs the dialog window to be present
 * when the Builder is constructed.
 */
package com.baidu.swan.game.ad.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.baidu.swan.apps.R;

public class AdAlertDialog extends Dialog {
    /**
     * Sentinel for "no resource chosen"; DialogElement writes the same literal -1 into its
     * background, divider and color state resource fields.
     */
    public static final int INVALIDATE_RES_ID = -1;
    /**
     * Back-reference set by the Builder constructor and again in create(), so setMessage below can
     * reach the builder; stays null for dialogs built without a Builder.
     */
    public Builder mBuilder;

    public AdAlertDialog(Context context) {
        super(context);
        init();
    }

    public AdAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    public AdAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Each constructor calls this, so the content view is inflated before a Builder looks up child
     * views in the decor view. The window is stretched to match the parent in both directions,
     * leaving placement of the visible box to the layout itself.
     */
    public void init() {
        setContentView(R.layout.ng_game_alert_dialog);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }

    public Builder getBuilder() {
        return this.mBuilder;
    }

    public void onButtonClick(int whichButton) {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Forwards to the builder's String overload, which updates the already inflated message view;
     * does nothing when no builder is attached.
     */
    public void setMessage(String message) {
        if (this.mBuilder != null) {
            this.mBuilder.setMessage(message);
        }
    }

    /**
     * Fluent configurator that owns one dialog and its DialogElement; call setters first, then
     * create() or show(), because cancelability, listeners, the negative color and the divider
     * color are applied only in create().
     */
    public static class Builder {
        /**
         * String resource ids that callers can pass as default button labels; nothing in this
         * class uses them itself.
         */
        public static int DIALOG_NEGATIVE_TEXT_CANCEL = R.string.aiapps_dialog_negative_title_cancel;
        public static int DIALOG_POSITIVE_TEXT_OK = R.string.aiapps_dialog_positive_title_ok;
        public DialogElement mDialogElement;
        public AdAlertDialog mDialog;
        public Context mContext;
        /**
         * Button panel height in pixels, reused as the fixed height whenever the panel is
         * re-anchored below the message or the custom content.
         */
        public int mBtnHeight;
        public boolean mSystemDialog;

        public Builder(Context context) {
            this.mDialogElement = null;
            this.mSystemDialog = false;
            // onCreateDialog runs before mContext and mBtnHeight are assigned, so an overriding
            // subclass must rely only on the context argument.
            this.mDialog = onCreateDialog(context);
            this.mDialog.setBuilder(this);
            this.mContext = context;
            this.mBtnHeight = this.mContext.getResources().getDimensionPixelSize(R.dimen.swan_ad_dialog_btns_height);
            // The element is built only when a window exists; every setter below dereferences
            // mDialogElement without a null check.
            if (this.mDialog.getWindow() != null) {
                this.mDialogElement = new DialogElement((ViewGroup) this.mDialog.getWindow().getDecorView());
            }
        }

        /**
         * Overridable factory; the default applies the no-title ad dialog theme.
         */
        public AdAlertDialog onCreateDialog(Context context) {
            return new AdAlertDialog(context, R.style.AdNoTitleDialog);
        }

        /**
         * Single lookup point used by updateDialogUI and setPositiveTextColor(int), so an
         * overriding subclass can supply different resources for those paths.
         */
        public Resources getAlertDialogResources() {
            return this.mContext.getResources();
        }

        public Builder setIcon(int drawableResId) {
            this.mDialogElement.mIcon.setImageResource(drawableResId);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.mDialogElement.mIcon.setImageDrawable(icon);
            return this;
        }

        public Builder setTitle(int titleId) {
            this.mDialogElement.mTitle.setText(this.mContext.getText(titleId));
            return this;
        }

        /**
         * A null or empty title hides the whole title panel instead of showing blank text; the int
         * overload has no such check.
         */
        public Builder setTitle(CharSequence title) {
            if (!TextUtils.isEmpty(title)) {
                this.mDialogElement.mTitle.setText(title);
            } else {
                hideTitle(true);
            }
            return this;
        }

        /**
         * The value -1 is taken to mean "leave the color unchanged".
         */
        public Builder setTitleColor(int argb) {
            if (argb != -1) {
                this.mDialogElement.mTitle.setTextColor(argb);
            }
            return this;
        }

        /**
         * Spanned text gets a LinkMovementMethod so clickable spans inside the message respond to
         * taps; the other overloads leave the movement method alone. Visibility 0 is View.VISIBLE,
         * so the message block is shown even when message is null and no text is set.
         */
        public Builder setMessage(Spanned message) {
            if (this.mDialogElement.mMessageContent.getVisibility() != 0) {
                this.mDialogElement.mMessageContent.setVisibility(View.VISIBLE);
            }
            if (message != null) {
                this.mDialogElement.mMessage.setMovementMethod(LinkMovementMethod.getInstance());
                this.mDialogElement.mMessage.setText(message);
                setMsgContentParams();
            }
            return this;
        }

        public Builder setMessage(CharSequence message) {
            if (this.mDialogElement.mMessageContent.getVisibility() != 0) {
                this.mDialogElement.mMessageContent.setVisibility(View.VISIBLE);
            }
            if (message != null) {
                this.mDialogElement.mMessage.setText(message);
                setMsgContentParams();
            }
            return this;
        }

        /**
         * Unlike the other overloads there is no null guard; getText throws
         * Resources.NotFoundException for an unknown id.
         */
        public Builder setMessage(int message) {
            if (this.mDialogElement.mMessageContent.getVisibility() != 0) {
                this.mDialogElement.mMessageContent.setVisibility(View.VISIBLE);
            }
            this.mDialogElement.mMessage.setText(this.mContext.getText(message));
            setMsgContentParams();
            return this;
        }

        public Builder setMessage(String message) {
            if (this.mDialogElement.mMessageContent.getVisibility() != 0) {
                this.mDialogElement.mMessageContent.setVisibility(View.VISIBLE);
            }
            if (message != null) {
                this.mDialogElement.mMessage.setText(message);
                setMsgContentParams();
            }
            return this;
        }

        /**
         * Anchors the button panel below the message block (rule 3 is RelativeLayout.BELOW) at
         * full width (-1 is MATCH_PARENT) and the fixed button height. setView anchors it below
         * the custom panel instead, so whichever of the two runs last decides the position.
         */
        private void setMsgContentParams() {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, this.mBtnHeight);
            param.addRule(3, R.id.dialog_message_content);
            this.mDialogElement.mBtnPanelLayout.setLayoutParams(param);
        }

        /**
         * Writes into the scroll view's existing layout params without requesting a layout, so the
         * height applies at the next layout pass; the params must already exist.
         */
        public Builder setMessageHeight(int height) {
            this.mDialogElement.mScrollView.getLayoutParams().height = height;
            return this;
        }

        public Builder setMessageMaxHeight(int maxheight) {
            this.mDialogElement.setMessageMaxHeight(maxheight);
            return this;
        }

        public Builder setMessageMaxHeightResId(int resId) {
            this.mDialogElement.setMessageMaxHeight(this.mContext.getResources().getDimensionPixelSize(resId));
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            return setPositiveButton(this.mContext.getText(textId), listener);
        }

        public Builder setPositiveTextColor(int resId) {
            return setPositiveTextColorValue(getAlertDialogResources().getColor(resId));
        }

        /**
         * Stores the color for create(), which reapplies it, and also sets it on the button right
         * away.
         */
        public Builder setPositiveTextColorValue(int color) {
            this.mDialogElement.mPositiveBtnTextColor = color;
            this.mDialogElement.mPositiveButton.setTextColor(color);
            return this;
        }

        public Builder setPositiveTextColor(String colorStr) {
            return setPositiveTextColor(colorStr, -1);
        }

        /**
         * Parses strings such as "#RRGGBB" with Color.parseColor. On empty input or a parse
         * failure the exception is swallowed and defaultColor, if positive, is read as a color
         * resource id rather than a color value. The one-argument form passes -1, so a bad string
         * there changes nothing; for example, "not-a-color" with a default of 0 leaves the current
         * color.
         */
        public Builder setPositiveTextColor(String colorStr, int defaultColor) {
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    setPositiveTextColorValue(Color.parseColor(colorStr));
                    return this;
                } catch (IllegalArgumentException e) {
                }
            }
            if (defaultColor > 0) {
                setPositiveTextColor(defaultColor);
            }
            return this;
        }

        public Builder setNegativeTextColor(int resId) {
            return setNegativeTextColorValue(this.mContext.getResources().getColor(resId));
        }

        public Builder setNegativeTextColor(String colorStr) {
            return setNegativeTextColor(colorStr, -1);
        }

        public Builder setNegativeTextColor(String colorStr, int defaultColor) {
            if (!TextUtils.isEmpty(colorStr)) {
                try {
                    setNegativeTextColorValue(Color.parseColor(colorStr));
                    return this;
                } catch (IllegalArgumentException e) {
                }
            }
            if (defaultColor > 0) {
                setNegativeTextColor(defaultColor);
            }
            return this;
        }

        /**
         * Only records the color; the negative button picks it up in create(), where a value
         * different from the default button color outranks any color state resource.
         */
        public Builder setNegativeTextColorValue(int color) {
            this.mDialogElement.mNegativeBtnTextColor = color;
            return this;
        }

        /**
         * Non-empty text shows the button and makes its click call listener with a null dialog and
         * DialogInterface.BUTTON_POSITIVE (-1), so listener must then be non-null or the click
         * throws. Empty or null text hides the button. Divider3 separates positive and negative
         * and is toggled here only while the negative button is visible.
         */
        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                this.mDialogElement.mPositiveButton.setVisibility(View.VISIBLE);
                if (this.mDialogElement.mNegativeButton.getVisibility() == 0) {
                    this.mDialogElement.mDivider3.setVisibility(View.VISIBLE);
                }
                this.mDialogElement.mPositiveButton.setText(text);
                this.mDialogElement.mPositiveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        listener.onClick(null, -1);
                    }
                });
            } else {
                this.mDialogElement.mPositiveButton.setVisibility(View.GONE);
                if (this.mDialogElement.mNegativeButton.getVisibility() == 0) {
                    this.mDialogElement.mDivider3.setVisibility(View.GONE);
                }
            }
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            return setNegativeButton(this.mContext.getText(textId), listener);
        }

        /**
         * Mirror of setPositiveButton reporting BUTTON_NEGATIVE (-2); divider3 is toggled only
         * while the positive button is visible.
         */
        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            if (!TextUtils.isEmpty(text)) {
                this.mDialogElement.mNegativeButton.setVisibility(View.VISIBLE);
                if (this.mDialogElement.mPositiveButton.getVisibility() == 0) {
                    this.mDialogElement.mDivider3.setVisibility(View.VISIBLE);
                }
                this.mDialogElement.mNegativeButton.setText(text);
                this.mDialogElement.mNegativeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onClick(null, -2);
                    }
                });
            } else {
                this.mDialogElement.mNegativeButton.setVisibility(View.GONE);
                if (this.mDialogElement.mPositiveButton.getVisibility() == 0) {
                    this.mDialogElement.mDivider3.setVisibility(View.GONE);
                }
            }
            return this;
        }

        /**
         * Color state list resource that create() uses for the negative button only when no
         * explicit negative color different from the default was set.
         */
        public Builder setNegativeTextColorStateResource(int colorStateRes) {
            this.mDialogElement.mNegativeBtnColorStateRes = colorStateRes;
            return this;
        }

        public Builder setNeutralButton(int textId, OnClickListener listener) {
            return setNeutralButton(this.mContext.getText(textId), listener);
        }

        /**
         * Always shows the neutral button, even for empty text, and reports BUTTON_NEUTRAL (-3).
         * Divider4 is turned on when the positive button is visible, but nothing here turns it
         * off.
         */
        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
            this.mDialogElement.mNeutralButton.setVisibility(View.VISIBLE);
            if (this.mDialogElement.mPositiveButton.getVisibility() == 0) {
                this.mDialogElement.mDivider4.setVisibility(View.VISIBLE);
            }
            this.mDialogElement.mNeutralButton.setText(text);
            this.mDialogElement.mNeutralButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    listener.onClick(null, -3);
                }
            });
            return this;
        }

        /**
         * True only when the view was found in the layout and is currently VISIBLE (0); GONE and
         * INVISIBLE both count as absent.
         */
        public boolean hasPositiveButton() {
            return this.mDialogElement.mPositiveButton != null && this.mDialogElement.mPositiveButton.getVisibility() == 0;
        }

        public boolean hasNegativeButton() {
            return this.mDialogElement.mNegativeButton != null && this.mDialogElement.mNegativeButton.getVisibility() == 0;
        }

        public boolean hasNeutralButton() {
            return this.mDialogElement.mNeutralButton != null && this.mDialogElement.mNeutralButton.getVisibility() == 0;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            this.mDialogElement.mOnKeyListener = onKeyListener;
            return this;
        }

        /**
         * Stored boxed and read in create(); the element's constructor defaults it to true.
         */
        public Builder setCancelable(boolean cancelable) {
            this.mDialogElement.mCancelable = Boolean.valueOf(cancelable);
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.mDialogElement.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnShowListener(OnShowListener onShowListener) {
            this.mDialogElement.mOnShowListener = onShowListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.mDialogElement.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setDecorate(IDecorate decorate) {
            this.mDialogElement.mDecorate = decorate;
            return this;
        }

        /**
         * Read only by show(), which sets the window type before showing the dialog.
         */
        public Builder setSystemDialog(boolean isSystem) {
            this.mSystemDialog = isSystem;
            return this;
        }

        @Deprecated
        public AdAlertDialog show(boolean onTheGo) {
            return show();
        }

        /**
         * Calls create() each time, so repeated shows reapply styling to the same dialog instance.
         * A BadTokenException, thrown when the window token is no longer valid, for example after
         * the hosting activity finishes, is swallowed and the dialog is returned unshown.
         */
        public AdAlertDialog show() {
            final AdAlertDialog dialog = create();
            if (this.mSystemDialog && dialog.getWindow() != null) {
                // system alert window type
                dialog.getWindow().setType(2003);
            }
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
            }
            return dialog;
        }

        /**
         * Applies recorded options in a fixed order: the cancel flag and listeners, then colors
         * and backgrounds in updateDialogUI, then the IDecorate hook, so the hook sees the final
         * styling and can override it. A cancelable dialog still ignores touches outside it, while
         * back-key cancel stays on. The key listener is set only when one was given.
         */
        public AdAlertDialog create() {
            this.mDialog.setCancelable(this.mDialogElement.mCancelable.booleanValue());
            if (this.mDialogElement.mCancelable.booleanValue()) {
                this.mDialog.setCanceledOnTouchOutside(false);
            }
            this.mDialog.setOnCancelListener(this.mDialogElement.mOnCancelListener);
            this.mDialog.setOnDismissListener(this.mDialogElement.mOnDismissListener);
            this.mDialog.setOnShowListener(this.mDialogElement.mOnShowListener);
            if (this.mDialogElement.mOnKeyListener != null) {
                this.mDialog.setOnKeyListener(this.mDialogElement.mOnKeyListener);
            }
            updateDialogUI();
            if (this.mDialogElement.mDecorate != null) {
                this.mDialogElement.mDecorate.decorate(this.mDialog, this.mDialogElement);
            }
            this.mDialog.setBuilder(this);
            return this.mDialog;
        }

        /**
         * Reapplies resource colors on every create(). Title and message colors always come from
         * resources, replacing any colors set on those views earlier. The dialog background falls
         * back to the white ad background while no resource was recorded (-1).
         */
        private void updateDialogUI() {
            int titleTextColor = getAlertDialogResources().getColor(R.color.swan_ad_dialog_title_text_color);
            int negativeBtnTextColor = getAlertDialogResources().getColor(R.color.swan_ad_dialog_btn_text_color);
            int positiveBtnTextColor = getAlertDialogResources().getColor(R.color.swan_ad_dialog_btn_text_color);
            int messageTextColor = getAlertDialogResources().getColor(R.color.swan_ad_box_dialog_message_text_color);
            int dividerColor = getAlertDialogResources().getColor(R.color.swan_ad_dialog_gray);
            Drawable dialogDrawable = getAlertDialogResources().getDrawable(this.mDialogElement.mDialogLayoutBackgroundRes == -1 ? R.drawable.swan_ad_dialog_bg_white : this.mDialogElement.mDialogLayoutBackgroundRes);
            this.mDialogElement.mDialogLayout.setBackground(dialogDrawable);
            this.mDialogElement.mTitle.setTextColor(titleTextColor);
            this.mDialogElement.mMessage.setTextColor(messageTextColor);
            // mPositiveBtnTextColor starts equal to the default, so either branch ends with the
            // stored color; only a setter call changes it.
            if (this.mDialogElement.mPositiveBtnTextColor != positiveBtnTextColor) {
                positiveBtnTextColor = this.mDialogElement.mPositiveBtnTextColor;
            }
            this.mDialogElement.mPositiveButton.setTextColor(positiveBtnTextColor);
            // Priority for the negative button: an explicit color different from the default, then
            // the color state resource, then the default. Example:
            // setNegativeTextColorStateResource(r) alone leaves the stored color equal to the
            // default, so r is used; adding setNegativeTextColorValue with another color means r
            // is ignored.
            if (this.mDialogElement.mNegativeBtnTextColor != negativeBtnTextColor) {
                this.mDialogElement.mNegativeButton.setTextColor(this.mDialogElement.mNegativeBtnTextColor);
            } else if (this.mDialogElement.mNegativeBtnColorStateRes != -1) {
                this.mDialogElement.mNegativeButton.setTextColor(AppCompatResources.getColorStateList(this.mContext, this.mDialogElement.mNegativeBtnColorStateRes));
            } else {
                this.mDialogElement.mNegativeButton.setTextColor(negativeBtnTextColor);
            }
            // The neutral button always gets the default button color; none of the text color
            // setters reach it.
            this.mDialogElement.mNeutralButton.setTextColor(negativeBtnTextColor);
            if (this.mDialogElement.mDialogDividerColorRes != -1) {
                dividerColor = getAlertDialogResources().getColor(this.mDialogElement.mDialogDividerColorRes);
            }
            this.mDialogElement.mDivider2.setBackgroundColor(dividerColor);
            this.mDialogElement.mDivider3.setBackgroundColor(dividerColor);
            this.mDialogElement.mDivider4.setBackgroundColor(dividerColor);
            this.mDialogElement.mPositiveButton.setBackground(getAlertDialogResources().getDrawable(R.drawable.swan_ad_alertdialog_button_day_bg_right_selector));
            this.mDialogElement.mNegativeButton.setBackground(getAlertDialogResources().getDrawable(R.drawable.swan_ad_alertdialog_button_day_bg_left_selector));
            this.mDialogElement.mNeutralButton.setBackground(getAlertDialogResources().getDrawable(R.drawable.swan_ad_alertdialog_button_day_bg_all_selector));
            // A lone visible button gets the all-rounded selector, or its background is cleared to
            // null after setSingleBtnBackgroundVisible(false). With two or three visible buttons
            // the left, right and all selectors set above stay.
            Drawable singleBtnBackgroudDrawable = null;
            if (this.mDialogElement.mIsShowSingleBtnBackground) {
                singleBtnBackgroudDrawable = getAlertDialogResources().getDrawable(R.drawable.swan_ad_alertdialog_button_day_bg_all_selector);
            }
            TextView singleBtn = ifOnlyOneBtnGetIt();
            if (singleBtn != null) {
                singleBtn.setBackground(singleBtnBackgroudDrawable);
            }
        }

        /**
         * Counts buttons that exist and are VISIBLE and returns the last one found only if the
         * count is exactly one. Example: positive and neutral visible gives a count of 2 and null;
         * only negative visible returns the negative button.
         */
        public TextView ifOnlyOneBtnGetIt() {
            int onlyOne = 1;
            TextView tmpBtn = null;
            int visibleCount = 0;
            if (this.mDialogElement.mPositiveButton != null && this.mDialogElement.mPositiveButton.getVisibility() == 0) {
                tmpBtn = this.mDialogElement.mPositiveButton;
                visibleCount = 1;
            }
            if (this.mDialogElement.mNegativeButton != null && this.mDialogElement.mNegativeButton.getVisibility() == 0) {
                visibleCount++;
                tmpBtn = this.mDialogElement.mNegativeButton;
            }
            if (!(this.mDialogElement.mNeutralButton == null || this.mDialogElement.mNeutralButton.getVisibility() != 0)) {
                visibleCount++;
                tmpBtn = this.mDialogElement.mNeutralButton;
            }
            if (visibleCount != 1) {
                onlyOne = 0;
            }
            if (onlyOne != 0) {
                return tmpBtn;
            }
            return null;
        }

        /**
         * Replaces any earlier custom content with view and anchors the button panel below the
         * custom panel (rule 3, BELOW) at the fixed button height; a later setMessage call moves
         * it back below the message.
         */
        public Builder setView(View view) {
            this.mDialogElement.mDialogContent.removeAllViews();
            this.mDialogElement.mDialogContent.addView(view);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, this.mBtnHeight);
            param.addRule(3, R.id.dialog_customPanel);
            this.mDialogElement.mBtnPanelLayout.setLayoutParams(param);
            return this;
        }

        /**
         * Same as setView(View) but also sets the container's padding in pixels, which stays on
         * the container for later setView calls.
         */
        public Builder setView(View view, int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight, int viewSpacingBottom) {
            this.mDialogElement.mDialogContent.removeAllViews();
            this.mDialogElement.mDialogContent.addView(view);
            this.mDialogElement.mDialogContent.setPadding(viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, this.mBtnHeight);
            param.addRule(3, R.id.dialog_customPanel);
            this.mDialogElement.mBtnPanelLayout.setLayoutParams(param);
            return this;
        }

        /**
         * Recorded so create() keeps this background; without the record, updateDialogUI replaces
         * it with the white default.
         */
        public Builder setDialogLayoutBackgroundResource(int resId) {
            this.mDialogElement.mDialogLayoutBackgroundRes = resId;
            this.mDialogElement.mDialogLayout.setBackgroundResource(resId);
            return this;
        }

        /**
         * Applied only in create(), to all three dividers at once.
         */
        public Builder setDialogDividerColorResource(int resId) {
            this.mDialogElement.mDialogDividerColorRes = resId;
            return this;
        }

        /**
         * Toggles only the mask view's visibility (0 is VISIBLE, 8 is GONE); no colors are
         * changed.
         */
        public Builder setNightMode(boolean isNightMode) {
            this.mDialogElement.mNightModeMask.setVisibility(isNightMode ? 0 : 8);
            return this;
        }

        public Builder setBtnsVisible(boolean visible) {
            this.mDialogElement.mBtnPanelLayout.setVisibility(visible ? 0 : 8);
            return this;
        }

        public Builder setDividerVisible(boolean visible) {
            if (visible) {
                this.mDialogElement.mDivider2.setVisibility(View.VISIBLE);
            } else {
                this.mDialogElement.mDivider2.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * Replaces divider2's layout params with full width, the given pixel height and a position
         * above the button panel (rule 2 is RelativeLayout.ABOVE); any other rules it had from the
         * layout are dropped.
         */
        public Builder setDividerHeight(int height) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, height);
            param.addRule(2, R.id.btn_panel);
            this.mDialogElement.mDivider2.setLayoutParams(param);
            return this;
        }

        public Builder setDialogRootPadding(int left, int top, int right, int bottom) {
            this.mDialogElement.mDialogRootView.setPadding(left, top, right, bottom);
            return this;
        }

        public Builder removePadding() {
            this.mDialogElement.mDialogRootView.setPadding(0, 0, 0, 0);
            return this;
        }

        public ViewGroup getCustomContentParent() {
            return this.mDialogElement.mDialogContent;
        }

        /**
         * 8 is View.GONE, so a hidden title panel takes no space in the layout.
         */
        public Builder hideTitle(boolean hide) {
            this.mDialogElement.mTitlePanel.setVisibility(hide ? 8 : 0);
            return this;
        }

        /**
         * Read in create(): false clears the background of a lone button instead of giving it the
         * rounded selector.
         */
        public Builder setSingleBtnBackgroundVisible(boolean isShow) {
            this.mDialogElement.mIsShowSingleBtnBackground = isShow;
            return this;
        }

        /**
         * Takes effect at once, unlike the options that wait for create().
         */
        public void setPositiveEnable(boolean enable) {
            this.mDialogElement.mPositiveButton.setEnabled(enable);
        }

        /**
         * Sets the dialog body's height in pixels and requests a relayout; relies on layout params
         * already present, which holds for a view inflated inside a parent.
         */
        public void setDialogLayoutHeight(int appH) {
            this.mDialogElement.mDialogLayout.getLayoutParams().height = appH;
            this.mDialogElement.mDialogLayout.requestLayout();
        }

        public void setDialogLayoutWidth(int appW) {
            this.mDialogElement.mDialogLayout.getLayoutParams().width = appW;
            this.mDialogElement.mDialogLayout.requestLayout();
        }

        public void setPositiveBtnText(String text) {
            this.mDialogElement.mPositiveButton.setText(text);
        }

        /**
         * Lets callers wire any view, such as a button inside custom content, to report a chosen
         * button code to listener; a null button or listener makes this a no-op.
         */
        public void setButtonListener(View button, final int whichButton, final OnClickListener listener) {
            if (button != null && listener != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        listener.onClick(null, whichButton);
                    }
                });
            }
        }

        /**
         * Acts only when the panel's params support margins, otherwise nothing changes; the left,
         * right and bottom margins are reset to 0 either way.
         */
        public Builder removeCustomPanelMargin(boolean isRemove) {
            ViewGroup.LayoutParams param = this.mDialogElement.mCustomPanel.getLayoutParams();
            if (param instanceof ViewGroup.MarginLayoutParams) {
                int topMargin;
                if (isRemove) {
                    topMargin = 0;
                } else {
                    topMargin = this.mContext.getResources().getDimensionPixelSize(R.dimen.swan_ad_dialog_content_margin_top);
                }
                ((ViewGroup.MarginLayoutParams) param).setMargins(0, topMargin, 0, 0);
            }
            return this;
        }

        /**
         * Casts without checking, so the custom panel's params must be margin params; all four
         * margins become 0.
         */
        public Builder clearViewTopMargin() {
            ((ViewGroup.MarginLayoutParams) this.mDialogElement.mCustomPanel.getLayoutParams()).setMargins(0, 0, 0, 0);
            return this;
        }
    }

    /**
     * Holds direct references to the inflated dialog's child views plus options that create()
     * applies later, shared between the Builder and any IDecorate.
     */
    public static class DialogElement {
        public FrameLayout mDialogContent;
        public FrameLayout mDialogRootView;
        public RelativeLayout mDialogLayout;
        public int mDialogDividerColorRes;
        public int mDialogLayoutBackgroundRes;
        public int mNegativeBtnColorStateRes;
        public int mNegativeBtnTextColor;
        public LinearLayout mBtnPanelLayout;
        public View mCustomPanel;
        public Boolean mCancelable;
        public View mDivider2;
        public View mDivider3;
        public View mDivider4;
        public IDecorate mDecorate;
        public ImageView mIcon;
        public boolean mIsShowSingleBtnBackground;
        public TextView mMessage;
        public LinearLayout mMessageContent;
        public TextView mNegativeButton;
        public View mNightModeMask;
        public TextView mNeutralButton;
        public OnCancelListener mOnCancelListener;
        public OnDismissListener mOnDismissListener;
        public OnKeyListener mOnKeyListener;
        public OnShowListener mOnShowListener;
        public TextView mPositiveButton;
        public int mPositiveBtnTextColor;
        public AdScrollView mScrollView;
        public TextView mTitle;
        public LinearLayout mTitlePanel;
        public ViewGroup mRoot;

        /**
         * Looks up every view once from the decor view, so the content view must already be set;
         * ids absent from the layout leave null fields. Resource fields start at -1 for unset,
         * cancel defaults to true and the single-button background to on. Both button colors start
         * at the default button color, which updateDialogUI compares against to detect an explicit
         * color.
         */
        public DialogElement(ViewGroup rootView) {
            this.mCancelable = Boolean.valueOf(true);
            this.mNegativeBtnColorStateRes = -1;
            this.mDialogLayoutBackgroundRes = -1;
            this.mDialogDividerColorRes = -1;
            this.mIsShowSingleBtnBackground = true;
            this.mRoot = rootView;
            this.mTitlePanel = (LinearLayout) this.mRoot.findViewById(R.id.title_panel);
            this.mTitle = (TextView) this.mRoot.findViewById(R.id.dialog_title);
            this.mMessage = (TextView) this.mRoot.findViewById(R.id.dialog_message);
            this.mMessageContent = (LinearLayout) this.mRoot.findViewById(R.id.dialog_message_content);
            this.mPositiveButton = (TextView) this.mRoot.findViewById(R.id.positive_button);
            this.mNegativeButton = (TextView) this.mRoot.findViewById(R.id.negative_button);
            this.mNeutralButton = (TextView) this.mRoot.findViewById(R.id.neutral_button);
            this.mDivider3 = this.mRoot.findViewById(R.id.divider3);
            this.mDivider4 = this.mRoot.findViewById(R.id.divider4);
            this.mDialogContent = (FrameLayout) this.mRoot.findViewById(R.id.dialog_custom_content);
            this.mIcon = (ImageView) this.mRoot.findViewById(R.id.dialog_icon);
            this.mDialogLayout = (RelativeLayout) this.mRoot.findViewById(R.id.searchbox_alert_dialog);
            this.mDivider2 = this.mRoot.findViewById(R.id.divider2);
            this.mScrollView = (AdScrollView) this.mRoot.findViewById(R.id.message_scrollview);
            this.mBtnPanelLayout = (LinearLayout) this.mRoot.findViewById(R.id.btn_panel);
            this.mCustomPanel = this.mRoot.findViewById(R.id.dialog_customPanel);
            this.mDialogRootView = (FrameLayout) this.mRoot.findViewById(R.id.dialog_root);
            this.mNightModeMask = this.mRoot.findViewById(R.id.nightmode_mask);
            this.mPositiveBtnTextColor = this.mRoot.getResources().getColor(R.color.swan_ad_dialog_btn_text_color);
            this.mNegativeBtnTextColor = this.mPositiveBtnTextColor;
        }

        public void setMessageMaxHeight(int maxHeight) {
            this.mScrollView.setMaxHeight(maxHeight);
        }
    }

    /**
     * Callback run at the end of create() with the dialog and its views, after the default
     * styling, so changes made here are not overwritten by that create() call.
     */
    public interface IDecorate {
        void decorate(AdAlertDialog adAlertDialog, DialogElement dialogElement);
    }
}
