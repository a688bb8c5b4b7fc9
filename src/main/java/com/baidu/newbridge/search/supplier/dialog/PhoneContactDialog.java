/*
 * Runs an encrypted call flow for one data record: show stores the record id and waits for the
 * login check, then the server is asked to bind a relay number for the caller's phone, and the
 * returned relay number is dialed. The call id from that response is kept on the instance. When
 * the bottom sheet built by showDialog is closed, checkPhoneCallStatus uses that id to ask the
 * server about the call, or calls ShowLiuZiDialogListener straight away if there is no id. Every
 * nested listener and callback holds the same instance and reads or writes its fields and private
 * methods directly, so state is shared across the whole flow.
 */
package com.baidu.newbridge.search.supplier.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.login.ICheckLoginCallBack;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.search.supplier.model.BindMidPhoneModel;
import com.baidu.newbridge.search.supplier.model.CheckPhoneCallStatusModel;
import com.baidu.newbridge.search.supplier.request.PhoneContactRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

/**
 * 电话联系对话框
 */
public class PhoneContactDialog {
    /**
     * Cast to LoadingBaseActivity in bindMidPhoneAndCall so the loading indicator can be shown and
     * hidden; a non-null context of another type makes that cast throw ClassCastException.
     */
    public Context context;
    public PhoneContactRequest request;
    /**
     * Passed unchanged to checkBindPhone as part of the bind request.
     */
    public String entry;
    public String from; //来源
    /**
     * Set by show before the login check so the bind request can send it.
     */
    public String dataId;
    /**
     * Written only by a successful bind response; while it is null or empty, checkPhoneCallStatus
     * skips the server query and shows the fallback dialog at once.
     */
    public String callId;
    public ShowLiuZiDialogListener showLiuZiDialogListener;
    /**
     * Null until showDialog creates the sheet, which is why the close and bind-success paths both
     * check it before dismissing.
     */
    public Dialog dialog;

    /**
     * from starts as "0" and keeps that value unless setFrom replaces it.
     */
    public PhoneContactDialog(Context context) {
        this.from = "0";
        this.context = context;
        this.request = new PhoneContactRequest(context);
    }

    /**
     * The setters return this so they can be chained before show is called.
     */
    public PhoneContactDialog setEntry(String entry) {
        this.entry = entry;
        return this;
    }

    public PhoneContactDialog setFrom(String from) {
        this.from = from;
        return this;
    }

    public PhoneContactDialog setShowLiuZiDialogListener(ShowLiuZiDialogListener listener) {
        this.showLiuZiDialogListener = listener;
        return this;
    }

    public void show(String dataId) {
        this.dataId = dataId;
        LoginCheck.check(new LoginCheckCallBack(this));
    }

    /**
     * Shows the activity's loading indicator, then sends a bind request with the fixed type "3",
     * the stored dataId and entry, and the given phone. The phone is null when this is reached
     * from the login callback. BindMidPhoneCallBack hides the indicator on both failure and
     * success.
     */
    private void bindMidPhoneAndCall(String phone) {
        final LoadingBaseActivity baseFragActivity = (LoadingBaseActivity) context;
        if (baseFragActivity != null) {
            baseFragActivity.showDialog("");
        }
        this.request.checkBindPhone("3", dataId, phone, entry, new BindMidPhoneCallBack(this, baseFragActivity));
    }

    /**
     * An empty callId means no relay call was set up, so the fallback dialog is shown without
     * asking the server.
     */
    private void checkPhoneCallStatus() {
        if (TextUtils.isEmpty(callId)) {
            if (showLiuZiDialogListener != null) {
                showLiuZiDialogListener.showLiuZiDialog();
            }
            return;
        }
        request.checkPhoneCallStatus(callId, new CheckPhoneCallStatusCallBack(this));
    }

    /**
     * Inflates the bottom sheet and picks its starting state. A non-empty midPhoneNum is shown
     * read-only with calling enabled. A null or empty value opens manual input, where calling
     * stays disabled until the text watcher sees exactly 11 characters.
     */
    private void showDialog(String midPhoneNum) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_contact, null);
        dialog = DialogUtils.showBottomDialog(context, view);
        View closeIv = view.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new CloseClickListener(this));
        TextView commentTv = view.findViewById(com.baidu.walletsdk.R.id.text1);
        final TextView callTv = view.findViewById(R.id.call_tv);
        final LinearLayout phoneLayout = view.findViewById(R.id.phone_layout);
        ConstraintLayout phoneInputLayout = view.findViewById(R.id.phone_input_layout);
        TextView phoneTv = view.findViewById(R.id.phone_tv);
        TextView modifyTv = view.findViewById(R.id.modify_tv);
        ImageView modifyIcon = view.findViewById(R.id.modify_icon);
        final EditText phoneEt = view.findViewById(R.id.input_phone_edt);
        ImageView clearIv = view.findViewById(R.id.clear_iv);

        if (!TextUtils.isEmpty(midPhoneNum)) {
            showSelectedPhoneState(phoneLayout, phoneInputLayout, commentTv, callTv, phoneTv, midPhoneNum);
        } else {
            showManualInputState(phoneLayout, phoneInputLayout, commentTv, callTv, phoneEt);
        }
        // 为按钮添加监听器
        phoneEt.addTextChangedListener(new PhoneTextWatcher(this, clearIv, callTv));
        clearIv.setOnClickListener(v -> clearEditText(phoneEt, v));
        // Switches to manual input without clearing the field, so any text typed earlier remains.
        final View.OnClickListener modifyClickListener =
                v -> showManualInputState(phoneLayout, phoneInputLayout, commentTv, callTv, phoneEt);
        view.findViewById(R.id.modify_view).setOnClickListener(modifyClickListener);
        // The call button and the number row share one listener, so tapping the shown number also
        // places the call.
        final View.OnClickListener callClickListener = new CallClickListener(this, phoneLayout, midPhoneNum, phoneEt);
        callTv.setOnClickListener(callClickListener);
        phoneLayout.setOnClickListener(callClickListener);
    }


    private static void showSelectedPhoneState(LinearLayout phoneLayout, ConstraintLayout phoneInputLayout,
                                               TextView commentTv, TextView callTv, TextView phoneTv, String midPhoneNum) {
        commentTv.setText("即将使用下方号码加密呼出");
        phoneTv.setText(midPhoneNum);
        phoneLayout.setVisibility(View.VISIBLE);
        phoneInputLayout.setVisibility(View.GONE);
        callTv.setEnabled(true);
    }

    private static void showManualInputState(LinearLayout phoneLayout, ConstraintLayout phoneInputLayout,
                                             TextView commentTv, TextView callTv, EditText phoneEt){
        phoneLayout.setVisibility(View.GONE);
        phoneInputLayout.setVisibility(View.VISIBLE);
        commentTv.setText("即将使用所填号码加密呼出");
        callTv.setEnabled(false);
    }

    /**
     * The visibility of the number row decides the source. When it is visible, the captured
     * midPhoneNum is bound. Otherwise the typed text is used, but only if it is exactly 11
     * characters long.
     */
    private void handleCallClick(LinearLayout phoneLayout, String midPhoneNum, EditText phoneEt, View v) {
        if (phoneLayout.getVisibility() == View.VISIBLE) {
            this.bindMidPhoneAndCall(midPhoneNum);
        } else {
            // This counts characters, not digits. A 10-character entry shows a toast and sends no
            // request.
            if (phoneEt.getText().length() != 11) {
                ToastUtil.showToastCenter("请输入正确的手机号");
                return;
            }
            this.bindMidPhoneAndCall(phoneEt.getText().toString());
        }
    }

    private static void clearEditText(EditText phoneEt, View v) {
        phoneEt.setText("");
    }


    /**
     * Dismisses the sheet if one exists, then always runs the call-status check, even when dialog
     * is null.
     */
    public static class CloseClickListener implements View.OnClickListener {

        private final PhoneContactDialog phoneContactDialog;

        public CloseClickListener(PhoneContactDialog phoneContactDialog) {
            this.phoneContactDialog = phoneContactDialog;
        }

        @Override
        public void onClick(View v) {
            if(phoneContactDialog.dialog != null){
                phoneContactDialog.dialog.dismiss();
            }
            // 关闭对话框之后，检查当前通话状态
            phoneContactDialog.checkPhoneCallStatus();
        }
    }

    /**
     * Only the success path is handled here. The runLoginCallBack flag is ignored, and a bind is
     * requested with no phone.
     */
    public static class LoginCheckCallBack implements ICheckLoginCallBack {
        private final PhoneContactDialog phoneContactDialog;

        public LoginCheckCallBack(PhoneContactDialog phoneContactDialog) {
            this.phoneContactDialog = phoneContactDialog;
        }

        @Override
        public void onSuccess(boolean runLoginCallBack) {
            phoneContactDialog.bindMidPhoneAndCall(null);
        }
    }

    private static class PhoneTextWatcher implements TextWatcher {

        private final PhoneContactDialog phoneContactDialog;
        private final ImageView clearIv;
        private final TextView callTv;

        public PhoneTextWatcher(PhoneContactDialog phoneContactDialog, ImageView clearIv, TextView callTv) {
            this.phoneContactDialog = phoneContactDialog;
            this.clearIv = clearIv;
            this.callTv = callTv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: 1 character shows the clear icon but keeps calling disabled; exactly 11
            // characters enables it; a 12th character disables it again.
            final int phoneLength = s.length();
            if (phoneLength > 0) {
                clearIv.setVisibility(View.VISIBLE);
            } else {
                clearIv.setVisibility(View.GONE);
            }
            if (phoneLength == 11) {
                callTv.setEnabled(true);
            } else {
                callTv.setEnabled(false);
            }
        }
    }

    /**
     * Finishes a bind request. A missing model or an empty relay number shows a toast and does not
     * dial. Otherwise the relay number is dialed and the sheet is closed.
     */
    public static class BindMidPhoneCallBack extends NetworkRequestCallBack<BindMidPhoneModel> {
        private final LoadingBaseActivity activity;
        private final PhoneContactDialog phoneContactDialog;

        public BindMidPhoneCallBack(PhoneContactDialog phoneContactDialog, LoadingBaseActivity activity) {
            this.phoneContactDialog = phoneContactDialog;
            this.activity = activity;
        }

        @Override
        public void onFail(int errNo, String errMsg) {
            super.onFail(errNo, errMsg);
            if (activity != null) {
                activity.dismissDialog();
            }
        }

        @Override
        public void onSuccess(BindMidPhoneModel model) {
            if (model == null || TextUtils.isEmpty(model.getMidPhoneNum())) {
                ToastUtil.showToastCenter("服务异常");
            } else {
                // The call id is stored before dialing so that a later close of the sheet can ask
                // the server about this call.
                phoneContactDialog.callId = model.getCallId();
                CallUtils.call(phoneContactDialog.context, model.getMidPhoneNum());
                if(phoneContactDialog.dialog != null){
                    phoneContactDialog.dialog.dismiss();
                }
            }
            // Hides the loading indicator on both success outcomes, the same as onFail does.
            if (activity != null) {
                activity.dismissDialog();
            }
        }
    }

    public static class CheckPhoneCallStatusCallBack extends NetworkRequestCallBack<CheckPhoneCallStatusModel> {
        private final PhoneContactDialog phoneContactDialog;

        public CheckPhoneCallStatusCallBack(PhoneContactDialog phoneContactDialog) {
            this.phoneContactDialog = phoneContactDialog;
        }

        @Override
        public void onSuccess(CheckPhoneCallStatusModel checkPhoneCallStatusModel) {
            // Status 2 leaves things as they are. A null model or any other status shows the
            // fallback dialog.
            if (checkPhoneCallStatusModel != null && checkPhoneCallStatusModel.getStatus() == 2) {
                // 不做处理
            } else {
                if (phoneContactDialog.showLiuZiDialogListener != null) {
                    phoneContactDialog.showLiuZiDialogListener.showLiuZiDialog();
                }
            }
        }
    }

    public static class CallClickListener implements View.OnClickListener {

        private final PhoneContactDialog phoneContactDialog;
        private final LinearLayout phoneLayout;
        /**
         * Captured when the sheet is built, so a later change to the displayed number does not
         * affect which number is bound.
         */
        private final String midPhoneNum;
        private final EditText phoneEt;

        public CallClickListener(PhoneContactDialog phoneContactDialog, LinearLayout phoneLayout, String midPhoneNum, EditText phoneEt) {
            this.phoneContactDialog = phoneContactDialog;
            this.phoneLayout = phoneLayout;
            this.midPhoneNum = midPhoneNum;
            this.phoneEt = phoneEt;
        }

        @Override
        public void onClick(View v) {
            phoneContactDialog.handleCallClick(phoneLayout, midPhoneNum, phoneEt, v);
        }
    }

    /**
     * Implemented by the host to show its follow-up dialog when no call id exists or the call
     * status is not 2.
     */
    public interface ShowLiuZiDialogListener {
        void showLiuZiDialog();
    }
}
