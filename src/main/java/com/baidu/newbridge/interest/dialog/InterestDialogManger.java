package com.baidu.newbridge.interest.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.interest.view.InterestSmsCodeView;

/**
 * 权益管理的弹窗流程：提交前的短信验证、更换认领手机号、上传授权书，三者之间互相跳转；
 * 短信验证通过“提交”把验证码交给 OnCommitListener
 */
public class InterestDialogManger {
    /**
     * 验证码长度
     */
    private static final int CODE_LENGTH = 6;

    private final Context context;
    private String phone;
    private String pid;
    private OnCommitListener onCommitListener;
    private CommitDialog commitDialog;
    private ChangePhoneDialog changePhoneDialog;
    private AuthorizationDialog authorizationDialog;

    public interface OnCommitListener {
        void onCommit(IInterestDialog dialog, String smsCode);
    }

    public InterestDialogManger(Context context) {
        this.context = context;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        if (commitDialog != null) {
            commitDialog.smsCodeView.setPhone(phone);
        }
        if (changePhoneDialog != null) {
            changePhoneDialog.setPhone(phone);
        }
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public void showCommitDialog() {
        if (commitDialog == null) {
            commitDialog = new CommitDialog();
        }
        commitDialog.smsCodeView.setPhone(phone);
        commitDialog.dialog.show();
    }

    public void showChangePhoneDialog() {
        if (changePhoneDialog == null) {
            changePhoneDialog = new ChangePhoneDialog(context, this);
        }
        changePhoneDialog.setPhone(phone);
        changePhoneDialog.setPid(pid);
        changePhoneDialog.show();
    }

    public void showAuthorizationDialog() {
        if (authorizationDialog == null) {
            authorizationDialog = new AuthorizationDialog(context, this);
        }
        authorizationDialog.setPid(pid);
        authorizationDialog.show();
    }

    /**
     * 短信验证弹窗：填满 6 位验证码后“提交”可点；提交时弹窗不自行关闭，由提交方处理
     */
    private class CommitDialog implements IInterestDialog {
        private final CustomAlertDialog dialog;
        private final InterestSmsCodeView smsCodeView;

        CommitDialog() {
            dialog = new CustomAlertDialog(context);
            dialog.setTitle("短信验证");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnClickPositivieButtonDismiss(false);
            dialog.setNegativeButton("取消", (d, which) -> d.dismiss());
            dialog.setPositiveButton("提交", this::onSubmitClick);
            dialog.setPositiveButtonEnable(false);
            smsCodeView = new InterestSmsCodeView(context);
            smsCodeView.setOnTextChangeListener(s ->
                    dialog.setPositiveButtonEnable(s != null && s.length() == CODE_LENGTH));
            dialog.setView(smsCodeView);
        }

        private void onSubmitClick(DialogInterface d, int which) {
            String code = smsCodeView.getCode();
            if (TextUtils.isEmpty(code) || onCommitListener == null) {
                return;
            }
            onCommitListener.onCommit(this, code);
        }

        @Override
        public CustomAlertDialog getDialog() {
            return dialog;
        }

        @Override
        public void onDestory() {
        }
    }
}
