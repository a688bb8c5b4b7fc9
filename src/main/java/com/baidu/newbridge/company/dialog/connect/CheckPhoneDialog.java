/*
 * A phone verification dialog that either submits a bound phone number directly or collects an
 * 11-digit number plus an SMS code, then hands the phone and code to an OnCommitListener. show()
 * builds the view once, and text watchers set up in createView decide on every edit whether the
 * code row and commit button are shown and enabled. A single Handler runs a 60-second countdown
 * that disables the send-code button after each request; resendSms re-enables it when the
 * countdown ends or the request fails. A bound number is displayed masked, with the real number
 * kept in phoneEdit's tag, which getInputPhone and isBindPhone read back.
 */
package com.baidu.newbridge.company.dialog.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.loading.DialogLoadingView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.dialog.OnCommitListener;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

/**
 * 电话校验弹层
 */
public class CheckPhoneDialog {
    public Context context;
    public View loading;
    public DialogLoadingView dialogLoadingView;
    // 电话
    public AiBotEditText phoneEdit;
    public ImageView phoneDelete;
    public TextView phoneError;
    // 验证码
    public AiBotEditText smsEdit;
    public TextView smsText;
    public TextView smsError;
    /**
     * Seconds left on the send-code countdown. sendSms resets it to 60, and CountdownHandler
     * lowers it by one per tick until it reaches 0.
     */
    public int time = 60;
    public TextView commit;
    public CustomAlertDialog dialog;
    public OnCommitListener onCommitListener;
    /**
     * Carries the countdown ticks (message what 0) and also the delayed ShowInputRunnable.
     */
    public Handler handler = new CountdownHandler(this);
    /**
     * Read only by updatePhone inside createView, which runs on the first show(). setBindPhone
     * must therefore be called before that first show() to take effect.
     */
    public String bindPhone;
    public TextView title;

    public CheckPhoneDialog(Context context) {
        this.context = context;
    }

    /**
     * Inflates and wires the dialog content. All views are hidden first. Watchers are attached
     * before updatePhone sets the initial text, so the masked bound number passes through
     * PhoneTextWatcher and enables commit.
     */
    private View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_check, null);
        view.findViewById(R.id.close).setOnClickListener(this::closeDialog);
        title = view.findViewById(R.id.title);
        // 电话
        phoneEdit = view.findViewById(R.id.phone);
        phoneDelete = view.findViewById(R.id.phone_delete);
        // 验证码
        smsEdit = view.findViewById(R.id.sms);
        smsText = view.findViewById(R.id.sms_view);
        smsError = view.findViewById(R.id.sms_error);
        // 按钮
        commit = view.findViewById(R.id.commit);
        // 错误信息
        phoneError = view.findViewById(R.id.phone_error);
        // 加载状态
        loading = view.findViewById(R.id.loading);
        dialogLoadingView = view.findViewById(R.id.dialog_loading);
        // 默认隐藏
        loading.setVisibility(View.GONE);
        smsText.setVisibility(View.GONE);
        phoneError.setVisibility(View.GONE);
        phoneDelete.setVisibility(View.GONE);
        // 清除按钮
        phoneDelete.setOnClickListener(this::clearPhone);
        // 禁止输入
        loading.setOnClickListener(v -> {
        });
        // 加载电话
        initPhone();
        updatePhone();
        showSms(false);
        smsText.setOnClickListener(this::sendSmsFromButton);
        commit.setOnClickListener(this::commitFromButton);
        return view;
    }

    /**
     * When the code row is visible, a typed code is submitted, while an empty code sends a request
     * if the button is not counting down. When the row is hidden (bound number), any non-empty
     * phone is submitted with an empty code.
     */
    private void commitFromButton(View v) {
        String phone = phoneEdit.getText().toString();
        // 请求验证码或提交验证码
        if (smsEdit.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(smsEdit.getText().toString())) {
                // 校验短信
                checkSms();
            } else if (smsText.isEnabled()) {
                // 发送短信
                sendSms();
            }
        } else {
            if (!TextUtils.isEmpty(phone)) {
                // 校验短信
                checkSms();
            }
        }
    }

    // 校验短信。在一键校验逻辑中，直接提交
    private void checkSms() {
        // The loading overlay stays and commit stays disabled until dismissLoading is called.
        // dismissLoading(true) re-enables commit.
        loading.setVisibility(View.VISIBLE);
        dialogLoadingView.show();
        showCommit(false);
        if (onCommitListener != null) {
            onCommitListener.onSuccess(getInputPhone(), smsEdit.getText().toString());
        }
        phoneEdit.clearFocus();
        smsEdit.clearFocus();
        ViewUtils.hideInputMethod(phoneEdit);
    }

    // 获取输入的电话
    private String getInputPhone() {
        // A '*' in the text means the masked bound number is shown, so the real number is taken
        // from the tag instead.
        String phone = phoneEdit.getText().toString();
        if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
            // 存在遮罩数据
            phone = String.valueOf(phoneEdit.getTag());
        }
        return phone;
    }

    // 输入监听；按下遮罩的电话时还原为真实号码
    private void initPhone() {
        smsEdit.addTextChangedListener(new SmsTextWatcher(this));
        // Touch is handled before the text watcher so a tap on the masked number reveals it for
        // editing.
        phoneEdit.setOnCustomTouchListener(this::onPhoneTouch);
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    }

    // 还原遮罩的电话
    private void restoreMaskedPhone() {
        String phone = phoneEdit.getText().toString();
        if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
            Object tag = phoneEdit.getTag();
            if (tag != null) {
                String realPhone = String.valueOf(tag);
                // This setText runs PhoneTextWatcher again. The text equals the tag, so
                // isBindPhone stays true and the code row stays hidden.
                phoneEdit.setText(realPhone);
                try {
                    phoneEdit.setSelection(realPhone.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The restore is posted so it runs after the current touch event. Returning false lets normal
     * touch handling such as focus and cursor placement go on.
     */
    private boolean onPhoneTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            phoneEdit.post(this::restoreMaskedPhone);
        }
        return false;
    }

    // 检测绑定的手机号的情况
    private boolean isBindPhone() {
        Object tag = phoneEdit.getTag();
        if (tag == null) {
            return false;
        }
        String bindPhone = String.valueOf(tag);
        String text = phoneEdit.getText().toString();
        if (StringUtil.isEquals(bindPhone, text)) {
            return true;
        }
        String mask = StringUtil.maskPhone(bindPhone);
        if (StringUtil.isEquals(text, mask)) {
            return true;
        }
        return false;
    }

    // 请求发送验证码
    private void sendSms() {
        String inputPhone = getInputPhone();
        // Pending ticks are removed before the reset. Without this, a second chain would start and
        // the label would drop two seconds per second. The immediate message shows "60s" and
        // disables the button; time then counts down to 0, and that tick calls resendSms.
        handler.removeMessages(0);
        time = 60;
        handler.sendEmptyMessage(0);
        AIBotRequest request = new AIBotRequest(context);
        request.requestSms(inputPhone, new SmsRequestCallBack(this));
    }

    /**
     * 关闭弹层
     */
    private void closeDialog(View v) {
        dialog.dismiss();
    }

    /**
     * 清空电话输入框
     */
    private void clearPhone(View v) {
        // Clearing triggers the watcher's empty branch, which hides delete, the code row and
        // commit. The tag is kept, so retyping the bound number is still recognised by
        // isBindPhone.
        phoneEdit.setText(null);
        phoneEdit.requestFocus();
        ViewUtils.showInputMethod(phoneEdit);
    }

    /**
     * 发送验证码
     */
    private void sendSmsFromButton(View v) {
        sendSms();
    }

    /**
     * 显示提交状态
     */
    private void showCommit(boolean state) {
        if (state) {
            commit.setAlpha(1f);
            commit.setEnabled(true);
        } else {
            // Disabled state is shown as 40% opacity.
            commit.setAlpha(0.4f);
            commit.setEnabled(false);
        }
    }

    /**
     * 显示或隐藏验证码输入
     */
    private void showSms(boolean state) {
        // Showing the row also resets the send button to enabled with its default label and moves
        // focus and the keyboard to the code field.
        if (state) {
            smsEdit.setVisibility(View.VISIBLE);
            smsText.setVisibility(View.VISIBLE);
            smsText.setAlpha(1f);
            smsText.setEnabled(true);
            smsText.setText("发送验证码");
            smsEdit.requestFocus();
            showSmsInput();
        } else {
            smsEdit.setVisibility(View.GONE);
            smsText.setVisibility(View.GONE);
            smsError.setVisibility(View.GONE);
        }
    }

    // 初始化电话
    private void updatePhone() {
        // With a bound number, the tag holds the real number and the field shows its mask.
        // Otherwise both are cleared and the SMS and commit controls are turned off.
        if (!TextUtils.isEmpty(bindPhone)) {
            title.setText("一键发送账号绑定手机号");
            phoneEdit.setTag(bindPhone);
            phoneEdit.setText(StringUtil.maskPhone(bindPhone));
        } else {
            title.setText("填写电话，立即联系企业");
            phoneEdit.setTag(null);
            phoneEdit.setText(null);
            showSms(false);
            showCommit(false);
        }
    }

    /**
     * 关闭弹层
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 展示弹层
     */
    public void show() {
        // The view is built on the first call only; later calls reuse it. They hide loading but
        // leave the commit state as it was.
        if (dialog == null) {
            dialog = new CustomAlertDialog(context);
            dialog.setHintTitle();
            dialog.setView(createView());
        }
        dismissLoading(false);
        dialog.show();
        showInput();
    }

    /**
     * 隐藏loading
     */
    public void dismissLoading(boolean showButton) {
        // The null check covers calls made before the view exists. Passing true also re-enables
        // commit.
        if (loading != null) {
            // 隐藏loading
            loading.setVisibility(View.GONE);
            dialogLoadingView.dismiss();
        }
        if (showButton) {
            showCommit(true);
        }
    }

    /**
     * 重新发送验证码
     */
    public void resendSms() {
        if (smsText != null) {
            // Stops any running countdown and makes the button usable again with the retry label.
            // It runs when the countdown reaches 0 and when the SMS request fails.
            handler.removeMessages(0);
            smsText.setText("重新获取验证码");
            smsText.setAlpha(1f);
            smsText.setEnabled(true);
        }
    }

    /**
     * 调用方绑定的手机号
     */
    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    /**
     * 设置提交监听
     */
    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    /**
     * 初始化时，焦点在电话上
     */
    public void showInput() {
        // Only an empty field, meaning no bound number, gets focus and the keyboard, and only 500
        // ms after show.
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            handler.postDelayed(new ShowInputRunnable(this), 500);
        }
    }

    /**
     * 显示短信错误
     */
    public void showSmsError() {
        smsError.setVisibility(View.VISIBLE);
    }

    public void showSmsInput() {
        // The field is made focusable before requestFocus so the keyboard can attach to it.
        smsEdit.setFocusable(true);
        smsEdit.setFocusableInTouchMode(true);
        smsEdit.requestFocus();
        ViewUtils.showInputMethod(smsEdit);
    }

    // 验证码倒计时
    private static class CountdownHandler extends Handler {

        private final CheckPhoneDialog owner;

        public CountdownHandler(CheckPhoneDialog owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (owner.time > 0) {
                owner.smsText.setEnabled(false);
                owner.smsText.setAlpha(0.4f);
                owner.smsText.setText(owner.time + "s");
                owner.time--;
                owner.handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                owner.resendSms();
            }
        }
    }

    /**
     * Handles the code request result. On failure it stops the countdown and shows a phone error,
     * which the next phone edit hides. On success it only shows a toast.
     */
    private static class SmsRequestCallBack extends NetworkRequestCallBack {

        private final CheckPhoneDialog owner;

        public SmsRequestCallBack(CheckPhoneDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onFail(String errorMsg) {
            owner.resendSms();
            owner.phoneError.setText("请输入正确的手机号码");
            owner.phoneError.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(Object result) {
            ToastUtil.showToastCenter("已发送验证码");
        }
    }

    /**
     * Any edit to the code hides the error shown by showSmsError.
     */
    private static class SmsTextWatcher implements android.text.TextWatcher {

        private final CheckPhoneDialog owner;

        public SmsTextWatcher(CheckPhoneDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            owner.smsError.setVisibility(View.GONE);
        }
    }

    /**
     * Re-evaluates controls after each phone edit, and every edit hides the phone error. Example:
     * ten typed digits reach the last branch, so commit is disabled and the code row hidden. An
     * eleventh digit shows the code row and enables commit. A bound match takes precedence over
     * the length check.
     */
    private static class PhoneTextWatcher implements android.text.TextWatcher {

        private final CheckPhoneDialog owner;

        public PhoneTextWatcher(CheckPhoneDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = s.toString();
            if (TextUtils.isEmpty(phone)) {
                owner.phoneDelete.setVisibility(View.GONE);
                owner.showSms(false);
                owner.showCommit(false);
            } else if (owner.isBindPhone()) {
                owner.phoneDelete.setVisibility(View.VISIBLE);
                owner.showSms(false);
                owner.showCommit(true);
            } else if (phone.length() == 11) {
                owner.phoneDelete.setVisibility(View.VISIBLE);
                owner.showSms(true);
                owner.showCommit(true);
            } else {
                owner.phoneDelete.setVisibility(View.VISIBLE);
                owner.showCommit(false);
                owner.showSms(false);
            }
            owner.phoneError.setVisibility(View.GONE);
        }
    }

    /**
     * Puts focus on the phone field and opens the keyboard. It runs only through showInput's
     * delayed post.
     */
    private static class ShowInputRunnable implements Runnable {

        private final CheckPhoneDialog owner;

        public ShowInputRunnable(CheckPhoneDialog owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.phoneEdit.setFocusable(true);
            owner.phoneEdit.setFocusableInTouchMode(true);
            owner.phoneEdit.requestFocus();
            ViewUtils.showInputMethod(owner.phoneEdit);
        }
    }
}
