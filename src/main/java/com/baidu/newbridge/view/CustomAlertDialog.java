/*
 * Alert dialog whose title, icon, message, buttons, colors, gravity and optional custom view are
 * stored through setters or the nested Builder; no view is touched until the platform runs
 * onCreate on the first show. onCreate inflates the alert layout, and setupView fills the title,
 * content, button and custom panels from the stored fields and then sizes the window. Because of
 * this, setters called after that point do not change what is displayed, except
 * setPositiveButtonEnable. Button clicks go through onClick, which calls the stored listener and
 * then dismisses. A tap that the panel's own click listener would not receive is reported from
 * dispatchTouchEvent. show, dismiss, hide and isShowing wrap the platform calls and catch their
 * exceptions.
 */
package com.baidu.newbridge.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomAlertDialog extends Dialog implements View.OnClickListener {

    /**
     * Both stay null until setupButtons finds them in the layout, which happens only for a button
     * whose text was set before the first show.
     */
    public Button positiveButton;
    public Button negativeButton;
    /**
     * Copied onto the positive button during setup; after that, setPositiveButtonEnable changes
     * the live button directly.
     */
    public boolean positiveButtonEnable = true;
    private CharSequence negativeButtonText;
    private CharSequence positiveButtonText;
    private CharSequence message;
    private CharSequence title;
    private Drawable icon;
    /**
     * -1 keeps the layout's text color; setupButtons resolves a color resource only when the value
     * differs from -1.
     */
    private int positiveButtonColor = -1;
    private int negativeButtonColor = -1;
    /**
     * The message color is applied only when greater than zero, so both -1 and 0 keep the layout
     * color.
     */
    private int messageContentColor = -1;
    private DialogInterface.OnClickListener negativeButtonListener;
    private DialogInterface.OnClickListener positiveButtonListener;
    /**
     * Negative values keep the layout background; setupView applies the resource only when the id
     * is zero or greater.
     */
    private int backgroundId = -1;
    /**
     * Written to the window on every show, so a later setGravity takes effect at the next show.
     */
    private int gravity = Gravity.CENTER;
    /**
     * -1 means unset; ignored whenever left is true, because left alignment wins in setupContent.
     */
    private int contentGravity = -1;
    private MovementMethod method;
    private boolean left;

    private View customView;
    private View.OnClickListener dialogClickListener;
    private View.OnLongClickListener dialogLongClickListener;
    /**
     * These three flags are only ever switched on; no method here resets them.
     */
    private boolean fullScreen = false;
    private boolean hintTitle;
    private boolean hintContent;

    /**
     * Captured in init by every constructor, after the Dialog constructor has created the window
     * that show and setupView use.
     */
    private Window window;
    private LinearLayout titlePanel;

    public CustomAlertDialog(Context context) {
        super(context, R.style.Bridge_AlertDialogStyle);
        init();
    }

    public CustomAlertDialog(Context context, int themeResId) {
        super(context,themeResId);
        init();

    }

    public CustomAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();

    }

    /**
     * Truncated touch-down position, used to recognise a tap that ends exactly where it began.
     */
    private int downX;
    private int downY;
    /**
     * Tap detection runs only while a dialog click listener is set. A tap is an ACTION_UP whose
     * truncated coordinates equal the recorded ACTION_DOWN ones: down at (120.4, 300.9) and up at
     * (120.7, 300.2) both become (120, 300) and count, while an up at (121.0, 300.0) does not. The
     * listener then receives onClick(null), so it must accept a null view. The event is always
     * passed on afterwards, so child views still get it.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if(dialogClickListener!=null){
            if(ev.getAction()==MotionEvent.ACTION_DOWN){
                downX= (int) ev.getX();
                downY=(int) ev.getY();
            }else if(ev.getAction()==MotionEvent.ACTION_UP&&
                    ((int)ev.getX()==downX&&(int)ev.getY()==downY)){
                // Taps on the panel reach the listener through the panel's own click listener.
                View panel=window.findViewById(com.baidu.speech.R.id.parentPanel);
                Rect panelRect=new Rect();
                // The listener is called here only when the panel cannot deliver the click itself:
                // the panel is missing, has no click listener, is not visible, or its visible
                // rectangle does not contain the down point.
                if(panel==null||!panel.hasOnClickListeners()||!panel.getGlobalVisibleRect(panelRect)
                        ||!panelRect.contains(downX,downY)){
                    dialogClickListener.onClick(null);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called from each constructor; it only caches the dialog's window.
     */
    public void init() {
        window = getWindow();
    }

    @Override
    public void show() {
        try {
            window.setGravity(gravity);
            super.show();
        } catch (Exception e) {

        }
    }

    /**
     * Delegates to dismiss, so it shares dismiss's exception handling.
     */
    public void dispose() {
        dismiss();
    }


    /**
     * Pads the decor view at once, unlike most setters here, which wait for onCreate.
     */
    public void setPadding(int l, int t, int r, int b) {
        if (window != null) window.getDecorView().setPadding(l, t, r, b);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ex) {
        }
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIcon(int iconId) {
        // The resource is resolved immediately with the dialog's context.
        setIcon(getContext().getResources().getDrawable(iconId));
    }

    /**
     * Overrides the platform setTitle but only stores the text; setupTitle puts it into the
     * layout's title view on the first show.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public void setBackground(int id) {
        backgroundId = id;
    }

    /**
     * Must be set before the first show so that setupView attaches it to the panel;
     * dispatchTouchEvent reads the current value on every event.
     */
    public void setDialogClickListener(View.OnClickListener listener) {
        this.dialogClickListener = listener;
    }

    public void setDialogLongClickListener(View.OnLongClickListener listener) {
        this.dialogLongClickListener = listener;
    }

    /**
     * The view is added to the custom frame in onCreate. Android throws IllegalStateException if
     * the view already has a parent at that point.
     */
    public void setView(View view) {
        this.customView = view;

    }

    /**
     * Null text is ignored together with the listener, so a button given text earlier cannot be
     * removed this way. An empty string still counts and shows the button.
     */
    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (text != null) {
            this.negativeButtonText = text;
            this.negativeButtonListener = listener;
        }
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (text != null) {
            this.positiveButtonText = text;
            this.positiveButtonListener = listener;
        }
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setMessageMethod(MovementMethod method) {
        this.method = method;
    }

    public void setMessage(CharSequence message) {
        setMessage(message, -1, false);
    }

    public void setMessage(CharSequence message, boolean left) {
        setMessage(message, -1, left);
    }

    public void setMessage(CharSequence message, int colorRes) {
        setMessage(message, colorRes, false);
    }

    /**
     * The shorter overloads pass -1 as the color. left=true forces left, vertically centered
     * alignment.
     */
    public void setMessage(CharSequence message, int colorRes, boolean left) {
        this.message = message;
        messageContentColor = colorRes;
        this.left = left;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform calls onCreate once per dialog instance, on the first show; the layout must
        // be inflated before setupView looks up its panels.
        super.onCreate(savedInstanceState);
        window.setContentView(R.layout.alert_dialog);
        setupView();
    }

    /**
     * Null unless setupContent ran with a non-null message and hintContent off.
     */
    TextView messageView;

    private void setupContent(LinearLayout contentPanel) {
        // hintContent hides the panel even when a message is set.
        if (hintContent) {
            contentPanel.setVisibility(View.GONE);
            return;
        }
        if (message != null) {
            messageView = (TextView) contentPanel.findViewById(com.baidu.speech.R.id.message);
            if(method!=null) {
                messageView.setMovementMethod(method);
            }
            messageView.setText(message);
            if (messageContentColor > 0) {
                messageView.setTextColor(contentPanel.getResources().getColor(messageContentColor));
            }
            // Left alignment takes precedence over contentGravity.
            if (left) {
                messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else if (contentGravity != -1) {
                messageView.setGravity(contentGravity);
            }
            // With the title hidden, the message gets 30dp above and below it, converted for this
            // context's density (90px each at density 3). This happens only when its parent gives
            // it LinearLayout params.
            if(hintTitle){
                ViewGroup.LayoutParams paramss = messageView.getLayoutParams();
                if(paramss instanceof LinearLayout.LayoutParams){
                    ((LinearLayout.LayoutParams) paramss).topMargin=
                            ScreenUtil.dip2px(contentPanel.getContext(),30.0F);
                    ((LinearLayout.LayoutParams) paramss).bottomMargin=
                            ScreenUtil.dip2px(contentPanel.getContext(),30.0F);
                }
            }
            contentPanel.setVisibility(View.VISIBLE);
        } else {
            contentPanel.setVisibility(View.GONE);
        }
    }

    private void setupCustomView(FrameLayout customPanel) {
        if (customView != null) {
            customPanel.setVisibility(View.VISIBLE);
            // This local shadows the field: the frame with id custom is the parent, and the field
            // is the view placed inside it.
            FrameLayout customView = (FrameLayout) customPanel.findViewById(com.baidu.speech.R.id.custom);
            // The custom view fills the frame's width and wraps its own height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            customView.addView(this.customView, params);
        }
    }
    /**
     * Read by onClick on each positive click; setOnClickPositivieButtonDismiss changes it.
     */
    boolean isdismiss=true;
    private void setupButtons(LinearLayout buttonPanel) {
        // Visibility depends on whether the text is null, while the divider and single-button
        // styling depend on emptiness. With positive "" and negative "Cancel", both buttons show,
        // the positive one blank, and the negative one gets the bottom background with no divider.
        if (positiveButtonText != null) {
            positiveButton = (Button) buttonPanel.findViewById(R.id.positiveButton);
            positiveButton.setText(positiveButtonText);
            positiveButton.setOnClickListener(this);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setEnabled(positiveButtonEnable);
            if (positiveButtonColor != -1) {
                positiveButton.setTextColor(buttonPanel.getResources().getColor(positiveButtonColor));
            }
            buttonPanel.setVisibility(View.VISIBLE);
        }
        if (negativeButtonText != null) {
            negativeButton = (Button) buttonPanel.findViewById(R.id.negativeButton);
            negativeButton.setText(negativeButtonText);
            negativeButton.setOnClickListener(this);
            negativeButton.setVisibility(View.VISIBLE);
            if (negativeButtonColor != -1) {
                negativeButton.setTextColor(buttonPanel.getResources().getColor(negativeButtonColor));
            }
            buttonPanel.setVisibility(View.VISIBLE);
        }
        // The divider between the buttons appears only when both texts are non-empty.
        final View line= buttonPanel.findViewById(R.id.btn_line);
        if(line!=null&& !TextUtils.isEmpty(positiveButtonText)
                && !TextUtils.isEmpty(negativeButtonText)){
            line.setVisibility(View.VISIBLE);
        }
        // With a single button, that button gets the bottom background drawable and the divider is
        // hidden; the next block does the same for a lone positive button.
        if(TextUtils.isEmpty(positiveButtonText)
                && negativeButton!=null
                && !TextUtils.isEmpty(negativeButtonText)){
            negativeButton.setBackgroundResource(R.drawable.bridge_bottom_btn_bg);
            View view=buttonPanel.findViewById(R.id.btn_line);
            if(view!=null)view.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(negativeButtonText)
                && positiveButton!=null
                && !TextUtils.isEmpty(positiveButtonText)){
            positiveButton.setBackgroundResource(R.drawable.bridge_bottom_btn_bg);
            View view=buttonPanel.findViewById(R.id.btn_line);
            if(view!=null)view.setVisibility(View.GONE);
        }
    }
    /**
     * Before the first show this only stores the flag for setupButtons; afterwards it also updates
     * the live button.
     */
    public void setPositiveButtonEnable(boolean enable){
        positiveButtonEnable=enable;
        if(positiveButton==null)return;
        positiveButton.setEnabled(enable);
    }
    /**
     * Icon and title are independent; either one makes the panel visible. If neither is set, the
     * panel keeps the visibility the layout gives it. The title size of 18 uses the scaled-pixel
     * unit of TextView.setTextSize(float).
     */
    private void setupTitle(LinearLayout titleTemplate) {
        if (hintTitle) {
            titleTemplate.setVisibility(View.GONE);
            return;
        }
        if (icon != null) {
            ImageView iconView = (ImageView) titleTemplate.findViewById(androidx.media.R.id.icon);
            iconView.setImageDrawable(icon);
            iconView.setVisibility(View.VISIBLE);
            titleTemplate.setVisibility(View.VISIBLE);
        }
        if (title != null) {
            TextView textView = (TextView) titleTemplate.findViewById(androidx.media.R.id.title);
            textView.setTextSize(18);
            textView.setText(title);
            titleTemplate.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveButtonColorRes(int colorRes) {
        this.positiveButtonColor = colorRes;
    }

    public void setNegativeButtonColorRes(int colorRes) {
        this.negativeButtonColor = colorRes;
    }


    /**
     * Runs once from onCreate. It wires the root panel first (background, click and long-click
     * listeners), then fills the four panels, and sizes the window last.
     */
    private void setupView() {
        if (backgroundId >= 0) {
            window.findViewById(com.baidu.speech.R.id.parentPanel).setBackgroundResource(backgroundId);
        }
        if (dialogClickListener != null) {
            // Taps inside the panel reach the listener through this registration;
            // dispatchTouchEvent relies on hasOnClickListeners being true here.
            window.findViewById(com.baidu.speech.R.id.parentPanel).setOnClickListener(dialogClickListener);
        }
        if (dialogLongClickListener != null) {
            window.findViewById(com.baidu.speech.R.id.parentPanel).setOnLongClickListener(dialogLongClickListener);
        }
        titlePanel = (LinearLayout) window.findViewById(R.id.title_panel);
        setupTitle(titlePanel);
        setupContent((LinearLayout) window.findViewById(com.baidu.speech.R.id.contentPanel));
        setupButtons((LinearLayout) window.findViewById(com.baidu.speech.R.id.buttonPanel));
        setupCustomView((FrameLayout) window.findViewById(com.baidu.speech.R.id.customPanel));
        // Full screen makes both the panel and the window fill the screen and removes the custom
        // frame's padding.
        if (fullScreen) {
            ((LinearLayout) window.findViewById(com.baidu.speech.R.id.parentPanel)).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.findViewById(com.baidu.speech.R.id.custom).setPadding(0, 0, 0, 0);
        } else {
            // Leaves 40dp on each side. For example, a 1080px display at density 3 gives 1080 -
            // 240 = 840px.
            int width = ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(80.0F);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void hide() {
        try {
            super.hide();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isShowing() {
        try {
            return super.isShowing();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Like the other setup flags, this has effect only if called before the first show.
     */
    public void setFullScreen() {
        fullScreen = true;
    }

    public void setHintTitle() {
        hintTitle = true;
    }

    public void setHintContent() {
        hintContent = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.positiveButton) {
            if (positiveButtonListener != null) {
                positiveButtonListener.onClick(CustomAlertDialog.this, DialogInterface.BUTTON_POSITIVE);
                if(!isdismiss){
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
        } else if (view.getId() == R.id.negativeButton) {
            if (negativeButtonListener != null) {
                negativeButtonListener.onClick(CustomAlertDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 是否点击确定按钮后消失dialog
     */
    public void setOnClickPositivieButtonDismiss(boolean dismiss){
        // Takes effect only when a positive listener is set. It may be changed at any time,
        // because onClick reads the flag on each click.
        isdismiss=dismiss;
    }


    /**
     * Collects settings into Params. create builds a new dialog with the default style and copies
     * the settings into it through Params.apply.
     */
    public static class Builder {
        protected Params p;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            p = new Params(context);
        }

        public Builder setContentGravity(int contentGravity) {
            p.contentGravity = contentGravity;
            return this;
        }

        public Builder setGravity(int gravity) {
            p.gravity = gravity;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            p.icon = icon;
            return this;
        }

        public Builder setIcon(int iconId) {
            // The resource is resolved when this is called, not when the dialog is built.
            return setIcon(context.getResources().getDrawable(iconId));
        }

        public Builder setBackground(int id) {
            p.backgroundId = id;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            p.title = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setMessageMethod(MovementMethod method) {
            p.method = method;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            p.message = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            p.negativeButtonText = text;
            p.negativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            p.neutralButtonText = text;
            p.neutralButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(context.getString(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            p.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            p.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            p.onKeyListener = onKeyListener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            p.positiveButtonText = text;
            p.positiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            p.items = items;
            p.onClickListener = listener;
            return this;
        }

        public Builder setView(View view) {
            p.view = view;
            return this;
        }

        public Builder setLeft(boolean left) {
            p.left = left;
            return this;
        }

        /**
         * Each call makes a new dialog from the same Params. The returned dialog still needs show
         * to build its views.
         */
        public CustomAlertDialog create() {
            final CustomAlertDialog dialog = new CustomAlertDialog(context);
            p.apply(dialog);
            return dialog;
        }


        /**
         * Unlike the other setters, these do not return the builder. apply uses the value only
         * when it is greater than zero.
         */
        public void setPositiveTextColorRes(int res) {
            p.positiveTextColor = res;
        }

        public void setNegativeTextColorRes(int res) {
            p.negativeTextColor = res;
        }


        /**
         * Plain holder for builder values, with defaults that apply treats as unset (-1 for ids
         * and gravities, 0 for colors, null for text).
         */
        protected static class Params {
            public final Context context;
            public final LayoutInflater inflater;
            public boolean cancelable = true;
            public boolean cancelabe=true;
            public DialogInterface.OnCancelListener onCancelListener;
            public DialogInterface.OnKeyListener onKeyListener;
            public CharSequence title;
            public CharSequence message;
            public CharSequence positiveButtonText;
            public DialogInterface.OnClickListener positiveButtonListener;
            public CharSequence negativeButtonText;
            public DialogInterface.OnClickListener negativeButtonListener;
            public CharSequence neutralButtonText;
            public DialogInterface.OnClickListener neutralButtonListener;
            public CharSequence[] items;
            public DialogInterface.OnClickListener onClickListener;
            public View view;
            public int positiveTextColor;
            public int negativeTextColor;
            public boolean left;
            public int msgColorRes;
            public Drawable icon;
            public int backgroundId = -1;
            public int gravity = -1;
            public int contentGravity = -1;
            public MovementMethod method;

            /**
             * cancelable starts true, so built dialogs can be cancelled unless the caller says
             * otherwise.
             */
            public Params(Context context) {
                this.context = context;
                cancelable = true;
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            /**
             * Copies the stored values onto a freshly built dialog, skipping each unset one so the
             * dialog keeps its own default.
             */
            public void apply(CustomAlertDialog dialog) {
                if (onKeyListener != null) dialog.setOnKeyListener(onKeyListener);
                if (backgroundId >= 0) dialog.setBackground(backgroundId);
                dialog.setIcon(icon);
                // A null or empty title hides the title panel, which also gives the message its
                // extra 30dp margins.
                if(TextUtils.isEmpty(title)){
                    dialog.setHintTitle();
                }else{
                    dialog.setTitle(title);
                }
                // The second setMessage call for left alignment resets the message color to -1 and
                // sets the left flag.
                dialog.setMessage(message);
                dialog.setMessageMethod(method);
                if (left) dialog.setMessage(message, true);
                dialog.setView(view);
                // These are the platform Dialog methods and take effect immediately.
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(onCancelListener);
                if (positiveTextColor > 0) dialog.setPositiveButtonColorRes(positiveTextColor);
                if (negativeTextColor > 0) dialog.setNegativeButtonColorRes(negativeTextColor);
                // -1 keeps the dialog's CENTER default.
                if(gravity!=-1) dialog.setGravity(gravity);
                if(contentGravity!=-1) dialog.setContentGravity(contentGravity);
                // Null texts are skipped, so no button is created for them.
                if (positiveButtonText != null) {
                    dialog.setPositiveButton(positiveButtonText, positiveButtonListener);
                }
                if (negativeButtonText != null) {
                    dialog.setNegativeButton(negativeButtonText, negativeButtonListener);
                }

                // These attributes apply until the first show; setupView then calls setLayout,
                // which sets width and height again to the computed width or to full screen.
                Window mWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = mWindow.getAttributes();

                lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                mWindow.setAttributes(lp);
                if (items != null) {
                    createListView(dialog);
                }
            }

            private void createListView(CustomAlertDialog dialog) {

            }


        }

    }
}
