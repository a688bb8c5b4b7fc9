/*
 * Lets the user submit an invitation code protected by an image captcha. initActivity wires the
 * fields, loads a captcha image whose URL ends in the current time, and fills in a code passed by
 * the launching intent. submit checks the lengths, then sends the code, the typed captcha and that
 * same timestamp through the presenter. The presenter answers through onSuccess, which shows a
 * toast and closes, or through onFailed, which clears the captcha and loads a new one.
 */
package com.baidu.newbridge.main.mine.activity;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.mine.model.InviteCodeModel;
import com.baidu.newbridge.main.mine.request.MineRequestPresenter;
import com.baidu.newbridge.main.mine.request.MineRequestView;
import com.baidu.newbridge.main.mine.request.param.InviteCodeParam;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class VerifyInviteCodeActivity extends LoadingBaseActivity implements MineRequestView<InviteCodeModel> {
    public static final String TAG = "VerifyInviteCodeActivit";
    public static final String INTENT_CODE = "code";
    public EditText mInviteCodeEdt;
    public EditText mVerifyCodeEdt;
    public CornerImageView mVerifyCodeImage;
    public TextView mChangeVerifyCodeTv;
    public TextView mSubmitBtn;
    /**
     * This is the captcha endpoint; flushVerifyCodeImage appends a millisecond timestamp as the
     * value of t.
     */
    public String codeUrl = BridgeGatewayApi.getB2BHost() + "/check/getCapImg?t=";
    public MineRequestPresenter presenter;
    /**
     * Holds the timestamp of the captcha image now on screen. submit sends it with the typed text,
     * so it must change only when a new image is loaded.
     */
    public long time;

    @Override
    public String getUBCPageName() {
        return "mine_invitation";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_verify_invite_code;
    }

    @Override
    public void initActivity() {
        setTitleText("邀请码");
        presenter = new MineRequestPresenter(this, null);
        mInviteCodeEdt = findViewById(R.id.verify_invite_code_edt);
        mVerifyCodeEdt = findViewById(R.id.verify_code_edt);
        mVerifyCodeImage = findViewById(R.id.verify_code_iamge);
        mChangeVerifyCodeTv = findViewById(R.id.change_verify_code);
        mChangeVerifyCodeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mSubmitBtn = findViewById(R.id.verify_code_btn);
        // Loads the first captcha before the user can submit.
        flushVerifyCodeImage();
        mSubmitBtn.setOnClickListener(v -> onSubmitClick(v));
        // A code passed as the "code" extra is filled in with the cursor placed at its end;
        // otherwise the code field takes focus.
        if (!TextUtils.isEmpty(getStringParam(INTENT_CODE))) {
            String code = getStringParam(INTENT_CODE);
            mInviteCodeEdt.setText(code);
            try {
                mInviteCodeEdt.setSelection(code.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mInviteCodeEdt.requestFocus();
        }
        mVerifyCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each setText here fires this watcher again. The second pass sees text that is
                // already filtered and at most four characters long, so it only moves the cursor
                // and the recursion stops. When stringFilter changes the text, the filtered result
                // replaces it and the toast names the digits-and-letters rule.
                String all = mVerifyCodeEdt.getText().toString();
                String c = StringUtil.stringFilter(all);
                if (!all.equals(c)) {
                    mVerifyCodeEdt.setText(c);
                    ToastUtil.showToastCenter("只能录入数字和字母");
                } else if (s.length() > 4) {
                    mVerifyCodeEdt.setText(s.toString().substring(0, 4));
                    mVerifyCodeEdt.setSelection(4);
                    ToastUtil.showToastCenter("最多录入4位字符");
                } else {
                    mVerifyCodeEdt.setSelection(mVerifyCodeEdt.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mChangeVerifyCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flushVerifyCodeImage();
                UBCTrackUtils.traceClick(context, "change");
            }
        });

    }

    @Override
    public void initData() {
        endPageLoad();
    }

    private void flushVerifyCodeImage() {
        // time is set before the URL is built, so the image and the timestamp later sent by submit
        // describe the same captcha. Each refresh also gives a different URL.
        time = System.currentTimeMillis();
        mVerifyCodeImage.setImageURI(codeUrl + time);
    }

    private void onSubmitClick(View v) {
        submit();
        UBCTrackUtils.traceClick(context, "submit");
    }

    private void submit() {
        // The invite code needs at least 6 characters. The captcha needs at least 4, and since the
        // watcher caps it at 4 it must be exactly 4. Either failure shows a toast and returns
        // without a request.
        if (TextUtils.isEmpty(mInviteCodeEdt.getText()) || mInviteCodeEdt.getText().length() < 6) {
            ToastUtil.showToastCenter("请输入正确的邀请码");
            return;
        }
        if (TextUtils.isEmpty(mVerifyCodeEdt.getText()) || mVerifyCodeEdt.getText().length() < 4) {
            ToastUtil.showToastCenter("请输入正确的验证码");
            return;
        }
        // This dialog is dismissed in onSuccess or onFailed.
        showDialog("", false);
        ViewUtils.hideInputMethod(mInviteCodeEdt);
        InviteCodeParam param = new InviteCodeParam();
        param.setInviteCode(mInviteCodeEdt.getText().toString());
        // Sends the same value that the image URL carries in t, which pairs the typed captcha with
        // the image shown.
        param.setTime(time + "");
        param.setCaptcha(mVerifyCodeEdt.getText().toString());
        presenter.verifyInviteCode(param);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UBCTrackUtils.traceClick(context, "back");
    }

    @Override
    public void onSuccess(InviteCodeModel data, String taskTag) {
        dismissDialog();
        // Shows the server's message when present, otherwise a fixed text; the screen closes in
        // both cases.
        if (data != null && !TextUtils.isEmpty(data.getSuccessMsg())) {
            ToastUtil.showToastCenter(data.getSuccessMsg());
        } else {
            ToastUtil.showToastCenter("邀请码已提交");
        }
        finish();
    }

    @Override
    public Context getMineContext() {
        return this;
    }

    @Override
    public void onFailed(int errorNo, String errorMsg, String taskTag) {
        // On failure the typed captcha is cleared and a new image with a new time is loaded, so a
        // retry pairs fresh text with a fresh timestamp.
        mVerifyCodeEdt.setText("");
        flushVerifyCodeImage();
        dismissDialog();
    }
}
