/*
 * Brand search result screen with four tabs (smart query, brand name, applicant, agency), each
 * backed by its own BrandListFragment inside a FragmentSwitcher. initView reads the starting
 * keyword from "search_content", then builds the search box, fragments, tabs and switcher in that
 * order; the switcher comes last because it registers the fragments and selects a tab in the tab
 * view. The search box drives loading. Typing requests suggestions, which return through
 * onSuggestLoaded. Submitting resets the sort and fully reloads the current tab. Picking a sort
 * rewrites the shared sort JSON and refreshes the tab while keeping its filters. The fields
 * keyword, sortJson and currentTab are read each time a fragment loads.
 */
package com.baidu.newbridge.search.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.barouter.fragment.FragmentChangeListener;
import com.baidu.barouter.fragment.FragmentSwitcher;
import com.baidu.commonkit.toast.ToastUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.listener.CompanyListView;
import com.baidu.newbridge.search.listener.ListItemClickListener;
import com.baidu.newbridge.search.presenter.BrandDataView;
import com.baidu.newbridge.search.presenter.BrandPresenter;
import com.baidu.newbridge.search.fragment.BrandListFragment;
import com.baidu.newbridge.search.normal.model.SearchSuggestModel;
import com.baidu.newbridge.search.model.brand.BrandSuggestModel;
import com.baidu.newbridge.search.request.brand.param.BrandParam;
import com.baidu.newbridge.search.view.SearchEditText;
import com.baidu.newbridge.utils.click.PageJumpUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.net.ApiConfig;
import com.baidu.newbridge.view.tab.OnTabSelectListener;
import com.baidu.newbridge.view.tab.SelectTabView;
import com.baidu.xin.aiqicha.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 商标查询结果列表
 */
public class SearchBrandListActivity extends LoadingBaseActivity implements BrandDataView<Object> {


    public SearchEditText searchEdit;
    private SelectTabView tabView;

    private BrandListFragment queryFragment;
    private BrandListFragment brandFragment;
    private BrandListFragment applicantFragment;
    private BrandListFragment agencyFragment;
    private FragmentSwitcher fragmentSwitcher;

    private String keyword;
    private String currentTab;
    private BrandPresenter suggestPresenter;
    List<SearchSuggestModel> suggestList;

    /**
     * The index of an option in this array is the sort code that updateSortParams receives: 0
     * default, 1 apply date ascending, 2 apply date descending.
     */
    private String[] sortOptions = new String[]{"默认排序", "申请日期升序", "申请日期降序",};

    Map<String, String> sortParams = new HashMap<String, String>();

    private Gson gson = new Gson();

    /**
     * Starts as "{}" because sortParams is empty when the field is initialised; it is then
     * regenerated after every sort change.
     */
    private String sortJson = gson.toJson(sortParams);


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_brand_list;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.search_brand));
        suggestPresenter = new BrandPresenter(this);
        keyword = getStringParam("search_content");
        initSearchEdit();
        initFragments();
        initTabs();
        initFragmentSwitcher();
    }

    private void initSearchEdit() {
        searchEdit = findViewById(R.id.brand_list_search_edt);
        searchEdit.setText(keyword);
        searchEdit.setHint(getString(R.string.input_brand_hint));
        searchEdit.setTextSize(12);
        searchEdit.setSortArray(sortOptions);
        searchEdit.showSearchTv();
        // Choosing a sort keeps the tab's keyword and filters and only re-sorts from page 1.
        searchEdit.setListItemClickListener(new ListItemClickListener() {
            @Override
            public void onSortClick(int sort) {
                updateSortParams(sort);
                reloadCurrentFragment();
            }

            @Override
            public void onSuggestClick(SearchSuggestModel model) {
                if (model != null) {
                    // The detail address is the API base URL joined with the model's path or id;
                    // the typed text, not the chosen suggestion, is what gets saved to history.
                    String url = ApiConfig.getBaseUrl() + model.getDetailUrlOrId();
                    PageJumpUtils.jump(SearchBrandListActivity.this, url, "爱企查", false);
                    suggestPresenter.saveHistory(searchEdit.getText());
                }
                // The suggestion list is closed even when the model is null.
                searchEdit.clearSearch(false);
            }
        });
        searchEdit.setOnSearchListener(new CompanyListView(){
            @Override
            public void onTextChange(String search) {
                // Empty or one-character text closes suggestions instead of requesting them; for
                // example "a" clears the list, while "ab" sends a request.
                if (search.isEmpty() || search.length() == 1) {
                    searchEdit.clearSearch(false);
                } else {
                    requestSuggest(searchEdit.getText());
                }
            }

            @Override
            public void onSearch(String search) {
                // An empty submission only shows a toast and keeps the previous keyword and
                // results.
                if (TextUtils.isEmpty(search)) {
                    ToastUtils.show(R.string.please_input_key_word);
                    return;
                }
                keyword = search;
                // A new search resets the sort to default in both the request parameters and the
                // checked option, so the UI and the request agree.
                updateSortParams(0);
                searchEdit.updateCheckedSort(0);
                loadCurrentFragment();
                suggestPresenter.saveHistory(search);
            }

            @Override
            public void onClear() {
                // Clearing or backing out of the search box drops the current tab's filter
                // conditions.
                refreshCurrentFragment();
            }

            @Override
            public void onBack() {
                refreshCurrentFragment();
            }
        });
    }

    /**
     * 清空当前的筛选条件
     */
    private void refreshCurrentFragment() {
        // getCurrent is cast directly, so every fragment registered in the switcher must be a
        // BrandListFragment.
        BrandListFragment fragment = (BrandListFragment) fragmentSwitcher.getCurrent();
        if (fragment != null) {
            fragment.clearConditions();
        }
    }

    /**
     * Example: sort 1 gives {"applyDate":"asc"}, then sort 2 overwrites the same key to "desc",
     * and sort 0 empties the map back to {}. Any other value leaves the map unchanged but still
     * re-serialises it.
     */
    private void updateSortParams(int sort){
        if (sort == 0) {
            sortParams.clear();
        } else if (sort == 1) {
            sortParams.put("applyDate", "asc");
        } else if (sort == 2) {
            sortParams.put("applyDate", "desc");
        }
        sortJson = gson.toJson(sortParams);
    }

    private void requestSuggest(String keyword) {
        suggestPresenter.requestSuggest(keyword);
    }

    private void initFragments() {
        queryFragment = new BrandListFragment();
        brandFragment = new BrandListFragment();
        applicantFragment = new BrandListFragment();
        agencyFragment = new BrandListFragment();
    }

    private void initTabs() {
        tabView = findViewById(R.id.brand_list_select_tab_view);
        tabView.addData("type_query", "智能查询");
        tabView.addData("type_brand", "商标名称");
        tabView.addData("type_applicant", "申请人");
        tabView.addData("type_agency", "办理机构");
        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String type) {
                // currentTab is updated before switchTo, so the onChange callback's
                // loadCurrentFragment loads the newly chosen tab.
                currentTab = type;
                fragmentSwitcher.switchTo(type);
            }
        });
        tabView.setSize(15, 15, 36, 3, 45);
    }

    private void initFragmentSwitcher() {
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.brand_list__content_layout);
        fragmentSwitcher.addFragment("type_query", queryFragment);
        fragmentSwitcher.addFragment("type_brand", brandFragment);
        fragmentSwitcher.addFragment("type_applicant", applicantFragment);
        fragmentSwitcher.addFragment("type_agency", agencyFragment);
        fragmentSwitcher.setOnChangeListener(new FragmentChangeListener() {
            @Override
            public void onChange(String type) {
                // Switching a fragment also moves the tab highlight and triggers a full load with
                // the current keyword.
                if (tabView != null) {
                    tabView.selectItem(type);
                    loadCurrentFragment();
                }
            }
        });
        // currentTab must hold a tab key before any load, because loadCurrentFragment does nothing
        // for a key it does not match, including null.
        currentTab = "type_query";
        attachSwitcher(fragmentSwitcher, "type_query", true);
        tabView.selectItem("type_query");
    }

    @Override
    public boolean selectTab(String key) {
        // Selects the tab in the view when it exists and always reports true.
        if (tabView != null) {
            tabView.selectItem(key);
        }
        return true;
    }

    /**
     * 加载当前Tab的Fragment
     */
    public void loadCurrentFragment() {
        // Tabs map in order to markRange 0–3; an unmatched currentTab loads nothing.
        if ("type_query".equals(currentTab)) {
            loadFragment(queryFragment, 0);
        } else if ("type_brand".equals(currentTab)) {
            loadFragment(brandFragment, 1);
        } else if ("type_applicant".equals(currentTab)) {
            loadFragment(applicantFragment, 2);
        } else if ("type_agency".equals(currentTab)) {
            loadFragment(agencyFragment, 3);
        }
    }

    /**
     * Full load: sets keyword, sort JSON and page "1", passes the tab's markRange, and serialises
     * the fragment's query params into the filter field before calling refresh(true).
     * refreshFragment differs by keeping the existing keyword and filters and calling
     * refresh(false).
     */
    private void loadFragment(BrandListFragment fragment, int markRange) {
        BrandParam param = fragment.getParam();
        param.setQ(keyword);
        param.setO(sortJson);
        param.setP("1");
        fragment.setMarkRange(markRange);
        Map<String,Object> queryParams = fragment.getQueryParams();
        param.setF(gson.toJson(queryParams));
        fragment.refresh(true);
    }

    /**
     * 重新加载当前tab的Fragment
     * 需保留查询条件
     */
    private void reloadCurrentFragment(){
        if ("type_query".equals(currentTab)) {
            refreshFragment(queryFragment);
        } else if ("type_brand".equals(currentTab)) {
            refreshFragment(brandFragment);
        } else if ("type_applicant".equals(currentTab)) {
            refreshFragment(applicantFragment);
        } else if ("type_agency".equals(currentTab)) {
            refreshFragment(agencyFragment);
        }
    }

    /**
     * Only the sort changes and the page resets to "1"; the keyword and filter JSON already in the
     * param are kept.
     */
    private void refreshFragment(BrandListFragment fragment) {
        BrandParam param = fragment.getParam();
        param.setO(sortJson);
        param.setP("1");
        fragment.refresh(false);
    }

    @Override
    public void onDataLoaded(Object data) {

    }

    @Override
    public void onSuggestLoaded(Object data) {
        // instanceof is false for null, so only a BrandSuggestModel gets through and any other
        // callback data is ignored.
        if (data instanceof BrandSuggestModel) {
            BrandSuggestModel brandSuggestModel = (BrandSuggestModel) data;
            if (brandSuggestModel != null) {
                List<BrandSuggestModel.ResultBean> resultBeans = brandSuggestModel.getQueryList();
                // Suggestions are dropped when there are no results or the box has been emptied
                // meanwhile, so a late response does not reopen the list over an empty box.
                if (ListUtil.isEmpty(resultBeans) || TextUtils.isEmpty(searchEdit.getText())) {
                    searchEdit.clearSearch(false);
                } else {
                    // The converted list is kept in suggestList as well as shown in the search
                    // box.
                    suggestList = suggestPresenter.toSuggestModels(resultBeans);
                    searchEdit.setSearchData(suggestList);
                }
            }
        }
    }
}
