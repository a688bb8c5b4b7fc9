/*
 * Hosts a four-tab monitoring screen in which a SelectTabView strip and a BATabAdapter, which
 * swaps fragments into one container, keep each other in step through their listeners. Picking a
 * tab switches the adapter, and an adapter-driven change selects the matching tab. initTab runs
 * before initAdapter, so the strip already holds every tab key when the adapter opens on the
 * monitor list. Title-bar actions route to the monitor settings and add pages, and returning from
 * the add page reloads the list. The all-dynamics fragment is refreshed on each onStart and each
 * time its tab is chosen.
 */
package com.baidu.newbridge.monitor.ui.monitor;

import android.content.Intent;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;

/**
 * 监控动态
 */
public class MonitorActivity extends LoadingBaseActivity {

    /**
     * Tab keys shared by the strip and the adapter; a routed sub-module name reaching
     * onStartSubModule is matched against these.
     */
    public static final String TAB_RISK = "risk";
    public static final String TAB_DYNAMIC = "dynamic";
    public static final String TAB_MONITOR = "monitor";
    public static final String TAB_DAILY = "daily";
    /**
     * Preference key that is set to false whenever this screen is set up.
     */
    public static final String SHOW_NEW_LABEL = "SHOW_NEW_LABEL";

    public static final String INTENT_FILTER = "dynamicFilter";


    public BATabAdapter adapter;

    public SelectTabView selectTabView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_monitor;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initActivity() {
        setTitleText("监控动态");
        setTitleRightImg(R.drawable.icon_monitor_add);
        setTitleRightSecondImg(R.drawable.icon_monitor_set);
        setPageLoadingViewGone();
        initTab();
        initAdapter();
        // Clears the flag, so later reads of SHOW_NEW_LABEL give false once this screen has
        // opened.
        PreferencesUtil.putBoolean(SHOW_NEW_LABEL, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the dynamics list each time the screen comes to the foreground; if the adapter
        // is still null the call does nothing.
        refreshDynamic();
    }

    @Override
    public boolean onStartSubModule(String tab) {
        // Selecting in the strip fires its listener, which switches the adapter, so a routed tab
        // name lands on its fragment; true is returned for any name.
        if (selectTabView != null) {
            selectTabView.selectItem(tab);
        }
        return true;
    }

    private void initAdapter() {
        // All tab fragments are placed into the monitor_layout container.
        adapter = new BATabAdapter(getSupportFragmentManager(), R.id.monitor_layout);
        adapter.addTabModule(TAB_RISK, getWebviewFragment());
        adapter.addTabModule(TAB_DYNAMIC, new AllDynamicFragment());
        adapter.addTabModule(TAB_MONITOR, new MonitorListFragment());
        adapter.addTabModule(TAB_DAILY, new DailyFragment());
        // Mirrors adapter-driven tab changes back into the strip so both show the same tab.
        adapter.setOnTabChangeListener(new OnBATabChangeListener() {
            @Override
            public void onChange(String tabName) {
                if (selectTabView != null) {
                    selectTabView.selectItem(tabName);
                }
            }
        });
        // Opens on the monitor list tab.
        setAdapter(adapter, TAB_MONITOR, true);
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        selectTabView = (SelectTabView) findViewById(R.id.select_tab);
        selectTabView.addData(TAB_RISK, "风险概览");
        selectTabView.addData(TAB_DYNAMIC, "全部动态");
        selectTabView.addData(TAB_MONITOR, "监控列表");
        selectTabView.addData(TAB_DAILY, "报告");
        selectTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String tabName) {
                // The adapter switches first; choosing the dynamics tab then reloads it every time
                // it is picked.
                adapter.changeTab(tabName);
                if (TAB_DYNAMIC.equals(tabName)) {
                    refreshDynamic();
                }
                if (TAB_MONITOR.equals(tabName)) {

                } else if (TAB_DAILY.equals(tabName)) {

                }
            }
        });
        selectTabView.setSize(15, 15, 31, 3, 39);
    }

    private void refreshDynamic() {
        if (adapter != null) {
            // A missing fragment fails the instanceof check, so nothing is refreshed.
            BABaseFragment fragment = adapter.getFragment(TAB_DYNAMIC);
            if (fragment instanceof AllDynamicFragment) {
                ((AllDynamicFragment) fragment).refresh();
            }
        }
    }

    /**
     * Builds the risk overview tab as a web page with the built-in title bar hidden, its settings
     * attached through bingFragmentParams.
     */
    private BABaseFragment getWebviewFragment() {
        WebViewFragment webViewFragment = new WebViewFragment();
        HashMap<String, Object> params = new HashMap<>();
        params.put("INTENT_URL", ClickUtils.getJumpB2BUrl("/m/app/monitoroverview?VNK=b84f46ba"));
        params.put("INTENT_HEAD", true);
        params.put("INTENT_HIND_TITLEBAR", true);
        bingFragmentParams(webViewFragment, params);
        return webViewFragment;
    }

    @Override
    public void onTitleRightSecondClick() {
        // Opens the monitor settings page through the router.
        BARouterModel model = new BARouterModel("monitor");
        model.setPage("set");
        BARouter.start(this, model);
    }

    @Override
    public void onTitleRightTvClick() {
        BARouterModel model = new BARouterModel("monitor");
        model.setPage("add");
        // Whatever result code or intent comes back from the add page, the monitor list reloads so
        // new entries appear.
        BARouter.start(this, model, new ResultCallback() {
            @Override
            public void onResult(int i, Intent intent) {
                BABaseFragment fragment = adapter.getFragment(TAB_MONITOR);
                if (fragment instanceof MonitorListFragment) {
                    ((MonitorListFragment) fragment).refresh();
                }
            }
        });
    }

    /**
     * Returns null until initAdapter has run.
     */
    public BATabAdapter getAdapter() {
        return adapter;
    }
}
