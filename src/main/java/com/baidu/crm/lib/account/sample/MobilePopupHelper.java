/*
 * Shows a bottom popup over an activity for entering a mobile number and a verification code, and
 * lets the caller wire up the code and confirm buttons. show() inflates the layout and assigns
 * every view field, so the getters, setters and countdown methods must be called after it, because
 * before that those fields are null. While the popup is open the activity window is dimmed.
 * Dismissal by the close button, by dismiss() or by the popup itself restores the alpha and
 * cancels any running countdown through the dismiss listener.
 */
package com.baidu.crm.lib.account.sample;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.lib.account.R;

public class MobilePopupHelper {

    private Activity activity;
    private PopupWindow popupWindow;

    private TextView tipText;
    private EditText mobileEt;
    private EditText codeEt;
    private ImageView deleteCodeView;
    private TextView codeButton;
    private RelativeLayout confirmButton;
    /**
     * Set by startCountDown and cancelled on dismissal; null until the first countdown.
     */
    private CountDownTimer countDownTimer;

    private String hint = "";
    /**
     * Set on each show() call; it decides whether the tip text or the mobile field is visible and
     * whether isInputIncomplete requires a mobile number.
     */
    private boolean showMobile = false;

    public MobilePopupHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call inflates a fresh layout and replaces popupWindow and all view fields, so later
     * calls act on the newest popup.
     */
    public void show(View view, boolean isShowMobile) {
        ColorDrawable cd = new ColorDrawable(Color.WHITE);
        View popup = LayoutInflater.from(activity).inflate(R.layout.sms_pop_layout,
                null, false);
        popupWindow = new PopupWindow(popup, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        Display display = activity.getWindowManager().getDefaultDisplay();
        int h = display.getHeight();
        // Height is three quarters of the display height, e.g. 1920 px gives 1440 px.
        popupWindow.setHeight(h * 3 / 4);
        popupWindow.setBackgroundDrawable(cd);

        // Anchored at the bottom and centred horizontally; the view is used only to find the
        // window to attach to.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.5f);

        // Undoes the dimming applied just above and stops the countdown so its ticks no longer
        // update a closed popup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });

        popup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves touch events unconsumed, so the usual handling still
                // runs.
                return false;
            }
        });

        ImageView closeBtn = (ImageView) popup.findViewById(R.id.btn_close_window);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tipText = (TextView) popup.findViewById(R.id.tip_text);
        mobileEt = (EditText) popup.findViewById(R.id.mobile_et);
        codeEt = (EditText) popup.findViewById(R.id.code_et);
        deleteCodeView = (ImageView) popup.findViewById(R.id.delete_code);
        codeButton = (TextView) popup.findViewById(R.id.code_btn);
        confirmButton = (RelativeLayout) popup.findViewById(R.id.confirm_btn);

        showMobile = isShowMobile;
        // Either the tip line or the mobile input is shown, never both.
        if (showMobile) {
            tipText.setVisibility(View.GONE);
            mobileEt.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.VISIBLE);
            mobileEt.setVisibility(View.GONE);
        }

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Shows the clear icon only while the code field holds text.
                if (TextUtils.isEmpty(charSequence)) {
                    deleteCodeView.setVisibility(View.GONE);
                } else {
                    deleteCodeView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        deleteCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeEt.setText("");
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Alpha applies to the activity's whole window, from 0.0 transparent to 1.0 opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public void setTipText(String tip) {
        tipText.setText(tip);
    }

    /**
     * Returns an empty string rather than null when the field is empty.
     */
    public String getMobile() {
        if (!TextUtils.isEmpty(mobileEt.getText())) {
            return mobileEt.getText().toString();
        }
        return "";
    }

    public String getCode() {
        if (!TextUtils.isEmpty(codeEt.getText())) {
            return codeEt.getText().toString();
        }
        return "";
    }

    public void setCodeButtonListener(View.OnClickListener listener) {
        codeButton.setOnClickListener(listener);
    }

    public void setCodeButtonEnabled(boolean enabled) {
        codeButton.setEnabled(enabled);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    /**
     * Runs for 60 seconds in 1-second ticks, with the code button disabled throughout.
     */
    public void startCountDown() {

        disableCodeButton();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Remaining milliseconds become whole seconds by integer division, e.g. 45300
                // gives "45S".
                codeButton.setText(l / 1000 + "S");
            }

            @Override
            public void onFinish() {
                // Re-enables the button and restores its label so a new code can be requested.
                enableCodeButton();
                codeButton.setText("获取验证码");
            }
        }.start();
    }

    public void disableCodeButton() {
        setCodeButtonEnabled(false);
    }

    public void enableCodeButton() {
        setCodeButtonEnabled(true);
    }

    public void clearInput() {
        mobileEt.setText("");
        codeEt.setText("");
    }

    /**
     * The dismiss listener runs first, then both inputs are emptied.
     */
    public void dismiss() {
        popupWindow.dismiss();
        clearInput();
    }

    public void setHint(String tip) {
        hint = tip;
    }

    /**
     * The mobile number is required only when the popup was shown with the mobile field; the code
     * is always required.
     */
    public boolean isInputIncomplete() {
        if (showMobile) {
            return TextUtils.isEmpty(mobileEt.getText().toString()) || TextUtils.isEmpty(codeEt.getText().toString());
        }
        return TextUtils.isEmpty(codeEt.getText().toString());
    }
}
