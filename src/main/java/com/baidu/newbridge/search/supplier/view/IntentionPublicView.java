/*
 * Runs a form for choosing a contact intention, adding tags, a name, a phone number and an
 * optional job text, then submits them through AIBotRequest.commit. requestData loads the
 * intention types and the user's saved contact through a CompanyTaskManger, and its success
 * callback calls setData, which fills the type grid and restores saved input. Picking a type goes
 * through setSelectType, which shows or hides the tag, chip, recommendation and job sections. The
 * commit button checks the input, hands off to phoneEdit.checkSms, then commitClick builds
 * chooseModelList and sends it; results go to PublicListener. The viewType field, set in
 * requestData, decides which privacy view and button text are used.
 */
package com.baidu.newbridge.search.supplier.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.company.aibot.model.AiBotCommitModel;
import com.baidu.newbridge.company.aibot.model.AiBotContactModel;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.adapter.AiBotTypesAdapter;
import com.baidu.newbridge.company.aibot.view.edit.AiBotEditText;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;
import com.baidu.newbridge.company.aibot.view.edit.OnPhoneListener;
import com.baidu.newbridge.company.aibot.view.input.AiBotClickSpan;
import com.baidu.newbridge.company.aibot.view.input.LinkArrowKeyMovementMethod;
import com.baidu.newbridge.company.aibot.view.input.TagInputEdit;
import com.baidu.newbridge.company.aibot.view.list.AiBotListView;
import com.baidu.newbridge.company.view.PrivacyView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.ImageSpanAlignCenter;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 对接发布
 */

public class IntentionPublicView extends BaseView {

    /**
     * Grid of intention types; setData fills it with an AiBotTypesAdapter built over types.
     */
    private GridViewForScrollView scrollView;
    /**
     * Holds the typed tags and the ChooseModel entries picked from chips; commitClick merges both.
     */
    private TagInputEdit tagInputEdit;
    private TextView text3;
    private TextView text4;
    private AiBotPhoneEdit phoneEdit;
    private TextView disp;
    private SwitchButton switchButton;
    private TextView commit;
    /**
     * Created in init and used for loading types, loading the saved contact and submitting.
     */
    private AIBotRequest aiBotRequest;
    private TextView textType;
    private String pid;
    /**
     * Currently chosen intention, null until a type is picked; while null the commit button only
     * shows a toast.
     */
    private AiBotTypesItemModel selectTypes;
    /**
     * layout4 shows the chip row; when visible, setSelectType makes the temp_view spacer taller.
     */
    private View layout4;
    /**
     * When layout3 is visible, at least one tag is required and commitClick reads the tag input.
     */
    private View layout3;
    private AiBotListView sugListView;
    private AiBotEditText nameEdit;
    private String entry;
    /**
     * Rebuilt from scratch on each commitClick and exposed through getChooseModelList; requestData
     * replaces it with a new empty list.
     */
    private List<AiBotTypesItemModel.ChooseModel> chooseModelList = null;
    private PrivacyView privacyView1;
    private PrivacyView privacyView2;
    /**
     * Either TYPE_SUPPLIER (set in init) or TYPE_COMPANY_DETAIL; picks the privacy view, button
     * text, auto-selection and whether the recommendation row can show.
     */
    private int viewType;
    /**
     * Saved contact from requestContact, possibly null; setOtherData uses it to prefill the form.
     */
    private AiBotContactModel contactModel;
    /**
     * Phone from the last commitClick; getPhone returns null before any commit.
     */
    private String phone;
    public static final int TYPE_SUPPLIER = 0;
    public static final int TYPE_COMPANY_DETAIL = 1;
    private View dispLayout;
    private TextView privacyTv;

    private View jobLayout;
    private AiBotEditText jobEdit;

    public IntentionPublicView(@NonNull Context context) {
        super(context);
    }

    public IntentionPublicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IntentionPublicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assigned only when requestTypes returns a non-empty list, so setData, which loops over it,
     * relies on that load having succeeded.
     */
    private List<AiBotTypesItemModel> types;

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_intention_public;
    }

    @Override
    public void init(Context context) {
        chooseModelList = new ArrayList<>();
        viewType = TYPE_SUPPLIER;
        aiBotRequest = new AIBotRequest(context);
        scrollView = findViewById(R.id.yi_xiang);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);
        text3 = findViewById(R.id.text3);
        tagInputEdit = findViewById(R.id.input);
        tagInputEdit.showCountTv();
        text4 = findViewById(R.id.text4);
        textType = findViewById(R.id.text_type);
        phoneEdit = (AiBotPhoneEdit) findViewById(R.id.ai_bot_phone_edit);
        nameEdit = findViewById(R.id.name_edit);
        disp = findViewById(R.id.disp);
        switchButton = findViewById(R.id.switch_button);
        // The switch starts on; its state is passed to commit as a flag, and its change listener
        // below is empty, so only the state at commit time counts.
        switchButton.setChecked(true);
        commit = findViewById(R.id.commit);
        privacyTv = findViewById(R.id.privacy_tv);
        privacyView1 = findViewById(R.id.privacy_view);
        privacyView2 = findViewById(R.id.privacy_view2);
        dispLayout = findViewById(R.id.disp_layout);
        // privacyView1 serves the supplier mode; privacyView2 gets its text later in
        // showPrivacyView or setData.
        privacyView1.setShowAgreeOnNotLogin(true);
        privacyView1.setData("提交即代表您同意", null, view -> invokePrivacyViewClick(view));
        phoneEdit.setType(5);
        phoneEdit.setUserSubIntentionType("留下联系方式");
        // Installs LinkArrowKeyMovementMethod on textType, with that view's left and top padding,
        // so the AiBotClickSpan chips built by createTabImg can take taps.
        LinkArrowKeyMovementMethod method = new LinkArrowKeyMovementMethod();
        method.setPaddingLeft(textType.getPaddingLeft());
        method.setPaddingTop(textType.getPaddingTop());
        textType.setMovementMethod(method);
        sugListView = findViewById(R.id.types_sug_list);
        // The same suggestion list is shared with the tag input; onTouchEvent hides it on a touch
        // down.
        tagInputEdit.setSugListView(sugListView);
        jobLayout = findViewById(R.id.layoutJob);
        jobEdit = findViewById(R.id.job_edit);
        // Keeps the text7 and text8 labels in step with the SMS code layout of the phone editor.
        phoneEdit.setSmsLayoutListener(visibility -> invokeSmsLayoutChanged(visibility));
        phoneEdit.getPhoneEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                invokePhoneFocusChanged(view, b);
            }
        });
        privacyTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                invokePrivacyTvClick(view);
            }
        });
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {

            }
        });
        // Entry point of the submit flow: validation, then SMS check, then commitClick.
        commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                invokeContactStartClick(view);
            }
        });
    }

    private void invokePrivacyViewClick(View view) {
        UBCTrackUtils.traceClick(getContext(), "contact_privacy");
    }

    /**
     * The visibility value is applied as is, so both labels show or hide together with the SMS
     * layout.
     */
    private void invokeSmsLayoutChanged(int visibility) {
        findViewById(R.id.text7).setVisibility(visibility);
        findViewById(R.id.text8).setVisibility(visibility);
    }

    /**
     * 获取焦点时 清除**
     */
    private void invokePhoneFocusChanged(View view, boolean b) {
        // On gaining focus, a masked number containing "****" is swapped for the full number kept
        // in the field's tag, with the cursor placed at its end. If the tag is empty the masked
        // text stays. Any exception, such as a tag that is not a String, is caught and printed.
        try {
            if (b && phoneEdit.getPhoneEditText().getText().toString().contains("****")) {
                String phone = (String) phoneEdit.getPhoneEditText().getTag();
                if (!TextUtils.isEmpty(phone)) {
                    phoneEdit.getPhoneEditText().setText(phone);
                    phoneEdit.getPhoneEditText().setSelection(phone.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokePrivacyTvClick(View view) {
        // Opens the dialog of whichever privacy view matches the current viewType.
        if (viewType == TYPE_COMPANY_DETAIL) {
            privacyView2.showPrivacyDialog();
        } else {
            privacyView1.showPrivacyDialog();
        }
    }

    /**
     * 展示隐私声明页
     */
    private void showPrivacyView() {
        // Called by requestData before any data loads, so the right privacy view is visible while
        // loading; setData and setSelectType later set the same visibility again.
        if (viewType == TYPE_SUPPLIER) {
            privacyView1.setVisibility(VISIBLE);
            privacyView2.setVisibility(GONE);
        } else {
            privacyView1.setVisibility(GONE);
            privacyView2.setVisibility(VISIBLE);
            privacyView2.setData("点击发起联系代表您同意", null, view -> invokeShowPrivacyViewClick(view));
        }
    }

    private void invokeShowPrivacyViewClick(View view) {
        UBCTrackUtils.traceClick(getContext(), "contact_privacy");
    }

    private void invokeContactStartClick(View view) {
        // Checks run in order: a type must be chosen, then, if the tag section is shown, at least
        // one tag must exist. The second check shows its toast only when the type has a purchase
        // label; without one it returns silently.
        UBCTrackUtils.traceClick(getContext(), "contact_start");
        if (selectTypes == null) {
            ToastUtil.showToastShortCenter("请选择沟通意向");
            return;
        }
        List<String> inputText = new ArrayList<>();
        if (layout3.getVisibility() == VISIBLE && ListUtil.isEmpty(tagInputEdit.getInputText())) {
            if (!TextUtils.isEmpty(selectTypes.getPurchaseLabel())) {
                ToastUtil.showToastShortCenter("请填写" + selectTypes.getPurchaseLabel());
            }
            return;
        }
        // The phone editor runs its SMS check and calls onCommit with the phone and code. An empty
        // phone stops with a toast; otherwise commitClick submits, and any exception there is
        // caught and printed.
        phoneEdit.checkSms(new OnPhoneListener() {
            @Override
            public void onCommit(String phone, String verifyCode) {
                super.onCommit(phone, verifyCode);
                try {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToastCenter("请输入联系方式");
                        return;
                    }
                    commitClick(phone, verifyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean cusCheckSms() {
                return true;
            }
        });
    }

    /**
     * 提交
     */
    private void commitClick(String phone, String smsCode) {
        // Stored so getPhone can return the number that was submitted.
        this.phone = phone;
        ViewUtils.hideSoftInput(nameEdit);
        // Cleared first so repeated commits do not pile up entries from earlier attempts.
        chooseModelList.clear();
        // Chips registered as chosen models go in as they are; typed tags that match no chosen
        // model are joined with commas into one extra entry marked "sub_intention_type_user".
        // Example: tags "A", "B", "C" with only "B" chosen from chips gives B's model plus one
        // model named "A,C".
        if (layout3.getVisibility() == VISIBLE) {
            List<String> inputText = tagInputEdit.getInputText();
            List<String> inputStr = new ArrayList<>();
            chooseModelList.addAll(tagInputEdit.getChooseModelList());
            if (!ListUtil.isEmpty(inputText)) {
                for (String str : inputText) {
                    if (!tagInputEdit.containChoseModelInList(str)) {
                        inputStr.add(str);
                    }
                }
                if (!ListUtil.isEmpty(inputStr)) {
                    AiBotTypesItemModel.ChooseModel chooseModel = new AiBotTypesItemModel.ChooseModel();
                    chooseModel.setName(StringUtil.append(inputStr, ","));
                    chooseModel.setValue("sub_intention_type_user");
                    chooseModelList.add(chooseModel);
                }
            }
        }
        String des = null;
        // Job text counts only when its section is visible and non-empty; it then becomes another
        // user entry and is also sent as des, otherwise des stays null.
        if (jobLayout.getVisibility() == VISIBLE && !TextUtils.isEmpty(jobEdit.getText().toString())) {
            AiBotTypesItemModel.ChooseModel chooseModel = new AiBotTypesItemModel.ChooseModel();
            chooseModel.setName(jobEdit.getText().toString());
            chooseModel.setValue("sub_intention_type_user");
            chooseModelList.add(chooseModel);
            des = jobEdit.getText().toString();
        }
        ((BaseFragActivity) getContext()).showDialog(null);
        // Sends pid and entName (both may be null if never set), the type name, phone, job text,
        // switch state, SMS code, entry, user name and chooseModelList as JSON.
        aiBotRequest.commit(pid, entName, selectTypes.getName(), phone, des, switchButton.isChecked(), smsCode,
                entry, nameEdit.getText().toString(), GsonUtils.toJson(chooseModelList), new NetworkRequestCallBack<AiBotCommitModel>() {

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        // The error is forwarded before the dialog closes; with no listener set,
                        // only the dialog is dismissed.
                        if (publicListener != null) {
                            publicListener.publicFailed(errNo, errMsg);
                        }
                        ((BaseFragActivity) getContext()).dismissDialog();
                    }

                    @Override
                    public void onSuccess(AiBotCommitModel data) {
                        // Defaults to 0 when the response body is null, and that value is
                        // forwarded as publicSuccess's argument.
                        int phoneCheck = 0;
                        if (data != null) {
                            phoneCheck = data.getPhoneCheck();
                        }
                        if (publicListener != null) {
                            publicListener.publicSuccess(phoneCheck);
                        }
                        ((BaseFragActivity) getContext()).dismissDialog();
                    }
                });
    }

    private void invokeSelectTypeChanged(AiBotTypesItemModel itemModel) {
        // Called by the adapter when a type is tapped; the selection is applied before the click
        // is tracked with the type name.
        setSelectType(itemModel);
        UBCTrackUtils.traceClick(getContext(), "contact_intent", "name", itemModel.getName());
    }

    private void invokeSetDataPrivacyClick(View view) {
        UBCTrackUtils.traceClick(getContext(), "contact_privacy");
    }

    /**
     * 收起意向相关的界面
     */
    private void resetView() {
        // Hides every optional section so setSelectType can show only those the new type needs;
        // the job section is handled at the end of setSelectType instead.
        layout4.setVisibility(GONE);
        dispLayout.setVisibility(GONE);
        privacyView1.setVisibility(GONE);
        privacyView2.setVisibility(GONE);
        layout3.setVisibility(GONE);
    }

    private void setData() {
        // setOtherData runs before the adapter is attached, so pop-select flags it sets on shared
        // type objects are already in place. Any exception is caught and printed, and showView
        // still runs afterwards.
        try {
            AiBotTypesAdapter aiBotTypesAdapter = new AiBotTypesAdapter(getContext(), types);
            aiBotTypesAdapter.setBackResId(R.drawable.select_bg_ai_bot_fb_item);
            aiBotTypesAdapter.setTextColorResId(R.color.select_text_color_ai_bot_fb_item2);
            aiBotTypesAdapter.setOnTypesSelectListener(itemModel -> invokeSelectTypeChanged(itemModel));
            //设置其他数据
            setOtherData();
            scrollView.setAdapter(aiBotTypesAdapter);
            if (viewType == TYPE_SUPPLIER) {
                commit.setText("立即发布");
                privacyView1.setVisibility(VISIBLE);
                privacyView2.setVisibility(GONE);
                // Auto-selects the first type flagged popSelect, which may be the one setOtherData
                // flagged from the saved contact; in company-detail mode nothing is auto-selected.
                for (AiBotTypesItemModel itemModel : types) {
                    if (itemModel.isPopSelect()) {
                        setSelectType(itemModel);
                        break;
                    }
                }
            } else {
                commit.setText("发起联系");
                privacyView2.setData("点击发起联系代表您同意", null, view -> invokeSetDataPrivacyClick(view));
                privacyView1.setVisibility(GONE);
                privacyView2.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (publicListener != null) {
            publicListener.showView();
        }
    }

    private void setOtherData() {
        // Only acts when a saved contact loaded. It flags the first type whose name equals the
        // saved intention type, skipping this when that type is empty, and only ever sets flags to
        // true. It then replaces the tag input's chosen models, re-adds each saved tag and fills
        // the name field.
        if (contactModel != null) {
            for (AiBotTypesItemModel typesItemModel : types) {
                if (!TextUtils.isEmpty(contactModel.getIntentionType())) {
                    if (StringUtil.isEquals(typesItemModel.getName(), contactModel.getIntentionType())) {
                        typesItemModel.setPopSelect(true);
                        break;
                    }
                }
            }
            tagInputEdit.chooseModelListClear();
            tagInputEdit.addChooseModelInListAll(contactModel.getChooseModelList());
            for (String tag : contactModel.getTagList()) {
                tagInputEdit.addText(tag);
            }
            nameEdit.setText(contactModel.getUserName());
        }

    }

    /**
     * 设置电话号码
     */
    private void setPhoneData(String phone, String secureMobile) {
        // Called with nulls when the contact request fails or returns no body, so the phone editor
        // is always given a value.
        phoneEdit.setEncryptionPhone(phone);
        phoneEdit.setData(secureMobile, null);
    }

    private SpannableString createTabImg(String des) {
        // Turns one chip name into a span covering the whole string, indices 0 to its length, with
        // an image drawn from the name and a click span; for "AB" both spans cover 0 to 2.
        SpannableString ss = new SpannableString(des);
        IntentionPublicContactTypeDrawable imgDrawable = new IntentionPublicContactTypeDrawable(NewBridgeApplication.context, des);
        ImageSpanAlignCenter imageSpan = new ImageSpanAlignCenter(imgDrawable, imgDrawable.getWidth(), imgDrawable.getHeight());
        imageSpan.setLeft(0);
        int length = des.length();
        ss.setSpan(imageSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AiBotClickSpan clickSpan = new AiBotClickSpan(view -> invokeTabImgClick(des, view));
        ss.setSpan(clickSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void invokeTabImgClick(String des, View view) {
        // Adds the chip name as a tag; if the current type has a ChooseModel of that name it is
        // also registered, so commitClick treats it as chosen rather than free text.
        tagInputEdit.addText(des);
        if (selectTypes != null) {
            AiBotTypesItemModel.ChooseModel chooseModel = selectTypes.isContainName(des);
            if (chooseModel != null) {
                tagInputEdit.addChooseModelInList(chooseModel);
            }
        }
    }

    /**
     * 设置选中的对接意向
     */
    private void setSelectType(AiBotTypesItemModel itemModel) {
        // Stores the selection, hides all optional sections, then shows again what the new type
        // needs, and tells the phone editor the type name.
        this.selectTypes = itemModel;
        resetView();
        phoneEdit.setIntentionType(itemModel.getName());
        // A "1" in hasInputItem turns on the tag section with the type's hint, key and sub-label.
        if ("1".equals(itemModel.getHasInputItem())) {
            //有快捷输入
            layout3.setVisibility(VISIBLE);
            tagInputEdit.setHitText(itemModel.getH5purchasePlaceholder());
            tagInputEdit.setKey(itemModel.getKey());
            text3.setText(itemModel.getPlaceholderSubLabel());
            // The chip row needs both a label and a non-empty list; names that are empty are
            // skipped, and chips are separated by one space, so names "a", "", "b" give two chips,
            // "a b".
            if (!TextUtils.isEmpty(itemModel.getChooseLabel()) && !ListUtil.isEmpty(itemModel.getChooselistv2())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                layout4.setVisibility(VISIBLE);
                text4.setText(itemModel.getChooseLabel());
                if (!ListUtil.isEmpty(itemModel.getChooselistv2())) {
                    for (AiBotTypesItemModel.ChooseModel model : itemModel.getChooselistv2()) {
                        if (!TextUtils.isEmpty(model.getName())) {
                            if (builder.length() > 0) {
                                builder.append(" ");
                            }
                            builder.append(createTabImg(model.getName()));
                        }
                    }
                }
                textType.setText(builder);
            }
        }
        // The recommendation row shows only in company-detail mode, when its flag is "1" and its
        // text is non-empty.
        if (TYPE_COMPANY_DETAIL == viewType) {
            privacyView2.setVisibility(VISIBLE);
            privacyView1.setVisibility(GONE);
            if ("1".equals(itemModel.getHasRecommendMoreCom()) && !TextUtils.isEmpty(itemModel.getRecommendTxt())) {
                disp.setText(itemModel.getRecommendTxt());
                dispLayout.setVisibility(VISIBLE);
            } else {
                dispLayout.setVisibility(GONE);
            }
        } else {
            privacyView1.setVisibility(VISIBLE);
            privacyView2.setVisibility(GONE);
            dispLayout.setVisibility(GONE);
        }

        // The spacer is 50dp when the chip row is visible and 1dp otherwise.
        if (layout4.getVisibility() == VISIBLE) {
            findViewById(R.id.temp_view).getLayoutParams().height = ScreenUtil.dip2px(50);
        } else {
            findViewById(R.id.temp_view).getLayoutParams().height = ScreenUtil.dip2px(1);
        }
        // The job section appears only for a type whose key is "jobhunt".
        if ("jobhunt".equals(itemModel.getKey())) {
            jobLayout.setVisibility(VISIBLE);
        } else {
            jobLayout.setVisibility(GONE);
        }
    }

    /**
     * 添加标签
     */
    public void addNewTag(String tag) {
        // Replaces the tag input's chosen models and text with the single given tag; does nothing
        // before init has found the view.
        if (tagInputEdit != null) {
            tagInputEdit.chooseModelListClear();
            tagInputEdit.setText("");
            tagInputEdit.addText(tag);
        }
    }

    public void requestData(boolean showDialog, final String pid, String entry, int viewType) {
        // Resets chooseModelList and stores pid, entry and viewType for later commits. useSid is
        // true only for company detail, and isSupplier is sent as the string "false" there and
        // "true" otherwise.
        chooseModelList = new ArrayList<>();
        this.pid = pid;
        this.entry = entry;
        this.viewType = viewType;
        String isSupplier;
        boolean useSid = true;
        if (viewType == TYPE_COMPANY_DETAIL) {
            isSupplier = "false";
        } else {
            useSid = false;
            isSupplier = "true";
        }
        final boolean finalUseSid = useSid;
        final String finalIsSupplier = isSupplier;
        showPrivacyView();
        if (showDialog) {
            ((BaseFragActivity) getContext()).showDialog(null);
        }
        CompanyTaskManger companyTaskManger = new CompanyTaskManger();
        // On success the dialog closes and setData runs; on failure only the dialog closes, so the
        // form stays empty and showView is not called.
        companyTaskManger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadSuccess() {
                if (showDialog) {
                    ((BaseFragActivity) getContext()).dismissDialog();
                }
                setData();
            }

            @Override
            public void onLoadFail(Object msg) {
                if (showDialog) {
                    ((BaseFragActivity) getContext()).dismissDialog();
                }
            }
        });
        // The types task fails on a request error or an empty list, the latter with a toast;
        // otherwise it stores the list in types.
        companyTaskManger.addTask(new CompanyTask() {
            @Override
            public void startTask() {
                final CompanyTask self = this;
                aiBotRequest.requestTypes(finalUseSid, pid, finalIsSupplier, new NetworkRequestCallBack<List<AiBotTypesItemModel>>() {
                    @Override
                    public void onFail(int errNo, String errMsg) {
                        self.onTaskFail(errMsg);
                    }

                    @Override
                    public void onSuccess(List<AiBotTypesItemModel> data) {
                        if (ListUtil.isEmpty(data)) {
                            ToastUtil.showToastCenter("服务异常");
                            self.onTaskFail("服务异常");
                        } else {
                            types = data;
                            self.onTaskSuccess();
                        }
                    }
                });
            }
        });
        // The contact task reports success even when its request fails, clearing the phone
        // instead. In the success path contactModel is assigned before onTaskSuccess, so
        // setOtherData can read it.
        companyTaskManger.addTask(new CompanyTask() {
            @Override
            public void startTask() {
                final CompanyTask self = this;
                aiBotRequest.requestContact(true, new NetworkRequestCallBack<AiBotContactModel>() {
                    @Override
                    public void onFail(int errNo, String errMsg) {
                        self.onTaskSuccess();
                        setPhoneData(null, null);

                    }

                    @Override
                    public void onSuccess(AiBotContactModel data) {
                        contactModel = data;
                        if (contactModel != null) {
                            setPhoneData(contactModel.getUserPhone(), contactModel.getSecureMobile());
                        } else {
                            setPhoneData(null, null);
                        }
                        self.onTaskSuccess();
                    }
                });

            }
        });
        // Starts the added tasks; results arrive through the listener set above.
        companyTaskManger.startTask();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch down on this view hides the suggestion list; the event still goes to the
        // parent handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            sugListView.setVisibility(GONE);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the list built by the last commitClick; it is empty after requestData until a
     * commit.
     */
    public List<AiBotTypesItemModel.ChooseModel> getChooseModelList() {
        return chooseModelList;
    }

    public String getDes() {
        // Returns the job text whether or not its section is visible, unlike commitClick, which
        // ignores it when hidden.
        return jobEdit.getText().toString();
    }

    public boolean getDisp() {
        // Reports the switch only when both the recommendation row and the switch are visible,
        // otherwise true; commitClick sends the switch state directly instead.
        if (dispLayout.getVisibility() == VISIBLE && switchButton.getVisibility() == VISIBLE) {
            return switchButton.isChecked();
        }
        return true;
    }

    public String getIntentionType() {
        // Null until a type has been selected.
        return selectTypes != null ? selectTypes.getName() : null;
    }

    public String getName() {
        return nameEdit.getText().toString();
    }

    public String getPhone() {
        return phone;
    }

    public AiBotTypesItemModel getSelectTypes() {
        return selectTypes;
    }

    /**
     * Set only through setEntName and passed unchanged to the commit request.
     */
    private String entName;

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setPublicListener(PublicListener publicListener) {
        this.publicListener = publicListener;
    }

    private PublicListener publicListener;

    /**
     * Callbacks for the host: publicSuccess receives phoneCheck from the commit response (0
     * without a body), publicFailed receives the error number and message, and showView fires
     * after setData, even if setData hit an exception.
     */
    public interface PublicListener {
        /**
         * 发布成功
         */
        void publicSuccess(int isPass);

        /**
         * 发布失败
         */
        void publicFailed(int errNo, String err);

        /**
         * 显示当前布局
         */
        void showView();
    }

}
