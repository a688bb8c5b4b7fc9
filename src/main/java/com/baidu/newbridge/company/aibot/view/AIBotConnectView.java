/*
 * Renders a contact card from a websocket result and sends what the user fills in to a commit
 * listener. setData stores the card, builds the intention-type grid and preselects the type whose
 * name matches the card's intention. setSelectType then shows the inputs for that type: a tag
 * input, clickable suggestion labels, an optional "all categories" label and an optional recommend
 * switch. A watcher on the phone field decides whether the captcha row shows. submit checks the
 * inputs in order and either verifies the SMS captcha first or hands the map straight to the
 * listener. init binds every view field, so it must run before any other method.
 */
package com.baidu.newbridge.company.aibot.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.AiBotRequest;
import com.baidu.newbridge.AiBotCallback;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.aibot.view.input.TagInputEdit;
import com.baidu.newbridge.company.aibot.view.list.AiBotListView;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.newbridge.company.aibot.websocket.model.ContactCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.view.SmsTextView;
import com.baidu.newbridge.AiBotTypesAdapter;
import com.baidu.newbridge.CatTabDialog;
import com.baidu.newbridge.ClickSpan;
import com.baidu.newbridge.CatTabListener;
import com.baidu.newbridge.PaddingMovementMethod;
import com.baidu.newbridge.TagSpan;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.ImageTypeUtil;
import com.baidu.newbridge.AnalyticsTracker;
import com.baidu.newbridge.TagDrawable;
import com.baidu.newbridge.SelectListener;
import com.baidu.walletsdk.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 包含留资卡在内的沟通相关
 *
 */

public class AIBotConnectView extends BaseView {

    /**
     * Cast from the context in init, so this view needs a BaseFragActivity host or init throws
     * ClassCastException; it shows and hides the loading dialog and is the owner of the category
     * dialog.
     */
    public BaseFragActivity activity;
    public GridViewForScrollView typeGrid;
    /**
     * Null until setData receives a card; the phone watcher and fillUserPhone treat null like a
     * card with no phone.
     */
    public ContactCardModel contactCard;
    public View typeLayout;
    public View chooseLayout;
    public View captchaLayout;
    public TextView subLabelText;
    public TagInputEdit tagInput;
    public TextView chooseLabel;
    public TextView chooseListText;
    public AiBotEditText phoneInput;
    public AiBotEditText captchaInput;
    public SmsTextView smsButton;
    public AiBotEditText nameInput;
    public TextView phoneTip;
    public TextView recommendText;
    public SwitchButton allowSwitch;
    public TextView submitButton;
    public String pid;
    public AiBotRequest connectRequest;
    /**
     * Filled only by a successful, non-empty category response; once set, loadCatTabs returns at
     * once and does not fetch again.
     */
    public List<CatTabModel> catTabs;
    /**
     * Built once, on the first showCategoryDialog with loaded tabs, and shown again on later
     * calls.
     */
    public Dialog dialog;
    public SelectListener commitListener;
    /**
     * Null until a type is selected from the card or the grid; submit stops with a toast while it
     * is null.
     */
    public AiBotTypesItemModel selectedType;

    public AIBotConnectView(@NonNull Context context) {
        super(context);
    }

    public AIBotConnectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AIBotConnectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.component_aibot_connect_layout;
    }

    @Override
    public void init(Context context) {
        activity = (BaseFragActivity) context;
        connectRequest = new AiBotRequest(context);
        typeGrid = findViewById(R.id.type_grid_item);
        typeLayout = findViewById(R.id.type_add);
        chooseLayout = findViewById(R.id.choose_item);
        captchaLayout = findViewById(R.id.captcha_layout);
        subLabelText = findViewById(R.id.text3);
        tagInput = findViewById(R.id.tag_input);
        chooseLabel = findViewById(R.id.text4);
        chooseListText = findViewById(R.id.choose_list_text);
        phoneInput = findViewById(R.id.edit1);
        captchaInput = findViewById(R.id.edit_captcha);
        smsButton = findViewById(R.id.sms_text);
        nameInput = findViewById(R.id.edit2);
        recommendText = findViewById(R.id.text5);
        allowSwitch = findViewById(R.id.switch_btn);
        submitButton = findViewById(R.id.btn1);
        phoneTip = findViewById(R.id.error_text);
        smsButton.setType("TYPE_AI_BOT");
        //可点击标签的MovementMethod，传入文本的内边距
        PaddingMovementMethod cMethod = new PaddingMovementMethod();
        cMethod.setPaddingLeft(chooseListText.getPaddingLeft());
        cMethod.setPaddingTop(chooseListText.getPaddingTop());
        chooseListText.setMovementMethod(cMethod);
        AiBotListView sugListView = findViewById(R.id.sug_list_view);
        tagInput.setSugListView(sugListView);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Three cases. If the card has no phone, the tip stays hidden and the captcha row
            // shows only at exactly 11 characters. If the text differs from the card's phone, the
            // tip shows and the captcha row follows the same 11-character rule. If the text equals
            // the card's phone, both stay hidden, so no captcha is needed.
            @Override
            public void afterTextChanged(Editable editable) {
                if (contactCard == null || TextUtils.isEmpty(contactCard.getUserPhone())) {
                    phoneTip.setVisibility(GONE);
                    if (editable.toString().length() == 11) {
                        captchaLayout.setVisibility(VISIBLE);
                    } else {
                        captchaLayout.setVisibility(GONE);
                    }
                } else if (!ImageTypeUtil.isEqual(editable.toString(), contactCard.getUserPhone())) {
                    phoneTip.setVisibility(VISIBLE);
                    if (editable.toString().length() == 11) {
                        captchaLayout.setVisibility(VISIBLE);
                    } else {
                        captchaLayout.setVisibility(GONE);
                    }
                } else {
                    phoneTip.setVisibility(GONE);
                    captchaLayout.setVisibility(GONE);
                }
                // The SMS button always gets the current text, even a partial number.
                smsButton.setPhone(editable.toString());
            }
        });
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * A null result or a result without a card hides the view and returns, leaving the earlier
     * card and selection in place.
     */
    public void setData(WSResultData data) {
        if (data == null || data.getContactCardContent() == null) {
            setVisibility(GONE);
            return;
        }
        contactCard = data.getContactCardContent();
        // Clears the type-specific sections left by an earlier card before the loop below may show
        // them again.
        resetView();
        fillUserPhone();
        // Marks as selected the type whose name equals the card's intention. If several names
        // match, setSelectType runs for each one and the last match stays selected.
        for (AiBotTypesItemModel item : contactCard.getTypesConfig()) {
            if (ImageTypeUtil.isEqual(item.getName(), contactCard.getIntentionType())) {
                item.setPopSelect(true);
                setSelectType(item);
                continue;
            }
            item.setPopSelect(false);
        }
        AiBotTypesAdapter adapter = new AiBotTypesAdapter(getContext(), contactCard.getTypesConfig());
        // A tap in the grid replaces the selected type and rebuilds its sections.
        adapter.setOnTypeSelectListener(typesItemModel -> {
            setSelectType(typesItemModel);
            AnalyticsTracker.trackEvent("ai_bot", "AIBOT-对话内容-留咨卡-意图", "name", typesItemModel.getName());
        });
        typeGrid.setAdapter(adapter);

        // Tapping the tip puts the card's phone back into the field, which hides the tip and the
        // captcha row again.
        phoneTip.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                fillUserPhone();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                submit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Every call first hides all type-specific sections. A type with an empty placeholderSubLabel
     * returns early, so it shows no tag input, no labels and no recommend switch, and submit then
     * skips the detail check.
     */
    private void setSelectType(AiBotTypesItemModel item) {
        selectedType = item;
        resetView();
        if (TextUtils.isEmpty(item.getPlaceholderSubLabel())) {
            return;
        }
        typeLayout.setVisibility(VISIBLE);
        tagInput.setHitText(item.getH5purchasePlaceholder());
        tagInput.setKey(item.getKey());
        subLabelText.setText(item.getPlaceholderSubLabel());
        // Only the exact string "1" turns on the extra "all categories" label.
        final boolean isRecommend = ImageTypeUtil.isEqual(item.getHasRecomendSelectLabel(), "1");
        // The label row needs a choose label plus either a choice list or the recommend flag. For
        // example, choices ["A","B"] with the flag set give "A B 全部服务类目", with a single space
        // between tags.
        if (!TextUtils.isEmpty(item.getChooseLabel()) && (!ListUtil.isEmpty(item.getChooselist()) || isRecommend)) {
            //添加可点击的标签
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            chooseLayout.setVisibility(VISIBLE);
            chooseLabel.setText(item.getChooseLabel());
            if (!ListUtil.isEmpty(item.getChooselist())) {
                for (String text : item.getChooselist()) {
                    if (spannable.length() > 0) {
                        spannable.append(" ");
                    }
                    spannable.append(createClickableLabel(text, false));
                }
            }
            if (isRecommend) {
                if (spannable.length() > 0) {
                    spannable.append(" ");
                }
                spannable.append(createClickableLabel("全部服务类目", true));
                // Fetches the categories in the background without a loading dialog, so the later
                // tap on "all categories" can open the dialog at once.
                loadCatTabs(false);
            }
            chooseListText.setText(spannable);
        }
        //添加推荐开关选项
        if (!TextUtils.isEmpty(item.getRecommendTxt())) {
            recommendText.setText(item.getRecommendTxt());
            recommendText.setVisibility(VISIBLE);
            allowSwitch.setVisibility(VISIBLE);
        }
    }

    /**
     * 创建可点击的标签文本
     */
    public final SpannableString createClickableLabel(final String text, final boolean isAll) {
        // Both spans cover the whole text: TagSpan draws it as a tag and ClickSpan makes the same
        // range tappable. isAll chooses between opening the category dialog and adding this text
        // to the tag input.
        SpannableString spannableString = new SpannableString(text);
        TagDrawable drawable = new TagDrawable(NewBridgeApplication.context, text, isAll);
        TagSpan span = new TagSpan(drawable, drawable.getTagWidth(), drawable.getTagHeight());
        span.setLeftMargin(0);
        int len = text.length();
        spannableString.setSpan(span, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickSpan clickableSpan = new ClickSpan(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (isAll) {
                    showCategoryDialog();
                } else {
                    tagInput.addText(text);
                    AnalyticsTracker.trackEvent("ai_bot", "AIBOT-对话内容-留咨卡-企业主营", "name", text);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        spannableString.setSpan(clickableSpan, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Does nothing when the tabs are already loaded. With isShowLoading true it blocks with a
     * loading dialog and opens the category dialog on success; with false it only caches the
     * result. A failure or an empty result leaves catTabs empty, so the next call requests again.
     */
    public final void loadCatTabs(final boolean isShowLoading) {
        if (!ListUtil.isEmpty(catTabs)) {
            return;
        }
        if (isShowLoading) {
            activity.showDialog(null);
        }
        connectRequest.requestCatTabs(isShowLoading, new AiBotCallback<List<CatTabModel>>() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                if (isShowLoading) {
                    activity.dismissDialog();
                }
            }

            @Override
            public void onSuccess(List<CatTabModel> data) {
                if (!ListUtil.isEmpty(data)) {
                    catTabs = data;
                    if (isShowLoading) {
                        // catTabs is non-empty by now, so showCategoryDialog opens the dialog and
                        // does not call back into this method.
                        showCategoryDialog();
                        activity.dismissDialog();
                    }
                } else if (isShowLoading) {
                    activity.dismissDialog();
                }
            }
        });
    }

    /**
     * Hides only the type-dependent sections; the phone, captcha and name inputs are not touched.
     */
    public final void resetView() {
        typeLayout.setVisibility(GONE);
        chooseLayout.setVisibility(GONE);
        recommendText.setVisibility(GONE);
        allowSwitch.setVisibility(GONE);
    }

    /**
     * Setting the card's phone fires the watcher's equal-phone case. The two hide calls below also
     * cover a card without a phone, where the field keeps its text.
     */
    public final void fillUserPhone() {
        if (contactCard != null && !TextUtils.isEmpty(contactCard.getUserPhone())) {
            phoneInput.setText(contactCard.getUserPhone());
        }
        phoneTip.setVisibility(GONE);
        captchaLayout.setVisibility(GONE);
    }

    /**
     * The checks run in a fixed order, and the first failure shows a toast and stops: selected
     * type, then details, then phone (exactly 11 characters starting with "1"), then captcha.
     */
    public final void submit() {
        if (selectedType == null) {
            ToastUtil.showToast("请选择沟通意向");
            return;
        }
        List<String> inputList = new ArrayList<>();
        // Details are required only while the tag input section is visible; otherwise an empty
        // list is sent.
        if (typeLayout.getVisibility() == VISIBLE) {
            inputList = tagInput.getInputText();
            if (ListUtil.isEmpty(inputList)) {
                // When purchaseLabel is empty, an empty detail list stops the submit with no
                // toast.
                if (!TextUtils.isEmpty(selectedType.getPurchaseLabel())) {
                    ToastUtil.showToast("请填写" + selectedType.getPurchaseLabel());
                }
                return;
            }
        }
        final String phone = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }
        final String captcha = captchaInput.getText().toString();
        // A captcha is required only while its row is visible, that is, for an 11-character number
        // that is not the card's phone.
        if (captchaLayout.getVisibility() == VISIBLE && TextUtils.isEmpty(captcha)) {
            ToastUtil.showToast("请填写验证码");
            return;
        }
        final String name = nameInput.getText().toString();

        final boolean isAllow = allowSwitch.isChecked();
        // The map uses the Chinese keys as written, sends a blank name as "", and includes the
        // switch state even when the switch is hidden.
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("意图", selectedType.getName());
        submitMap.put("称呼", TextUtils.isEmpty(name) ? "" : name);
        submitMap.put("电话号码", phone);
        submitMap.put("详细信息", inputList);
        submitMap.put("是否允许线索分发", isAllow);
        submitMap.put("placeholderSubLabel", selectedType.getPlaceholderSubLabel());
        // When a captcha is shown it is verified first, and the listener is called only on
        // success; on failure the loading dialog closes and nothing is submitted.
        if (captchaLayout.getVisibility() == VISIBLE) {
            activity.showDialog(null);
            String intentionType = selectedType.getName();
            // Uses the first entered tag and the first item of the type's choice list, whichever
            // label was actually tapped; each falls back to "" when its list is empty.
            String userSubIntentionType = inputList.size() > 0 ? inputList.get(0) : "";
            String sysSubIntentionType = ListUtil.isEmpty(selectedType.getChooselist()) ? "" : selectedType.getChooselist().get(0);
            new AiBotRequest(getContext()).checkSmsCaptcha(
                    pid,
                    intentionType,
                    userSubIntentionType,
                    "",
                    sysSubIntentionType,
                    phone,
                    captcha, new AiBotCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            activity.dismissDialog();
                            if (commitListener != null) {
                                commitListener.onSelect(submitMap);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String message) {
                            activity.dismissDialog();
                        }
                    });
        } else if (commitListener != null) {
            commitListener.onSelect(submitMap);
        }
    }

    public void setOnCommitListener(SelectListener commitListener) {
        this.commitListener = commitListener;
    }

    /**
     * With no tabs loaded it starts a loading request, and that request calls back here once the
     * tabs arrive. Picking an item in the dialog adds its label to the tag input.
     */
    public final void showCategoryDialog() {
        if (ListUtil.isEmpty(catTabs)) {
            loadCatTabs(true);
            return;
        }
        if (dialog == null) {
            dialog = CatTabDialog.createDialog(activity, catTabs, "connect", new CatTabListener() {
                @Override
                public void onItemClick(CatTabModel catTab) {
                    tagInput.addText(catTab.getLabel());
                }

                @Override
                public void onDismiss() {

                }
            });
        }
        dialog.show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press anywhere on this view closes the suggestion list, and the event still goes on to
        // the normal handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && tagInput != null) {
            tagInput.cancelSug();
        }
        return super.onTouchEvent(event);
    }

}
