/*
 * Collects a user's phone number for an AI bot flow and hands it to a commit listener. init
 * inflates the layout, looks up the child views and wires their events to private handlers.
 * setType and the login state decide which of the distribution switch, its text, the privacy link
 * and the privacy view are visible. The OK button passes a callback to phoneEdit.checkSms, and its
 * onCommit builds the result map, calls onCommitListener and then closeListener. setData pre-fills
 * the field: it shows the masked number at once and, when the user is logged in, also requests the
 * last saved contact.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.scan.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.model.AiBotContactModel;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;
import com.baidu.newbridge.company.aibot.view.edit.OnPhoneListener;
import com.baidu.newbridge.company.view.PrivacyView;
import com.baidu.newbridge.utils.UrlUtils;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.user.AccountUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 联系方式填写视图
 */
public class AiBotCommonContactView extends BaseView {
    /**
     * Type values 0 to 4 are read only by setType; any other value changes no visibility there.
     */
    public static final int TYPE_XUN_JIA = 0;//询价
    public static final int TYPE_JOB = 1;//求职
    public static final int TYPE_BUSINESS_1 = 2;//商家1
    public static final int TYPE_BUSINESS_2 = 3;//商家2
    public static final int TYPE_MING_LU = 4;//名录
    public TextView titleTv;
    public AiBotPhoneEdit phoneEdit;
    public PrivacyView privacyView;
    public ImageView closeIv;
    public TextView disTv;
    public SwitchButton switchButton;
    public TextView privacyTv;
    public TextView okTv;
    public OnCommitListener onCommitListener;
    public View.OnClickListener closeListener;
    public SwitchButton.OnCheckedChangeListener checkedChangeListener;
    public AIBotRequest request;
    /**
     * Holds the inverse of the flag given to setNeedSms and is handed back to phoneEdit through
     * OnPhoneListener.cusCheckSms during checkSms.
     */
    public boolean cusCheckSms;
    public View.OnClickListener bindClickListener;

    public AiBotCommonContactView(@NonNull Context context) {
        super(context);
    }

    public AiBotCommonContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotCommonContactView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_ai_bot_common_contact;
    }

    @Override
    public void init(Context context) {
        // The request is created before any view lookup because requestContact, reached through
        // setData, depends on it.
        request = new AIBotRequest(context);
        titleTv = findViewById(R.id.title_tv);
        phoneEdit = findViewById(com.baidu.xin.aiqicha.R.id.phone_edt);
        closeIv = findViewById(com.baidu.xin.aiqicha.R.id.close_iv);
        disTv = findViewById(com.baidu.xin.aiqicha.R.id.dis_tv);
        privacyTv = findViewById(com.baidu.xin.aiqicha.R.id.privacy_tv);
        switchButton = findViewById(com.baidu.payment.R.id.switch_button);
        okTv = findViewById(com.baidu.xin.aiqicha.R.id.ok);
        privacyView = findViewById(com.baidu.xin.aiqicha.R.id.privacy_view);
        privacyView.setData("点击此按钮代表您同意", null, null);
        phoneEdit.setType(AiBotPhoneEdit.TYPE_COMMON);
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> notifyCheckedChanged(buttonView, isChecked));
        phoneEdit.setOnBindClickListener(() -> notifyBindClick());
        // Sets the starting visibility of the privacy link from login state; a later setType call
        // can override it.
        if (AccountUtils.getInstance().isLoginVaild()) {
            privacyTv.setVisibility(VISIBLE);
        } else {
            privacyTv.setVisibility(GONE);
        }
        privacyTv.setOnClickListener(v -> notifyPrivacyClick(v));
        closeIv.setOnClickListener(v -> notifyCloseClick(v));
        okTv.setOnClickListener(v -> checkSmsClick(v));
        // Swaps a masked number back to the full one when the field gains focus; see
        // restorePhoneText.
        phoneEdit.getPhoneEditText().setOnFocusChangeListener((v, hasFocus) -> restorePhoneText(v, hasFocus));
        setDisAndPrivacyTestSize();
    }

    /**
     * 布局完成后按宽度调整文字大小
     */
    private void setDisAndPrivacyTestSize() {
        // Posting defers sizing until after layout, when measured widths are real; read earlier,
        // they are 0, so the sum is 0 and the 12sp branch would always win.
        post(() -> updateDisAndPrivacyTextSize());
    }

    /**
     * 设置标题
     *
     * @param title 标题内容
     */
    public void setTitle(String title) {
        // A null or empty title keeps whatever text the layout already shows, and the same holds
        // for setBtnText.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
    }

    /**
     * 提交按钮文案
     */
    public void setBtnText(String btnText) {
        if (!TextUtils.isEmpty(btnText)) {
            okTv.setText(btnText);
        }
    }

    /**
     * 设置类型
     *
     * @param type 类型
     */
    public void setType(int type) {
        // TYPE_JOB and TYPE_BUSINESS_2 hide the switch, distribution text and privacy link and
        // show the privacy view; the other two branches show the switch and pick privacy view or
        // link by login state.
        if (type == TYPE_JOB) {
            //求职
            switchButton.setVisibility(GONE);
            disTv.setVisibility(GONE);
            privacyTv.setVisibility(GONE);
            privacyView.setVisibility(VISIBLE);
        } else if (type == TYPE_XUN_JIA || type == TYPE_BUSINESS_1) {
            //询价，商家1
            disTv.setText("允许将意向分发给更多相似企业");
            switchButton.setVisibility(VISIBLE);
            //登陆前
            if (!AccountUtils.getInstance().isLoginVaild()) {
                privacyView.setVisibility(VISIBLE);
                privacyTv.setVisibility(GONE);
            } else {
                privacyView.setVisibility(GONE);
                privacyTv.setVisibility(VISIBLE);
            }
        } else if (type == TYPE_BUSINESS_2) {
            //商家2
            privacyView.setVisibility(VISIBLE);
            privacyTv.setVisibility(GONE);
            switchButton.setVisibility(GONE);
            disTv.setVisibility(GONE);
        } else if (type == TYPE_MING_LU) {
            //名录，显示隐私协议
            disTv.setText("允许将意向分发给更多相似企业");
            switchButton.setVisibility(VISIBLE);
            //登陆前
            if (!AccountUtils.getInstance().isLoginVaild()) {
                privacyView.setVisibility(VISIBLE);
                privacyTv.setVisibility(GONE);
            } else {
                privacyView.setVisibility(GONE);
                privacyTv.setVisibility(VISIBLE);
            }
        }
        // Visibility and text may have changed, so sizes are recomputed after the next layout.
        setDisAndPrivacyTestSize();
    }

    /**
     * 联系方式回显
     *
     * @param secureMobile 加密手机号
     * @param pid          pid
     */
    public void setData(String secureMobile, String pid) {
        // requestContact may finish asynchronously, so its phoneEdit.setData call can arrive after
        // setEncryptionPhone has run.
        requestContact(pid);
        phoneEdit.setEncryptionPhone(secureMobile);
    }

    /**
     * 设置最后一次输入的手机号
     *
     * @param pid pid
     */
    private void requestContact(String pid) {
        // A logged-out user gets no network call; the field still receives the pid with a null
        // mobile.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            phoneEdit.setData(null, pid);
            return;
        }
        // Success with a model, success with null, and failure all call phoneEdit.setData with the
        // pid, so the field is set in every outcome.
        request.requestContact(false, new NetworkRequestCallBack<AiBotContactModel>() {

            @Override
            public void onSuccess(AiBotContactModel model) {
                if (model != null) {
                    phoneEdit.setData(model.getSecureMobile(), pid);
                } else {
                    phoneEdit.setData(null, pid);
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                phoneEdit.setData(null, pid);
            }
        });
    }

    /**
     * 设置意向类型
     *
     * @param intentionType 意向类型
     */
    public void setIntentionType(String intentionType) {
        phoneEdit.setIntentionType(intentionType);
    }

    /**
     * @param userSubIntentionType 子意向
     */
    public void setUserSubIntentionType(String userSubIntentionType) {
        phoneEdit.setUserSubIntentionType(userSubIntentionType);
    }

    /**
     * 是否需要手机验证码
     */
    public void setNeedSms(boolean need) {
        // Inverted on purpose: setNeedSms(true) stores false and setNeedSms(false) stores true.
        cusCheckSms = !need;
        phoneEdit.setNeedSms(need);
    }

    /**
     * 设置提交回调
     */
    public void setOnCommitListener(OnCommitListener listener) {
        this.onCommitListener = listener;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    private void notifyCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        // This and the other notify helpers do nothing while their listener field is null.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    private void notifyBindClick() {
        if (this.bindClickListener != null) {
            // The listener always receives a null view here and must not rely on the argument.
            this.bindClickListener.onClick(null);
        }
    }

    private void notifyPrivacyClick(View view) {
        // The clicked view is ignored; every click opens a new dialog.
        showPrivacyDialog();
    }

    private void notifyCloseClick(View view) {
        if (closeListener != null) {
            closeListener.onClick(view);
        }
    }

    /**
     * 手机验证回调
     */
    private void checkSmsClick(View view) {
        // Validation and the SMS step are done inside phoneEdit; this view only supplies the
        // callback.
        phoneEdit.checkSms(new OnPhoneListener() {

            @Override
            public void onShowLoading() {
            }

            @Override
            public void onDismissLoading() {

            }

            @Override
            public boolean cusCheckSms() {
                return cusCheckSms;
            }

            @Override
            public void onCommit(String phone, String verCode, int type) {
                // Example: with the switch on and type 1 the map is {phone: entered number,
                // allowDistribute: true, phoneCheck: 1}; the switch is read at commit time, not
                // when it was toggled.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phone);
                map.put("allowDistribute", switchButton.isChecked());
                map.put("phoneCheck", type);
                if (onCommitListener != null) {
                    onCommitListener.onCommit(map);
                }
                // The close listener runs after the commit listener and receives the OK button as
                // its view.
                if (closeListener != null) {
                    closeListener.onClick(view);
                }
            }
        });
    }

    public void setCheckedChangeListener(SwitchButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    /**
     * 获取焦点时如果是加密手机号，就还原为完整号码
     */
    private void restorePhoneText(View v, boolean hasFocus) {
        // Acts only on gaining focus while the text contains "****"; the full number is read from
        // the edit text's tag, which is cast to String.
        if (hasFocus && phoneEdit.getPhoneEditText().getText().toString().contains("****")) {
            String phone = (String) phoneEdit.getPhoneEditText().getTag();
            // If the tag is null or empty, the masked text stays in place.
            if (!TextUtils.isEmpty(phone)) {
                phoneEdit.getPhoneEditText().setText(phone);
                // The cursor is placed after the last digit so typing continues at the end.
                phoneEdit.getPhoneEditText().setSelection(phone.length());
            }
        }
    }

    public void setBindClickListener(View.OnClickListener clickListener) {
        this.bindClickListener = clickListener;
    }

    /**
     * 调整距离/隐私协议字体大小
     */
    private void updateDisAndPrivacyTextSize() {
        //总宽度
        int totalWidth = disTv.getMeasuredWidth() + privacyTv.getMeasuredWidth() + switchButton.getMeasuredWidth();
        // Example: if the view is 1000px wide and 45dp is 135px, the limit is 865px; children of
        // 400, 300 and 200px sum to 900px, which exceeds it, so both texts drop to 10sp.
        if (totalWidth > getMeasuredWidth() - ScreenUtil.dip2px(45.0F)) {
            disTv.setTextSize(10);
            privacyTv.setTextSize(10);
        } else {
            disTv.setTextSize(12);
            privacyTv.setTextSize(12);
        }
    }

    public void showPrivacyDialog() {
        // A new dialog is built on every call, and nothing keeps a reference to it after show.
        CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(getContext());
        mCustomAlertDialog.setTitle("个人信息授权与隐私政策");
        mCustomAlertDialog.setTitleSize(17);
        SpannableStringBuilder privacyTips = new SpannableStringBuilder();
        privacyTips.append("尊敬的用户，您选择使用“自动输入历史信息”功能，您同意本公司在法律允许的范围内，收集您输入的信息，您已知晓并同意在您浏览使用本公司网页时，我们会帮您预先填写上次输入的历史信息，您的历史信息仅用于页面的预填充，且只有您点击提交按钮之后信息才会传递给商家使用。本公司非常重视用户信息的保护，详见");
        // The clickable span opens the privacy URL in an H5 page titled 隐私政策.
        privacyTips.append(SpanStringUtils.getClickSpan("《隐私政策》", "#1C5BFF", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.openH5AutoB2BUrl(getContext(), UrlUtils.getPrivacyUrl(), "隐私政策");
            }
        }));
        privacyTips.append("。");
        // LinkMovementMethod lets the message text deliver clicks to the span; without it the link
        // is not clickable.
        mCustomAlertDialog.setMessageMethod(LinkMovementMethod.getInstance());
        mCustomAlertDialog.setMessage(privacyTips, true);
        mCustomAlertDialog.setMessageTextSize(12);
        mCustomAlertDialog.setPositiveButtonColorRes(com.baidu.xin.aiqicha.R.color._1C5BFF);
        // The single positive button only dismisses the dialog.
        mCustomAlertDialog.setPositiveButton("知道了", (dialog, which) -> dismissPrivacyDialog(dialog, which));
        mCustomAlertDialog.show();
    }

    private static void dismissPrivacyDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
