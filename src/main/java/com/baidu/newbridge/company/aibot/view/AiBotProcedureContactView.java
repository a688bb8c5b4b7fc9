/*
 * A chat card that collects a contact name and phone number and hands them, with the switch state,
 * to a commit listener. setData passes the intention data to the phone editor, shows the answer
 * text and starts requestContact, which prefills the phone editor with the pid and, when logged
 * in, the mobile number returned by the contact request. The commit button first runs the phone
 * editor's SMS check; its onCommit callback passes the phone to commit(), which asks the listener
 * and, on true, removes every card of this type from the parent. requestContact reads pid, so
 * setPid must be called before setData for the pid to be passed along.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseView;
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

public class AiBotProcedureContactView extends BaseView implements IAiBotItemView {

    public String pid;

    public TextView tipTv;

    public TextView text7;

    public TextView text8;

    public TextView commit;

    public AiBotEditText name;

    public AiBotPhoneEdit phoneEdit;

    public OnCommitClickListener onCommitClickListener;

    public SwitchButton switchButton;

    public PrivacyView privacyView;

    public AiBotProcedureContactView(@NonNull Context context) {
        super(context);
    }

    public AiBotProcedureContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotProcedureContactView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_bot_procedure_contact_layout;
    }

    @Override
    public void init(Context context) {
        tipTv = findViewById(R.id.ai_text);
        phoneEdit = findViewById(R.id.phone_edt);
        text7 = findViewById(R.id.text7);
        text8 = findViewById(R.id.text8);
        name = findViewById(R.id.name);
        switchButton = findViewById(R.id.switch_button);
        commit = findViewById(R.id.commit);
        privacyView = findViewById(R.id.privacy_view);
        privacyView.setShowAgreeOnNotLogin(true);
        phoneEdit.setType(AiBotPhoneEdit.TYPE_PROCEDURE);
        privacyView.setData("点击此按钮代表您同意", null, null);
        // The phone editor reports its SMS layout visibility here, and the two extra text rows
        // follow it.
        phoneEdit.setSmsLayoutListener(visibility -> showSmsView(visibility));
        // Restore the full phone number when the masked one gains focus
        phoneEdit.getPhoneEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                String text = phoneEdit.getPhoneEditText().getText().toString();
                // The swap happens only when the shown text contains the four-asterisk mask and
                // the tag holds a non-empty string; otherwise the field keeps what it shows.
                if (text.contains("****")) {
                    String str = (String) phoneEdit.getPhoneEditText().getTag();
                    if (!TextUtils.isEmpty(str)) {
                        phoneEdit.getPhoneEditText().setText(str);
                        // The cursor goes to the end so typing continues after the restored
                        // number.
                        phoneEdit.getPhoneEditText().setSelection(str.length());
                    }
                }
            }
        });
        // Returning false leaves every touch to the name field's own handling.
        name.setOnCustomTouchListener((v, event) -> {
            event.getAction();
            return false;
        });
        // The button never commits directly: the phone editor's checkSms decides, and only its
        // onCommit callback reaches commit().
        commit.setOnClickListener(v -> phoneEdit.checkSms(new OnPhoneListener() {
            @Override
            public boolean cusCheckSms() {
                return false;
            }

            @Override
            public void onCommit(String phone, String content) {
                super.onCommit(phone, content);
                commit(phone);
            }
        }));
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean b) {

            }
        });

    }

    /**
     * Three things happen in this order: the intention values go to the phone editor, the contact
     * request starts, and a non-null contact card supplies an encrypted phone before the answer
     * text is shown.
     */
    @Override
    public void setData(WSResultData data) {
        phoneEdit.setIntentionType(data.getIntention());
        phoneEdit.setUserSubIntentionType("流程卡自动填充");
        requestContact();
        if (data.getContactCardContent() != null) {
            phoneEdit.setEncryptionPhone(data.getContactCardContent().getUserPhone());
        }
        tipTv.setText(data.getAnswer());
    }

    /**
     * Without a listener a tap does nothing. The listener's boolean decides whether the cards go
     * away; a false return leaves this card in place with its input intact.
     */
    private void commit(String phone) {
        if (onCommitClickListener != null) {
            String name = this.name.getText().toString();
            boolean commit = onCommitClickListener.onCommit(name, phone, switchButton.isChecked());
            if (commit) {
                try {
                    // If the view has no parent, or the parent cannot be cast, the exception is
                    // caught and printed and nothing is removed.
                    ViewGroup parent = (ViewGroup) getParent();
                    int childCount = parent.getChildCount();
                    // The loop runs backwards so a removal never shifts a child still to be
                    // visited: with two cards at indexes 0 and 1, index 1 goes first, then index
                    // 0; a forward loop would skip the second.
                    for (int i = childCount - 1; i >= 0; i--) {
                        View childAt = parent.getChildAt(i);
                        if (childAt instanceof AiBotProcedureContactView) {
                            parent.removeView(childAt);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOnCommitClickListener(OnCommitClickListener onCommitClickListener) {
        this.onCommitClickListener = onCommitClickListener;
    }

    /**
     * Each outcome ends in phoneEdit.setData with the current pid: a logged-out user, a failed
     * request or a null model passes a null phone, and only a successful non-null model passes its
     * secure mobile.
     */
    private void requestContact() {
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
            public void onFail(int errorNo, String errorMsg) {
                phoneEdit.setData(null, pid);
            }
        });
    }

    private void showSmsView(int visibility) {
        text7.setVisibility(visibility);
        text8.setVisibility(visibility);
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
