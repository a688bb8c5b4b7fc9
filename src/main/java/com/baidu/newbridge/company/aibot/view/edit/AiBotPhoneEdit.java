/*
 * A compound view for entering a contact phone number and, when needed, an SMS verification code.
 * PhoneTextWatcher reacts to each edit of the number. It toggles the bind-phone button and the SMS
 * row, and hands the number to the send-code button, while SmsTextWatcher clears the code error.
 * Whenever the visible text is masked, the phone input's tag holds the unmasked number. checkSms
 * reads that number back, validates it, and then either commits locally or asks AIBotRequest to
 * verify, with CheckSmsCallBack reporting the outcome. Call setType before setData, because how
 * the bind row is laid out depends on type.
 */
package com.baidu.newbridge.company.aibot.view.edit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.view.SmsTextView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class AiBotPhoneEdit extends BaseView {

    /**
     * Layout variants passed to setType; no constant has the value 2. SUPPLIER, INTENT_PUBLIC,
     * COMMON and PROCEDURE form the group whose input may show a masked number backed by the tag.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SUPPLIER = 1;
    public static final int TYPE_COMMON = 3;
    public static final int TYPE_PROCEDURE = 4;
    public static final int TYPE_INTENT_PUBLIC = 5;
    public TextView bindPhone;
    public AiBotEditText phoneEdit;
    public SmsTextView smsPost;
    public OnBindClickListener onBindClickListener;
    public TextView smsError, phoneError;
    public AiBotEditText smsEdit;
    /**
     * Number already bound to the user, set by setData; when it is empty no bind button is offered
     * and the watcher skips the bound-number checks.
     */
    public String userPhone;
    /**
     * Number captured by the latest checkSms call; CheckSmsCallBack reads this field when the
     * server answers, so it is set before the request is sent.
     */
    public String phone;
    /**
     * Defaults to true; when false the watcher never makes the SMS row visible, though it still
     * hides it at lengths other than 11.
     */
    public boolean needSms = true;
    public int type = TYPE_NORMAL;
    public View layoutSms;
    /**
     * Previously submitted number from setEncryptionPhone; retyping it, plain or masked, in the
     * grouped types keeps the SMS row hidden.
     */
    public String historyPhone;
    public String pid;
    public String intentionType;
    public String userSubIntentionType;
    public ImageView phoneNotice;
    /**
     * Told of the SMS row's new visibility by setPhone and PhoneTextWatcher; the hiding done in
     * setType is not reported.
     */
    public SmsLayoutListener smsLayoutListener;

    public AiBotPhoneEdit(@NonNull Context context) {
        super(context);
    }

    public AiBotPhoneEdit(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotPhoneEdit(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_edit_phone;
    }

    @Override
    public void init(Context context) {
        this.phoneEdit = findViewById(R.id.phone_edit);
        this.smsEdit = findViewById(R.id.sms_edit);
        this.smsPost = findViewById(R.id.sms);
        this.bindPhone = findViewById(R.id.bind_phone);
        this.smsError = findViewById(R.id.sms_error);
        this.phoneError = findViewById(R.id.phone_error);
        this.smsPost.setType("TYPE_AI_BOT");
        layoutSms = findViewById(R.id.layout_sms);
        phoneEdit.setOnEditClickListener(v -> onPhoneInputClick(v));
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        bindPhone.setOnClickListener(v -> onBindPhoneClick(v));
        phoneNotice = findViewById(R.id.phone_notice);
        phoneNotice.setOnClickListener(v -> onPhoneNoticeClick(v));
        smsEdit.addTextChangedListener(new SmsTextWatcher(this));
    }

    /**
     * 是否需要短信校验
     *
     * @param needSms 需要时true
     */
    public void setNeedSms(boolean needSms) {
        this.needSms = needSms;
    }

    /**
     * 设置点击监听
     *
     * @param onBindClickListener
     */
    public void setOnBindClickListener(OnBindClickListener onBindClickListener) {
        this.onBindClickListener = onBindClickListener;
    }

    /**
     * 手机号点击事件
     *
     * @param v
     */
    private void onPhoneInputClick(View v) {
        UBCTrackUtils.traceClick(getContext(), "contact_phone_input");
    }

    /**
     * 点击绑定
     *
     * @param v
     */
    private void onBindPhoneClick(View v) {
        // The input is filled first, and its setText runs PhoneTextWatcher, so the listener is
        // told only after the number and row visibility are settled.
        setPhone();
        UBCTrackUtils.traceClick(getContext(), "contact_bind_phone");
        if (onBindClickListener != null) {
            onBindClickListener.onBindClick();
        }
    }

    /**
     * 点击事项说明
     *
     * @param v
     */
    private void onPhoneNoticeClick(View v) {
        showPhoneNotice();
    }

    /**
     * 设置曾经提交用户手机号类型
     *
     * @param historyPhone
     */
    public void setEncryptionPhone(String historyPhone) {
        // Empty input is ignored, leaving any earlier history number and text untouched.
        if (!TextUtils.isEmpty(historyPhone)) {
            this.historyPhone = historyPhone;
            // The tag is set before the text so that PhoneTextWatcher, run by setText, finds the
            // real number and passes it, not the masked text, to smsPost.
            phoneEdit.setTag(historyPhone);
            phoneEdit.setText(getEncryptionUserPhone(historyPhone));
        }
    }

    /**
     * 设置意图
     *
     * @param intentionType
     */
    public void setIntentionType(String intentionType) {
        this.intentionType = intentionType;
    }

    /**
     * 设置数据
     *
     * @param userPhone
     * @param pid
     */
    public void setData(String userPhone, String pid) {
        this.userPhone = userPhone;
        this.pid = pid;
        // The bind button appears only when a bound number exists; whether its divider or the
        // notice icon shows depends on type, so setType should come first.
        if (TextUtils.isEmpty(userPhone)) {
            setBindPhoneVisibility(false);
        } else {
            setBindPhoneVisibility(true);
        }
    }

    /**
     * 获取加密后的手机号
     *
     * @param phone
     * @return
     */
    public String getEncryptionUserPhone(String phone) {
        return NumberUtils.markPhone(phone);
    }

    /**
     * 设置type,用来区分不同类型
     *
     * @param type
     */
    public void setType(int type) {
        this.type = type;
        // Only SUPPLIER, INTENT_PUBLIC and PROCEDURE restyle the view; NORMAL, COMMON and any
        // other value keep the inflated layout but still take part in the type checks elsewhere.
        if (type == TYPE_SUPPLIER) {
            this.findViewById(R.id.text_phone).setVisibility(View.GONE);
            this.findViewById(R.id.text_phone_1).setVisibility(View.GONE);
            this.findViewById(R.id.bind_phone_line).setVisibility(View.VISIBLE);
            this.findViewById(R.id.sms_line).setVisibility(View.VISIBLE);
            bindPhone.setText("一键填写");
            phoneNotice.setVisibility(View.GONE);
            ((TextView) this.findViewById(R.id.bind_phone)).setTextColor(Color.parseColor("#FFF86E12"));
            smsPost.setTextColor(Color.parseColor("#FFF86E12"));
            phoneEdit.setHint("请输入手机号");
            smsEdit.setHint("请输入验证码");
        } else if (type == TYPE_INTENT_PUBLIC) {
            this.findViewById(R.id.text_phone).setVisibility(View.GONE);
            this.findViewById(R.id.text_phone_1).setVisibility(View.GONE);
            this.findViewById(R.id.bind_phone_line).setVisibility(View.VISIBLE);
            this.findViewById(R.id.sms_line).setVisibility(View.VISIBLE);
            bindPhone.setText("使用绑定手机");
            phoneNotice.setVisibility(View.GONE);
            ((TextView) this.findViewById(R.id.bind_phone)).setTextColor(Color.parseColor("#1C5BFF"));
            smsPost.setTextColor(Color.parseColor("#1C5BFF"));
            phoneEdit.setHint("请输入手机号");
            smsEdit.setHint("请输入验证码");
            layoutSms.setPadding(0, ScreenUtil.dip2px(4.0f), 0, 0);
            layoutSms.setVisibility(View.GONE);
        } else if (type == TYPE_PROCEDURE) {
            this.findViewById(R.id.text_phone).setVisibility(View.GONE);
            this.findViewById(R.id.text_phone_1).setVisibility(View.GONE);
            smsPost.setTextColor(Color.parseColor("#1c5bff"));
            bindPhone.setTextColor(Color.parseColor("#1c5bff"));
            layoutSms.setVisibility(View.GONE);
        }
    }

    /**
     * 设置校验短信
     *
     * @param onPhoneListener
     */
    public void checkSms(final OnPhoneListener onPhoneListener) {
        // Loading is shown first; every exit below dismisses it except the network path, where
        // CheckSmsCallBack does.
        if (onPhoneListener != null) {
            onPhoneListener.onShowLoading();
        }
        phone = phoneEdit.getText().toString();
        // For the grouped types a masked display is swapped for the real number kept in the tag,
        // e.g. text set from markPhone(userPhone) by setPhone becomes userPhone again.
        if ((type == TYPE_SUPPLIER || type == TYPE_INTENT_PUBLIC || type == TYPE_COMMON || type == TYPE_PROCEDURE) &&
                phone.contains("****")) {
            phone = (String) phoneEdit.getTag();
        }
        // A number passes only with 11 characters and a leading '1'; a 10-digit entry falls to the
        // else branch and shows the format error.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1")) {
            final String sms = smsEdit.getText().toString();
            // A code is demanded only while the SMS row is visible; with the row hidden an empty
            // code is passed on as is.
            if (layoutSms.getVisibility() == View.VISIBLE && TextUtils.isEmpty(sms)) {
                showSmsError("请输入验证码");
                if (onPhoneListener != null) {
                    onPhoneListener.onDismissLoading();
                }
                return;
            }
            // When cusCheckSms returns true the listener takes over verification: it receives the
            // number and code directly and no request is made.
            if (onPhoneListener != null && onPhoneListener.cusCheckSms()) {
                onPhoneListener.onDismissLoading();
                onPhoneListener.onCommit(phone, sms);
            } else {
                // pid, both intention types, the number and the code go to the server;
                // CheckSmsCallBack then dismisses loading and commits or shows the code error.
                new AIBotRequest(getContext()).requestCheckSms(pid, intentionType, userSubIntentionType, null, null, phone, sms, new CheckSmsCallBack(this, onPhoneListener, sms));
            }
        } else {
            // An empty number and a badly formed one get different messages, both as toast and
            // inline label.
            if (TextUtils.isEmpty(phone)) {
                showPhoneError("请输入联系方式");
            } else {
                showPhoneError("请输入正确的联系方式");
            }
            if (onPhoneListener != null) {
                onPhoneListener.onDismissLoading();
            }
        }
    }

    /**
     * 设置绑定手机
     */
    private void setPhone() {
        // With no bound number the input is left alone, but the bind button and SMS row below are
        // still hidden.
        if (!TextUtils.isEmpty(userPhone)) {
            // The masked form is used only when the input lacks focus; while it has focus the full
            // number is written.
            if ((type == TYPE_SUPPLIER || type == TYPE_INTENT_PUBLIC || type == TYPE_COMMON || type == TYPE_PROCEDURE) &&
                    !phoneEdit.hasFocus()) {
                // Tag before text for the same reason as in setEncryptionPhone: the watcher run by
                // setText must find the real number.
                phoneEdit.setTag(userPhone);
                phoneEdit.setText(getEncryptionUserPhone(userPhone));
                phoneEdit.setSelection(phoneEdit.getText().length());
            } else {
                phoneEdit.setText(userPhone);
                phoneEdit.setTag(userPhone);
                phoneEdit.setSelection(userPhone.length());
            }
        }
        // Hidden here as well as by the watcher, so the row is hidden even when no bound number
        // was set and the text did not change.
        setBindPhoneVisibility(false);
        layoutSms.setVisibility(View.GONE);
        if (smsLayoutListener != null) {
            smsLayoutListener.onSysLayoutListener(View.GONE);
        }
    }

    /**
     * 获取手机号
     *
     * @return
     */
    public String getPhone() {
        // Returns the visible text, which may be masked; only checkSms resolves the real number
        // from the tag.
        return phoneEdit.getText().toString();
    }

    public AiBotEditText getPhoneEditText() {
        return phoneEdit;
    }

    /**
     * 显示绑定框
     */
    void setBindPhoneVisibility(boolean isShow) {
        if (isShow) {
            // Showing reveals the divider for SUPPLIER and INTENT_PUBLIC, or the notice icon for
            // other types; hiding hides the button and the icon in every type.
            if (type == TYPE_SUPPLIER || type == TYPE_INTENT_PUBLIC) {
                findViewById(R.id.bind_phone_line).setVisibility(View.VISIBLE);
            } else {
                phoneNotice.setVisibility(View.VISIBLE);
            }
            bindPhone.setVisibility(View.VISIBLE);
        } else {
            if (type == TYPE_SUPPLIER || type == TYPE_INTENT_PUBLIC) {
                findViewById(R.id.bind_phone_line).setVisibility(View.GONE);
            }
            bindPhone.setVisibility(View.GONE);
            phoneNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the message both as a toast and as an inline label; PhoneTextWatcher hides the label
     * on the next edit.
     */
    private void showPhoneError(String text) {
        ToastUtil.showToastShortCenter(text);
        phoneError.setVisibility(View.VISIBLE);
        phoneError.setText(text);
    }

    /**
     * Package-private so CheckSmsCallBack can report a rejected code; SmsTextWatcher hides the
     * label on the next edit.
     */
    void showSmsError(String text) {
        ToastUtil.showToastShortCenter(text);
        smsError.setVisibility(View.VISIBLE);
        smsError.setText(text);
    }

    public void setUserSubIntentionType(String userSubIntentionType) {
        this.userSubIntentionType = userSubIntentionType;
    }

    private void showPhoneNotice() {
        // Inflated without a parent and shown as a bottom dialog; its close button dismisses it.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_bot_ming_lu_shuo_ming_1, null);
        Dialog dialog = DialogUtils.showBottomDialog(getContext(), contentView);
        contentView.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
    }

    public interface SmsLayoutListener {
        void onSysLayoutListener(int visibility);
    }

    public void setSmsLayoutListener(SmsLayoutListener smsLayoutListener) {
        this.smsLayoutListener = smsLayoutListener;
    }

}
