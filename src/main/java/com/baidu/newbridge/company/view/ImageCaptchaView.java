/*
 * Shows a verification form for hiding a company's phone number or email address. A 4-character
 * image captcha unlocks the button that sends a code, and that captcha plus a 6-character code
 * unlocks submit. setData stores pid, number and type, loads a captcha image under a fresh
 * timestamp, sets texts by type and hands type, number and time to the send-code button. The
 * shared time field links the image URL, the send-code button and the final hide request. init
 * must have run before setData, since setData uses the views it looks up. On submit, type picks an
 * email or phone request, and success shows a toast and notifies the listener.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.model.EmailOrPhoneCaptchaModel;
import com.baidu.newbridge.company.request.EmailRequest;
import com.baidu.newbridge.company.request.PhoneRequest;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;

/**
 * Form view whose buttons are gated by input lengths and whose submit path depends on the type
 * string given to setData.
 */
public class ImageCaptchaView extends BaseView {

    /**
     * 提交成功的回调
     */
    public interface SubmitSuccessListener {
        /**
         * 请求成功
         */
        void submitSuccess();
    }

    /***
     * pid
     */
    private String pid;

    /**
     * 手机号或邮箱号
     */
    private String number;

    /**
     * TYPE_HIDE_EMAIL && TYPE_HIDE_PHONE
     */
    private String type;

    /**
     * 获取验证码需要的时间戳
     */
    private String time;

    /**
     * 新的图形验证码的输入框
     */
    private EditText imageCaptchaEdt;

    /**
     * 新的图形验证码的图片
     */
    private CornerImageView captchaImage;

    /**
     * 刷新图形验证码的按钮
     */
    private ImageView refreshIv;

    /**
     * 短信验证码
     */
    private EditText smsCaptchaEdt;

    /**
     * 图形验证码错误提示
     */
    private TextView imageCaptchaErrorTipTv;

    /**
     * 短信验证码错误提示
     */
    private TextView smsCaptchaErrorTipTv;

    /**
     * 提交按钮
     */
    private TextView submitTv;

    /**
     * 发送短信验证码的按钮
     */
    private SmsTextView mSmsTv;

    /**
     * Notified only after a hide request succeeds. It may be null, so both success paths check it
     * first.
     */
    private SubmitSuccessListener mSuccessListener;

    /**
     * 标题
     */
    private TextView titleTv;
    /**
     * 短信验证
     */
    private TextView subTitleTv;
    /**
     * 底部描述
     */
    private TextView tipTv;

    public ImageCaptchaView(@NonNull Context context) {
        super(context);
    }

    public ImageCaptchaView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCaptchaView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        // The layout comes from a different R class than the title id used in init.
        return com.baidu.xin.aiqicha.R.layout.view_captcha_new;
    }

    @Override
    public void init(Context context) {
        // Looked up through another R class and null-checked before use in setData.
        titleTv = findViewById(R.id.title_tv); 
        imageCaptchaEdt = findViewById(com.baidu.xin.aiqicha.R.id.image_captcha_edt);
        captchaImage = findViewById(com.baidu.xin.aiqicha.R.id.verify_code_image);
        refreshIv = findViewById(com.baidu.xin.aiqicha.R.id.change_verify_code);

        smsCaptchaEdt = findViewById(com.baidu.xin.aiqicha.R.id.captcha_edt);
        imageCaptchaErrorTipTv = findViewById(com.baidu.xin.aiqicha.R.id.image_captcha_error_tip_tv);
        smsCaptchaErrorTipTv = findViewById(com.baidu.xin.aiqicha.R.id.captcha_error_tip_tv);
        submitTv = findViewById(com.baidu.xin.aiqicha.R.id.submit_tv);
        mSmsTv = findViewById(com.baidu.xin.aiqicha.R.id.sms_tv);
        // The send-code button starts disabled until the image captcha field has text.
        mSmsTv.setSelected(false);
        mSmsTv.setEnabled(false);

        subTitleTv = findViewById(androidx.media.R.id.text2);
        tipTv = findViewById(com.baidu.xin.aiqicha.R.id.tv_error);

        captchaImage.setCorner(3);
        // Tapping the refresh icon or the image itself both call getImageCaptcha, which also
        // replaces the shared time value.
        refreshIv.setOnClickListener(this::refreshCaptcha);
        captchaImage.setOnClickListener(this::captchaImageClick);
        // The lambda captures init's context, which is later passed to the request constructors in
        // hideEmail or hidePhone.
        submitTv.setOnClickListener(v -> submitClick(context, v));

        // Submit starts disabled. The two text watchers below are the only code here that turns it
        // on.
        submitTv.setSelected(false);
        submitTv.setEnabled(false);
        imageCaptchaEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables sending a code, with no length check. Only submit
                // requires exactly 4 characters.
                if (TextUtils.isEmpty(editable.toString())) {
                    mSmsTv.setSelected(false);
                    mSmsTv.setEnabled(false);
                } else {
                    mSmsTv.setSelected(true);
                    mSmsTv.setEnabled(true);
                }
                // Submit needs exactly 4 image characters and exactly 6 code characters. For
                // example, "ab3d" with "12345" keeps it disabled, and typing a sixth digit enables
                // it.
                if (editable.toString().length() == 4 && smsCaptchaEdt.getText().toString().length() == 6) {
                    submitTv.setSelected(true);
                    submitTv.setEnabled(true);
                } else {
                    submitTv.setSelected(false);
                    submitTv.setEnabled(false);
                }
                // Runs on every change, including to empty, so the send-code button always holds
                // the current captcha text.
                mSmsTv.setCaptcha(editable.toString());
            }
        });
        smsCaptchaEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the image watcher's check, so an edit in either field re-evaluates
                // submit with the same 4/6 rule.
                if (editable.toString().length() == 6 && imageCaptchaEdt.getText().toString().length() == 4) {
                    submitTv.setSelected(true);
                    submitTv.setEnabled(true);
                } else {
                    submitTv.setSelected(false);
                    submitTv.setEnabled(false);
                }
            }
        });
    }

    /**
     * 设置数据
     *
     * @param pid         pid
     * @param number      邮箱或手机号
     * @param type        TYPE_HIDE_EMAIL && TYPE_HIDE_PHONE
     * @param successListener 提交成功的回调
     */
    public void setData(String pid, String number, String type, SubmitSuccessListener successListener) {
        // Fields are set before getImageCaptcha because the captcha URL reads number.
        mSuccessListener = successListener;
        this.number = number;
        this.pid = pid;
        this.type = type;
        // Called before setEmailOrPhoneParam so time already holds a timestamp when it is passed
        // on.
        getImageCaptcha();
        // Any other type value leaves the texts unchanged, and submitClick then sends nothing.
        if ("TYPE_HIDE_EMAIL".equals(type)) {
            if (titleTv != null) {
                titleTv.setText("隐藏邮箱");
            }
            subTitleTv.setText("邮箱验证：");
            smsCaptchaEdt.setHint("请输入邮箱验证码");
            tipTv.setText("* 邮箱验证码将发送至 " + number);
        } else if ("TYPE_HIDE_PHONE".equals(type)) {
            if (titleTv != null) {
                titleTv.setText("隐藏电话");
            }
            subTitleTv.setText("短信验证：");
            smsCaptchaEdt.setHint("请输入短信验证码");
            tipTv.setText("* 短信验证码将发送至 " + number);
        }
        // A failure to send the code puts the server message under the image captcha field, and
        // success hides it again.
        mSmsTv.setEmailOrPhoneParam(type, number, time, new NetworkRequestCallBack<EmailOrPhoneCaptchaModel>() {
            
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                imageCaptchaErrorTipTv.setVisibility(View.VISIBLE);
                imageCaptchaErrorTipTv.setText(errMsg);
            }

            @Override
            public void onSuccess(EmailOrPhoneCaptchaModel emailOrPhoneCaptchaModel) {
                imageCaptchaErrorTipTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取图片验证码
     */
    private void getImageCaptcha() {
        // Current epoch milliseconds. Each call replaces the value, so the image, the send-code
        // button and a later submit all carry the latest one.
        time = String.valueOf(System.currentTimeMillis());
        // Builds host + "/smart/getImgCapcha?t=" + millis + "&target=" + number, so every refresh
        // requests a new URL.
        String url = BridgeGatewayApi.getB2BHost() + "/smart/getImgCapcha?t=" + time + "&target=" + number;
        captchaImage.setImageURI(url);
        // Keeps the send-code button on the same timestamp as the image just requested.
        mSmsTv.setTime(time);
    }

    /**
     * 用于刷新图形验证码
     */
    private void refreshCaptcha(View v) {
        getImageCaptcha();
    }

    /**
     * 点击图形验证码时刷新
     */
    private void captchaImageClick(View v) {
        getImageCaptcha();
    }

    /**
     * 用于提交
     */
    private void submitClick(Context context, View v) {
        // The selected state follows the enabled state set by the watchers, so this check repeats
        // the 4/6 length rule.
        if (submitTv.isSelected()) {
            // Only the two known type strings do anything. Any other value makes the click a
            // no-op.
            if ("TYPE_HIDE_EMAIL".equals(type)) {
                hideEmail(context);
            } else if ("TYPE_HIDE_PHONE".equals(type)) {
                hidePhone(context);
                // Tracked only on the phone path, right after the request is started, without
                // waiting for its result.
                UBCTrackUtils.traceClick(getContext(), "more_phone_hide_commit");
            }
        }
    }

    /**
     * 隐藏邮箱
     *
     * @param context
     */
    private void hideEmail(Context context) {
        // Sends pid, number, the shared time and the entered code. The image captcha text is not
        // passed here.
        EmailRequest request = new EmailRequest(context);
        request
                .hideEmail(pid, number, time, smsCaptchaEdt.getText().toString(), new NetworkRequestCallBack<Void>() {
                    /**
                     * 请求失败
                     *
                     * @param errNo  错误码
                     * @param errMsg 错误信息
                     */
                    @Override
                    public void onFail(int errNo, String errMsg) {
                        // The parent handling runs first, then the server message appears under
                        // the code field.
                        super.onFail(errNo, errMsg);
                        smsCaptchaErrorTipTv.setVisibility(View.VISIBLE);
                        smsCaptchaErrorTipTv.setText(errMsg);
                    }

                    /**
                     * 请求成功
                     *
                     * @param aVoid 成功返回
                     */
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Success shows a toast, clears any earlier code error and then notifies
                        // the listener.
                        ToastUtil.showToastCenter("提交成功");
                        smsCaptchaErrorTipTv.setVisibility(View.GONE);
                        if (mSuccessListener != null) {
                            mSuccessListener.submitSuccess();
                        }
                    }
                });
    }

    /**
     * 隐藏电话
     *
     * @param context
     */
    private void hidePhone(Context context) {
        // Same inputs as hideEmail, sent through the phone request instead.
        PhoneRequest phoneRequest = new PhoneRequest(context);
        phoneRequest.hidePhone(pid, number, time, smsCaptchaEdt.getText().toString(), new NetworkRequestCallBack<Void>() {
            /**
             * 请求失败
             *
             * @param errNo  错误码
             * @param errMsg 错误信息
             */
            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // The error is shown under the code field, not the image field, because this
                // failure belongs to the submitted code.
                smsCaptchaErrorTipTv.setVisibility(View.VISIBLE);
                smsCaptchaErrorTipTv.setText(errMsg);
            }

            /**
             * 请求成功
             *
             * @param aVoid 成功返回
             */
            @Override
            public void onSuccess(Void aVoid) {
                // Same success handling as the email path: toast, hide the error, notify the
                // listener if one was given.
                ToastUtil.showToastCenter("提交成功");
                smsCaptchaErrorTipTv.setVisibility(View.GONE);
                if (mSuccessListener != null) {
                    mSuccessListener.submitSuccess();
                }
            }
        });
    }
}
