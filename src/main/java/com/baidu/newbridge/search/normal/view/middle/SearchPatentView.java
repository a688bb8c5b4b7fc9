/*
 * Shows a patent search screen that switches between a middle panel of history and hot-word chips
 * and a paged result list with four filter tabs. A query from the send button, a history chip, a
 * hot chip or an auto search is stored in searchWord, and realSearch then hides the middle panel,
 * passes the query to PatentPresenter and starts the request. The presenter reports back through
 * onHotPatentSuccess and onPatentListSuccess, and the first result carrying facets fills the
 * filter tabs once. A filter choice becomes a sort value via setO plus a JSON map of the other
 * keys via setF, then triggers a new search. initFragment must run first, since it creates the
 * presenter and looks up every view.
 */
package com.baidu.newbridge.search.normal.view.middle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.util.ExperimentUtil;
import com.baidu.newbridge.search.normal.condition.item.SingleListView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.listener.OnConditionSelectListener;
import com.baidu.newbridge.search.normal.listener.OnAutoTextItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnDeleteListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.HotWordViewModel;
import com.baidu.newbridge.search.normal.view.HotWordView;
import com.baidu.newbridge.search.normal.view.SearchHistoryView;
import com.baidu.newbridge.search.normal.view.patent.IPatentView;
import com.baidu.newbridge.search.normal.view.patent.PatentPresenter;
import com.baidu.newbridge.search.normal.view.patent.model.PatentHotModel;
import com.baidu.newbridge.search.normal.view.patent.model.PatentModel;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.hold.NewHoldPageListView;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 专利视图
 */
public class SearchPatentView extends BaseFastFragmentView implements ISearchListView, IPatentView {

    public NewHoldPageListView mHoldPageListView;
    public ConstraintLayout middleView;
    public SearchHistoryView historyWordView;
    public HotWordView hotWordView;
    public OnSearchListener onSearchListener;
    public PatentPresenter presenter;
    public String searchWord;
    /**
     * Becomes true once the filter tabs have been filled from a result, so later results do not
     * rebuild them; the shown code never sets it back to false.
     */
    public boolean isConditionHasData = false;

    /**
     * These keys double as the facet codes read from the result and the tab keys given to the list
     * view, so the two must stay equal; the sort tab uses the literal "sort".
     */
    public static final String PATENT_TYPE = "patentType";
    public static final String LAW_STATUS = "lawStatus";
    public static final String PUBLICATION_TIME = "publicationTime";

    @Override
    public int getLayoutResId() {
        return R.layout.view_search_patent;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initFragment(BaseFragActivity activity) {
        // The presenter must exist before the next calls, because initHotWord requests hot words
        // and initListView hands the list view to the presenter.
        presenter = new PatentPresenter(this);
        initMiddleView();
        initListView();
        // initConditionView uses mHoldPageListView, so it must follow initListView; showMiddle
        // then runs last because it touches both the list view and the presenter's history.
        initConditionView();
        showMiddle(true);
        // Under the new-search experiment the root gets a top padding and both panels get
        // card-style backgrounds.
        if (ExperimentUtil.INSTANCE.isNewSearch(mActivity)) {
            findViewById(com.baidu.walletsdk.R.id.root_view).setPadding(0, ScreenUtil.dip2px(7.83f), 0, 0);
            mHoldPageListView.setTabBgRes(R.drawable.bg_boss_detail_card_top);
            middleView.setBackgroundResource(R.drawable.bg_boss_detail_card_top_disable);
        }
    }

    private void initMiddleView() {
        middleView = (ConstraintLayout) findViewById(R.id.patentMidView);
        initHistory();
        initHotWord();
    }

    public void initHistory() {
        historyWordView = (SearchHistoryView) findViewById(R.id.history);
        historyWordView.setTitle(mActivity.getString(R.string.history_search));
        historyWordView.showDelete(true);
        historyWordView.setMaxLines(1);
        historyWordView.setOnDeleteListener(() -> cleanPatentHistory());
        // A tapped history chip becomes the query: the search listener is told first, then the
        // word is saved to history and the click is logged.
        historyWordView.setOnAutoTextItemClickListener(view -> {
            TextView textView = (TextView) view;
            if (textView != null) {
                searchWord = textView.getText().toString();
                if (onSearchListener != null) {
                    onSearchListener.onSearch(searchWord);
                }
                onSaveHistory();
                UBCTrackUtils.traceClick(mActivity, "patent_history");
            }
        });
        historyWordView.setOnDeleteListener(new OnDeleteListener() {
            @Override
            public void onDelete() {
                cleanPatentHistory();
                UBCTrackUtils.traceClick(mActivity, "patent_history_delete");
            }
        });
    }

    public void initHotWord() {
        hotWordView = (HotWordView) findViewById(R.id.hot_word);
        hotWordView.setTextSize(12);
        hotWordView.setTextPadding(ScreenUtil.dip2px(10f), ScreenUtil.dip2px(6f));
        hotWordView.setLayoutPadding(ScreenUtil.dip2px(10f), ScreenUtil.dip2px(13f));
        hotWordView.setTitle("热搜专利");
        hotWordView.showDelete(false);
        // Same flow as a history chip, but the query comes from the chip's model content rather
        // than the text view.
        hotWordView.setOnAutoTextItemClickListener(new OnAutoTextItemClickListener() {
            @Override
            public void onClick(HotWordViewModel model) {
                searchWord = model.getContent();
                if (onSearchListener != null) {
                    onSearchListener.onSearch(searchWord);
                }
                onSaveHistory();
                UBCTrackUtils.traceClick(mActivity, "patent_hot");
            }
        });
        // The hot words load asynchronously and reach the chips through onHotPatentSuccess.
        presenter.getPatentHotData();
    }

    private void initListView() {
        mHoldPageListView = (NewHoldPageListView) findViewById(R.id.patentListView);
        mHoldPageListView.getConditionView().getTabView().setTabStyle(36, 13);
        // Retrying after an error reruns the current query with whatever filter and sort the
        // presenter still holds.
        mHoldPageListView.setOnErrorClickListener(view -> realSearch(false));
        mHoldPageListView.getPageListView().setLoadingImg(R.drawable.brand_loading);
        mHoldPageListView.getPageListView().setEmptyImage(R.drawable.empty_company_list, ScreenUtil.dip2px(78.3f), ScreenUtil.dip2px(78.3f));
        mHoldPageListView.getPageListView().setEmpty("", "抱歉，暂无相关专利");
        presenter.setPageAdapter(mHoldPageListView);
    }

    /**
     * Builds four single-select tabs that start empty and are only filled by setConditionViewData
     * once a result arrives.
     */
    private void initConditionView() {
        mHoldPageListView.setConditionTabArrowType(2);
        mHoldPageListView.setConditionViewVisibility(View.VISIBLE);
        SingleListView patentTypeView = new SingleListView(getActivity());
        SingleListView lawStatusView = new SingleListView(getActivity());
        SingleListView publicationTime = new SingleListView(getActivity());
        SingleListView sort = new SingleListView(getActivity());
        mHoldPageListView.addConditionSubView(PATENT_TYPE, "专利类型", patentTypeView);
        mHoldPageListView.addConditionSubView(LAW_STATUS, "法律状态", lawStatusView);
        mHoldPageListView.addConditionSubView(PUBLICATION_TIME, "发布时间", publicationTime);
        mHoldPageListView.addConditionSubView("sort", "排序", sort);
        mHoldPageListView.setOnConditionSelectListener(new OnConditionSelectListener() {
            @Override
            public void onSelect(Map<String, List<ConditionItemModel.ConditionSubItemModel>> allSelector) {
                Map<String, String> searchCondition = new HashMap<>();
                try {
                    if (!ListUtil.isEmpty(allSelector)) {
                        if (allSelector.containsKey("sort")) {
                            List<ConditionItemModel.ConditionSubItemModel> listsort = allSelector.get("sort");
                            // Only the first selected sort item is used; if that list is empty the
                            // exception is caught, the rest of this block is skipped, and the
                            // search runs with an empty filter map.
                            String sortValue = listsort.get(0).getValue();
                            presenter.setO(sortValue);
                        } else {
                            presenter.setO(null);
                        }
                        searchCondition = getSearchCondition(searchCondition, allSelector);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The map is serialized even when empty, so clearing every filter replaces the
                // previous filter string before the new search.
                presenter.setF(GsonUtils.toJson(searchCondition));
                realSearch(false);
            }
        });
        mHoldPageListView.setConditionTabClickListener(key -> traceConditionClick(key));
    }

    /**
     * Maps a tab key to its display name for click tracking; any key not matched, including
     * patentType, is reported as the patent type tab.
     */
    private void traceConditionClick(String key) {
        String name;
        if (LAW_STATUS.equals(key)) {
            name = "法律状态";
        } else if (PUBLICATION_TIME.equals(key)) {
            name = "发布时间";
        } else if ("sort".equals(key)) {
            name = "排序";
        } else {
            name = "专利类型";
        }
        UBCTrackUtils.traceClick(mActivity, "cpatent_filter", "name", name);
    }

    /**
     * Fills the passed-in map in place and returns it, skipping the sort entry, null entries and
     * empty selections and keeping only the first selected value per key, e.g.
     * {patentType:["a","b"]} gives {patentType:"a"}.
     */
    private Map<String, String> getSearchCondition(Map<String, String> searchCondition, Map<String, List<ConditionItemModel.ConditionSubItemModel>> allSelector) {
        Iterator<Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>>> it = allSelector.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<ConditionItemModel.ConditionSubItemModel>> next = it.next();
            if (next == null) {
                continue;
            }
            if ("sort".equals(next.getKey())) {
                continue;
            }
            //其他默认取第一个传给接口
            List<ConditionItemModel.ConditionSubItemModel> itemmodellist = next.getValue();
            if (ListUtil.isEmpty(itemmodellist)) {
                continue;
            }
            searchCondition.put(next.getKey(), itemmodellist.get(0).getValue());
        }
        return searchCondition;
    }

    @Override
    public boolean isShowMiddle() {
        if (middleView == null) {
            return false;
        }
        return middleView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showMiddle(boolean isShow) {
        if (middleView != null) {
            if (isShow) {
                middleView.setVisibility(View.VISIBLE);
                mHoldPageListView.setVisibility(View.GONE);
                getHistoryData();
            } else {
                middleView.setVisibility(View.GONE);
                mHoldPageListView.setVisibility(View.VISIBLE);
                // onShowView checks the list's visibility, so it must come after the list is made
                // visible.
                onShowView();
            }
        }
    }

    private void getHistoryData() {
        // The history view is only made visible when history exists; an empty history leaves its
        // current visibility unchanged.
        if (!ListUtil.isEmpty(presenter.getPatentHistoryData().getList())) {
            historyWordView.setVisibility(View.VISIBLE);
            historyWordView.setData(presenter.getPatentHistoryData().getList());
        }
    }

    @Override
    public void showInAnim() {
    }

    @Override
    public String getSearchWord() {
        return searchWord;
    }

    @Override
    public NewHoldPageListView getListView() {
        return mHoldPageListView;
    }

    @Override
    public Context getContext() {
        return mActivity;
    }

    @Override
    public void onHotPatentSuccess(List<PatentHotModel> list) {
        // A null or empty list still passes an empty word list to the chip view.
        List<String> words = new ArrayList<>();
        if (!ListUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                words.add(list.get(i).getHotWord());
            }
        }
        hotWordView.setStringData(words, true);
    }

    @Override
    public void onPatentListSuccess(PatentModel data) {
        // Only the facets and sort orders are used here; the result rows themselves are not
        // touched.
        if (data != null) {
            setConditionViewData(data.getFacets(), data.getOrder());
        }
    }

    /**
     * Builds the tab data once: each facet's code becomes a map key, and a non-empty order list
     * adds the sort tab, e.g. facets patentType and lawStatus plus orders give three tabs.
     */
    private void setConditionViewData(List<PatentModel.FacetBean> facets, List<PatentModel.ValuesBean> orders) {
        if (!ListUtil.isEmpty(facets) && !isConditionHasData) {
            Map<String, ConditionItemModel> viewData = new HashMap();
            for (PatentModel.FacetBean facetbean : facets) {
                viewData.put(facetbean.getCode(), createConditionItemModel(facetbean));
            }
            if (!ListUtil.isEmpty(orders)) {
                viewData.put("sort", createOderConditionItemModel(orders));
            }
            mHoldPageListView.setConditionViewData(viewData);
            isConditionHasData = true;
        }
    }

    /**
     * 创建普通条件筛选model
     */
    private ConditionItemModel createConditionItemModel(PatentModel.FacetBean item) {
        ConditionItemModel conditionItemModel = new ConditionItemModel();
        List<ConditionItemModel.ConditionSubItemModel> list = new ArrayList<>();
        if (item != null && !ListUtil.isEmpty(item.getValues())) {
            // Facet codes other than the three known keys keep this patent type key and get a
            // default item with no name set.
            ConditionKey conditionKey = new ConditionKey(PATENT_TYPE);
            ConditionItemModel.ConditionSubItemModel defaultModel = new ConditionItemModel.ConditionSubItemModel();
            if (PATENT_TYPE.equals(item.getCode())) {
                conditionKey = new ConditionKey(PATENT_TYPE);
                defaultModel.setKey(conditionKey);
                defaultModel.setName("智能查询");
            } else if (LAW_STATUS.equals(item.getCode())) {
                conditionKey = new ConditionKey(LAW_STATUS);
                defaultModel.setName("全部");
            } else if (PUBLICATION_TIME.equals(item.getCode())) {
                conditionKey = new ConditionKey(PUBLICATION_TIME);
                defaultModel.setName("全部");
            }
            defaultModel.setChecked(true);
            defaultModel.setAll(true);
            list.add(defaultModel);
            for (PatentModel.ValuesBean valuesBean : item.getValues()) {
                ConditionItemModel.ConditionSubItemModel subModel = new ConditionItemModel.ConditionSubItemModel();
                String value = valuesBean.getValue();
                String text = valuesBean.getName();
                subModel.setKey(conditionKey);
                subModel.setName(text);
                subModel.setValue(value);
                subModel.setChecked(false);
                list.add(subModel);
            }
        }
        conditionItemModel.setValues(list);
        return conditionItemModel;
    }

    /**
     * 创建排序筛选model
     */
    private ConditionItemModel createOderConditionItemModel(List<PatentModel.ValuesBean> orders) {
        ConditionItemModel orderModel = new ConditionItemModel();
        orderModel.setConditionKey(new ConditionKey("sort"));
        List<ConditionItemModel.ConditionSubItemModel> linkedList = new ArrayList<>();
        for (PatentModel.ValuesBean item : orders) {
            ConditionItemModel.ConditionSubItemModel subModel = new ConditionItemModel.ConditionSubItemModel();
            String value = item.getValue();
            subModel.setName(item.getName());
            subModel.setValue(value);
            if ("0".equals(value)) {
                subModel.setChecked(true);
                subModel.setAll(true);
            } else {
                subModel.setChecked(false);
            }
            linkedList.add(subModel);
            orderModel.setValues(linkedList);
        }
        return orderModel;
    }

    /**
     * Saves the current searchWord through the presenter; the null check skips saving before the
     * list view exists.
     */
    @Override
    public void onSaveHistory() {
        if (mHoldPageListView == null) {
            return;
        }
        presenter.savePatentHistory(searchWord);
    }

    /**
     * Unlike onSendClick, an automatic search does not save the word to history.
     */
    @Override
    public void onAutoSearch(String autoSearchWord) {
        if (mHoldPageListView == null) {
            return;
        }
        searchWord = autoSearchWord;
        realSearch(true);
    }

    /**
     * The isAuto flag does not change the request; the presenter keeps the filter and sort from
     * the last tab choice.
     */
    private void realSearch(boolean isAuto) {
        showMiddle(false);
        presenter.setQ(searchWord);
        presenter.startRequestPatent();
    }

    /**
     * Clears the presenter's filter and sort, the stored query and the list view's search state
     * together, so the next search starts unfiltered.
     */
    private void resetSearchCondition() {
        presenter.setF(null);
        presenter.setO(null);
        searchWord = null;
        mHoldPageListView.resetSearch();
    }

    @Override
    public void onSendClick(String word) {
        if (mHoldPageListView == null) {
            return;
        }
        // A null or empty word shows a toast and starts no search.
        if (TextUtils.isEmpty(word)) {
            ToastUtil.showToastCenter(R.string.please_input_key_word);
            return;
        }
        searchWord = word;
        // The search starts before the word is saved, so the history update follows the request.
        realSearch(false);
        onSaveHistory();
    }

    @Override
    public void sortItemListener(int type) {

    }

    @Override
    public void onShowView() {
        // Logs the result exposure only while the result list is visible.
        if (mHoldPageListView != null && mHoldPageListView.getVisibility() == View.VISIBLE) {
            UBCTrackUtils.traceShow(mActivity, "patent_result");
        }
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    /**
     * 清除专利历史记录
     */
    private void cleanPatentHistory() {
        presenter.cleanPatentHistory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the filter tabs when the screen resumes, guarded in case the list view was
        // never set up.
        if (mHoldPageListView != null) {
            mHoldPageListView.setConditionViewOnResume();
        }
    }
}
