/*
 * A contact form card for the AI bot chat, filled from a WSResultData. setData picks the intention
 * type, and setSelectType then shows or hides the sub-intention tag input (layout3), the clickable
 * tab chips (layout4) and the recommendation switch row (dispLayout), refilling them from that
 * type. A commit click checks the type and the tags, runs the phone's SMS check through
 * CommitPhoneListener, and then commitClick builds a key/value map for the OnCommitListener.
 * Subclasses supply extra views through initOtherView and an entry string through getEntry. Call
 * init before setData, and setPid before setData, because setData passes pid to the contact
 * request.
 */
package com.baidu.newbridge.company.aibot.view.connect;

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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.SwitchButton;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.multlist.BaseMultipleItemModel;
import com.baidu.crm.customui.multlist.MultipleListDialog;
import com.baidu.crm.customui.multlist.OnMultipleClickListener;
import com.baidu.crm.customui.scrollview.GridViewForScrollView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.company.aibot.dialog.AIBotContactTypeDrawable;
import com.baidu.newbridge.company.aibot.dialog.OnCommitListener;
import com.baidu.newbridge.company.aibot.model.AiBotContactModel;
import com.baidu.newbridge.company.aibot.model.AiBotTypesItemModel;
import com.baidu.newbridge.company.aibot.request.AIBotRequest;
import com.baidu.newbridge.company.aibot.view.IAiBotItemView;
import com.baidu.newbridge.company.aibot.view.adapter.AiBotTypesAdapter;
import com.baidu.newbridge.company.aibot.view.edit.AiBotPhoneEdit;
import com.baidu.newbridge.company.aibot.view.edit.OnPhoneListener;
import com.baidu.newbridge.company.aibot.view.input.AiBotClickSpan;
import com.baidu.newbridge.company.aibot.view.input.LinkArrowKeyMovementMethod;
import com.baidu.newbridge.company.aibot.view.input.TagInputEdit;
import com.baidu.newbridge.company.aibot.view.list.AiBotListView;
import com.baidu.newbridge.company.aibot.websocket.model.CatTabModel;
import com.baidu.newbridge.company.aibot.websocket.model.ContactCardModel;
import com.baidu.newbridge.company.aibot.websocket.model.WSResultData;
import com.baidu.newbridge.company.view.PrivacyView;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.ImageSpanAlignCenter;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are public so the static nested callbacks can reach the view's state through their outer
 * reference.
 */
public abstract class AIBotBaseConnectView extends BaseView implements IAiBotItemView {
    public PrivacyView privacyView;
    /**
     * The current intention type: null until setData or a grid pick sets one, and onCommitClick
     * refuses to go on while it is null.
     */
    public AiBotTypesItemModel selectTypes;
    public TextView commit, disp;
    public TextView text3, text4;
    public TextView textType;
    public View layout3, layout4;
    public AiBotPhoneEdit phoneEdit;
    public TagInputEdit tagInputEdit;
    public String pid;
    public OnCommitListener onCommitListener;
    public OnViewListener onViewListener;
    public SwitchButton switchButton;
    public MultipleListDialog multipleListDialog;
    public ContactCardModel contactModel;
    public TextView privacyTv;
    public ConstraintLayout dispLayout;
    public BaseFragActivity activity;
    public GridViewForScrollView gridView;
    /**
     * Categories cached after the first non-empty fetch; once set, requestCate returns at once and
     * never fetches again.
     */
    public List<CatTabModel> catTabModels;
    public AIBotRequest request;

    public AIBotBaseConnectView(@NonNull Context context) {
        super(context);
    }

    public AIBotBaseConnectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AIBotBaseConnectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        // The context must be a BaseFragActivity or this cast throws ClassCastException; the
        // activity is later used for the loading dialog and the category dialog.
        activity = (BaseFragActivity) context;
        request = new AIBotRequest(context);
        gridView = findViewById(R.id.yi_xiang);
        layout3 = findViewById(R.id.layout3);
        layout4 = findViewById(R.id.layout4);
        text3 = findViewById(R.id.text3);
        tagInputEdit = findViewById(R.id.input);
        text4 = findViewById(R.id.text4);
        textType = findViewById(R.id.text_type);
        phoneEdit = findViewById(R.id.ai_bot_phone_edit);
        disp = findViewById(R.id.disp);
        switchButton = findViewById(R.id.switch_button);
        commit = findViewById(R.id.commit);
        privacyTv = findViewById(R.id.privacy_tv);
        privacyView = findViewById(R.id.privacy_view);
        dispLayout = findViewById(R.id.disp_layout);
        privacyView.setData("点击此按钮代表您同意", null, null);
        phoneEdit.setType(AiBotPhoneEdit.TYPE_PROCEDURE);
        phoneEdit.setUserSubIntentionType("留下联系方式");
        // These two views start hidden and are shown or hidden only through the SMS layout
        // listener set up below.
        findViewById(R.id.text7).setVisibility(View.GONE);
        findViewById(R.id.text8).setVisibility(View.GONE);
        // The movement method lets the AiBotClickSpan chips in textType be clicked; it is given
        // textType's left and top padding.
        LinkArrowKeyMovementMethod movementMethod = new LinkArrowKeyMovementMethod();
        movementMethod.setPaddingLeft(textType.getPaddingLeft());
        movementMethod.setPaddingTop(textType.getPaddingTop());
        textType.setMovementMethod(movementMethod);
        AiBotListView sugListView = findViewById(R.id.types_sug_list);
        tagInputEdit.setSugListView(sugListView);
        tagInputEdit.setOnCusFocusChangeListener((v, hasFocus) -> onTagFocusChanged(v, hasFocus));
        tagInputEdit.setOnSugListShowListener(() -> onSugListScroll(sugListView));
        phoneEdit.setSmsLayoutListener(show -> setButtonsVisibility(show));
        phoneEdit.getPhoneEditText().setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
        // Runs after every base view is looked up, so subclasses can use the base fields here.
        initOtherView(context);
        privacyTv.setOnClickListener(view -> onPrivacyTvClick(view));
    }

    public abstract void initOtherView(Context context);

    /**
     * Passes false to the scroll listener, while onScrollToTagView passes true for the same
     * callback.
     */
    public void onScrollToSugList(AiBotListView sugListView) {
        if (onViewListener != null) {
            onViewListener.onScrollToViewBottom(sugListView, false);
        }
    }

    public void onScrollToTagView(View view) {
        if (onViewListener != null) {
            onViewListener.onScrollToViewBottom(view, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down anywhere on this view closes the tag suggestion list, and the event still
        // goes on to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (tagInputEdit != null) {
                tagInputEdit.cancelSug();
            }
        }
        return super.onTouchEvent(event);
    }

    public String getPid() {
        return pid;
    }

    @Override
    public void setData(WSResultData data) {
        // A missing card hides the whole view, and nothing else on it is reset.
        if (data == null || data.getContactCardContent() == null) {
            setVisibility(View.GONE);
            return;
        }
        this.contactModel = data.getContactCardContent();
        // Resets the optional sections and the privacy prompt before any type is chosen;
        // setSelectType does both again for the chosen type.
        resetView();
        showPrivacyView();
        requestContact(pid);
        phoneEdit.setIntentionType(data.getIntention());
        phoneEdit.setEncryptionPhone(contactModel.getUserPhone());
        // Marks each config item whose name equals the card's intentionType as selected and clears
        // the rest; if two items match, the later one ends up in selectTypes.
        if (!ListUtil.isEmpty(contactModel.getTypesConfig())) {
            for (AiBotTypesItemModel item : contactModel.getTypesConfig()) {
                if (StringUtil.isEquals(item.getName(), contactModel.getIntentionType())) {
                    item.setPopSelect(true);
                    setSelectType(item);
                } else {
                    item.setPopSelect(false);
                }
            }
        } else if (contactModel.getShowType() != null) {
            contactModel.getShowType().setPopSelect(true);
            setSelectType(contactModel.getShowType());
        }
        if (gridView != null) {
            // The adapter is built from typesConfig even when that list is empty, and a pick in
            // the grid goes through setSelectType.
            AiBotTypesAdapter typesAdapter = new AiBotTypesAdapter(getContext(), contactModel.getTypesConfig());
            typesAdapter.setOnTypesSelectListener(itemModel -> onTypesSelected(itemModel));
            gridView.setAdapter(typesAdapter);
        }
        // Prefills tags: first the extracted word, then each comma-separated sub-intention, so
        // "a,b" adds two tags.
        if (!TextUtils.isEmpty(contactModel.getExtractWord())) {
            tagInputEdit.addText(contactModel.getExtractWord());
        }
        if (!TextUtils.isEmpty(contactModel.getUserSubIntentionType())) {
            for (String str : contactModel.getUserSubIntentionType().split(",")) {
                tagInputEdit.addText(str);
            }
        }
        // The click listener is set again on each setData, replacing the earlier one.
        commit.setOnClickListener(view -> onCommitClick(view));
        if (!TextUtils.isEmpty(contactModel.getTitle())) {
            TextView title = findViewById(R.id.text1);
            if (title != null) {
                title.setText(contactModel.getTitle());
            }
        }
        if (!TextUtils.isEmpty(contactModel.getBtnText())) {
            commit.setText(contactModel.getBtnText());
        }
    }

    /**
     * 提交点击
     */
    private void commitClick(String phone, int phoneCheck) {
        Map<String, Object> config = new HashMap<>();
        config.put("意图", selectTypes.getName());
        config.put("电话号码", phone);
        // The switch value is sent only when the recommendation row is shown.
        if (dispLayout.getVisibility() == View.VISIBLE) {
            config.put("是否允许线索分发", switchButton.isChecked());
        }
        String entry = getEntry();
        if (!TextUtils.isEmpty(entry)) {
            config.put("entry", entry);
        }
        // A type of 0 counts as no type and leaves the key out.
        if (contactModel.getType() != 0) {
            config.put("type", contactModel.getType());
        }
        if (!TextUtils.isEmpty(contactModel.getExtractWord())) {
            config.put("extractWord", contactModel.getExtractWord());
        }
        config.put("placeholderSubLabel", selectTypes.getPlaceholderSubLabel());
        // 添加具体的字段
        List<AiBotTypesItemModel.ChooseModel> list = new ArrayList<>();
        // Chip picks are sent as they are; typed tags that match no chip are joined into one extra
        // entry. Example: tags A, B, C with chip A chosen give [A, {name "B,C", value
        // sub_intention_type_user}].
        if (layout3.getVisibility() == View.VISIBLE) {
            List<String> inputList = tagInputEdit.getInputText();
            List<String> userInputList = new ArrayList<>();
            list.addAll(tagInputEdit.getChooseModelList());
            if (!ListUtil.isEmpty(inputList)) {
                for (String s : inputList) {
                    if (!tagInputEdit.containChoseModelInList(s)) {
                        userInputList.add(s);
                    }
                }
                if (!ListUtil.isEmpty(userInputList)) {
                    AiBotTypesItemModel.ChooseModel model = new AiBotTypesItemModel.ChooseModel();
                    model.setName(StringUtil.append(userInputList, ","));
                    model.setValue("sub_intention_type_user");
                    list.add(model);
                }
            }
        }
        // The list goes out as a JSON string even when empty, which Gson writes as "[]".
        config.put("commonSubIntentionType", GsonUtils.toJson(list));
        config.put("phoneCheck", phoneCheck);
        if (onCommitListener != null) {
            onCommitListener.onCommit(config);
        }
    }

    /**
     * Builds one chip: the drawable span covers the whole text so the image is drawn in its place,
     * and a click span over the same range sends taps to onTabImgClick.
     */
    private SpannableString createTabImg(String tab, boolean isAll) {
        SpannableString spannableString = new SpannableString(tab);
        AIBotContactTypeDrawable typeDrawable = new AIBotContactTypeDrawable(NewBridgeApplication.context, tab, isAll);
        ImageSpanAlignCenter imageSpan = new ImageSpanAlignCenter(typeDrawable, typeDrawable.getWidth(), typeDrawable.getHeight());
        imageSpan.setLeft(0);
        spannableString.setSpan(imageSpan, 0, tab.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AiBotClickSpan(view -> onTabImgClick(isAll, tab, view)),
                0, tab.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public abstract String getEntry();

    /**
     * The "all" chip opens the category dialog; any other chip adds its text as a tag and, if the
     * selected type has a choose model of that name, records it too.
     */
    private void onTabImgClick(boolean isAll, String tab, View view) {
        if (isAll) {
            showLeiMuDialog();
        } else {
            tagInputEdit.addText(tab);
            if (selectTypes != null) {
                AiBotTypesItemModel.ChooseModel chooseModel = selectTypes.isContainName(tab);
                if (chooseModel != null) {
                    tagInputEdit.addChooseModelInList(chooseModel);
                }
            }
        }
    }

    private void onTagFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Only scrolls when the chip row is shown.
            if (layout4.getVisibility() == View.VISIBLE) {
                onScrollToTagView(layout4);
            }
        }
    }

    private void onSugListScroll(AiBotListView suglistView) {
        onScrollToSugList(suglistView);
    }

    private void setButtonsVisibility(int show) {
        findViewById(R.id.text7).setVisibility(show);
        findViewById(R.id.text8).setVisibility(show);
    }

    /**
     * The flag is the focus state: on focus, a masked number containing "****" is swapped for the
     * full number kept in the field's tag, with the cursor at the end. A tag that is not a String
     * throws inside the try and is only printed.
     */
    private void onPhoneFocusChanged(View v, boolean showWholePhone) {
        try {
            if (showWholePhone) {
                if (phoneEdit.getPhoneEditText().getText().toString().contains("****")) {
                    String tag = (String) phoneEdit.getPhoneEditText().getTag();
                    if (!TextUtils.isEmpty(tag)) {
                        phoneEdit.getPhoneEditText().setText(tag);
                        phoneEdit.getPhoneEditText().setSelection(tag.length());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPrivacyTvClick(View view) {
        privacyView.showPrivacyDialog();
    }

    private void onTypesSelected(AiBotTypesItemModel itemModel) {
        setSelectType(itemModel);
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.onCommitListener = onCommitListener;
    }

    private void onCommitClick(View view) {
        // Without an intention type the commit stops with a toast.
        if (selectTypes == null) {
            ToastUtil.showToastShortCenter("请选择沟通意向");
            return;
        }
        List<AiBotTypesItemModel.ChooseModel> chooModelList = new ArrayList<>();
        // With the tag input shown, at least one tag is required; the toast needs a purchase
        // label, but the commit stops either way.
        if (layout3.getVisibility() == View.VISIBLE) {
            List<String> inputList = tagInputEdit.getInputText();
            if (ListUtil.isEmpty(inputList)) {
                if (!TextUtils.isEmpty(selectTypes.getPurchaseLabel())) {
                    ToastUtil.showToastShortCenter("请填写" + selectTypes.getPurchaseLabel());
                }
                return;
            }
        }
        // The SMS check decides whether commitClick runs through CommitPhoneListener.
        phoneEdit.checkSms(new CommitPhoneListener(this));
    }

    /**
     * Called through post so the widths are measured. Example: row 1000px, switch 150px, link
     * 200px, 30dp at density 3 = 90px, so the text may use at most 560px.
     */
    private void adjustDispMaxWidth() {
        int width = dispLayout.getMeasuredWidth();
        int tvWidth = privacyTv.getMeasuredWidth();
        int switchWidth = switchButton.getMeasuredWidth();
        disp.setMaxWidth(width - switchWidth - tvWidth - ScreenUtil.dip2px(30.0f));
    }

    /**
     * showDialog true shows the loading dialog, and the callback closes it; false fetches silently
     * in the background.
     */
    private void requestCate(final boolean showDialog) {
        if (!ListUtil.isEmpty(catTabModels)) {
            return;
        }
        if (showDialog) {
            activity.showDialog(null);
        }
        request.requestCategory(showDialog, new CategoryRequestCallBack(this, showDialog));
    }

    private void requestContact(String pid) {
        // A guest gets no request; the phone field is given a null number straight away.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            phoneEdit.setData(null, pid);
            return;
        }
        request.requestContact(false, new ContactRequestCallBack(this, pid));
    }

    private void resetView() {
        layout3.setVisibility(View.GONE);
        layout4.setVisibility(View.GONE);
        dispLayout.setVisibility(View.GONE);
    }

    /**
     * Every section is hidden first, then only the ones this type asks for with a "1" flag and
     * non-empty text are shown again.
     */
    private void setSelectType(AiBotTypesItemModel item) {
        this.selectTypes = item;
        resetView();
        phoneEdit.setIntentionType(item.getName());
        if ("1".equals(item.getHasInputItem())) {
            layout3.setVisibility(View.VISIBLE);
            tagInputEdit.setHitText(item.getH5purchasePlaceholder());
            tagInputEdit.setKey(item.getKey());
            text3.setText(item.getPlaceholderSubLabel());
            boolean showAllTab = StringUtil.isEquals(item.getHasRecomendSelectLabel(), "1");
            if (!TextUtils.isEmpty(item.getChooseLabel())) {
                // The chip row needs a label plus either some chips or the "all" chip; a label
                // alone leaves it hidden.
                if (!ListUtil.isEmpty(item.getChooselistv2()) || showAllTab) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    layout4.setVisibility(View.VISIBLE);
                    text4.setText(item.getChooseLabel());
                    if (!ListUtil.isEmpty(item.getChooselistv2())) {
                        for (AiBotTypesItemModel.ChooseModel chooseModel : item.getChooselistv2()) {
                            if (!TextUtils.isEmpty(chooseModel.getName())) {
                                // Chips are separated by one space, with none before the first.
                                if (ssb.length() > 0) {
                                    ssb.append(" ");
                                }
                                ssb.append(createTabImg(chooseModel.getName(), false));
                            }
                        }
                    }
                    if (showAllTab) {
                        if (ssb.length() > 0) {
                            ssb.append(" ");
                        }
                        // The "all" chip is always added last, and the categories are fetched
                        // silently so the dialog can open without waiting.
                        ssb.append(createTabImg("全部服务类目", true));
                        requestCate(false);
                    }
                    textType.setText(ssb);
                }
            }
        }
        if ("1".equals(item.getHasRecommendMoreCom()) && !TextUtils.isEmpty(item.getRecommendTxt())) {
            disp.setText(item.getRecommendTxt());
            dispLayout.setVisibility(View.VISIBLE);
            // The max width is set after layout, because the widths are not measured until then.
            dispLayout.post(() -> adjustDispMaxWidth());
        }
        // Comes last because the privacy choice depends on dispLayout's visibility, which was just
        // decided.
        showPrivacyView();
    }

    private void showLeiMuDialog() {
        // With nothing cached this fetches with a loading dialog, and the callback calls back here
        // on success.
        if (ListUtil.isEmpty(catTabModels)) {
            requestCate(true);
            return;
        }
        // The dialog is built once from a copy of the first category list; later calls only show
        // it again.
        if (multipleListDialog == null) {
            multipleListDialog = new MultipleListDialog(activity);
            multipleListDialog.setTitle("全部服务类目");
            multipleListDialog.setDataList(new ArrayList<>(catTabModels));
            multipleListDialog.setOnMultipleClickListener(new CategorySelectListener(this));
        }
        multipleListDialog.show();
    }

    private void showPrivacyView() {
        // A guest always sees the full privacy view; a logged-in user sees the short privacy link
        // only while the recommendation row is shown.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            privacyView.setVisibility(View.VISIBLE);
            privacyTv.setVisibility(View.GONE);
        } else {
            if (dispLayout.getVisibility() == View.VISIBLE) {
                privacyView.setVisibility(View.GONE);
                privacyTv.setVisibility(View.VISIBLE);
            } else {
                privacyView.setVisibility(View.VISIBLE);
                privacyTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs the parent onCommit first, then builds and sends the form through commitClick.
     */
    public static class CommitPhoneListener extends OnPhoneListener {
        private final AIBotBaseConnectView outer;

        public CommitPhoneListener(AIBotBaseConnectView outer) {
            this.outer = outer;
        }

        @Override
        public void onCommit(String phone, String sms, int phoneCheck) {
            super.onCommit(phone, sms, phoneCheck);
            outer.commitClick(phone, phoneCheck);
        }
    }

    public static class CategorySelectListener extends OnMultipleClickListener {
        private final AIBotBaseConnectView outer;

        public CategorySelectListener(AIBotBaseConnectView outer) {
            this.outer = outer;
        }

        @Override
        public boolean onClick(BaseMultipleItemModel data, boolean isSelect, int index) {
            // Only a selection adds the category text as a tag; unselecting removes nothing.
            if (isSelect) {
                outer.tagInputEdit.addText(data.getText());
            }
            return false;
        }
    }

    public static class CategoryRequestCallBack extends NetworkRequestCallBack<List<CatTabModel>> {
        private final AIBotBaseConnectView outer;
        private final boolean show;

        public CategoryRequestCallBack(AIBotBaseConnectView outer, boolean show) {
            this.outer = outer;
            this.show = show;
        }

        @Override
        public void onFail(int errNo, String errMsg) {
            if (show) {
                outer.activity.dismissDialog();
            }
        }

        @Override
        public void onSuccess(List<CatTabModel> data) {
            // Only a non-empty list is cached. Every path that started a loading dialog closes it,
            // and on success the category dialog is shown before the loading dialog closes.
            if (!ListUtil.isEmpty(data)) {
                outer.catTabModels = data;
                if (show) {
                    outer.showLeiMuDialog();
                    outer.activity.dismissDialog();
                }
            } else {
                if (show) {
                    outer.activity.dismissDialog();
                }
            }
        }
    }

    public static class ContactRequestCallBack extends NetworkRequestCallBack<AiBotContactModel> {
        private final AIBotBaseConnectView outer;
        private final String pid;

        public ContactRequestCallBack(AIBotBaseConnectView outer, String pid) {
            this.outer = outer;
            this.pid = pid;
        }

        @Override
        public void onFail(int errNo, String errMsg) {
            // A failure or a null result still initialises the phone field, with a null number.
            outer.phoneEdit.setData(null, pid);
        }

        @Override
        public void onSuccess(AiBotContactModel data) {
            if (data != null) {
                outer.phoneEdit.setData(data.getSecureMobile(), pid);
            } else {
                outer.phoneEdit.setData(null, pid);
            }
        }
    }

}
