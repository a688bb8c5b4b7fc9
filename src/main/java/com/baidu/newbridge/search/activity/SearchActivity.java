/*
 * Hosts a SearchFragment. The search type from the intent picks the title (boss, debt, or company
 * for anything else), and initData passes the same type to a new fragment through its arguments
 * bundle.
 */
package com.baidu.newbridge.search.activity;

import android.os.Bundle;

import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.search.SearchFragment;
import com.baidu.xin.aiqicha.R;

public class SearchActivity extends LoadingBaseActivity {
    String searchType;
    private SearchFragment searchFragment;
    /**
     * Intent parameter key read in init. Its value is also forwarded unchanged to the fragment.
     */
    public static String searchTypeKey = "search_type";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void init() {
        searchType = getStringParam(searchTypeKey);
        if (SearchFragment.TYPE_BOSS.equals(searchType)) {
            setTitleText(getString(R.string.search_boss));
        } else if (SearchFragment.TYPE_DEBT.equals(searchType)) {
            setTitleText(getString(R.string.search_debt));
        } else {
            setTitleText(getString(R.string.search_company));
        }
        enableLoading();
    }

    @Override
    public void initData() {
        searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SearchFragment.ARG_SEARCH_TYPE, searchType);
        searchFragment.setArguments(bundle);
        addFragment(searchFragment);
    }

}
