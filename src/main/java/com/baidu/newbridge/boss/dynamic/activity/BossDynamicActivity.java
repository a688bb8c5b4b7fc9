/*
 * Shows a person's intel feed in two tabs, own and related dynamics, each backed by its own
 * BossDynamicFragment. initActivity reads the person id and the starting tab and creates the
 * request. initData then builds the fragments, registers them with a tab adapter keyed by the two
 * tag strings, wires the tab bar to switch that adapter, and fetches per-tab totals for the tab
 * badges. The header is filled from the first fragment report that has a logo or name, and the
 * page loading view is hidden when a fragment reports. The right title button starts a long
 * screenshot built from the views that getScreenView returns.
 */
package com.baidu.newbridge.boss.dynamic.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.newbridge.DataCallback;
import com.baidu.newbridge.boss.dynamic.request.BossDynamicRequest;
import com.baidu.newbridge.boss.dynamic.fragment.BossDynamicFragment;
import com.baidu.newbridge.boss.dynamic.model.BossDynamicTotalCountModel;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.walletsdk.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 老板动态页面
 */
public final class BossDynamicActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * Tab tags; the same strings key the fragments in the adapter, the items in the tab bar and
     * the badge counts, so all three must stay in step.
     */
    public static final String TAG_SELF_DYNAMIC = "selfIntel";
    public static final String TAG_RELATION_DYNAMIC = "unionIntel";
    public static final String KEY_PERSON_ID = "personId";
    public static final String TAG = "BossDynamicActivity";
    public static final Companion Companion = new Companion();
    /**
     * Read from the launch parameter KEY_PERSON_ID; used for the count request and for opening the
     * detail page from the header.
     */
    public String personId;
    /**
     * Set once the header has been filled, so later reports from either tab don't overwrite it.
     */
    public boolean initHeadInfo;
    public BossDynamicFragment selfFragment;
    public BossDynamicFragment relationFragment;
    public BATabAdapter tabAdapter;
    /**
     * Tag of the shown tab; it starts from getBATab() and follows each tab-bar selection.
     */
    public String selectedTab;
    public BossDynamicRequest request;

    @Override
    public int getLayoutResId() {
        return 2131492912;
    }

    @Override
    public void initActivity() {
        setTitleText("老板情报动态");
        setTitleRightDrawable(getResources().getDrawable(2131233136), 22, 20);
        personId = getStringParam(KEY_PERSON_ID);
        selectedTab = getBATab();
        request = new BossDynamicRequest(this);
    }

    @Override
    public void initData() {
        // Fragments must exist before initTabs registers them, and the adapter is built before the
        // tab bar so its listener has something to switch.
        createFragments();
        initTabs();
        initTabView();
        findViewById(com.baidu.xin.aiqicha.R.id.header).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ModuleHandler.openBossDetail(context, personId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Hidden again in updateHeadContent; the count callback below does not hide it.
        showPageLoadingView();
        request.requestTotalCount(personId, new DataCallback<BossDynamicTotalCountModel>() {
            @Override
            public void onData(BossDynamicTotalCountModel data) {
                // A null response shows zero on both badges rather than leaving them unset.
                updateTabCount(TAG_SELF_DYNAMIC, data != null ? data.getSelfIntel() : 0);
                updateTabCount(TAG_RELATION_DYNAMIC, data != null ? data.getUnionIntel() : 0);
            }
        });
    }

    public final void initTabs() {
        tabAdapter = new BATabAdapter(getSupportFragmentManager(), R.id.content_layout);
        tabAdapter.addTabModule(TAG_SELF_DYNAMIC, selfFragment);
        tabAdapter.addTabModule(TAG_RELATION_DYNAMIC, relationFragment);
        // Passes selectedTab so the adapter starts on the same tab the bar selects in initTabView.
        setAdapter(tabAdapter, selectedTab);
    }

    public final void createFragments() {
        selfFragment = new BossDynamicFragment();
        relationFragment = new BossDynamicFragment();
        // The person's head comes with each tab's list; updateHeadContent also hides the loading view.
        selfFragment.setUpdateHeadContentListener((logo, name, isMonitor) -> updateHeadContent(logo, name));
        // The third listener argument is not used here.
        relationFragment.setUpdateHeadContentListener((logo, name, isMonitor) -> updateHeadContent(logo, name));
    }

    public final void initTabView() {
        SelectTabView tabView = findViewById(com.baidu.xin.aiqicha.R.id.tabView);
        // Counts beyond 9999 are given the label "9999+".
        tabView.setMaxNum(9999, "9999+");
        tabView.addData(TAG_SELF_DYNAMIC, "自身动态");
        tabView.addData(TAG_RELATION_DYNAMIC, "关联动态");
        tabView.setSize(14, 14, 35, 3, 39);
        tabView.setOnTabSelectListener(tag -> {
            selectedTab = tag;
            // Guards the case where the listener runs before initTabs has built the adapter.
            if (tabAdapter != null) {
                tabAdapter.changeTab(tag);
            }
        });
        // Highlights the starting tab taken from getBATab().
        tabView.selectItem(selectedTab);
    }

    public final void updateTabCount(String tag, int count) {
        ((SelectTabView) findViewById(com.baidu.xin.aiqicha.R.id.tabView)).updateNum(tag, count, true, false);
    }

    public final void updateHeadContent(String imgUrl, String name) {
        // Only the first report with a logo or a name fills the header; a first report with both
        // empty leaves it blank, the next non-empty one fills it, and after that both tabs'
        // reports are ignored.
        if (!initHeadInfo && (!TextUtils.isEmpty(imgUrl) || !TextUtils.isEmpty(name))) {
            ((TextHeadImage) findViewById(com.baidu.xin.aiqicha.R.id.head_image)).showHeadImgOrFirstText(imgUrl, name);
            ((TextView) findViewById(com.baidu.xin.aiqicha.R.id.head_name)).setText(name);
            initHeadInfo = true;
        }
        // Runs on every report, even when the header is left unchanged.
        setPageLoadingViewGone();
    }

    @Override
    public void onTitleRightTvClick() {
        ModuleHandler.openLongScreen(this, null, null);
    }

    @Override
    public List<View> getScreenView() {
        // Order is header, tab bar, divider line, then the current tab's own views; with no
        // adapter, or a current fragment of another type, only the first three are returned.
        List<View> list = new ArrayList<>();
        list.add((ConstraintLayout) findViewById(com.baidu.xin.aiqicha.R.id.header));
        list.add((SelectTabView) findViewById(com.baidu.xin.aiqicha.R.id.tabView));
        list.add(findViewById(com.baidu.xin.aiqicha.R.id.line2));
        BABaseFragment currentFragment = tabAdapter != null ? tabAdapter.getCurrentFragment() : null;
        BossDynamicFragment fragment = currentFragment instanceof BossDynamicFragment ? (BossDynamicFragment) currentFragment : null;
        List<View> tabList = fragment != null ? fragment.getScreenShotView() : null;
        if (tabList != null) {
            list.addAll(tabList);
        }
        return list;
    }

    /**
     * These accessors read and write the fields directly; replacing a fragment or the adapter
     * after initData does not register the new one with the tab bar or adapter.
     */
    public final boolean getInitHeadInfo() {
        return initHeadInfo;
    }

    public final String getPersonId() {
        return personId;
    }

    public final BossDynamicFragment getRelationFragment() {
        return relationFragment;
    }

    public final BossDynamicRequest getRequest() {
        return request;
    }

    public final String getSelectedTab() {
        return selectedTab;
    }

    public final BossDynamicFragment getSelfFragment() {
        return selfFragment;
    }

    public final BATabAdapter getTabAdapter() {
        return tabAdapter;
    }

    public final void setInitHeadInfo(boolean initHeadInfo) {
        this.initHeadInfo = initHeadInfo;
    }

    public final void setPersonId(String personId) {
        this.personId = personId;
    }

    public final void setRelationFragment(BossDynamicFragment relationFragment) {
        this.relationFragment = relationFragment;
    }

    public final void setRequest(BossDynamicRequest request) {
        this.request = request;
    }

    public final void setSelectedTab(String selectedTab) {
        this.selectedTab = selectedTab;
    }

    public final void setSelfFragment(BossDynamicFragment selfFragment) {
        this.selfFragment = selfFragment;
    }

    public final void setTabAdapter(BATabAdapter tabAdapter) {
        this.tabAdapter = tabAdapter;
    }

    /**
     * Holds no members; the constants are declared on the activity itself.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
