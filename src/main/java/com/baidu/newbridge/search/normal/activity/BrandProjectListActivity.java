/*
 * Drives a search screen for brand projects that shows a keyword box, two filter dropdowns (type
 * and year) and a paged result list with a header count line. initActivity builds the presenter
 * and views and reads the launch keyword; initData then hands that keyword to the presenter and
 * starts the first load, so it depends on initActivity having run first. Keyword sends and filter
 * picks both store a value on the presenter and call resetSearch to reload from scratch. Each
 * successful load fills the header count and refreshes the filter options from the aggregates in
 * the response.
 */
package com.baidu.newbridge.search.normal.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.normal.condition.BaseConditionView;
import com.baidu.newbridge.search.normal.condition.key.ConditionKey;
import com.baidu.newbridge.search.normal.condition.view.ConditionListView;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.model.brandproject.BrandProjectConditionModel;
import com.baidu.newbridge.search.normal.model.brandproject.BrandProjectListModel;
import com.baidu.newbridge.search.normal.presenter.BrandProjectPresenter;
import com.baidu.newbridge.search.normal.presenter.BrandProjectView;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.view.HoldPageListView;
import com.baidu.ufosdk.R;

import java.util.List;
import java.util.Map;

public class BrandProjectListActivity extends LoadingBaseActivity implements OnSearchEditListener, BrandProjectView<BrandProjectListModel> {
    public SearchEditText mSearchEditText;
    public HoldPageListView mHoldPageListView;
    /**
     * Current keyword, read from the "searchKey" launch parameter; later searches pass their text
     * straight to the presenter instead of updating this field.
     */
    public String content;
    /**
     * countTv and countLayout live in the list header built by initHeadView and are filled on each
     * successful load.
     */
    public TextView countTv;
    public RelativeLayout countLayout;
    public BrandProjectPresenter mPresenter;

    @Override
    public void initData() {
        mPresenter.setQ(content);
        resetSearch();
    }

    @Override
    public void initActivity() {
        // The presenter must exist before init(mHoldPageListView) and before any search handler
        // runs, because all of them call through mPresenter.
        mPresenter = new BrandProjectPresenter(this);
        mHoldPageListView = (HoldPageListView) findViewById(com.baidu.xin.aiqicha.R.id.page_list);
        mHoldPageListView.setLoadingImg(com.baidu.xin.aiqicha.R.drawable.loading_brand_project);
        mHoldPageListView.setEmpty(getString(com.baidu.xin.aiqicha.R.string.not_found), getString(com.baidu.xin.aiqicha.R.string.retry_search));
        mPresenter.init(mHoldPageListView);
        setTitleBarGone();
        initHeadView();
        initEdittext();
        initConditionView();
    }

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_brand_project_list;
    }

    private void initHeadView() {
        View headView = LayoutInflater.from(this).inflate(com.baidu.xin.aiqicha.R.layout.layout_brand_project_header, null);
        countTv = (TextView) headView.findViewById(com.baidu.xin.aiqicha.R.id.brand_project_count_tv);
        countLayout = (RelativeLayout) headView.findViewById(com.baidu.xin.aiqicha.R.id.brand_project_layout);
        mHoldPageListView.addHeadView(headView, true);
    }

    private void initEdittext() {
        content = getStringParam("searchKey");
        mSearchEditText = findViewById(com.baidu.xin.aiqicha.R.id.search_edt);
        mHoldPageListView = findViewById(com.baidu.xin.aiqicha.R.id.page_list);
        mSearchEditText.setText(content);
        mSearchEditText.setBackImageVisibility(View.VISIBLE);
        mSearchEditText.setOnSearchListener(this);
    }

    private void initConditionView() {
        // The keys "brand_type" and "brand_year" must match the lookups in handleConditionResult,
        // or selections are silently ignored.
        ConditionKey scaleKey = new ConditionKey("brand_type");
        BaseConditionView scaleView = new ConditionListView(this);
        scaleView.setAllText("全部类型");
        scaleView.setBackgroundResource(R.color.white);
        mHoldPageListView.addConditionSubView(scaleKey, "全部类型", scaleView);
        ConditionKey yearKey = new ConditionKey("brand_year");
        BaseConditionView yearView = new ConditionListView(this);
        yearView.setAllText("全部年份");
        mHoldPageListView.addConditionSubView(yearKey, "全部年份", yearView);
        // Selections from either dropdown come back as one map keyed by the ConditionKey names.
        mHoldPageListView.setOnConditionSelectListener(this::handleConditionResult);
        // Tab clicks need no handling here
        mHoldPageListView.setConditionTabClickListener(title -> {
        });
    }

    @SuppressWarnings("unchecked")
    private void handleConditionResult(Map<?, ?> conditionMap) {
        if (ListUtil.isEmpty(conditionMap)) {
            return;
        }
        // Only the first selected item of each list is used. A key that is missing or empty leaves
        // the presenter's earlier value in place, so picking only a year keeps the previous type
        // filter.
        List<ConditionItemModel.ConditionSubItemModel> typeList = (List<ConditionItemModel.ConditionSubItemModel>) conditionMap.get("brand_type");
        List<ConditionItemModel.ConditionSubItemModel> yearList = (List<ConditionItemModel.ConditionSubItemModel>) conditionMap.get("brand_year");
        if (!ListUtil.isEmpty(typeList)) {
            mPresenter.setType(typeList.get(0).getValue());
        }
        if (!ListUtil.isEmpty(yearList)) {
            mPresenter.setStartYear(yearList.get(0).getValue());
        }
        // The search is rerun even when neither list held a value.
        resetSearch();
    }

    @Override
    public void onSuccess(BrandProjectListModel brandProjectListModel) {
        // A null model leaves the header and filters as they were.
        if (brandProjectListModel != null) {
            setCountData(brandProjectListModel);
            setConditionViewData(brandProjectListModel.getAggs());
        }
    }

    private void setConditionViewData(BrandProjectConditionModel model) {
        mHoldPageListView.setConditionViewData(ConditionItemModel.getBrandProjectConditionData(model));
    }

    private void setCountData(BrandProjectListModel model) {
        // The span starts right after the fixed prefix and covers only the number; for a total of
        // 128 the count is "128", so three characters after the prefix get the highlight color.
        String count = StringUtil.parserString(model.getTotal());
        String textStr = "爱企查为你找到 " + count + " 个品牌项目/投资机构/集团";
        countTv.setText(StringUtil.createSpan(textStr, "爱企查为你找到 ".length(), count.length(), com.baidu.xin.aiqicha.R.color._FF3913));
        // Registers the count layout with the list's bar and makes it visible; this runs after
        // every successful load.
        mHoldPageListView.addCompanyBarViewList("1", countLayout);
        mHoldPageListView.setCompanyBarViewVisibility(View.VISIBLE);
    }

    @Override
    public void onFailed(int state, String errorMessage) {
    }

    @Override
    public void onSendClick(String content) {
        // The dropdown is closed before the text is checked, so it closes even when the input is
        // empty.
        mHoldPageListView.hideConditionView();
        if (!TextUtils.isEmpty(content)) {
            mPresenter.setQ(content);
            resetSearch();
        } else {
            // With empty input the presenter keeps its previous keyword and nothing is reloaded.
            ToastUtil.showToastCenter("请输入搜索关键词");
        }
    }

    @Override
    public void backImageClick() {
        finish();
    }

    /**
     * 重新查询
     */
    public void resetSearch() {
        // Hides the keyboard, resets the bar with a 52dp offset, then restarts the paged list,
        // which reloads with the presenter's current keyword and filters.
        ViewUtils.hideSoftInput(mSearchEditText);
        mHoldPageListView.resetCompanyBar(ScreenUtil.dip2px(52.0F));
        mHoldPageListView.getPageListView().start();
    }

    @Override
    public void hasFocusListener() {
        // Focusing the search box closes any open filter dropdown.
        mHoldPageListView.hideConditionView();
    }

    @Override
    public void onTextChanged(String content) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        mHoldPageListView.setConditionViewOnResume();
    }
}
