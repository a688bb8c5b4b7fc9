/*
 * Builds a chat card where the user picks a consultation type, enters a phone number and a
 * free-text description, and submits them as a map. init wires the child views and the helper
 * listener classes. setData later fills the phone field, from the account's contact lookup or from
 * the card content, and loads the type list while none is held. The helper classes reach back into
 * the public fields, so init must have set those fields before any callback fires.
 */
package com.baidu.newbridge.company.aibot.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.crm.customui.spinner.BASpinnerView;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.view.PrivacyView;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 专利会话卡
 */
public class AiBotPatentView extends BaseView implements IAiBotItemView {

    public TextView disp;
    public TextView countTv;
    public SwitchButton switchButton;
    public AIBotRequest aiBotRequest;
    public TextView privacyTv;
    public BASpinnerView spinnerView;
    public AiBotEditText detailDesEdt;
    /**
     * Consultation type options for the spinner, filled by PatentIntentionCallBack; while this is
     * null or empty, each setData call requests them again.
     */
    public List<BAListPopItemModel> list;
    public AiBotPhoneEdit phoneEdit;
    public OnCommitListener commitListener;
    /**
     * Handed to the phone field together with the contact data, so setPid must be called before
     * setData reads it.
     */
    public String pid;

    public AiBotPatentView(@NonNull Context context) {
        super(context);
    }

    public AiBotPatentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AiBotPatentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_ai_patent;
    }

    @Override
    public void init(Context context) {
        // Runs against the layout inflated from getLayoutId. The phone field gets its type and
        // intention labels here, before any data reaches it.
        aiBotRequest = new AIBotRequest(context);
        spinnerView = findViewById(R.id.spinner_view);
        spinnerView.setHitText("请选择咨询类型");
        spinnerView.setShowType(2);
        spinnerView.setImageSrc(R.drawable.icon_ai_bot_patent_arrow);

        phoneEdit = findViewById(R.id.phone);
        detailDesEdt = findViewById(R.id.detail_tv);
        countTv = findViewById(R.id.count_tv);
        phoneEdit.setType(AiBotPhoneEdit.TYPE_PROCEDURE);
        phoneEdit.setIntentionType("服务咨询");
        phoneEdit.setUserSubIntentionType("服务咨询卡自动填充");
        disp = findViewById(R.id.disp);
        switchButton = findViewById(R.id.switch_button);
        privacyTv = findViewById(R.id.privacy_tv);
        PrivacyView privacyView = findViewById(R.id.privacy_view);
        privacyView.setTextSize(11f);
        privacyView.setData("点击此按钮代表您同意", null, null);
        // Whenever the SMS code row is shown or hidden, the labels text8 and text9 take the same
        // visibility.
        phoneEdit.setSmsLayoutListener(visibility -> setTextsVisibility(visibility));

        phoneEdit.getPhoneEditText().setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
        detailDesEdt.addTextChangedListener(new PatentTextWatcher(this));
        findViewById(R.id.submit_tv).setOnClickListener(new SubmitClickListener(this));
        privacyTv.setOnClickListener(v -> onPrivacyClick(privacyView, v));
        // Logged-out users see the full privacy notice view. Logged-in users see only the short
        // privacy text, and clicking it still opens the hidden notice's dialog.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            privacyTv.setVisibility(GONE);
            privacyView.setVisibility(VISIBLE);
        } else {
            privacyTv.setVisibility(VISIBLE);
            privacyView.setVisibility(GONE);
        }
        // Deferred with post so the widths compared in adjustTextSize come from a measured layout
        // rather than zero.
        post(() -> adjustTextSize());
    }

    private void setTextsVisibility(int i) {
        findViewById(R.id.text8).setVisibility(i);
        findViewById(R.id.text9).setVisibility(i);
    }

    public void setCommitListener(OnCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    public void setData(WSResultData data) {
        // When the user is logged out, requestContact sets the phone data at once, and then the
        // card's encrypted phone is applied on top of it. When logged in, the contact result
        // arrives through ContactCallBack whenever the request answers.
        requestContact(this.pid);
        if (data.getContactCardContent() != null) {
            phoneEdit.setEncryptionPhone(data.getContactCardContent().getUserPhone());
        }
        getPatentIntentionList();
    }

    private void getPatentIntentionList() {
        // Fetches the type list only while none is cached, so setData calls made after a
        // successful load do not fetch it again.
        if (ListUtil.isEmpty(this.list)) {
            aiBotRequest.getPatentIntentionList(new PatentIntentionCallBack(this));
        }
    }

    // When the masked phone field gains focus, restore the full number kept in its tag
    private void onPhoneFocusChanged(View view, boolean hasFocus) {
        // Only text containing "****" is swapped. An empty or missing tag leaves the masked text
        // in place, and after a restore the cursor moves to the end of the full number.
        if (hasFocus && phoneEdit.getPhoneEditText().getText().toString().contains("****")) {
            String tag = (String) phoneEdit.getPhoneEditText().getTag();
            if (!TextUtils.isEmpty(tag)) {
                phoneEdit.getPhoneEditText().setText(tag);
                phoneEdit.getPhoneEditText().setSelection(tag.length());
            }
        }
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public static void onPrivacyClick(PrivacyView privacyView, View view) {
        // Opens the dialog of the notice view even while that view is hidden, as it is for
        // logged-in users.
        privacyView.showPrivacyDialog();
    }

    // Shrink the bottom texts when they do not fit in one row
    private void adjustTextSize() {
        // Example: 120px + 100px + 90px = 310px, against a 360px card minus 28dp (84px at density
        // 3) = 276px, so both texts drop to 10sp. At a total of 260px they stay at 12sp.
        if (disp.getMeasuredWidth() + privacyTv.getMeasuredWidth() + switchButton.getMeasuredWidth() > getMeasuredWidth() - ScreenUtil.dip2px(28.0f)) {
            disp.setTextSize(10.0f);
            privacyTv.setTextSize(10.0f);
        } else {
            disp.setTextSize(12.0f);
            privacyTv.setTextSize(12.0f);
        }
    }

    private void requestContact(String pid) {
        // Logged-out users get no lookup, and the phone field is set with no number. Otherwise
        // ContactCallBack passes the result to the phone field with the same pid.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            phoneEdit.setData(null, pid);
            return;
        }
        new AIBotRequest(getContext()).requestContact(false, new ContactCallBack(this, pid));
    }
}
