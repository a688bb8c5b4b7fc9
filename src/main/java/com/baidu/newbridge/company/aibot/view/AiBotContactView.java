/*
 * Builds the AI bot's contact card, with a phone field that checks an SMS code, a name field, a
 * switch and a commit button. setPid has to run before setData, because setData passes the stored
 * pid to requestContact. requestContact gives the phone field the account's secure mobile when the
 * user is logged in, and null otherwise. A commit first goes through phoneEdit.checkSms and then
 * to commit. commit passes the name, phone and switch state to OnCommitClickListener. If the
 * listener returns true, the card removes itself from its parent.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.company.aibot.model.AiBotContactModel;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;
import com.baidu.newbridge.company.aibot.view.edit.OnPhoneListener;
import com.baidu.newbridge.company.aibot.view.listener.OnCommitClickListener;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.view.PrivacyView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class AiBotContactView extends BaseView implements IAiBotItemView {

    public AiBotPhoneEdit phoneEdit;
    public AiBotEditText nameEdt;
    public SwitchButton switchButton;
    /**
     * When this is null, commit does nothing, so a valid phone leaves the card in place.
     */
    public OnCommitClickListener onCommitClickListener;

    public TextView commitTv;
    public TextView text6;

    public AiBotContactView(@NonNull Context context) {
        super(context);
    }

    public AiBotContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotContactView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_contact_layout;
    }

    @Override
    public void init(Context context) {
        phoneEdit = findViewById(R.id.phone_edt);
        nameEdt = findViewById(R.id.name);
        switchButton = findViewById(R.id.switch_button);
        commitTv = findViewById(R.id.commit);
        text6 = findViewById(R.id.text6);

        TextView privacyTv = findViewById(R.id.privacy_tv);
        PrivacyView privacyView = findViewById(R.id.privacy_view);
        privacyView.setData("点击此按钮代表您同意", null, null);

        phoneEdit.setType(AiBotPhoneEdit.TYPE_PROCEDURE);
        phoneEdit.setIntentionType("商品采购");
        phoneEdit.setUserSubIntentionType("商品采购卡自动填充");
        // phoneEdit reports one visibility value, and text8 and text9 both take it, so they show
        // and hide together.
        phoneEdit.setSmsLayoutListener(visibility -> {
            findViewById(R.id.text8).setVisibility(visibility);
            findViewById(R.id.text9).setVisibility(visibility);
        });

        phoneEdit.getPhoneEditText().setOnFocusChangeListener((v, hasFocus) -> {
            // restore the full number when the masked one gets focus
            if (hasFocus && phoneEdit.getPhoneEditText().getText().toString().contains("****")) {
                // The full number is read from the edit text's tag and cast to String. If the tag
                // is null or empty, the masked text stays. If an 11-digit number is restored, the
                // cursor moves to position 11, the end.
                String phone = (String) phoneEdit.getPhoneEditText().getTag();
                if (!TextUtils.isEmpty(phone)) {
                    phoneEdit.getPhoneEditText().setText(phone);
                    phoneEdit.getPhoneEditText().setSelection(phone.length());
                }
            }
        });
        // This returns false, so the touch is not consumed and the name field keeps its normal
        // focus and editing.
        nameEdt.setOnCustomTouchListener((v, event) -> {
            event.getAction();
            return false;
        });
        // onCommit runs only after checkSms calls back. An empty phone shows a toast and stops
        // before commit.
        commitTv.setOnClickListener(v -> phoneEdit.checkSms(new OnPhoneListener() {
            @Override
            public void onCommit(String phone, String code) {
                super.onCommit(phone, code);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToastCenter("请输入联系方式");
                    return;
                }
                commit(phone);
            }
        }));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {

            }
        });
        privacyTv.setOnClickListener(v -> privacyView.showPrivacyDialog());
        // Logged-out users see the inline PrivacyView. Logged-in users see privacyTv, which opens
        // the privacy dialog when tapped.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            privacyTv.setVisibility(GONE);
            privacyView.setVisibility(VISIBLE);
        } else {
            privacyTv.setVisibility(VISIBLE);
            privacyView.setVisibility(GONE);
        }

        /**
         * 重新设置字体大小
         */
        post(() -> {
            // This is posted so the widths are measured after layout. Take a 1000px view where
            // 28dp is 84px. If the three widths add up to 920px, that is more than 916px, so both
            // texts drop to 10sp. At 900px they stay at 12sp.
            if (text6.getMeasuredWidth() + privacyTv.getMeasuredWidth() + switchButton.getMeasuredWidth()
                    > getMeasuredWidth() - ScreenUtil.dip2px(28)) {
                text6.setTextSize(10);
                privacyTv.setTextSize(10);
            } else {
                text6.setTextSize(12);
                privacyTv.setTextSize(12);
            }
        });

    }

    /**
     * The removal is inside a try. If the parent is null or not a ViewGroup, the exception is
     * printed and the card stays.
     */
    private void commit(String phone) {
        if (onCommitClickListener != null) {
            String name = nameEdt.getText().toString();
            if (onCommitClickListener.onCommit(name, phone, switchButton.isChecked())) {
                try {
                    ((ViewGroup) getParent()).removeView(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Logged-out users skip the request. A null model or a failed request falls back to null, so
     * phoneEdit gets the pid on every path.
     */
    private void requestContact(String pid) {
        if (!AccountUtils.getInstance().isLoginVaild()) {
            phoneEdit.setData(null, pid);
            return;
        }
        new AIBotRequest(getContext()).requestContact(false, new NetworkRequestCallBack<AiBotContactModel>() {
            @Override
            public void onSuccess(AiBotContactModel model) {
                if (model != null) {
                    phoneEdit.setData(model.getSecureMobile(), pid);
                } else {
                    phoneEdit.setData(null, pid);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                phoneEdit.setData(null, pid);
            }
        });
    }

    /**
     * setData reads this. It is null unless setPid ran first.
     */
    public String pid;

    @Override
    public void setData(WSResultData data) {
        requestContact(pid);
        // data must be non-null here, because getPlainMobile is called on it.
        phoneEdit.setEncryptionPhone(data.getPlainMobile());
    }

    public void setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
