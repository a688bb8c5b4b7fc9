/*
 * A text-view button that requests a verification code by SMS or email, then shows a 60-step
 * countdown before it can be used again. A click goes through handleClick, which checks that a
 * target is set and that no countdown is running. getSmsCode then picks a request by the type
 * string and starts the countdown before the reply arrives. The countdown runs on the handler
 * field, one message per second, and reset stops it when a request fails. Callers set type, phone
 * and any extra parameters through the setters before the click, and call onDestory when the host
 * goes away so no tick stays queued.
 */
package com.baidu.newbridge.company.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.function.InputUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.model.EmailOrPhoneCaptchaModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.request.EmailRequest;
import com.baidu.newbridge.company.request.PhoneRequest;
import com.baidu.newbridge.interest.request.InterestRequest;
import com.baidu.newbridge.main.claim.request.ClaimCompanyRequest;
import com.baidu.newbridge.search.normal.request.brand.BrandRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class SmsTextView extends AppCompatTextView {

    /**
     * Values for type; any other value, including null, falls through to the company request in
     * the last branch of getSmsCode.
     */
    public static final String TYPE_CHAIM = "TYPE_CHAIM";
    public static final String TYPE_COMMIT = "TYPE_COMMIT";
    public static final String TYPE_AI_BOT = "TYPE_AI_BOT";
    public static final String TYPE_BRAND_BAO_GAO = "TYPE_BRAND_BAO_GAO";
    public static final String TYPE_HIDE_EMAIL = "TYPE_HIDE_EMAIL";
    public static final String TYPE_HIDE_PHONE = "TYPE_HIDE_PHONE";
    public static final String TYPE_NEW_PHONE = "TYPE_NEW_PHONE";
    /**
     * Idle label; handleClick treats the view as idle only while its text equals this string, so
     * clicks during a countdown are ignored.
     */
    public String textStr = "获取验证码";
    /**
     * Each message is one second of countdown: it lowers count, shows the seconds left in a fixed
     * color, and posts itself again after 1000 ms. When count reaches zero it re-enables the view
     * and restores the idle label. With TYPE_CHAIM the view stays enabled while counting, so only
     * the text check in handleClick blocks a second send.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            count--;
            if (count <= 0) {
                setEnabled(true);
                resetDefaultStr();
                return;
            }
            if (TYPE_CHAIM.equals(type)) {
                setEnabled(true);
            } else {
                setEnabled(false);
            }
            setTextColor(Color.parseColor("#B7B9C1"));
            setText(String.valueOf(count) + "s");
            handler.sendEmptyMessageDelayed(0, 1000);
        }

    };
    /**
     * Seconds left; requestSuccess sets it to 60 and posts at once, so the first tick shows 59s
     * and the label returns after 59 more ticks.
     */
    public int count;

    /**
     * Optional progress view, shown from the click until the countdown starts or a local check
     * refuses the send.
     */
    public View loadingView;

    public String phone;
    public String pid;
    public String type;
    public String number;
    public String time;
    public String captcha;


    /**
     * Text color restored by resetDefaultStr after the countdown color; 0 means none saved yet.
     */
    public int oriColor;
    public OnClickListener sendListener;
    /**
     * Set true on any click that passes the checks, even if the send later fails.
     */
    public boolean canVerify;
    /**
     * Outer listener used only by the email and phone captcha types; it receives the same success
     * or failure as the inner request.
     */
    public NetworkRequestCallBack<EmailOrPhoneCaptchaModel> callBack;

    public SmsTextView(Context context) {
        super(context);
        init(context);
    }

    public SmsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        setText(textStr);
        setOnClickListener(v -> handleClick(v));
    }

    private void handleClick(View v) {
        // Saved on the first click unless setOriColor already gave a nonzero color.
        if (oriColor == 0) {
            oriColor = getCurrentTextColor();
        }
        // With no target nothing is sent and the loading view is not shown.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // Any text other than the idle label means a countdown is running.
        if (!StringUtil.isEquals(textStr, getText().toString())) {
            return;
        }
        // Notified before the request is built.
        if (sendListener != null) {
            sendListener.onClick(v);
        }
        canVerify = true;
        requestFailed(VISIBLE);
        getSmsCode();
    }

    /**
     * Every branch that sends calls requestSuccess first, so the countdown starts optimistically,
     * and its failure handler calls reset to stop it and restore the label. The claim and brand
     * checks return before that, leaving the label unchanged.
     */
    private void getSmsCode() {
        if (TYPE_CHAIM.equals(type)) {
            // Without a pid the claim request is not sent; the loading view is hidden and no
            // countdown starts.
            if (TextUtils.isEmpty(pid)) {
                ToastUtil.showToastCenter("请重新选择要认领的企业名称");
                requestFailed(GONE);
                return;
            }
            requestSuccess();
            new ClaimCompanyRequest(getContext())
                    .requestSendSms(phone, pid, new NetworkRequestCallBack<Void>() {
                        @Override
                        public void onFail(String failMsg) {
                            requestFailed(GONE);
                            reset();
                        }

                        @Override
                        public void onSuccess(Void data) {
                            ToastUtil.showToastCenter("发送成功");
                        }
                    });
        } else if (TYPE_COMMIT.equals(type)) {
            requestSuccess();
            new InterestRequest(getContext()).requestSmsCode(phone, new NetworkRequestCallBack<Boolean>() {
                @Override
                public void onFail(int status, String msg) {
                    reset();
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    ToastUtil.showToastCenter("发送成功");
                }
            });
        } else if (TYPE_NEW_PHONE.equals(type)) {
            requestSuccess();
            new InterestRequest(getContext()).requestNewSmsCode(phone, new NetworkRequestCallBack<Boolean>() {
                @Override
                public void onFail(int status, String msg) {
                    reset();
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    ToastUtil.showToastCenter("发送成功");
                }
            });
        } else if (TYPE_HIDE_EMAIL.equals(type)) {
            requestSuccess();
            // Sends number, time and the captcha from setCaptcha; captcha stays null if setCaptcha
            // was never called.
            new EmailRequest(getContext()).sendCaptcha(number, time, captcha, new NetworkRequestCallBack<EmailOrPhoneCaptchaModel>() {
                @Override
                public void onFail(int status, String msg) {
                    super.onFail(status, msg);
                    if (callBack != null) {
                        callBack.onFail(status, msg);
                    }
                    reset();
                }

                @Override
                public void onSuccess(EmailOrPhoneCaptchaModel model) {
                    if (callBack != null) {
                        callBack.onSuccess(model);
                    }
                    ToastUtil.showToastCenter("发送成功");
                }
            });
        } else if (TYPE_HIDE_PHONE.equals(type)) {
            requestSuccess();
            new PhoneRequest(getContext()).sendCaptcha(number, time, captcha, new NetworkRequestCallBack<EmailOrPhoneCaptchaModel>() {
                @Override
                public void onFail(int status, String msg) {
                    super.onFail(status, msg);
                    if (callBack != null) {
                        callBack.onFail(status, msg);
                    }
                    reset();
                }

                @Override
                public void onSuccess(EmailOrPhoneCaptchaModel model) {
                    if (callBack != null) {
                        callBack.onSuccess(model);
                    }
                    ToastUtil.showToastCenter("发送成功");
                }
            });
        } else if (TYPE_AI_BOT.equals(type)) {
            requestSuccess();
            new AIBotRequest(getContext()).requestSms(phone, new NetworkRequestCallBack() {
                @Override
                public void onFail(int status, String msg) {
                    super.onFail(status, msg);
                    reset();
                }

                @Override
                public void onSuccess(Object o) {
                    ToastUtil.showToastCenter("发送成功");
                }
            });
        } else if (TYPE_BRAND_BAO_GAO.equals(type)) {
            // Only this type checks the number format locally before sending.
            if (!InputUtils.isMobile(phone)) {
                ToastUtil.showToastCenter("请输入正确的手机号");
                requestFailed(GONE);
                return;
            }
            requestSuccess();
            new BrandRequest(getContext()).getCaptcha(phone, new NetworkRequestCallBack<Void>() {
                @Override
                public void onFail(int status, String msg) {
                    super.onFail(status, msg);
                    reset();
                }

                @Override
                public void onSuccess(Void data) {
                    ToastUtil.showToastCenter("发送成功");
                }
            });
        } else {
            // Reached for null or unrecognised type values.
            requestSuccess();
            new CompanyRequest(getContext(), null).requestSendSms(phone, new NetworkRequestCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtil.showToastCenter("发送成功");
                }

                @Override
                public void onFail(String failMsg) {
                    requestFailed(GONE);
                    reset();
                }
            });
        }
    }

    /**
     * Only sets the loading view's visibility: VISIBLE when a click starts, GONE when the
     * countdown starts or a send is refused. Does nothing when no loading view was set.
     */
    private void requestFailed(int visibility) {
        if (loadingView != null) {
            loadingView.setVisibility(visibility);
        }
    }

    /**
     * Returns the countdown handler rather than the one View supplies, so messages posted through
     * it with what 0 are also removed by reset and onDestory.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public boolean isCanVerify() {
        return canVerify;
    }

    public void onDestory() {
        // Removing the pending tick stops the handler from reposting itself; the label and enabled
        // state are left as they are.
        handler.removeMessages(0);
    }

    /**
     * 隐藏加载视图，开始倒计时
     */
    public void requestSuccess() {
        requestFailed(GONE);
        // Set before posting so the first tick sees 60 and shows 59s.
        count = 60;
        handler.sendEmptyMessage(0);
    }

    /**
     * 重置
     */
    public void reset() {
        resetDefaultStr();
        // Removing the queued tick stops the countdown; otherwise the next tick would overwrite
        // the restored label.
        handler.removeMessages(0);
        setEnabled(true);
    }

    /**
     * 重置默认文字和颜色
     */
    public void resetDefaultStr() {
        setText(textStr);
        // A saved color of 0 is treated as unset, so the text keeps its current color.
        if (oriColor != 0) {
            setTextColor(oriColor);
        }
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setDefaultText(String str) {
        // This also changes which text handleClick accepts as idle. The new label shows at once,
        // but if a countdown is running, the next tick replaces it again.
        textStr = str;
        resetDefaultStr();
    }

    public void setEmailOrPhoneParam(String type, String number, String time, NetworkRequestCallBack<EmailOrPhoneCaptchaModel> callBack) {
        this.number = number;
        this.type = type;
        // phone is copied from number so the empty check in handleClick passes for the email and
        // phone types.
        this.phone = number;
        this.time = time;
        this.callBack = callBack;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setOriColor(int color) {
        // A nonzero color here is kept by handleClick instead of being replaced with the current
        // text color.
        this.oriColor = color;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSendListener(OnClickListener sendListener) {
        this.sendListener = sendListener;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
