/*
 * Hosts SearchFragment as the single "search" module of a FastFragmentAdapter, which initData
 * builds over the full content area. No layout resource is supplied (0). initActivity turns on a
 * light status bar, and translucentStateBar asks for a translucent one.
 */
package com.baidu.newbridge.search.normal.activity;

import com.baidu.barouter.fast.FastFragmentAdapter;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.search.SearchFragment;

/**
 * 在线查询frame页面
 *
 */
public class SearchActivity extends LoadingBaseActivity {

    private SearchFragment searchFragment;

    @Override
    public void initActivity() {
        setLightStatusBar(true);
    }

    @Override
    public void initData() {
        searchFragment = new SearchFragment();
        FastFragmentAdapter adapter = new FastFragmentAdapter(this, mFullContent);
        adapter.addTabModule("search", searchFragment);
        setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

}
