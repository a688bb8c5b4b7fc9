/*
 * Builds and shows a configurable Android alert dialog whose content sits in plain fields until
 * the dialog is first created. Builder collects settings in Params, and Params.apply copies them
 * onto a new CustomAlertDialog through its public setters. When Dialog runs onCreate on the first
 * show, the dialog inflates the layout chosen by getLayoutResId. setupView then fills the title,
 * content, button and custom panels from those fields and sizes the window. Settings that shape
 * the layout are read only there, so they must be set before the first show; onClick handles the
 * two buttons and then dismisses.
 */
package com.baidu.crm.customui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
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

import com.baidu.crm.customui.R;
import com.baidu.crm.utils.ScreenUtil;

/**
 * Dialog 创建流程：Builder -> Params -> CustomAlertDialog
 *
 */
public class CustomAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * Shared by every instance: once set, its layout id replaces the default alert_dialog layout
     * for any dialog whose onCreate runs afterwards.
     */
    public static CustomAlertDialogConfig dialogConfig;
    public CharSequence title;
    public CharSequence message;
    public LinearLayout titlePanel;
    public TextView messageView;
    public Drawable icon;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public DialogInterface.OnClickListener negativeButtonListener;
    /**
     * Kept so setupButtons can apply it when the button is created; setPositiveButtonEnable also
     * applies it directly if the button already exists.
     */
    public boolean positiveButtonEnable = true;
    public Button positiveButton;
    public Button negativeButton;
    /**
     * The color fields hold color resource ids, not color values, and -1 means keep the layout's
     * color. Button colors are applied when not -1, while messageContentColor is applied only when
     * above 0.
     */
    public int positiveButtonColor = -1;
    public int negativeButtonColor = -1;
    public int messageContentColor = -1;
    /**
     * Drawable resource id for parentPanel's background; any negative value leaves the layout's
     * background.
     */
    public int backgroundId = -1;
    /**
     * Text sizes in these fields go to TextView.setTextSize, which reads them as sp; -1 keeps the
     * layout size, except for the title, which falls back to 18.
     */
    public int messageTextSize = -1;
    public View.OnClickListener dialogClickListener;
    public View.OnLongClickListener dialogLongClickListener;
    public Window window;
    public View customView;
    /**
     * Applied to the window in show, just before super.show, so a change takes effect on the next
     * show.
     */
    public int gravity = Gravity.CENTER;
    /**
     * Gravity for the message text; ignored when left is true, which forces left alignment with
     * vertical centering.
     */
    public int contentGravity = -1;
    public boolean fullScreen = false;
    /**
     * Horizontal margin passed through ScreenUtil.dip2px and subtracted from the display width in
     * setupView; unused when fullScreen is true.
     */
    public int space = 80;
    /**
     * hintTitle hides the title panel and adds top and bottom margins to the message; hintContent
     * hides the content panel and pads the top of the title panel instead.
     */
    public boolean hintTitle;
    public boolean hintContent;
    public boolean left;
    public int titleSize = -1;
    public int negativeButtonSize = -1;
    public int positiveButtonSize = -1;
    /**
     * Coordinates of the last ACTION_DOWN, compared with the ACTION_UP position to detect a tap
     * that did not move.
     */
    public int downX;
    public int downY;
    /**
     * When false, a positive button that has a listener leaves the dialog open after the listener
     * runs; the negative button always dismisses.
     */
    public boolean isdismiss = true;
    /**
     * When true, the message is capped in height and scrolls, replacing any MovementMethod held in
     * method.
     */
    public boolean msgScroll = false;

    /**
     * Called at the end of setupView with the window, after all panels are filled and the size is
     * set, so it can make final adjustments.
     */
    public OnDialogCreateListener onDialogCreateListener;

    public MovementMethod method;

    public CustomAlertDialog(Context context) {
        this(context, R.style.Bridge_AlertDialogStyle);
    }

    public CustomAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        // init caches getWindow(), which setupView, show and dispatchTouchEvent then use without
        // null checks.
        init();
    }

    public CustomAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * 初始化配置
     */
    public static void setDialogConfig(CustomAlertDialogConfig dialogConfig) {
        // Affects all instances at once; passing null makes getLayoutResId return the default
        // layout again.
        CustomAlertDialog.dialogConfig = dialogConfig;
    }

    /**
     * 设置Button
     */
    private void setupButtons(LinearLayout linearLayout) {
        // A button is filled and shown whenever its text is non-null, so an empty string still
        // shows it. The button panel becomes visible if either button is set; otherwise it keeps
        // the layout's visibility.
        if (positiveButtonText != null) {
            positiveButton = linearLayout.findViewById(R.id.positiveButton);
            positiveButton.setText(positiveButtonText);
            positiveButton.setOnClickListener(this);
            positiveButton.setVisibility(View.VISIBLE);
            // Uses the stored flag so a setPositiveButtonEnable call made before creation still
            // applies.
            positiveButton.setEnabled(positiveButtonEnable);
            if (positiveButtonSize != -1) {
                positiveButton.setTextSize(positiveButtonSize);
            }

            if (positiveButtonColor != -1) {
                // getColor resolves the field as a resource id, so it must name a color resource,
                // not a color value.
                positiveButton.setTextColor(linearLayout.getResources().getColor(positiveButtonColor));
            }
            linearLayout.setVisibility(View.VISIBLE);
        }

        if (negativeButtonText != null) {
            negativeButton = linearLayout.findViewById(R.id.negativeButton);
            negativeButton.setText(negativeButtonText);
            negativeButton.setOnClickListener(this);
            negativeButton.setVisibility(View.VISIBLE);
            if (negativeButtonSize != -1) {
                negativeButton.setTextSize(negativeButtonSize);
            }
            if (negativeButtonColor != -1) {
                negativeButton.setTextColor(linearLayout.getResources().getColor(negativeButtonColor));
            }
            linearLayout.setVisibility(View.VISIBLE);
        }

        View line = linearLayout.findViewById(R.id.btn_line);
        // The divider between the buttons shows only when both texts are non-empty; btn_line is
        // the one view here that may be missing from the layout.
        if (line != null && !TextUtils.isEmpty(positiveButtonText) && !TextUtils.isEmpty(negativeButtonText)) {
            line.setVisibility(View.VISIBLE);
        }

        // With a single non-empty button, that button gets the bottom background and the divider
        // is hidden. Example: positive "" and negative "Cancel" both show above, but this branch
        // styles the negative button and hides the line.
        if (TextUtils.isEmpty(positiveButtonText) && negativeButton != null && !TextUtils.isEmpty(negativeButtonText)) {
            negativeButton.setBackgroundResource(R.drawable.bridge_bottom_btn_bg);
            View view = linearLayout.findViewById(R.id.btn_line);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(negativeButtonText) && positiveButton != null && !TextUtils.isEmpty(positiveButtonText)) {
            positiveButton.setBackgroundResource(R.drawable.bridge_bottom_btn_bg);
            View view = linearLayout.findViewById(R.id.btn_line);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 设置内容
     */
    private void setupContent(LinearLayout linearLayout) {

        // hintContent wins over any message: the panel is hidden even when a message is set, and
        // none of the message setup below runs.
        if (hintContent) {
            //隐藏内容时给标题栏加上边距
            if (null != titlePanel) {
                titlePanel.setPadding(titlePanel.getPaddingLeft(),
                        ScreenUtil.dip2px(20),
                        titlePanel.getPaddingRight(),
                        titlePanel.getPaddingBottom());
            }
            linearLayout.setVisibility(View.GONE);
            return;
        }

        if (message != null) {
            messageView = linearLayout.findViewById(R.id.message);
            // method is applied before msgScroll is checked, so when msgScroll is true the
            // ScrollingMovementMethod below replaces it.
            if (null != method) {
                messageView.setMovementMethod(method);
            }
            if (messageTextSize != -1) {
                messageView.setTextSize(messageTextSize);
            }
            messageView.setText(message);
            // Unlike the button colors, the message color is applied only for positive ids, so
            // both 0 and -1 keep the layout color.
            if (messageContentColor > 0) {
                messageView.setTextColor(linearLayout.getResources().getColor(messageContentColor));
            }
            // left overrides contentGravity: with left true, contentGravity is ignored.
            if (left) {
                messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                if (contentGravity != -1) {
                    messageView.setGravity(contentGravity);
                }
            }

            // With no title, the message gets its own top and bottom margins, but only when the
            // layout gives it LinearLayout params.
            if (hintTitle) {
                ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutParams;
                    lp.topMargin = ScreenUtil.dip2px(linearLayout.getContext(), 21);
                    lp.bottomMargin = ScreenUtil.dip2px(linearLayout.getContext(), 4);
                }
            }
            // Limits the message to dip2px(getContext(), 300) pixels of height and lets it scroll
            // inside that height.
            if (msgScroll) {
                messageView.setMaxHeight(ScreenUtil.dip2px(getContext(), 300));
                messageView.setVerticalScrollBarEnabled(true);
                messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
            linearLayout.setVisibility(View.VISIBLE);

        } else {
            // With no message and no hintContent, the content panel is hidden.
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加customView
     */
    private void setupCustomView(FrameLayout frameLayout) {
        // Nothing happens when no view is set, so customPanel keeps its layout visibility. The
        // view is added on each onCreate and must have no parent yet, since ViewGroup.addView
        // throws for a view that already has one.
        if (customView != null) {
            frameLayout.setVisibility(View.VISIBLE);
            FrameLayout custom = frameLayout.findViewById(R.id.custom);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            custom.addView(customView, lp);
        }
    }

    /**
     * 设置标题
     */
    private void setupTitle(LinearLayout linearLayout) {
        // hintTitle hides the panel even when a title or icon is set.
        if (hintTitle) {
            linearLayout.setVisibility(View.GONE);
            return;
        }

        // Icon and title each make the panel visible on their own, so an icon alone still shows
        // it; with neither, the panel keeps the layout's visibility.
        if (icon != null) {
            ImageView iconView = linearLayout.findViewById(R.id.icon);
            iconView.setImageDrawable(icon);
            iconView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);

        }

        if (title != null) {
            TextView titleView = linearLayout.findViewById(R.id.title);
            titleView.setText(title);
            linearLayout.setVisibility(View.VISIBLE);
            if (titleSize != -1) {
                titleView.setTextSize(titleSize);
            } else {
                titleView.setTextSize(18);
            }
        }

    }

    /**
     * 设置View
     */
    private void setupView() {

        //设置背景
        if (backgroundId >= 0) {
            // The layout must contain views for every id looked up in setupView and its helpers;
            // only btn_line is null-checked, and the rest are used directly.
            window.findViewById(R.id.parentPanel).setBackgroundResource(backgroundId);
        }
        //设置点击事件
        if (dialogClickListener != null) {
            // dispatchTouchEvent calls this listener with a null view only for taps off the panel
            // while the panel has this click listener of its own.
            window.findViewById(R.id.parentPanel).setOnClickListener(dialogClickListener);
        }
        //设置长按事件
        if (dialogLongClickListener != null) {
            window.findViewById(R.id.parentPanel).setOnLongClickListener(dialogLongClickListener);
        }
        //设置标题
        titlePanel = window.findViewById(R.id.title_panel);
        // titlePanel is stored before setupContent runs because setupContent pads it when
        // hintContent is set.
        setupTitle(titlePanel);
        //设置提示
        LinearLayout contentPanel = window.findViewById(R.id.contentPanel);
        setupContent(contentPanel);
        //设置按钮
        LinearLayout buttonPanel = window.findViewById(R.id.buttonPanel);
        setupButtons(buttonPanel);
        //设置自定义view
        FrameLayout customPanel = window.findViewById(R.id.customPanel);
        setupCustomView(customPanel);
        //显示方式
        if (fullScreen) {
            ((LinearLayout) window.findViewById(R.id.parentPanel)).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Full screen stretches the panel and the window to fill the screen and removes the
            // custom container's padding; space is not used in this branch.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.findViewById(R.id.custom).setPadding(0, 0, 0, 0);
        } else {
            // Worked example: if getDisplayWidth returns 1080 and dip2px(80) returns 240, the
            // window is 840 wide and as tall as its content. This setLayout replaces the width and
            // height that Params.apply wrote into the window attributes.
            int displayWidth = ScreenUtil.getDisplayWidth(getContext());
            displayWidth -= ScreenUtil.dip2px(space);
            window.setLayout(displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if (onDialogCreateListener != null) {
            onDialogCreateListener.onCreate(window);
        }
    }

    /**
     * 消失
     */
    @Override
    public void dismiss() {
        // Exceptions from Dialog.dismiss are caught and dropped, so dismiss, dispose and onClick
        // do not throw from here.
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Tap detection runs only when dialogClickListener is set; the event is passed on to super
        // afterwards in every case, so views still get their own touches.
        if (dialogClickListener != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int) ev.getX();
                downY = (int) ev.getY();
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                View panel = window.findViewById(R.id.parentPanel);
                Rect panelRect = new Rect();
                boolean onPanel = panel != null && panel.hasOnClickListeners()
                        && panel.getGlobalVisibleRect(panelRect) && panelRect.contains(moveX, moveY);
                // A tap counts only if the up position equals the down position exactly, after
                // truncation to int. Example: down at (100, 200) and up at (100, 200) outside the
                // panel calls the listener with null; up at (101, 200) does not.
                if (moveX == downX && moveY == downY && !onPanel) {
                    dialogClickListener.onClick(null);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void dispose() {
        dismiss();
    }

    public int getGravity() {
        return gravity;
    }

    public int getLayoutResId() {
        // A configured layout replaces the default for every dialog, so it must provide the same
        // view ids that setupView looks up.
        if (dialogConfig != null) {
            return dialogConfig.getLayoutId();
        }
        return R.layout.alert_dialog;
    }

    public OnDialogCreateListener getOnDialogCreateListener() {
        return onDialogCreateListener;
    }

    /**
     * 隐藏
     */
    @Override
    public void hide() {
        try {
            super.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        // Runs from every constructor, directly or through the themed one, so window is set before
        // any other method uses it.
        window = getWindow();
    }

    public boolean isMsgScroll() {
        return msgScroll;
    }

    /**
     * 显示是否
     */
    @Override
    public boolean isShowing() {
        try {
            // Returns false instead of passing on an exception from Dialog.isShowing.
            return super.isShowing();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the two button ids are handled specially; a click from any other view just
        // dismisses.
        if (view.getId() == R.id.positiveButton) {

            if (positiveButtonListener != null) {
                positiveButtonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                // Only a positive button with a listener can keep the dialog open; without a
                // listener it dismisses even when isdismiss is false.
                if (!isdismiss) {
                    return;
                }

            }
        } else if (view.getId() == R.id.negativeButton) {

            if (negativeButtonListener != null) {
                negativeButtonListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        }
        // Reached after the negative listener, after a positive listener when isdismiss is true,
        // or when the clicked button has no listener.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set here, not in the constructor, so setupView reads every field set
        // before the first show.
        window.setContentView(getLayoutResId());
        setupView();
    }

    public void setBackground(int id) {
        this.backgroundId = id;
    }

    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }

    public void setDialogClickListener(View.OnClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void setDialogLongClickListener(View.OnLongClickListener dialogLongClickListener) {
        this.dialogLongClickListener = dialogLongClickListener;
    }

    public void setFullScreen() {
        this.fullScreen = true;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHintContent() {
        this.hintContent = true;
    }

    public void setHintTitle() {
        this.hintTitle = true;
    }

    public void setIcon(int iconId) {
        // Resolves the resource right away with the dialog's context and stores the resulting
        // Drawable.
        setIcon(getContext().getResources().getDrawable(iconId));
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setMessage(CharSequence message) {
        // Each setMessage overload also resets color and alignment: this one stores color -1 and
        // left false, clearing earlier values.
        setMessage(message, -1, false);
    }

    public void setMessage(CharSequence message, boolean isLeft) {
        setMessage(message, -1, isLeft);
    }

    /**
     * id 应该是 color
     */
    public void setMessage(CharSequence message, int messageContentColor) {
        setMessage(message, messageContentColor, false);
    }

    /**
     * id 应该是 color
     */
    public void setMessage(CharSequence message, int messageContentColor, boolean isLeft) {
        this.message = message;
        this.messageContentColor = messageContentColor;
        this.left = isLeft;
    }

    public void setMessageMethod(MovementMethod method) {
        this.method = method;
    }

    public void setMessageTextSize(int textSize) {
        this.messageTextSize = textSize;
    }

    public void setMsgScroll(boolean msgScroll) {
        this.msgScroll = msgScroll;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // A null text is ignored and keeps the previous text and listener; a non-null text with a
        // null listener gives a button that only dismisses.
        if (text != null) {
            negativeButtonText = text;
            negativeButtonListener = listener;
        }
    }

    public void setNegativeButtonColorRes(int id) {
        this.negativeButtonColor = id;
    }

    public void setNegativeButtonSize(int sp) {
        this.negativeButtonSize = sp;
    }

    /**
     * Affects only the positive button, and only when that button has a listener.
     */
    public void setOnClickPositivieButtonDismiss(boolean isdismiss) {
        this.isdismiss = isdismiss;
    }

    public void setOnDialogCreateListener(OnDialogCreateListener listener) {
        this.onDialogCreateListener = listener;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        // Writes straight to the decor view instead of a field, so it acts whether or not the
        // dialog has been shown.
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(left, top, right, bottom);
        }
    }

    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (text != null) {
            positiveButtonText = text;
            positiveButtonListener = listener;
        }
    }

    public void setPositiveButtonColorRes(int id) {
        this.positiveButtonColor = id;
    }

    public void setPositiveButtonEnable(boolean enable) {
        this.positiveButtonEnable = enable;
        // Before onCreate the button is null, so only the flag is stored; afterwards the live
        // button is updated too.
        if (null == this.positiveButton) {
            return;
        }
        this.positiveButton.setEnabled(enable);
    }

    public void setPositiveButtonSize(int sp) {
        this.positiveButtonSize = sp;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stores the text for setupTitle; Dialog's own setTitle is not called, so the window
        // title is left unchanged.
        this.title = title;
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the string now and stores it through setTitle(CharSequence).
        setTitle(getContext().getString(titleId));
    }

    public void setTitleSize(int textSize) {
        this.titleSize = textSize;
    }

    public void setView(View view) {
        // Stored until onCreate, where setupCustomView adds it to the custom container.
        this.customView = view;
    }

    /**
     * 显示
     */
    @Override
    public void show() {
        try {
            // Gravity is applied on every show, so a setGravity call between shows takes effect;
            // any exception from setGravity or super.show is discarded and show returns normally.
            window.setGravity(gravity);
            super.show();
        } catch (Exception e) {

        }
    }

    /**
     * Collects settings in a Params object and builds the dialog in create(); each setter writes
     * Params fields, and most return this so calls can be chained.
     */
    public static class Builder {

        public Params p;
        public Context context;

        public Builder(Context c) {
            context = c;
            p = new Params(context);
        }

        public CustomAlertDialog create() {
            // Creates a new dialog with the default theme and copies the current Params onto it;
            // the Params stay in the Builder afterwards.
            final CustomAlertDialog dialog = new CustomAlertDialog(context);
            p.apply(dialog);
            return dialog;
        }

        public Builder setBackground(int id) {
            p.backgroundId = id;
            return this;
        }

        public Builder setCancelable(boolean flag) {
            p.cancelable = flag;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            p.contentGravity = gravity;
            return this;
        }

        public Builder setGravity(int gravity) {
            p.gravity = gravity;
            return this;
        }

        public Builder setIcon(int id) {
            return setIcon(context.getResources().getDrawable(id));
        }

        public Builder setIcon(Drawable icon) {
            p.icon = icon;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            p.items = items;
            p.onClickListener = listener;
            return this;
        }

        public Builder setLeft(boolean left) {
            p.left = left;
            return this;
        }

        public Builder setMessage(int id) {
            return setMessage(context.getString(id));
        }

        public Builder setMessage(CharSequence message) {
            p.message = message;
            return this;
        }

        public Builder setMessageMethod(MovementMethod method) {
            p.method = method;
            return this;
        }

        public Builder setNegativeButton(int id, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(id), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            p.negativeButtonText = text;
            p.negativeButtonListener = listener;
            return this;
        }

        /**
         * Returns void, unlike most setters here, so it cannot be chained; apply uses the id only
         * when it is above 0.
         */
        public void setNegativeTextColorRes(int id) {
            p.negativeTextColor = id;
        }

        public Builder setNeutralButton(int id, DialogInterface.OnClickListener listener) {
            return setNeutralButton(context.getString(id), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            p.neutralButtonText = text;
            p.neutralButtonListener = listener;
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

        public Builder setPositiveButton(int id, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(id), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            p.positiveButtonText = text;
            p.positiveButtonListener = listener;
            return this;
        }

        public void setPositiveTextColorRes(int id) {
            p.positiveTextColor = id;
        }

        public Builder setTitle(int id) {
            return setTitle(context.getString(id));
        }

        public Builder setTitle(CharSequence title) {
            p.title = title;
            return this;
        }

        public Builder setView(View view) {
            p.view = view;
            return this;
        }

        /**
         * Holds the values collected by Builder until apply copies them onto a CustomAlertDialog
         * through its public setters.
         */
        public static class Params {
            public Context context;

            public LayoutInflater inflater;

            public CharSequence title;

            public CharSequence message;

            public MovementMethod method;
            public Drawable icon;

            public View view;

            public CharSequence positiveButtonText;
            public CharSequence negativeButtonText;
            public CharSequence neutralButtonText;

            public DialogInterface.OnClickListener positiveButtonListener;
            public DialogInterface.OnClickListener negativeButtonListener;
            public DialogInterface.OnClickListener neutralButtonListener;

            public DialogInterface.OnCancelListener onCancelListener;

            public boolean cancelable = true;

            public CharSequence[] items;

            public DialogInterface.OnClickListener onClickListener;

            public int backgroundId = -1;

            public int positiveTextColor;

            public int negativeTextColor;

            public int msgColorRes;

            /**
             * -1 means keep the dialog's default CENTER gravity.
             */
            public int gravity = -1;

            public int contentGravity = -1;

            public boolean cancelabe = true;

            public boolean left;

            public DialogInterface.OnKeyListener onKeyListener;

            public Params(Context context) {
                this.context = context;

                this.cancelable = true;

                this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            public void apply(CustomAlertDialog dialog) {
                if (onKeyListener != null) {
                    dialog.setOnKeyListener(onKeyListener);
                }
                // The checks here mirror the dialog's sentinels, so unset Params values keep the
                // dialog's defaults.
                if (backgroundId >= 0) {
                    dialog.setBackground(backgroundId);
                }
                // Set unconditionally, so a null icon leaves the title without an icon.
                dialog.setIcon(icon);

                // A null or empty title hides the whole title panel instead of showing an empty
                // one, which also gives the message its no-title margins.
                if (TextUtils.isEmpty(title)) {
                    dialog.setHintTitle();
                } else {
                    dialog.setTitle(title);
                }
                // setMessage(message) resets the message color to -1 and left to false; the left
                // branch below sets left again, so it must run after this call.
                dialog.setMessage(message);
                dialog.setMessageMethod(method);
                if (left) {
                    dialog.setMessage(message, true);
                }
                dialog.setView(view);
                // cancelable defaults to true, and setOnCancelListener(null) clears any cancel
                // listener when none was given.
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(onCancelListener);
                // Color ids are applied only above 0, so the default 0 keeps the layout colors.
                if (positiveTextColor > 0) {
                    dialog.setPositiveButtonColorRes(positiveTextColor);
                }
                if (negativeTextColor > 0) {
                    dialog.setNegativeButtonColorRes(negativeTextColor);
                }

                if (this.gravity != -1) {
                    dialog.setGravity(this.gravity);
                }

                if (this.contentGravity != -1) {
                    dialog.setContentGravity(contentGravity);
                }

                // Buttons are set only for non-null text, matching the dialog's own null check.
                if (this.positiveButtonText != null) {
                    dialog.setPositiveButton(positiveButtonText, positiveButtonListener);
                }
                if (this.negativeButtonText != null) {
                    dialog.setNegativeButton(negativeButtonText, negativeButtonListener);
                }

                // Sets the window attributes to full width and content height at build time;
                // setLayout in setupView replaces them when onCreate runs.
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);

                if (items != null) {
                    createListView(dialog);
                }
            }

            private void createListView(CustomAlertDialog dialog) {
            }
        }
    }
}
