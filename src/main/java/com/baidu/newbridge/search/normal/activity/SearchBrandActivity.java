/*
 * Trademark search page: it titles the screen, and initData puts a SearchBrandFragment into the
 * full content area as the adapter's single "search" module. No layout resource is supplied (0).
 * getUBCPageName gives this screen its own page name.
 */
package com.baidu.newbridge.search.normal.activity;

import com.baidu.barouter.fast.FastFragmentAdapter;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.search.normal.fragment.SearchBrandFragment;

public class SearchBrandActivity extends LoadingBaseActivity {

    private SearchBrandFragment searchBrandFragment;

    @Override
    public void initActivity() {
        setTitleText("商标查询");
    }

    @Override
    public void initData() {
        searchBrandFragment = new SearchBrandFragment();
        FastFragmentAdapter adapter = new FastFragmentAdapter(this, mFullContent);
        adapter.addTabModule("search", searchBrandFragment);
        setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public String getUBCPageName() {
        return "find_trademark_middle";
    }

}
