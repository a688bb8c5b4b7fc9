/*
 * Runs the dialog for changing the claim phone number. The user enters an SMS code for the current
 * number, a new number, and an SMS code for the new number. Submit sends all of them with pid
 * through InterestRequest. Views are built on the first show() from the current phone value.
 * setPhone also updates views that already exist, and pid is read only when submitting. Cancel,
 * the authorization link and a successful change each hand control to the InterestDialogManger.
 */
package com.baidu.newbridge.interest.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.interest.view.InterestPhoneView;
import com.baidu.newbridge.interest.view.InterestSmsCodeView;
import com.baidu.newbridge.main.claim.view.InputEditText;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

public class ChangePhoneDialog implements IInterestDialog {

    /**
     * These fields are public so the callback and listener classes can read and change them.
     */
    public Context context;
    public String phone, pid;
    /**
     * Null until the first show(). ChangePhoneDialog$1 resets it to null after a successful change
     * so the next show() rebuilds it.
     */
    public CustomAlertDialog dialog;
    public InterestSmsCodeView smsTextViewOld;
    public InterestSmsCodeView smsTextViewNew;
    public InputEditText editTextPhone;
    public InterestPhoneView phoneView;
    public InterestDialogManger manger;

    public ChangePhoneDialog(Context context, InterestDialogManger manger) {
        this.context = context;
        this.manger = manger;
    }

    private void createDialog() {
        dialog = new CustomAlertDialog(context);
        dialog.setTitle("更换认领手机号");
        dialog.setCanceledOnTouchOutside(false);
        // onSubmitClick dismisses the dialog itself after starting the request.
        dialog.setOnClickPositivieButtonDismiss(false);
        dialog.setNegativeButton("取消", this::onCancelClick);
        dialog.setPositiveButton("提交", this::onSubmitClick);
        // Starts disabled and stays that way until refreshSubmitEnable finds both codes and the
        // new number acceptable.
        dialog.setPositiveButtonEnable(false);
        View view = createView();
        dialog.setView(view);
    }

    private View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_interest_change_phone_layout, null);
        phoneView = view.findViewById(R.id.phone_view);
        phoneView.setPhone(phone);
        phoneView.setTitle("请输入新认领手机号，并完成短信校验：");
        SpannableStringBuilder span = SpanStringUtils.appendString("如该认领手机号已丢失或无法接收短信，", "请点击上传授权书", "#2972FA");
        phoneView.setNoticeMsg(span, this::onAuthorizationClick);
        // A touch anywhere on the body hides the notice.
        view.setOnTouchListener(new ChangePhoneDialog$2(this));
        smsTextViewOld = view.findViewById(R.id.sms_code_old);
        smsTextViewOld.setPhone(phone);
        smsTextViewOld.setOnTextChangeListener(this::onOldSmsChanged);

        smsTextViewNew = view.findViewById(R.id.sms_code_new);
        // Stays disabled until ChangePhoneDialog$3 sees a valid new number.
        smsTextViewNew.setEnabled(false);
        smsTextViewNew.setNewPhoneSms();
        smsTextViewNew.setOnTextChangeListener(this::onNewSmsChanged);

        editTextPhone = view.findViewById(R.id.edit_phone);
        editTextPhone.setMaxLength(11, "最多录入11位数字");
        // The field accepts only digits, up to the 11-character limit set above.
        editTextPhone.setInputRule("[0-9]", "请输入正确的手机号码");
        editTextPhone.setTextChangeListener(new ChangePhoneDialog$3(this));
        editTextPhone.setFocusChangeListener(new ChangePhoneDialog$4(this));
        return view;
    }


    private void onCancelClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Cancelling also moves the flow on to the commit dialog, not just closes this one.
        manger.showCommitDialog();
    }

    private void onSubmitClick(DialogInterface dialogInterface, int which) {
        // Shows the activity's loading indicator while the request runs. The callback closes it.
        if (context instanceof BaseFragActivity) {
            ((BaseFragActivity) context).showDialog(null);
        }
        dialog.dismiss();
        // This value is captured now, so the callback stores and broadcasts exactly the number
        // that was submitted.
        final String newPhone = editTextPhone.getText();
        InterestRequest req = new InterestRequest(context);
        req.changeNewPhone(phone, smsTextViewOld.getCode(), newPhone, smsTextViewNew.getCode(),
                pid, new ChangePhoneDialog$1(this, newPhone));
    }

    private void onAuthorizationClick(View view) {
        // Switching to the authorization flow closes this dialog.
        manger.showAuthorizationDialog();
        dialog.dismiss();
    }

    @Override
    public void onDestory() {

    }

    @Override
    public CustomAlertDialog getDialog() {
        return dialog;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        // Before the first show() the views are null, so the value is only stored and createView
        // applies it later.
        if (phoneView != null) {
            phoneView.setPhone(phone);
        }
        if (smsTextViewOld != null) {
            smsTextViewOld.setPhone(phone);
        }
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    private void onOldSmsChanged(CharSequence s) {
        refreshSubmitEnable();
    }

    private void onNewSmsChanged(CharSequence s) {
        refreshSubmitEnable();
    }

    // Submit needs both 6-digit SMS codes and a valid new phone number.
    void refreshSubmitEnable() {
        // Returns early when dialog is null, for example after a successful change has cleared it.
        if (dialog == null) {
            return;
        }
        String codeNew = smsTextViewNew.getCode();
        String codeOld = smsTextViewOld.getCode();
        String phone = editTextPhone.getText();
        // Only the length of each code is checked. For example, "123456" and "654321" with a valid
        // number enable submit, but a five-character old code such as "12345" keeps it disabled.
        boolean enable = !TextUtils.isEmpty(codeNew) && codeNew.length() == 6 &&
                !TextUtils.isEmpty(codeOld) && codeOld.length() == 6
                && StringUtil.checkPhoneNumber(phone);
        dialog.setPositiveButtonEnable(enable);
    }
}
