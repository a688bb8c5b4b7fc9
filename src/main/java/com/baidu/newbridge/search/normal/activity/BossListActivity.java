/*
 * Searches people by keyword, with area and industry filters, voice input and a result-count
 * header above the list. A keyword can come from the "searchKey" start parameter, from typing, or
 * from speech. Each keyword reaches initData, which passes it to
 * BossSearchPresenter.requestBossList together with the current condition string, and the
 * presenter answers through onSuccess or onFail. initActivity must create the search box and list
 * view before initConditionView, because the filter listener and requestCondition use both. The
 * condition field is shared state: a filter change writes it, and every later search reuses it
 * until the filters change again.
 */
package com.baidu.newbridge.search.normal.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.interfaces.IModuleParams;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.function.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.main.home.view.company.HomeBottomType;
import com.baidu.newbridge.main.search.model.SpeechData;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.search.hotlist.view.HotListSingleView;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.item.ConditionListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.BossListModel;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.boss.BossConditionModel;
import com.baidu.newbridge.search.normal.presenter.BossSearchPresenter;
import com.baidu.newbridge.search.normal.presenter.BossSearchView;
import com.baidu.newbridge.search.normal.view.ConditionAreaView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.search.senior.utils.SearchUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.view.HoldPageListView;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.SpeechResult;
import com.baidu.newbridge.view.speech.SpeechView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜人列表页
 */
public class BossListActivity extends LoadingBaseActivity implements OnListItemClickListener, OnSearchEditListener,
        BossSearchView<BossListModel>, IModuleParams<SearchKeyParam> {
    public HoldPageListView mListView;
    public SearchEditText mSearchEdt;
    public BossSearchPresenter searchPresenter;
    /**
     * JSON filter string built by getSelectionCondition, or null when no filter applies; it is
     * sent unchanged with every list request, including ones triggered by typing or voice.
     */
    public String condition;
    public SpeechView speechView;
    public TextView countTv;
    public RelativeLayout countLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_boss_list;
    }

    /**
     * 执行搜索，isOpenInput 为 true 时收起键盘并记录评分行为
     */
    private void autoSearch(boolean isOpenInput) {
        // The request always runs; the flag only adds closing the keyboard and the rating action,
        // so onTextChanged (false) searches while the keyboard stays open and onSendClick (true)
        // closes it.
        initData();
        if (isOpenInput) {
            ViewUtils.hideInputMethod(mSearchEdt);

            // The same action is recorded once in initActivity, so each explicit send counts again
            // on top of opening the page.
            RatingManager.getInstance().onAction(RuleAction.SEARCH_BOSS);
        }
    }

    private SpeechData configSpeechData() {
        SpeechData speechData = new SpeechData();
        speechData.setTip("请说，我在倾听，您可以试试这样说：张三/马云/马化腾");
        speechData.setTouchTipMsg("长按说出老板姓名");
        return speechData;
    }

    /**
     * 获取列表条件
     */
    private List<List<ConditionItemModel.ConditionSubItemModel>> getConditionList(
            Map<String, List<ConditionItemModel.ConditionSubItemModel>> conditionMap) {
        // Keeps only the first selected item of each key, wrapped in a one-element list, e.g.
        // {provinceCode:[all with empty value], industryCode1:[X, Y]} gives [[X]].
        List<List<ConditionItemModel.ConditionSubItemModel>> conditionList = new ArrayList<>();
        for (Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> entry : conditionMap.entrySet()) {
            if (ListUtil.isEmpty(entry.getValue())) {
                continue;
            }
            // An "all" choice with no value means no filter for that key, so the key is left out
            // instead of sent as an empty value.
            if (entry.getValue().get(0).isAll() && TextUtils.isEmpty(entry.getValue().get(0).getValue())) {
                continue;
            }
            List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
            list.add(entry.getValue()
                    .get(0));
            conditionList.add(list);
        }
        return conditionList;
    }

    @Override
    public void backImageClick() {
        finish();
    }

    /**
     * 筛选条件数据
     */
    private String getSelectionCondition(Map<String, List<ConditionItemModel.ConditionSubItemModel>> selectedMap) {
        // No selection yields null, which later requests treat as no filter.
        if (ListUtil.isEmpty(selectedMap)) {
            return null;
        }
        List<List<ConditionItemModel.ConditionSubItemModel>> conditionList = getConditionList(selectedMap);
        Map<String, String> paramMap = new HashMap<>();
        for (List<ConditionItemModel.ConditionSubItemModel> list : conditionList) {
            paramMap.put(list.get(0)
                    .getKey(), list.get(0)
                    .getValue());
        }
        // If every key was skipped as "all", the list is empty and that empty list is still
        // serialized and returned instead of null.
        return GsonHelper.toJson(SearchUtils.createParam(conditionList));
    }

    @Override
    public void dismissLoadDialog() {
        super.dismissLoadDialog();
        // Closing the loading dialog also closes the keyboard, so a search started by typing ends
        // with the results in view.
        ViewUtils.hideInputMethod(mListView);
    }

    @Override
    public PageListView getListView() {
        return mListView.getPageListView();
    }

    @Override
    public void hasFocusListener() {
        mListView.hideConditionView();
    }

    /**
     * 初始化搜索条件列表
     */
    private void initConditionView() {
        // The area tab filters on provinceCode; the industry tab below uses industryCode1 with
        // industryCode2 as its sub key and only allows sub items to be selected.
        ConditionKey areaKey = new ConditionKey("provinceCode");
        BaseConditionView areaConditionView = new ConditionAreaView(this);
        areaConditionView.setAllText("全部区域");
        mListView.addConditionSubView(areaKey, "全部区域", areaConditionView);

        ConditionKey typeKey = new ConditionKey("industryCode1");
        typeKey.setSubKey(new ConditionKey("industryCode2"));
        ConditionListView itemView = new ConditionListView(this);
        itemView.setOnlySelectSub(true);
        itemView.setAllText("全部行业");
        mListView.addConditionSubView(typeKey, "全部行业", itemView);

        mListView.setOnConditionSelectListener(selectedMap -> {
            // Filters are refused without a keyword; condition keeps its old value and no request
            // is made.
            if (TextUtils.isEmpty(mSearchEdt.getText())) {
                ToastUtil.showToastCenter("请录入关键词后进行筛选");
                return;
            }
            if (ListUtil.isEmpty(selectedMap)) {
                condition = null;
            } else {
                condition = getSelectionCondition(selectedMap);
            }
            initData();
        });

        // The listener reports true only for the industry tab key.
        mListView.setConditionTabClickListener(tabKey -> "industryCode1".equals(tabKey));
        // The filter bar starts hidden while its options load through requestCondition.
        mListView.setConditionViewVisibility(View.GONE);
        requestCondition();
    }

    @Override
    public void initActivity() {
        setTitleBarGone();
        searchPresenter = new BossSearchPresenter(this);
        initSearchEdit();
        initSpeechView();
        initListView();
        initConditionView();
        // Records the search action once when the page opens, before any explicit send.
        RatingManager.getInstance().onAction(RuleAction.SEARCH_BOSS);
    }

    @Override
    public void initData() {
        // 52dp matches the list top margin set in initListView, so the count bar and the list
        // start at the same offset.
        mListView.resetCompanyBar(ScreenUtil.dip2px(52f));
        // Always asks for page "1", so a new keyword or filter restarts the list from the first
        // page.
        searchPresenter.requestBossList("1", mSearchEdt.getText(), condition);
    }

    private void initListView() {
        mListView = findViewById(R.id.boss_list_view);
        mListView.setLoadingImg(R.drawable.boss_list_loading);
        mListView.setListTopMargin(ScreenUtil.dip2px(52f));
        View view = LayoutInflater.from(this)
                .inflate(R.layout.view_boss_list_empty, null);
        HotListSingleView hotListView = view.findViewById(R.id.hot_list_view_pager);
        // The empty view shows a hot list for people search and a button that opens the
        // "advancedSearch" route.
        hotListView.getData(HomeBottomType.SEARCH_PERSON);
        view.findViewById(R.id.senior_search_btn)
                .setOnClickListener(v -> {
                    BARouterModel model = new BARouterModel("advancedSearch");
                    BARouter.start(context, model);
                });
        mListView.setCustomEmptyView(view);

        View smartView = LayoutInflater.from(this)
                .inflate(R.layout.layout_brand_project_header, null);
        countTv = smartView.findViewById(R.id.brand_project_count_tv);
        countTv.setTextColor(getResources().getColor(R.color._FF999999));
        countLayout = smartView.findViewById(R.id.brand_project_layout);
        // Header whose count text and layout are filled in and shown by onSuccess.
        mListView.addHeadView(smartView, true);

        // Tapping the error view retries only the filter-options request, not the list search.
        mListView.setOnErrorClickListener(v -> requestCondition());
    }

    private void initSearchEdit() {
        mSearchEdt = findViewById(R.id.boss_list_search_edt);
        mSearchEdt.setHint(getString(R.string.input_boss_info));
        // Seeds the box with the keyword passed when the page was opened.
        mSearchEdt.setText(getStringParam("searchKey"), false);
        mSearchEdt.setListItemClickListener(this);
        mSearchEdt.setOnSearchListener(this);
        mSearchEdt.setBackImageVisibility(View.VISIBLE);
    }

    /**
     * 初始化语音视图
     */
    private void initSpeechView() {
        speechView = findViewById(R.id.speech_view);
        SpeechData speechData = configSpeechData();
        speechView.setTip(speechData.getTip());
        speechView.setTouchTipMsg(speechData.getTouchTipMsg());
        speechView.setBottomSpace(0);
        speechView.showWhiteBg();
        speechView.setOnSpeechListener(new OnSpeechListener() {

            @Override
            public void onSpeech(String data, String streamData, String temp, int errorCode, int isFinish) {

            }

            @Override
            public void onSpeechError(String errorMsg, SpeechResult speechResult) {

            }

            @Override
            public void onSpeechStop(SpeechResult speechResult) {
                // A null result is ignored; otherwise the recognized text goes into the box and is
                // sent as if typed, so the empty-keyword check in onSendClick also covers an empty
                // result.
                if (speechResult == null) {
                    return;
                }
                mSearchEdt.setText(speechResult.getResult());
                onSendClick(speechResult.getResult());
            }
        });

        final ConstraintLayout rootView = findViewById(R.id.root_view);
        // 键盘弹起时显示语音按钮，收起时隐藏
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> {
                    // A height gap above 200dp is taken as the keyboard being open; e.g. a 2000px
                    // root over a 1200px layout gives 800px, more than 600px at density 3, so the
                    // voice button shows.
                    if (rootView.getRootView().getHeight() - rootView.getHeight() > ScreenUtil.dip2px(this, 200f)) {
                        speechView.setVisibility(View.VISIBLE);
                    } else {
                        speechView.setVisibility(View.GONE);
                    }
                });
    }

    private void requestCondition() {
        searchPresenter.requestBossCondition(new NetworkRequestCallBack<BossConditionModel>() {
            @Override
            public void onFail(int code, String msg) {
                // A failure only reaches the base callback, so the filter bar keeps whatever data
                // it already had.
                super.onFail(code, msg);
            }

            @Override
            public void onSuccess(BossConditionModel model) {
                // Fills the area and industry tabs with the options returned by the server.
                mListView.setConditionViewData(model);
            }
        });
    }

    @Override
    public void onFail(int errno, String errmsg) {
        // A failed list request shows the custom empty view with the hot list and the advanced
        // search button.
        mListView.getPageListView()
                .showEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the list refresh its filter view whenever the page returns to the foreground.
        mListView.setConditionViewOnResume();
    }

    @Override
    public void onSendClick(String msg) {
        // The msg argument is not used; the box text decides, so speech results are sent only
        // after being written into the box.
        if (TextUtils.isEmpty(mSearchEdt.getText())) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            ViewUtils.hideInputMethod(mSearchEdt);
            return;
        }
        autoSearch(true);
        // History is saved under type "person" after the request has started.
        searchPresenter.saveHistory(mSearchEdt.getText(), "person");
    }

    @Override
    public void onSuccess(BossListModel data) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("爱企查为你找到 ");
        // The total is shown in red inside the sentence; e.g. total 12 for key 张三 reads 爱企查为你找到 12
        // 位"张三"相关人员.
        spannableStringBuilder.append(SpanStringUtils.getString(String.valueOf(data.getTotal()), "#FFFF1111"));
        spannableStringBuilder.append(" 位\"" + mSearchEdt.getText() + "\"相关人员");
        countTv.setText(spannableStringBuilder);
        // Registers the count layout under key "1" on the company bar, then makes that bar
        // visible.
        mListView.addCompanyBarViewList("1", countLayout);
        mListView.setCompanyBarViewVisibility(View.VISIBLE);
    }

    @Override
    public void onTextChanged(String searchKey) {
        // An empty key starts no request, so clearing the box leaves the last results on screen.
        if (searchKey.isEmpty()) {
            return;
        }
        CommentConfigModel configModel = CommentConfigManger.getInstance()
                .getConfigModel();
        // Without config, or without its searchCompany part, every text change searches right
        // away.
        if (configModel == null || configModel.getSearchCompany() == null) {
            autoSearch(false);
            return;
        }
        // With config present, typing triggers a search only when timesControl is 1; any other
        // value waits for an explicit send.
        if (configModel.getSearchCompany().getTimesControl() == 1) {
            autoSearch(false);
        }
    }

    @Override
    public void sortBtnClick() {
        // Both the sort button and the search box gaining focus close the open filter dropdown.
        mListView.hideConditionView();
    }

}
