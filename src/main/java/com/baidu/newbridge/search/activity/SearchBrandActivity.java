/*
 * Hosts a brand search page by creating a SearchBrandFragment in initData, giving it an arguments
 * bundle whose search-type key is "brand" and adding it to the activity, while initView only sets
 * the page title.
 */
package com.baidu.newbridge.search.activity;

import android.os.Bundle;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.search.SearchBaseFragment;
import com.baidu.newbridge.search.fragment.SearchBrandFragment;

/**
 * Description: 商标查询
 */
public class SearchBrandActivity extends LoadingBaseActivity {
    private SearchBrandFragment searchFragment;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        setTitle("商标查询");
    }

    @Override
    public void initData() {
        searchFragment = new SearchBrandFragment();
        Bundle bundle = new Bundle();
        // The search type is put into the bundle before setArguments and addFragment, so it is
        // already present when the fragment is attached.
        bundle.putString(SearchBaseFragment.KEY_SEARCH_TYPE, "brand");
        searchFragment.setArguments(bundle);
        addFragment(searchFragment);
    }
}
