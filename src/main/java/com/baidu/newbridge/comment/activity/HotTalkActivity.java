/*
 * Shows a three-tab discussion page whose title bar fades in as a shared scrolling header scrolls.
 * initActivity builds the title bar, creates the three fragments, fills the tab strip and then
 * registers the fragments with a tab adapter, which starts on the recommend tab. Picking a tab in
 * the strip tells the adapter to switch. The adapter's tab-change callback then marks the strip
 * item and makes the new fragment the HolderLayout's current scroll target. Scroll callbacks turn
 * the scroll fraction into the title bar's alpha and title text.
 */
package com.baidu.newbridge.comment.activity;

import android.view.View;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.newbridge.comment.fragment.HotTalkFragment;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.home.view.viewpager.HolderLayout;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.Map;

public class HotTalkActivity extends LoadingBaseActivity {
    public static final String TAG_HOT = "hot";
    public static final String TAG_NEW = "newest";
    public static final String TAG_RECOMMEND = "recommend";

    public HolderLayout mHolderLayout;
    public BATabAdapter adapter;
    public SelectTabView mSelectTabView;
    public HotTalkFragment recommendFragment;
    public HotTalkFragment hotFragment;
    public HotTalkFragment newFragment;
    public BGATitleBar mBGATitleBar;
    public View scrollTopView;

    /**
     * Maps each tab tag to its fragment, so selectTab can find which fragment the HolderLayout
     * should scroll; it is filled in initAdapter.
     */
    public Map<String, HotTalkFragment> fragmentMap = new HashMap<>();

    @Override
    public void initActivity() {
        initView();
        // initFragment must run before initAdapter, or null fragments would be registered with the
        // adapter and the map.
        initFragment();
        initTab();
        initAdapter();

        mHolderLayout.setOnScrollListener((scrollH, totalH) -> onScrollAlphaChanged(scrollH, totalH));
    }

    /**
     * alpha is a 0-to-1 fraction scaled to the drawable's 0-255 range; for example 0.7 gives (int)
     * 178.5 = 178, and from there up the title text is shown.
     */
    private void changeTitleBarStyle(float alpha) {
        mBGATitleBar.getBackground().mutate().setAlpha((int) (alpha * 255));
        if (alpha >= 0.7f) {
            mBGATitleBar.setTitleText("热门讨论");
        } else {
            mBGATitleBar.setTitleText("");
        }
    }

    private void initAdapter() {
        // Fragments are placed in the hot_talk_content_layout container, and the adapter swaps
        // between them by tag.
        adapter = new BATabAdapter(getSupportFragmentManager(), R.id.hot_talk_content_layout);
        adapter.addTabModule(TAG_RECOMMEND, recommendFragment);
        adapter.addTabModule(TAG_HOT, hotFragment);
        adapter.addTabModule(TAG_NEW, newFragment);

        fragmentMap.put(TAG_RECOMMEND, recommendFragment);
        fragmentMap.put(TAG_HOT, hotFragment);
        fragmentMap.put(TAG_NEW, newFragment);

        adapter.setOnTabChangeListener(tab -> selectTab(tab));
        // Opens on TAG_RECOMMEND, so the recommend fragment is shown first.
        setAdapter(adapter, TAG_RECOMMEND, true);
    }


    private void initFragment() {
        recommendFragment = new HotTalkFragment();
        hotFragment = new HotTalkFragment();
        newFragment = new HotTalkFragment();
    }

    private void initTab() {
        mSelectTabView = findViewById(R.id.select);
        mSelectTabView.addData(TAG_RECOMMEND, "热榜");
        mSelectTabView.addData(TAG_HOT, "行业");
        mSelectTabView.addData(TAG_NEW, "最新");
        mSelectTabView.setOnTabSelectListener(tab -> changeTab(tab));
        // The tab-to-label pairs are fixed here, and tag strings must match the ones the adapter
        // uses, since changeTab passes them straight through.
        mSelectTabView.setSize(15, 15, 31, 3, 39);

        scrollTopView = findViewById(R.id.view);

        // Reused buffer that getLocationOnScreen fills with the x and y screen coordinates.
        final int[] positions = new int[2];

        // Posted so the measurement runs after the strip has been laid out and its screen position
        // is known.
        mSelectTabView.post(() -> updateScrollTop(positions));

    }

    private void initView() {
        setTitleBarGone();

        mBGATitleBar = findViewById(R.id.title_bar);

        // stateBar 高度
        int statusBarH = getStatusBarH();

        // Top padding equal to the status bar height keeps the bar's contents below the
        // translucent status bar.
        mBGATitleBar.setPadding(0, statusBarH, 0, 0);
        // The height is the 44px dimension plus the status bar height, so the padding does not
        // squeeze the bar's contents.
        mBGATitleBar.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.iOS44px) + statusBarH;
        mBGATitleBar.setRightDrawable(getResources().getDrawable(R.drawable.icon_title_logo_white), 59, 19);
        mBGATitleBar.setLeftDrawable(getResources().getDrawable(R.drawable.icon_arrow_left_white));
        // The bar starts fully transparent; mutate keeps alpha changes from reaching other users
        // of the same drawable.
        mBGATitleBar.getBackground().mutate().setAlpha(0);
        mBGATitleBar.setTitleLineGone();
        mBGATitleBar.setVisibility(View.VISIBLE);
        mBGATitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
        mHolderLayout = findViewById(R.id.holder_layout);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hot_talk;
    }

    @Override
    public void initData() {

    }

    private void onScrollAlphaChanged(int scrollH, int totalH) {
        // The scrolled fraction of the header, for example 35 of 50 gives 0.7.
        float alpha = (float) (scrollH * 1.0 / totalH);
        changeTitleBarStyle(alpha);
    }

    private void selectTab(String tab) {
        if (mSelectTabView != null) {
            mSelectTabView.selectItem(tab);
        }
        // Tags missing from fragmentMap return null and leave the scroll target unchanged.
        HotTalkFragment fragment = fragmentMap.get(tab);
        if (fragment != null) {
            mHolderLayout.setCurrentScrollableContainer(fragment);
        }

    }

    private void changeTab(String tab) {
        adapter.changeTab(tab);
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    private void updateScrollTop(final int[] positions) {
        mSelectTabView.getLocationOnScreen(positions);
        // The gap between the title bar's bottom and the strip's top; for example, a strip at y
        // 400 under a 200px bar gives 200.
        int scrollHeight = positions[1] - mBGATitleBar.getLayoutParams().height;
        scrollTopView.getLayoutParams().height = scrollHeight;
        scrollTopView.requestLayout();
    }
}
