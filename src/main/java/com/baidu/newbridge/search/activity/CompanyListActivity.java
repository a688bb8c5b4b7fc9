/*
 * Company search results screen. It takes a keyword from the launching intent and asks
 * BossSearchPresenter for filter conditions, search suggestions and pages of companies, and each
 * answer comes back through onSuccess or onFailed, which dispatch on a tag string. The keyword,
 * sort type, filter JSON and page number live in shared fields. A new search, a sort change or a
 * filter change resets pageNo to 1 and calls loadCompanyList, while reaching the list bottom
 * increments it. A list header shows brand, person and company bars, which are registered in
 * CompanyBarView so they can stick while scrolling. searchEnabled is cleared when a search starts
 * and set again when a company result is handled or any request fails, and suggestions are shown
 * only while it is set.
 */
package com.baidu.newbridge.search.activity;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.commonkit.data.json.JsonUtils;
import com.baidu.commonkit.util.KeyboardUtils;
import com.baidu.commonkit.util.ToastUtils;
import com.baidu.newbridge.asr.recog.SpeechRecogResult;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.view.HorizontalView;
import com.baidu.newbridge.main.search.SearchFragment;
import com.baidu.newbridge.main.search.model.SpeechTipConfig;
import com.baidu.newbridge.net.ApiConfig;
import com.baidu.newbridge.route.DetailRouter;
import com.baidu.newbridge.search.adapter.BrandListAdapter;
import com.baidu.newbridge.search.adapter.CompanyListAdapter;
import com.baidu.newbridge.search.adapter.PersonListAdapter;
import com.baidu.newbridge.search.listener.CompanyListView;
import com.baidu.newbridge.search.listener.ListItemClickListener;
import com.baidu.newbridge.search.presenter.BossSearchPresenter;
import com.baidu.newbridge.search.presenter.DataCallback;
import com.baidu.newbridge.search.presenter.SearchPresenter;
import com.baidu.newbridge.search.condition.ConditionView;
import com.baidu.newbridge.search.condition.key.ConditionKey;
import com.baidu.newbridge.search.condition.listener.ConditionSelectListener;
import com.baidu.newbridge.search.model.ConditionItemModel;
import com.baidu.newbridge.search.model.ConditionModel;
import com.baidu.newbridge.search.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.request.PullConditionParam;
import com.baidu.newbridge.search.view.CompanyBarView;
import com.baidu.newbridge.search.view.ConditionListView;
import com.baidu.newbridge.search.view.ConditionMoreView;
import com.baidu.newbridge.search.view.SearchEditText;
import com.baidu.newbridge.utils.click.PageJumpUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.common.StringUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.function.NumberUtils;
import com.baidu.newbridge.utils.tracking.EventLogger;
import com.baidu.newbridge.view.PageLoadingView;
import com.baidu.newbridge.view.listview.ListScrollListener;
import com.baidu.newbridge.view.listview.OnListEventListener;
import com.baidu.newbridge.view.listview.ScrollListView;
import com.baidu.newbridge.view.speech.OnSpeechListener;
import com.baidu.newbridge.view.speech.SpeechResult;
import com.baidu.newbridge.view.speech.SpeechView;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the item-click and search listener of the search box, as the sort and list-event view,
 * and as the data callback for every presenter request.
 */
public class CompanyListActivity extends LoadingBaseActivity implements ListItemClickListener, CompanyListView, DataCallback<Object> {

    private SearchEditText searchEdit;
    private BossSearchPresenter companyListPresenter;
    private String searchKeyword;
    /**
     * One-based page index sent to the presenter. It is 1 for a fresh query and is incremented
     * only by onScrollBottom.
     */
    private int pageNo = 1;
    private PageLoadingView loadingView;
    private CompanyListAdapter companyAdapter;
    private ScrollListView listView;
    private ConditionView conditionView;
    /**
     * JSON built from the selected filters, or null when no filter applies. It is sent with every
     * list load and pull-out request.
     */
    private String conditionParam;
    /**
     * Sort code sent with every list request. It stays "0" until onSortChange replaces it with the
     * chosen type as a string.
     */
    private String sortType = "0";
    private View headerView;
    private RelativeLayout brandBar;
    private HorizontalView brandView;
    private RelativeLayout personBar;
    private HorizontalView personView;
    private BrandListAdapter brandAdapter;
    private PersonListAdapter personAdapter;
    private LinearLayout brandLayout;
    private LinearLayout personLayout;
    private TextView brandTotalTv;
    private TextView personTotalTv;
    private TextView brandMoreTv;
    private TextView personMoreTv;
    private TextView pullOutTv;
    private TextView findTotalTv;
    private RelativeLayout companyBar;
    /**
     * Tags passed to the presenter and compared in onSuccess and onFailed to tell company, suggest
     * and condition answers apart.
     */
    private static String companyTypeKey = "company_type";
    private static String suggestTypeKey = "get_suggest_type";
    private static String conditionTypeKey = "condition_type";
    private String searchType = "company";
    private SearchPresenter searchPresenter;
    private CompanyBarView companyBarView;
    /**
     * False from the moment a search starts until its list result or a failure arrives. Suggestion
     * results that arrive meanwhile are dropped.
     */
    private boolean searchEnabled = true;
    /**
     * Window position of companyBarView, where index 1 is the y coordinate that registered bars
     * are compared against when deciding whether to stick them.
     */
    private int[] barLocation = new int[2];
    /**
     * Bounds for the filter bar's top margin. While scrolling, the margin is kept between
     * maxTopOffset minus minTopOffset and maxTopOffset.
     */
    private int minTopOffset = ScreenUtil.dip2px(40.0F);
    private int maxTopOffset = ScreenUtil.dip2px(52.0F);
    /**
     * Layout params of conditionView. updateBarPosition and resetBarViews change its topMargin in
     * place and then request a new layout.
     */
    private ViewGroup.MarginLayoutParams topMarginParams;
    /**
     * Stays null until the pull-out footer is first built, so it also stops the footer from being
     * added twice.
     */
    private View footView;
    private SpeechView speechView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_list;
    }

    @Override
    public void init() {
        enableLoading();
        companyListPresenter = new BossSearchPresenter(this);
        searchPresenter = new SearchPresenter(this, this);
        loadingView = (PageLoadingView) findViewById(R.id.company_list_page_load_view);
        loadingView.setLoadingImg(R.drawable.company_list_loading);
        loadingView.setOnErrorViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error view's retry fetches the filter conditions again and reloads the
                // current page with the current keyword and filters.
                companyListPresenter.loadConditions(conditionTypeKey);
                loadCompanyList();
            }
        });
        initSearchEdit();
        initConditionView();
        initListView();
        // Must run after initListView, because the header views it binds are looked up in
        // initHeaderView. Called earlier, those fields would still be null.
        bindHeaderClicks();
        initSpeechView();
    }

    /**
     * 初始化语音搜索
     */
    private void initSpeechView() {
        // Speech input is set up with its tip texts. Its visibility is then driven by the keyboard
        // listener below.
        speechView = findViewById(R.id.speech_view);
        SpeechTipConfig speechTipConfig = buildSpeechTip();
        if (speechTipConfig == null) {
            speechView.setVisibility(View.GONE);
        } else {
            speechView.setTip(speechTipConfig.getTip());
            speechView.setTouchTipMsg(speechTipConfig.getTouchTip());
            speechView.setBottomSpace(0);
            speechView.showWhiteBg();
            speechView.setOnSpeechListener(new OnSpeechListener() {
                @Override
                public void onSpeech(String[] strArr, SpeechRecogResult speechRecogResult) {
                }

                @Override
                public void onSpeechStop(SpeechResult speechResult) {
                    // A stop without a result is ignored.
                    if (speechResult == null) {
                        return;
                    }
                    // Recognised text is put into the box and searched through the same path as a
                    // typed search, so empty text only shows the toast.
                    searchEdit.setText(speechResult.getResult());
                    onSearch(speechResult.getResult());
                }

                @Override
                public void onSpeechError(String code, SpeechResult speechResult) {
                }
            });
        }
        // On every layout pass, the difference between the window height and this root's height is
        // taken as the soft keyboard's height. The speech view is shown only while it exceeds
        // 200dp, e.g. 800px against 600px at density 3. This also overrides the GONE set above.
        final ConstraintLayout rootView = findViewById(R.id.root_view);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断软键盘是否显示
                if (rootView.getRootView().getHeight() - rootView.getHeight() > ScreenUtil.dip2px(CompanyListActivity.this, 200.0f)) {
                    speechView.setVisibility(View.VISIBLE);
                } else {
                    speechView.setVisibility(View.GONE);
                }
            }
        });
    }

    private SpeechTipConfig buildSpeechTip() {
        SpeechTipConfig speechTipModel = new SpeechTipConfig();
        speechTipModel.setTip("请说，我在倾听，您可以试试这样说：星海/小米/万达/华为/阿里巴巴");
        speechTipModel.setTouchTip("长按说出公司名称");
        return speechTipModel;
    }

    private void bindHeaderClicks() {
        pullOutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick("company");
            }
        });
        brandMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick("brand");
            }
        });
        personMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick("person");
            }
        });
    }

    /**
     * Dispatches the header and footer "more" links. "company" asks searchPresenter for a pull-out
     * of the current keyword and converted filters, and does nothing without a keyword. "brand"
     * and "person" open web pages built from the base URL and the URI-encoded box text. Any other
     * tag does nothing.
     */
    private void onMoreClick(String tag) {
        switch (tag) {
            case "company":
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchPresenter.pullOut(searchKeyword, new PullConditionParam().getParam(conditionParam), "2");
                    EventLogger.onEvent("app_50005", "pull_out_click");
                }
                break;
            case "brand":
                PageJumpUtils.openWebPage(CompanyListActivity.this, ApiConfig.getBaseUrl() + "/s/invest?q=" + Uri.encode(searchEdit.getText()), "查企业", false);
                EventLogger.onEvent("app_50005", "brand_all_click");
                break;
            case "person":
                PageJumpUtils.openWebPage(CompanyListActivity.this, ApiConfig.getBaseUrl() + "/m/s/person?q=" + Uri.encode(searchEdit.getText()), "查老板", false);
                EventLogger.onEvent("app_50005", "company_related_all_click");
                break;
        }
    }

    /**
     * Loads the keyword passed by the caller into the box. The activity registers itself for both
     * suggestion clicks and searches.
     */
    private void initSearchEdit() {
        searchEdit = findViewById(R.id.search_edt);
        searchKeyword = getStringParam(SearchFragment.INTENT_KEYWORD);
        searchEdit.setText(searchKeyword);
        searchEdit.showSearchTv();
        searchEdit.setListItemClickListener(this);
        searchEdit.setOnSearchListener(this);
        searchEdit.setBackImageVisibility(0);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * A picked suggestion opens its detail page directly instead of searching. The typed text is
     * saved to history and the suggestion list is cleared.
     */
    @Override
    public void onItemClick(SearchSuggestModel searchSuggestModel) {
        if (searchSuggestModel != null) {
            DetailRouter.openDetail(this, searchSuggestModel.getDetailUrlOrId());
            saveSearchHistory(searchEdit.getText());
            searchEdit.clearSearch(true);
            EventLogger.onEvent("app_50005", "spanner_item_click", "word", searchSuggestModel.getName());
        }
    }

    /**
     * Zero or one character clears the suggestions. Two or more request new ones for the box's
     * current text.
     */
    @Override
    public void onTextChanged(String str) {
        if (str.isEmpty() || str.length() == 1) {
            searchEdit.clearSearch(false);
        } else {
            requestSuggest(searchEdit.getText());
        }
    }

    /**
     * Empty input only shows a toast and keeps the previous results. Otherwise the keyword is
     * stored, suggestions are blocked and the first page is loaded before the history is saved and
     * the keyboard is hidden.
     */
    @Override
    public void onSearch(String str) {
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showToast(R.string.please_input_key_word);
            return;
        }
        searchKeyword = str;
        searchEnabled = false;
        pageNo = 1;
        loadCompanyList();
        saveSearchHistory(str);
        KeyboardUtils.hideKeyboard(searchEdit);
    }

    /**
     * Runs before every first-page load. It unsticks each registered bar, empties the bar list so
     * that the next result can register its bars again, and puts the filter bar back at
     * maxTopOffset. It returns early when no bars are registered.
     */
    private void resetBarViews() {
        if (companyBarView == null || ListUtil.isEmpty(companyBarView.getViewList())) {
            return;
        }
        for (int i = 0; i < companyBarView.getViewList().size(); i++) {
            final ViewGroup group = (ViewGroup) companyBarView.getViewList().get(i);
            companyBarView.unstickView(i, group);
            group.requestLayout();
        }
        companyBarView.getViewList().clear();
        if (topMarginParams != null) {
            topMarginParams.topMargin = maxTopOffset;
            conditionView.requestLayout();
        }
    }

    /**
     * A suggestion list or the search box gaining focus closes any open filter panel.
     */
    @Override
    public void onListShow() {
        conditionView.hideConditions();
    }

    @Override
    public void onEditFocus() {
        conditionView.hideConditions();
    }

    private void requestSuggest(String keyword) {
        companyListPresenter.loadSuggest(keyword, suggestTypeKey);
    }

    /**
     * Empty keywords are not saved, and history entries are stored under the type "company".
     */
    private void saveSearchHistory(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            companyListPresenter.addSearchHistory(keyword, searchType);
        }
    }

    /**
     * Adds three filters: province with a city child, first-level industry with a second-level
     * child, and a "more" panel. The cast of conditionView's layout params requires its parent to
     * supply margin params.
     */
    private void initConditionView() {
        conditionView = findViewById(R.id.search_condition);
        ConditionKey place = new ConditionKey("provinceCode");
        place.setChild(new ConditionKey("cityCode"));
        ConditionListView conditionListView = new ConditionListView(this);
        conditionView.addCondition(place, "全部区域", conditionListView);

        ConditionKey industry1 = new ConditionKey("industryCode1");
        industry1.setChild(new ConditionKey("industryCode2"));
        ConditionListView conditionIndustryListView = new ConditionListView(this);
        conditionView.addCondition(industry1, "全部行业", conditionIndustryListView);

        ConditionMoreView conditionMoreView = new ConditionMoreView(this);
        conditionView.addMoreCondition("key_other", "更多筛选", conditionMoreView);

        topMarginParams = (ViewGroup.MarginLayoutParams) conditionView.getLayoutParams();

        conditionView.setOnConditionSelectListener(new ConditionSelectListener() {
            @Override
            public void onSelect(Map<String, ConditionItemModel.ConditionSubItemModel> conditionData) {
                // Filtering needs a keyword in the box. An empty selection drops conditionParam,
                // and any change restarts from page 1.
                if (TextUtils.isEmpty(searchEdit.getText())) {
                    ToastUtils.showToast("请录入关键词后进行筛选");
                    return;
                }
                if (ListUtil.isEmpty(conditionData)) {
                    conditionParam = null;
                } else {
                    conditionParam = buildConditionParam(conditionData);
                }
                pageNo = 1;
                loadCompanyList();
            }
        });
    }

    /**
     * 处理逻辑：
     * 1. 如果省市区域选择重复，只保留省份.
     * 2. 如果行业选择重复，只保留第一级的行业数据.
     * 3. 正数值保留整型
     * 4. 值为000000时不传
     */
    private String buildConditionParam(Map<String, ConditionItemModel.ConditionSubItemModel> map) {
        // The map passed in is modified here. A city or second-level industry equal to its parent
        // is removed from the caller's map.
        ConditionItemModel.ConditionSubItemModel province = map.get("provinceCode");
        ConditionItemModel.ConditionSubItemModel city = map.get("cityCode");
        if (province != null && city != null) {
            if (TextUtils.equals(province.getValue(), city.getValue())) {
                map.remove("cityCode");
            }
        }

        final ConditionItemModel.ConditionSubItemModel industry1 = map.get("industryCode1");
        final ConditionItemModel.ConditionSubItemModel industry2 = map.get("industryCode2");
        if (industry1 != null && industry2 != null) {
            if (TextUtils.equals(industry1.getValue(), industry2.getValue())) {
                map.remove("industryCode2");
            }
        }

        // Example: {provinceCode "110000", cityCode "110000", industryCode1 "000000"} loses
        // cityCode as a duplicate and skips industryCode1, which gives {"provinceCode":"110000"}.
        // Key order in the JSON follows the HashMap and is not fixed.
        Map<Object, Object> conditionMap = new HashMap<>();
        for (Map.Entry<String, ConditionItemModel.ConditionSubItemModel> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                if (!StringUtils.isEqual(entry.getValue().getValue(), "000000")) {
                    String value = entry.getValue().getValue();
                    double number = NumberUtils.parseDouble(entry.getValue().getValue());
                    // Values that parse above zero are cut to whole numbers, e.g. "12.7" becomes
                    // "12". Values that do not parse above zero are kept as the original string.
                    if (number > 0) {
                        value = String.valueOf((int) number);
                    }
                    conditionMap.put(entry.getKey(), value);
                }
            }
        }
        // Returns null when every entry was skipped, so nothing is logged and the list loads
        // without filters.
        if (ListUtil.isEmpty(conditionMap)) {
            return null;
        }
        EventLogger.onEvent("app_50005", "select_click", conditionMap);
        return JsonUtils.toJson(conditionMap);
    }

    /**
     * Paging is driven by the list reaching its bottom, and the sticky bars by the scroll distance
     * of each scroll event.
     */
    private void initListView() {
        listView = findViewById(R.id.company_ptr_list);
        companyBarView = findViewById(R.id.company_list_bar_view);
        companyBarView.getLocationInWindow(barLocation);
        initHeaderView();
        listView.setListScrollListener(new ListScrollListener() {
            @Override
            public void onScrollBottom() {
                // No further pages are requested once the adapter holds 1000 rows, or while
                // loadingView reports state 1. Otherwise the page number is raised before the
                // request.
                if (companyAdapter.getData().size() >= 1000) {
                    return;
                }
                if (loadingView.getLoadingState() == 1) {
                    return;
                }
                pageNo++;
                loadCompanyList();
            }
        });
        listView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int disY) {
                super.onScrolling(disY);
                updateBarPosition();
            }
        });
    }

    /**
     * The header is inflated without a parent and added before any adapter is set. It holds the
     * brand, person and company bars and their "more" links, and the pull-out link is always
     * shown.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_company_list_header, null, false);
        brandView = headerView.findViewById(R.id.header_brand_h_view);
        personBar = headerView.findViewById(R.id.header_person_bar);
        brandBar = headerView.findViewById(R.id.header_brand_bar);
        personView = headerView.findViewById(R.id.header_person_h_view);
        personLayout = headerView.findViewById(R.id.header_person_layout);
        brandLayout = headerView.findViewById(R.id.header_brand_layout);
        brandTotalTv = headerView.findViewById(R.id.header_brand_total_tv);
        personTotalTv = headerView.findViewById(R.id.header_person_total_tv);
        brandMoreTv = headerView.findViewById(R.id.header_brand_more_tv);
        personMoreTv = headerView.findViewById(R.id.header_person_more_tv);
        pullOutTv = headerView.findViewById(R.id.header_pull_out_tv);
        pullOutTv.setVisibility(View.VISIBLE);
        findTotalTv = headerView.findViewById(R.id.header_find_total_tv);
        companyBar = headerView.findViewById(R.id.header_company_bar);
        brandView.setTitleVisibility(View.GONE);
        personView.setTitleVisibility(View.GONE);
        listView.addHeaderView(headerView);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
    }

    private void updateBarPosition() {
        // Moves the filter bar's top margin by the scroll delta and clamps it. At density 3 the
        // bounds are 156 and 156 minus 120, i.e. 36. A margin of 156 with disY 20 gives 136, which
        // is kept. disY 200 gives -44, out of range, so the margin becomes 36 for a positive
        // delta, or 156 when disY is negative.
        int newPadding = topMarginParams.topMargin - listView.disY;
        if (maxTopOffset - minTopOffset <= newPadding && newPadding <= maxTopOffset) {
            topMarginParams.topMargin = newPadding;
        } else {
            topMarginParams.topMargin = listView.disY < 0 ? maxTopOffset : (maxTopOffset - minTopOffset);
        }
        companyBarView.requestLayout();
        // A delta of zero or more counts as scrolling up for the sticking logic.
        updateBarVisibility(listView.disY >= 0);
    }

    /**
     * Compares each registered bar's window y with companyBarView's y. Scrolling up sticks every
     * bar that has passed above it. Scrolling down unsticks the first bar below it, other than
     * index 0, and stops there, so at most one bar is released per scroll event. Index 0 is
     * released only by resetBarViews.
     */
    private void updateBarVisibility(boolean scrollingUp) {
        companyBarView.getLocationInWindow(barLocation);
        for (int i = 0; i < companyBarView.getViewList().size(); i++) {
            ViewGroup group = (ViewGroup) companyBarView.getViewList().get(i);
            int[] location = new int[2];
            group.getLocationInWindow(location);
            if (scrollingUp && location[1] < barLocation[1]) {
                companyBarView.stickView(i, group);
            } else if (!scrollingUp && location[1] > barLocation[1]) {
                if (i == 0) {
                    continue;
                }
                companyBarView.unstickView(i, group);
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadDialog("", false);
    }

    /**
     * Hides both the page-level loading view and the dialog, and also the keyboard over the list.
     */
    @Override
    public void hideLoading() {
        loadingView.setViewGone();
        dismissLoadDialog();
        KeyboardUtils.hideKeyboard(listView);
    }

    @Override
    public void initData() {
        companyListPresenter.loadConditions(conditionTypeKey);
        loadCompanyList();
    }

    public void loadCompanyList() {
        loadingView.setViewGone();
        // The first page shows the full-page loader, clears sticky bars and scrolls to the top.
        // Later pages only show the list's own loading footer.
        if (pageNo == 1) {
            loadingView.showLoadingView();
            resetBarViews();
            listView.setSelection(0);
        } else {
            listView.showLoadingView();
        }
        companyListPresenter.loadCompanyList(String.valueOf(pageNo), searchKeyword, sortType, conditionParam, companyTypeKey);
    }

    @Override
    public void onSuccess(List<Object> list, String tag) {
        // Empty answers are ignored for every tag, which also leaves searchEnabled unchanged.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        if (companyTypeKey.equals(tag)) {
            handleCompanyList(list);
        } else if (conditionTypeKey.equals(tag)) {
            bindConditions(list);
        } else if (suggestTypeKey.equals(tag)) {
            // Suggestions are dropped if the box was emptied or a search is in flight. An empty
            // parse clears the suggestion list.
            if (TextUtils.isEmpty(searchEdit.getText())) {
                return;
            }
            if (!searchEnabled) {
                return;
            }
            List<SearchSuggestModel> models = companyListPresenter.parseSuggest(list);
            if (ListUtil.isEmpty(models)) {
                searchEdit.clearSearch(false);
                return;
            }
            searchEdit.setSearchData(models);
        }
    }

    /**
     * Only a failed company request hides the list and shows the error view, whose click retries
     * as set up in init. Any failed request re-enables suggestions.
     */
    @Override
    public void onFailed(String errMsg, String tag) {
        loadingView.setViewGone();
        if (companyTypeKey.equals(tag)) {
            if (listView != null) {
                listView.setVisibility(View.GONE);
            }
            loadingView.showErrorView(errMsg);
        }
        searchEnabled = true;
    }

    private void bindConditions(List<Object> list) {
        // Only the first element is used, and it must be a ConditionModel.
        Map<String, ConditionItemModel> map = ConditionItemModel.getConditionMap((ConditionModel) list.get(0));
        conditionView.setData(map);
    }

    private void handleCompanyList(List<Object> list) {
        // Only the first element is used, and it must be a SearchCompanyInfoModel.
        SearchCompanyInfoModel searchCompanyInfoModel = (SearchCompanyInfoModel) list.get(0);
        // An empty first result resets searchEnabled and returns before the footer and the total
        // count are updated. Every later result goes through renderResults.
        if (companyAdapter == null) {
            if (initAdapter(searchCompanyInfoModel)) {
                searchEnabled = true;
                return;
            }
        } else {
            renderResults(searchCompanyInfoModel);
        }
        updateFooter(searchCompanyInfoModel);
        updateTotalCount(searchCompanyInfoModel);
        searchEnabled = true;
    }

    private void renderResults(SearchCompanyInfoModel searchCompanyInfoModel) {
        // Page 1 replaces the adapter's rows and rebuilds the brand and person sections, showing
        // the empty state when no rows came back. Later pages only append rows.
        if (pageNo == 1) {
            companyAdapter.getData().clear();
            companyAdapter.getData().addAll(searchCompanyInfoModel.getResultList());
            showBrandSection(searchCompanyInfoModel);
            showPersonSection(searchCompanyInfoModel);
            if (searchCompanyInfoModel.getResultList().size() == 0) {
                showEmptyState();
            } else {
                loadingView.setViewGone();
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            companyAdapter.getData().addAll(searchCompanyInfoModel.getResultList());
        }
        companyAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the list and shows the empty view with its image at 200x112dp and the not-found and
     * retry texts.
     */
    private void showEmptyState() {
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        loadingView.setEmptyImage(R.drawable.home_list_empty, ScreenUtil.dip2px(200.0F), ScreenUtil.dip2px(112.0F));
        loadingView.showEmptyBlackView(getString(R.string.not_found), getString(R.string.retry_search));
    }

    /**
     * Returns true when the result is empty, which tells the caller to stop. The adapter is
     * created only from the first non-empty result, so until then companyAdapter stays null and
     * the next result comes back here.
     */
    private boolean initAdapter(SearchCompanyInfoModel searchCompanyInfoModel) {
        if (ListUtil.isEmpty(searchCompanyInfoModel.getResultList())) {
            listView.hindLoadingView();
            showEmptyState();
            return true;
        }
        loadingView.setViewGone();
        listView.setVisibility(View.VISIBLE);
        companyAdapter = new CompanyListAdapter(this, searchCompanyInfoModel.getResultList());
        listView.setAdapter(companyAdapter);
        showBrandSection(searchCompanyInfoModel);
        showPersonSection(searchCompanyInfoModel);
        showContent();
        return false;
    }

    private void updateTotalCount(SearchCompanyInfoModel searchCompanyInfoModel) {
        // The count is formatted into the resource string, and its digits are highlighted starting
        // at character 8. For example, 1234 highlights 4 characters. The company bar is then
        // registered with companyBarView.
        int findCount = searchCompanyInfoModel.getTotalNumFound() == 0 ? 0 : searchCompanyInfoModel.getTotalNumFound();
        SpannableStringBuilder spanText = StringUtils.highlight(StringUtils.format(getString(R.string.find_company_num), findCount), 8, String.valueOf(findCount).length());
        findTotalTv.setText(spanText);
        companyBarView.addBar(companyBar);
    }

    private void updateFooter(SearchCompanyInfoModel searchCompanyInfoModel) {
        // Removes the list's paging indicator whether or not a footer is added.
        listView.hindLoadingView();
        if (companyAdapter != null) {
            // The pull-out footer is added only once, and only when the adapter already holds
            // 1000 or more rows, where paging stops, e.g. a last page of 4 rows after 1000 or a
            // full page reaching 1000.
            if (searchCompanyInfoModel.getResultList().size() < 10 || companyAdapter.getData().size() >= 1000) {
                if (companyAdapter.getData().size() >= 1000) {
                    if (footView == null) {
                        listView.addFooterLayoutView(createFootView());
                    }
                }
            }
        }
    }

    private View createFootView() {
        // Stores the footer in footView so that updateFooter does not add it again. Its link
        // repeats the header's pull-out action.
        footView = LayoutInflater.from(CompanyListActivity.this).inflate(R.layout.company_list_foot_view, null);
        TextView tv = footView.findViewById(R.id.company_list_foot_pull_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchPresenter.pullOut(searchKeyword, new PullConditionParam().getParam(conditionParam), "2");
                    EventLogger.onEvent("app_50005", "pull_out_click");
                }
            }
        });
        return footView;
    }

    private void showPersonSection(SearchCompanyInfoModel searchCompanyInfoModel) {
        // The person section is hidden when the result has no person block or an empty list.
        // Otherwise its total is highlighted from character 8 together with the box text, a new
        // adapter is built, and the person bar is registered for sticking.
        if (searchCompanyInfoModel.getPersonhead() == null || searchCompanyInfoModel.getPersonhead().getList().size() == 0) {
            personLayout.setVisibility(View.GONE);
        } else {
            personLayout.setVisibility(View.VISIBLE);
            SpannableStringBuilder personText = StringUtils.highlight(StringUtils.format(getString(R.string.about_person_num),
                    searchCompanyInfoModel.getPersonhead().getTotal(), searchEdit.getText()), 8, String.valueOf(searchCompanyInfoModel.getPersonhead().getTotal()).length());
            personTotalTv.setText(personText);
            personAdapter = new PersonListAdapter(CompanyListActivity.this, searchCompanyInfoModel.getPersonhead().getList());
            personView.setData("", personAdapter);
            companyBarView.addBar(personBar);
        }
    }

    private void showBrandSection(SearchCompanyInfoModel searchCompanyInfoModel) {
        // Works like the person section for the brand block: it is hidden when there is no block
        // or an empty list, and otherwise it gets a highlighted total, a new adapter and a
        // registered bar.
        if (searchCompanyInfoModel.getBrandandinvestor() == null || searchCompanyInfoModel.getBrandandinvestor().getList().size() == 0) {
            brandLayout.setVisibility(View.GONE);
        } else {
            brandLayout.setVisibility(View.VISIBLE);
            SpannableStringBuilder brandText = StringUtils.highlight(StringUtils.format(getString(R.string.brand_project_num), searchCompanyInfoModel.getBrandandinvestor().getTotal()), 8, String.valueOf(searchCompanyInfoModel.getBrandandinvestor().getTotal()).length());
            brandTotalTv.setText(brandText);
            brandAdapter = new BrandListAdapter(CompanyListActivity.this, searchCompanyInfoModel.getBrandandinvestor().getList());
            brandView.setData("", brandAdapter);
            companyBarView.addBar(brandBar);
        }
    }

    @Override
    public void onSortChange(int type) {
        sortType = String.valueOf(type);
        pageNo = 1;
        loadCompanyList();
        EventLogger.onEvent("app_50005", "sort_click", "sort", String.valueOf(type));
    }
}
