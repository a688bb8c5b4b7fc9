/*
 * Confirms that a phone number belongs to the user and submits an SMS code to hide it. The
 * constructor only stores pid and phone; the first show builds a CustomAlertDialog whose view
 * wires a close button, an SMS sender for the phone, a code input that toggles the commit button,
 * and commit handling. Commit sends phone and code through CompanyRequest; success dismisses and
 * notifies the OnCommitListener, while failure leaves the dialog open. onDestory forwards teardown
 * to the SMS view once it exists.
 */
package com.baidu.newbridge.company.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.view.SmsTextView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

public class HidePhoneDialog {

    private Context context;
    /**
     * Null until the first show; show, the close handler and the success callback all act on this
     * single instance.
     */
    private volatile CustomAlertDialog dialog;

    private String pid;
    private String phone;
    private SmsTextView smsTextView;
    private OnCommitListener onCommitListener;


    public HidePhoneDialog(Context context, String pid, String phone) {
        this.pid = pid;
        this.phone = phone;
        this.context = context;
        init();
    }

    private void init() {
    }

    private void createDialog() {
        dialog = new CustomAlertDialog(context);
        dialog.setHintTitle();
        dialog.setView(createView());
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Set by createView; onCommitClick reads the code from it, so a commit can only happen after
     * the view is built.
     */
    private EditText edit;

    private View createView() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_company_hide_phone_layout, null);
        TextView msg = (TextView) v.findViewById(R.id.msg);
        msg.setText("请确认 " + phone + " 是您的手机号码");

        View close = v.findViewById(R.id.close);
        close.setOnClickListener(this::onCloseClick);

        final View loading = v.findViewById(R.id.progress);

        final TextView commit = (TextView) v.findViewById(R.id.commit);
        commit.setOnClickListener(clicked -> onCommitClick(commit, loading, clicked));

        edit = (EditText) v.findViewById(R.id.edit);
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commit is enabled only while the code field holds at least one character.
                commit.setEnabled(!TextUtils.isEmpty(edit.getText().toString()));
            }
        });


        smsTextView = (SmsTextView) v.findViewById(R.id.sms);
        AImageView loadingImg = (AImageView) v.findViewById(R.id.dialog_loading_image);
        loadingImg.loadResGif(R.drawable.pop_dialog_loading);

        smsTextView.setLoadingView(loading);
        smsTextView.setPhone(phone);
        return v;
    }

    private void onCloseClick(View v) {
        dialog.dismiss();
    }

    private void onCommitClick(final TextView view, final View loading, View v2) {
        // A non-null tag marks a request in flight; repeated taps are ignored until a callback
        // clears it.
        if (view.getTag() != null) {
            return;
        }
        if (TextUtils.isEmpty(edit.getText().toString())) {
            ToastUtil.showToastCenter("");
            return;
        }
        loading.setVisibility(View.VISIBLE);
        view.setTag(true);
        CompanyRequest companyRequest = new CompanyRequest(context, pid);
        // Both callbacks clear the tag and hide the spinner, which reopens commit; only success
        // dismisses, so after a failure the user can retry in the same dialog.
        companyRequest.requestCommitSms(phone, edit.getText().toString(), new NetworkRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                view.setTag(null);
                loading.setVisibility(View.GONE);
                dialog.dismiss();
                ToastUtil.showToastCenter("隐藏成功");
                if (onCommitListener != null) {
                    // The listener is called with two nulls, so no result data is passed on.
                    onCommitListener.onSuccess(null, null);
                }
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtil.showToastCenter(errMsg);
                view.setTag(null);
                loading.setVisibility(View.GONE);
            }
        });
    }

    public OnCommitListener getOnCommitListener() {
        return onCommitListener;
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    public void show() {
        // Builds the dialog lazily once; if it is already visible, the call returns instead of
        // showing it again.
        if (dialog == null) {
            createDialog();
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Does nothing if show was never called, since smsTextView is only set when the view is built.
     */
    public void onDestory() {
        if (smsTextView != null) {
            smsTextView.onDestory();
        }
    }
}
