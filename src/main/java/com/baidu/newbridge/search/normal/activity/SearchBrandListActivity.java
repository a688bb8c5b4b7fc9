/*
 * Shows trademark search results under four tabs (smart query, brand name, applicant, agency),
 * each backed by its own BrandListFragment, below one shared search box. Typing two or more
 * characters asks BrandPresenter for suggestions, which come back through onSuggestSuccess and
 * fill the box's dropdown. Submitting a search stores keyWord, resets the sort to default and
 * reloads the current tab. Picking a sort option rebuilds sortMap and sortParam and reloads only
 * the current tab. Every reload reads the shared fields currentTag, keyWord and sortParam, so
 * these must be set before it runs.
 */
package com.baidu.newbridge.search.normal.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.barouter.adapter.OnBATabShowListener;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.fragment.BrandListFragment;
import com.baidu.newbridge.search.normal.listener.OnListItemClickListener;
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.model.brand.BrandSuggestModel;
import com.baidu.newbridge.search.normal.presenter.BrandPresenter;
import com.baidu.newbridge.search.normal.presenter.BrandView;
import com.baidu.newbridge.search.normal.request.brand.param.BrandParam;
import com.baidu.newbridge.search.normal.view.SearchEditText;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索商标列表
 */
public class SearchBrandListActivity extends LoadingBaseActivity implements BrandView<Object> {

    public SelectTabView selectTabView;
    public BATabAdapter adapter;
    public SearchEditText searchEditText;
    public BrandPresenter brandPresenter;
    public BrandListFragment autoQueryFragment;
    public BrandListFragment brandNameFragment;
    public BrandListFragment applicantFragment;
    public BrandListFragment agencyFragment;
    public static final String TYPE_QUERY = "type_query";
    public static final String TYPE_BRAND = "type_brand";
    public static final String TYPE_APPLICANT = "type_applicant";
    public static final String TYPE_AGENCY = "type_agency";
    public static final String SEARCH_CONTENT = "searchKey";
    public List<SearchSuggestModel> suggestModelList;
    public String keyWord;
    public String currentTag;
    /**
     * 排序条件
     */
    public Map<String, String> sortMap = new HashMap<>();
    public Gson gson;
    /**
     * JSON form of sortMap, sent as the o parameter of each request; createSortCondition rebuilds
     * it after every change to the map.
     */
    public String sortParam;

    /**
     * The sortMap field initializer runs before this body, so the map is already empty and
     * sortParam starts as "{}"; gson must be created first because it does the serialization.
     */
    public SearchBrandListActivity() {
        gson = new Gson();
        sortParam = gson.toJson(sortMap);
    }

    @Override
    public void initActivity() {
        setTitleText(getString(R.string.search_brand));
        brandPresenter = new BrandPresenter(this);
        // Read before initSearchEditText so the box is prefilled with the incoming keyword.
        keyWord = getStringParam(SEARCH_CONTENT);
        initSearchEditText();
        intiFragment();
        initTab();
        // Runs last because it registers the fragments made by intiFragment and selects a tab in
        // the view built by initTab.
        initAdapter();
    }

    @Override
    public Context getBrandContext() {
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_brand_list;
    }

    @Override
    public String getUBCPageName() {
        return "find_trademark_list";
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onSuggestSuccess(Object object) {
        // Only BrandSuggestModel results are handled; any other object is ignored.
        if (object instanceof BrandSuggestModel) {
            BrandSuggestModel brandSuggestModel = (BrandSuggestModel) object;
            if (brandSuggestModel == null) {
                return;
            }
            List<BrandSuggestModel.ResultBean> resultBeanList = brandSuggestModel.getQueryList();
            // If the answer is empty, or the user cleared the box while the request was running,
            // the dropdown is cleared rather than showing suggestions that no longer apply.
            if (ListUtil.isEmpty(resultBeanList) || TextUtils.isEmpty(searchEditText.getText())) {
                searchEditText.cleanSearchView(false);
                return;
            }
            // Converted into the generic SearchSuggestModel list that the search box displays; the
            // list is also kept in suggestModelList.
            suggestModelList = brandPresenter.convertModel(resultBeanList);
            searchEditText.setSearchData(suggestModelList);
        }
    }

    private void initSearchEditText() {
        // Insertion order keeps the options as default, ascending, descending; their values 0, 1
        // and 2 match the orderByType codes of createSortCondition.
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        hashMap.put("默认排序", "0");
        hashMap.put("申请日期升序", "1");
        hashMap.put("申请日期降序", "2");
        searchEditText = findViewById(R.id.brand_list_search_edt);
        searchEditText.setText(keyWord);
        searchEditText.setHint(getString(R.string.input_brand_hint));
        searchEditText.setTextSize(12);
        searchEditText.setSortArray(hashMap);
        searchEditText.setSearchTvVisibility(View.VISIBLE);
        searchEditText.setListItemClickListener(new OnListItemClickListener() {
            @Override
            public void suggestListItemListener(SearchSuggestModel model) {
                if (model != null) {
                    // The detail address is the gateway host with the suggestion's detail path or
                    // id appended; history stores the box text, not the suggestion itself.
                    String url = BridgeGatewayApi.getB2BHost() + model.getDetailUrlOrId();
                    ClickUtils.openH5(SearchBrandListActivity.this, url, "信息中心", false);
                    brandPresenter.saveHistory(searchEditText.getText());
                }
                // The dropdown is closed even when the model is null.
                searchEditText.cleanSearchView(false);
            }

            @Override
            public void sortItemListener(int position) {
                // sortParam is updated before the reload so the request carries the new order;
                // position 2 is logged as sort_des and every other position, including 0, as
                // sort_asc.
                createSortCondition(position);
                sortBrandData();
                String action = 2 == position ? "sort_des" : "sort_asc";
                String type = "name";
                String typeId = selectTabView.getSelectTab();
                String typeName = "智能查询";
                // With no selected tab id, the log falls back to the smart-query label.
                if (!TextUtils.isEmpty(typeId)) {
                    typeName = selectTabView.getTabText(typeId);
                }
                UBCTrackUtils.traceClick(SearchBrandListActivity.this, action, type, typeName);
            }
        });
        searchEditText.setOnSearchListener(new OnSearchEditListener() {

            @Override
            public void hasFocusListener() {
                // 隐藏条件视图
                hideConditionView();
            }

            @Override
            public void onTextChanged(String paramString)
            {
              if (TextUtils.isEmpty(paramString))
              {
                searchEditText.cleanSearchView(false);
                return;
              }
              // A single character clears the dropdown and sends no request, so suggestions start
              // at two characters.
              if (1 == paramString.length())
              {
                searchEditText.cleanSearchView(false);
                return;
              }
              // Sends the box's current text rather than paramString.
              getSearchSuggest(searchEditText.getText());
            }

            @Override
            public void onSendClick(String text) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showToastCenter(R.string.please_input_key_word);
                    return;
                }
                keyWord = text;
                // 重置排序条件
                createSortCondition(0);
                // sortMap is now empty, so the box's sort selection is set back to the first entry
                // to match the default order.
                searchEditText.changeSelectedStates(0);
                // Only the current tab reloads with the new keyword; other tabs pick it up when a
                // tab switch refreshes them.
                refreshFragment(false);
                brandPresenter.saveHistory(text);
            }

            @Override
            public void sortBtnClick() {
                hideConditionView();
                String action = "sort";
                String type = "name";
                String typeId = selectTabView.getSelectTab();
                String typeName = "智能查询";
                if (!TextUtils.isEmpty(typeId)) {
                    typeName = selectTabView.getTabText(typeId);
                }
                UBCTrackUtils.traceClick(SearchBrandListActivity.this, action, type, typeName);
            }
        });
    }

    private void initTab() {
        selectTabView = findViewById(R.id.brand_list_select_tab_view);
        selectTabView.addData(TYPE_QUERY, "智能查询");
        selectTabView.addData(TYPE_BRAND, "商标名称");
        selectTabView.addData(TYPE_APPLICANT, "申请人");
        selectTabView.addData(TYPE_AGENCY, "办理机构");
        selectTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String paramString) {
                // Set before refreshFragment so the reload targets the newly chosen tab; each
                // switch reloads that tab with the current keyword and sort.
                currentTag = paramString;
                adapter.changeTab(paramString);
                String id = "tab";
                String name = "name";
                String tabName = "智能查询";
                if (TYPE_AGENCY.equals(paramString)) {
                    tabName = "办理机构";
                } else if (TYPE_BRAND.equals(paramString)) {
                    tabName = "商标名称";
                } else if (TYPE_APPLICANT.equals(paramString)) {
                    tabName = "申请人";
                }
                refreshFragment(true);
                UBCTrackUtils.traceClick(SearchBrandListActivity.this, id, name, tabName);
            }
        });
        selectTabView.setSize(15, 15, 36, 3, 45);
        // Matches the TYPE_QUERY tab that initAdapter selects and shows first.
        currentTag = TYPE_QUERY;
    }

    private void intiFragment() {
        autoQueryFragment = new BrandListFragment();
        brandNameFragment = new BrandListFragment();
        applicantFragment = new BrandListFragment();
        agencyFragment = new BrandListFragment();
    }

    private void initAdapter() {
        // All four fragments are placed in the brand_list__content_layout container.
        adapter = new BATabAdapter(getSupportFragmentManager(), R.id.brand_list__content_layout);
        adapter.addTabModule(TYPE_QUERY, autoQueryFragment);
        adapter.addTabModule(TYPE_BRAND, brandNameFragment);
        adapter.addTabModule(TYPE_APPLICANT, applicantFragment);
        adapter.addTabModule(TYPE_AGENCY, agencyFragment);
        adapter.setOnTabChangeListener(new OnBATabChangeListener() {
            @Override
            public void onChange(String s) {
                // Mirrors adapter-driven tab changes into the tab strip so both show the same tab.
                if (selectTabView != null) {
                    selectTabView.selectItem(s);
                }
            }
        });
        adapter.addOnTabShowListener(new OnBATabShowListener() {
            @Override
            public void onShow(String name) {
                String showType = "intelligent";
                if (TYPE_AGENCY.equals(name)) {
                    showType = "agency";
                } else if (TYPE_BRAND.equals(name)) {
                    showType = "brand";
                } else if (TYPE_APPLICANT.equals(name)) {
                    showType = "applicant";
                }
                UBCTrackUtils.traceShow(SearchBrandListActivity.this, showType);
            }
        });
        // TYPE_QUERY is the tab shown first.
        setAdapter(adapter, TYPE_QUERY, true);
        selectTabView.selectItem(TYPE_QUERY);
    }

    /**
     * Routes a requested sub-module name to the matching tab and reports it as handled.
     */
    @Override
    public boolean onStartSubModule(String paramString) {
        if (selectTabView != null) {
            selectTabView.selectItem(paramString);
        }
        return true;
    }

    private void hideConditionView() {
        // The cast holds because initAdapter registers only BrandListFragment instances; a null
        // current fragment is skipped.
        BrandListFragment fragment = (BrandListFragment) adapter.getCurrentFragment();
        if (fragment != null) {
            fragment.hideConditionView();
        }
    }

    /**
     * 创建排序条件
     *
     * @param orderByType 0 默认排序，1 申请日期升序，2 申请日期降序
     */
    private void createSortCondition(int orderByType) {
        // Example: 2 gives {"applyDate":"desc"} and 0 gives "{}". Any other code leaves the map
        // unchanged but still serializes it again.
        if (orderByType == 0) {
            sortMap.clear();
        } else if (orderByType == 1) {
            sortMap.put("applyDate", "asc");
        } else if (orderByType == 2) {
            sortMap.put("applyDate", "desc");
        }
        sortParam = gson.toJson(sortMap);
    }

    /**
     * 获取搜索建议
     *
     * @param text 查询关键字
     */
    private void getSearchSuggest(String text) {
        brandPresenter.requestSuggestList(text);
    }

    /**
     * 根据tab刷新fragment
     */
    public void refreshFragment(boolean isTabChange) {
        // The index passed on (0 query, 1 brand, 2 applicant, 3 agency) tells the fragment which
        // mark range to apply; a null or unknown currentTag reloads nothing.
        if (TYPE_QUERY.equals(currentTag)) {
            refreshFragment(autoQueryFragment, 0);
        } else if (TYPE_BRAND.equals(currentTag)) {
            refreshFragment(brandNameFragment, 1);
        } else if (TYPE_APPLICANT.equals(currentTag)) {
            refreshFragment(applicantFragment, 2);
        } else if (TYPE_AGENCY.equals(currentTag)) {
            refreshFragment(agencyFragment, 3);
        }
    }

    /**
     * Writes keyword, sort and page "1" into the fragment's own BrandParam, so a new search always
     * starts from the first page before refreshData(true) runs.
     */
    private void refreshFragment(BrandListFragment fragment, int type) {
        BrandParam brandParam = fragment.getBrandParam();
        brandParam.setQ(keyWord);
        brandParam.setO(sortParam);
        brandParam.setP("1");
        fragment.setMarkRangeInConditionMap(type);
        fragment.refreshData(true);
    }


    /**
     * 按当前排序条件重新加载当前tab的数据
     */
    private void sortBrandData() {
        // Same tab dispatch as refreshFragment, but without the type index.
        if (TYPE_QUERY.equals(currentTag)) {
            sortBrandData(autoQueryFragment);
        } else if (TYPE_BRAND.equals(currentTag)) {
            sortBrandData(brandNameFragment);
        } else if (TYPE_APPLICANT.equals(currentTag)) {
            sortBrandData(applicantFragment);
        } else if (TYPE_AGENCY.equals(currentTag)) {
            sortBrandData(agencyFragment);
        }
    }

    /**
     * Changes only the sort and resets the page to "1"; the keyword and mark range stay as the
     * fragment last loaded them, and refreshData is called with false instead of true.
     */
    private void sortBrandData(BrandListFragment fragment) {
        BrandParam brandParam = fragment.getBrandParam();
        brandParam.setO(sortParam);
        brandParam.setP("1");
        fragment.refreshData(false);
    }
}
