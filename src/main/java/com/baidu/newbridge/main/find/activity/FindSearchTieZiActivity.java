/*
 * Runs a search-results screen for posts. The query passed in under KEY_QUERY_CONTENT prefills the
 * search box, and three TieZiListFragment lists are shown one at a time behind a tab strip. The
 * tab strip and the FastFragmentAdapter use the same three tag strings, and each one's change
 * listener updates the other so they stay in step. A search comes from the button or the
 * keyboard's search action, is checked in doSearch, and is then handed to whichever fragment is
 * current. Coming back to the screen repeats that search with the box's current text.
 */
package com.baidu.newbridge.main.find.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.barouter.fast.FastFragmentAdapter;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.function.KeyboardUtils;
import com.baidu.newbridge.R;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.TieZiListFragment;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 发现-搜索结果页
 */
public class FindSearchTieZiActivity extends LoadingBaseActivity {
    /**
     * Intent extra key; its string value becomes the starting text of the search box in
     * initActivity.
     */
    public static final String KEY_QUERY_CONTENT = "KEY_QUERY_CONTENT";

    public String query;
    public EditText searchInput;
    public TextView searchButton;
    public ImageView clearButton;
    public SelectTabView tabView;

    public FastFragmentAdapter tabAdapter;
    /**
     * Built in initFragments, each tagged with the same string it is registered under in the
     * adapter, so a tag names both the tab and its list.
     */
    public TieZiListFragment recommendList, hotList, businessList;

    public final void initFragments() {
        recommendList = new TieZiListFragment();
        recommendList.setTabType("TAG_RECOMMEND");
        hotList = new TieZiListFragment();
        hotList.setTabType("TAG_HOT");
        businessList = new TieZiListFragment();
        businessList.setTabType("TAG_BUSINESS");
    }

    public final void initTabAdapter() {
        // The fragments must exist before addTabModule below, which is why they are created first.
        initFragments();
        AddFrameLayout frameLayout = findViewById(R.id.frame_layout);
        tabAdapter = new FastFragmentAdapter(this, frameLayout);
        tabAdapter.addTabModule("TAG_RECOMMEND", recommendList);
        tabAdapter.addTabModule("TAG_HOT", hotList);
        tabAdapter.addTabModule("TAG_BUSINESS", businessList);
        setAdapter(tabAdapter, "TAG_RECOMMEND");
        // Moves the tab strip's highlight whenever the adapter switches fragments, so both always
        // show the same tab.
        tabAdapter.setOnTabChangeListener(new OnBATabChangeListener() {
            @Override
            public void onChange(String info) {
                if (tabView != null) {
                    tabView.selectItem(info);
                }
            }
        });
    }

    public final void refreshSearchKeyword() {
        if (tabAdapter != null) {
            // The cast holds because all three registered fragments are TieZiListFragment. The
            // text is passed untrimmed and without the checks in doSearch, so onRestart searches
            // whatever the box holds.
            TieZiListFragment fragment = (TieZiListFragment) tabAdapter.getCurrentFragment();
            fragment.search(searchInput.getText().toString());
            KeyboardUtils.hideInputMethod(searchInput);
        }
    }

    public final void doSearch() {
        query = searchInput.getText().toString();
        // The checks run on trimmed text. "  " gets the empty-input message, "a" gets the
        // two-character message, and " ab " passes, though the untrimmed " ab " is what gets
        // searched.
        if (TextUtils.isEmpty(query.trim())) {
            ToastUtil.showToast("请输入想要搜索的内容");
        } else if (query.trim().length() < 2) {
            ToastUtil.showToast("请输入至少两个字符");
        } else {
            refreshSearchKeyword();
            KeyboardUtils.hideInputMethod(searchInput);
        }
        // This runs after the if/else, so every attempt is tracked, including rejected ones.
        TrackUtil.track("find_result", "发现页-搜索结果页-搜索");
    }

    public final void trackTabClick(String tabTag) {
        // Any tag other than the two named here, including TAG_RECOMMEND, is tracked as the
        // combined tab.
        if ("TAG_HOT".equals(tabTag)) {
            TrackUtil.track("find_result", "发现页-搜索结果页-热帖Tab");
        } else if ("TAG_BUSINESS".equals(tabTag)) {
            TrackUtil.track("find_result", "发现页-搜索结果页-商机Tab");
        } else {
            TrackUtil.track("find_result", "发现页-搜索结果页-综合Tab");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_find_search_tiezi;
    }

    @Override
    public void initActivity() {
        setTitleBarGone();

        query = getStringParam(KEY_QUERY_CONTENT);
        tabView = findViewById(R.id.tab_view);
        searchInput = findViewById(R.id.searchInput);
        searchButton = findViewById(R.id.searchButton);
        clearButton = findViewById(R.id.clearButton);

        searchInput.setText(query);

        tabView.setAutoWidth(true);
        tabView.addData("TAG_RECOMMEND", "综合", 0, Gravity.CENTER);
        tabView.addData("TAG_HOT", "热帖", 0, Gravity.CENTER);
        tabView.addData("TAG_BUSINESS", "商机", 0, Gravity.CENTER);
        tabView.setStyle(R.color.text_color_2, R.color.text_color_1);
        tabView.setSize(15, 15, 16, 3, 34);
        // The recommend tab is selected before the listener is attached, so no onSelect fires
        // here. initTabAdapter opens the same tab itself.
        tabView.selectItem("TAG_RECOMMEND");
        tabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String tag) {
                // tabAdapter stays null until initTabAdapter runs below, so a selection before
                // then only records the click.
                if (tabAdapter != null) {
                    tabAdapter.changeTab(tag);
                }
                trackTabClick(tag);
            }
        });

        initTabAdapter();

        searchButton.setOnClickListener(this::onSearchClick);

        // The clear button closes the page through finish().
        clearButton.setOnClickListener(this::onBackClick);

        searchInput.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-runs the current input against the visible tab each time the user returns to this
        // screen.
        refreshSearchKeyword();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
        }
        // Returns true for every action, so the editor's default handling is consumed even when
        // the action is not a search.
        return true;
    }

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        doSearch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
