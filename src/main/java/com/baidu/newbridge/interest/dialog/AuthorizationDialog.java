/*
 * Shows a modal form for re-uploading an authorization document together with a new phone number,
 * built once on the first show() and reused afterwards. The phone field and the SMS code view both
 * re-evaluate the submit button through setBntEnable. Submitting hides the form, shows the
 * activity's loading indicator and sends phone, code, pid and the upload view's image URL through
 * InterestRequest.grantNewPhone. A result of 0 opens a notice whose confirm finishes the activity
 * with RESULT_OK, while any other outcome re-shows the form and toasts a message. Cancel dismisses
 * the form and passes control to the manager's change-phone dialog.
 */
package com.baidu.newbridge.interest.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.interest.view.InterestSmsCodeView;
import com.baidu.newbridge.interest.view.UpLoadAuthorizationView;
import com.baidu.newbridge.main.claim.view.InputEditText;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

/**
 * 重新上传授权书
 */
public class AuthorizationDialog implements IInterestDialog {
    private InputEditText editText;
    private InterestSmsCodeView smsTextView;
    private CustomAlertDialog dialog;
    private UpLoadAuthorizationView templateView;
    /**
     * Set through setPid and passed unchanged to grantNewPhone, so it stays null if setPid is
     * never called before submitting.
     */
    private String pid;
    private InterestDialogManger manger;
    private Context context;

    public AuthorizationDialog(Context context, InterestDialogManger manger) {
        this.context = context;
        this.manger = manger;
    }

    /**
     * 创建dialog
     */
    private void createDialog() {
        dialog = new CustomAlertDialog(context);
        dialog.setTitle("重新上传授权书");
        dialog.setCanceledOnTouchOutside(false);
        // Keeps the form open after the submit click, so commit() alone decides when it is
        // dismissed.
        dialog.setOnClickPositivieButtonDismiss(false);
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                invokeChangePhoneDialog(dialog, which);
            }
        });
        dialog.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                invokeCommit(dialog, which);
            }
        });
        // Submit starts disabled, and setBntEnable is the only code that turns it back on as the
        // fields change.
        dialog.setPositiveButtonEnable(false);
        View view = createView();
        dialog.setView(view);
    }

    /**
     * 创建dialog view
     */
    private View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_interest_authorization_layout, null);
        templateView = view.findViewById(R.id.upload_template_view);
        smsTextView = view.findViewById(R.id.sms_code);
        smsTextView.setNewPhoneSms();
        smsTextView.setOnTextChangeListener(text -> notifySmsTextChanged(text));
        templateView.setDownloadTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        initEdit(view);
        return view;
    }

    /**
     * 初始化输入框
     */
    private void initEdit(View view) {
        editText = view.findViewById(R.id.edit_phone);
        // Caps the phone field at 11 characters and accepts only characters matching [0-9]; the
        // strings are the messages passed with each rule.
        editText.setMaxLength(11, "最多录入11位数字");
        editText.setInputRule("[0-9]", "请输入正确的手机号码");
        editText.setFocusChangeListener(hasFocus -> invokeFocusChanged(hasFocus));
        editText.setTextChangeListener(text -> invokeEditTextChanged(text));
    }

    private void invokeChangePhoneDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancel does more than close the form: it hands the flow back to the manager's
        // change-phone dialog.
        manger.showChangePhoneDialog();
    }


    private void invokeCommit(DialogInterface dialog, int which) {
        commit();
    }

    private void commit() {
        // The loading indicator is shown only when the context is a BaseFragActivity; other
        // contexts submit without it.
        if (context instanceof BaseFragActivity) {
            ((BaseFragActivity) context).showDialog(null);
        }
        // The form is dismissed, not discarded, so onFail can show the same instance again with
        // the user's input still in place.
        dialog.dismiss();
        new InterestRequest(context).grantNewPhone(editText.getText(), smsTextView.getCode(), pid,
                templateView.getImageUrl(), new NetworkRequestCallBack<Long>() {
                    @Override
                    public void onFail(int errNo, String errMsg) {
                        dialog.show();
                        if (context instanceof BaseFragActivity) {
                            ((BaseFragActivity) context).dismissDialog();
                        }
                        ToastUtil.showToastCenter(errMsg);
                    }

                    @Override
                    public void onSuccess(Long aLong) {
                        // Only a non-null 0 counts as success. For example, null or 5 goes to
                        // onFail(-1, "提交失败"), which re-shows the form and toasts that text.
                        if (aLong != null && aLong == 0) {
                            invokeShowBackDialog();
                        } else {
                            onFail(-1, "提交失败");
                        }
                        if (context instanceof BaseFragActivity) {
                            ((BaseFragActivity) context).dismissDialog();
                        }
                    }
                });
    }

    /**
     * 通知输入框值发生了变化
     */
    private void notifySmsTextChanged(CharSequence text) {
        setBntEnable();
    }


    /**
     * 输入框焦点变化，失去焦点时校验手机号
     */
    private void invokeFocusChanged(boolean b) {
        // Validation runs only when focus is lost (b is false) and the number fails
        // checkPhoneNumber; gaining focus never shows the toast.
        if (!b && !StringUtil.checkPhoneNumber(editText.getText())) {
            ToastUtil.showToastCenter("请输入正确的手机号码");
        }
    }

    /**
     * editText 发生变化
     */
    private void invokeEditTextChanged(String s) {
        // Returns early while the SMS view is not yet assigned.
        if (smsTextView == null) {
            return;
        }
        String phone = editText.getText();
        // The SMS code view is enabled only while the phone passes checkPhoneNumber, and it always
        // receives the current number.
        smsTextView.setEnabled(StringUtil.checkPhoneNumber(phone));
        smsTextView.setPhone(phone);
        setBntEnable();
    }

    /**
     * 设置提交按钮状态
     */
    private void setBntEnable() {
        // The dialog is null until show() has built it, so earlier text changes are ignored.
        if (dialog == null) {
            return;
        }
        String sms = smsTextView.getCode();
        String phone = editText.getText();
        // For example, the code "12345" keeps submit disabled even with a valid phone, while
        // "123456" with a valid phone enables it.
        dialog.setPositiveButtonEnable(
                !TextUtils.isEmpty(sms) && sms.length() == 6
                        && StringUtil.checkPhoneNumber(phone)
        );
    }

    /**
     * 显示退出dialog
     */
    private void invokeShowBackDialog() {
        // This local dialog shadows the field, so the dismissed form is not shown again from here.
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("提交成功后，会进入审核环节，审核通过前您将无法编辑企业信息");
        dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // When the context is a BaseFragActivity, confirming finishes it with RESULT_OK;
                // for other contexts this listener does nothing.
                if (context instanceof BaseFragActivity) {
                    ((BaseFragActivity) context).setResult(Activity.RESULT_OK);
                    ((BaseFragActivity) context).finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public CustomAlertDialog getDialog() {
        // Returns null until show() has been called at least once.
        return dialog;
    }

    @Override
    public void onDestory() {

    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Creates the dialog lazily, so later calls re-show the same form along with its entered
     * values.
     */
    public void show() {
        if (dialog == null) {
            createDialog();
        }
        if (dialog != null) {
            dialog.show();
        }
    }
}
