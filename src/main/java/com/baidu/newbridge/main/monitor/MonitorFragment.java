/*
 * Hosts one main-screen tab with four monitoring sub-pages: a web page, a dynamic feed, the
 * monitor list and a daily report. A tab strip sits above a shared container and chooses which
 * sub-page is shown. initFragment builds the title bar, then the tab strip, then the adapter, so
 * selectTabView already exists when the adapter first reports a tab change. Selecting in the strip
 * switches the adapter through onSelect, and adapter changes are mirrored back to the strip
 * through onChange, so both stay on the same tab id. Every time the tab is shown after the first,
 * all sub-pages are reloaded.
 */
package com.baidu.newbridge.main.monitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.barouter.adapter.OnBATabChangeListener;
import com.baidu.barouter.adapter.OnBATabShowListener;
import com.baidu.barouter.manger.BAParser;
import com.baidu.barouter.model.BAParserModel;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.tab.OnTabSelectListener;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.newbridge.main.base.BaseMainTabFragment;
import com.baidu.newbridge.monitor.ui.monitor.AllDynamicFragment;
import com.baidu.newbridge.monitor.ui.monitor.DailyFragment;
import com.baidu.newbridge.monitor.ui.monitor.MonitorListFragment;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorFragment extends BaseMainTabFragment {
    /**
     * These ids are the shared keys for both the adapter modules and the tab strip items, so each
     * id must be registered in both places to pair a strip item with its page.
     */
    public static final String TAB_RISK = "risk";
    public static final String TAB_DYNAMIC = "dynamic";
    public static final String TAB_MONITOR = "monitor";
    public static final String TAB_DAILY = "daily";

    public BATabAdapter adapter;
    public BGATitleBar titleBar;
    public MonitorListFragment monitorListFragment;
    public SelectTabView selectTabView;

    /**
     * Set to true in initFragment and cleared at the end of every onTabShow, so only the first
     * show after initialization skips refreshData.
     */
    public boolean isFirstShow;
    public static final String INTENT_FILTER = "dynamicFilter";
    public static final String SELECT_TAB = "SELECT_TAB";
    public static final String SHOW_NEW_LABEL = "SHOW_NEW_LABEL";

    /**
     * Converts the map into a serializable model stored under "INTENT_FRAGMENT_PARAMS" and sets it
     * as the fragment's arguments, replacing any arguments already set; a null fragment or a null
     * or empty map leaves the fragment untouched.
     */
    private void bingFragmentParams(Fragment fragment, HashMap<String, Object> params) {
        if (fragment != null && params != null && params.size() != 0) {
            BAParserModel tagModel = new BAParser().paramsToSerializable(params);
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENT_FRAGMENT_PARAMS", tagModel);
            fragment.setArguments(bundle);
        }
    }

    private BABaseFragment getWebviewFragment() {
        WebViewFragment fragment = new WebViewFragment();
        HashMap<String, Object> params = new HashMap<>();
        // The relative page path is turned into a full address by ClickUtils before it is passed
        // to the web fragment as its URL.
        String url = ClickUtils.getJumpB2BUrl("/m/app/monitoroverview?VNK=b84f46ba");
        params.put("INTENT_URL", url);
        params.put("INTENT_HEAD", true);
        params.put("INTENT_HIND_TITLEBAR", true);
        bingFragmentParams(fragment, params);
        return fragment;
    }

    private void initAdapter() {
        // Uses the activity's fragment manager with monitor_layout_main as the container;
        // getActivity() is dereferenced directly, so this must run while the fragment is attached.
        adapter = new BATabAdapter(getActivity().getSupportFragmentManager(),
                R.id.monitor_layout_main);
        adapter.addTabModule(TAB_RISK, getWebviewFragment());
        adapter.addTabModule(TAB_DYNAMIC, new AllDynamicFragment());
        // Kept in a field so the show listener below can call show() on this instance directly.
        monitorListFragment = new MonitorListFragment();
        adapter.addTabModule(TAB_MONITOR, monitorListFragment);
        adapter.addTabModule(TAB_DAILY, new DailyFragment());
        adapter.setOnTabChangeListener(new OnBATabChangeListener() {
            @Override
            public void onChange(String tagId) {
                if (selectTabView != null) {
                    selectTabView.selectItem(tagId);
                }
            }
        });
        // The initial switch to the monitor tab happens before the show listener is added below,
        // so that listener is not registered at the time of this switch.
        setAdapter(TAB_MONITOR, true);
        adapter.addOnTabShowListener(new OnBATabShowListener() {
            @Override
            public void onShow(String tabId) {
                // Each known tab id is logged under its own tracking name; the monitor tab
                // additionally calls show() on the list fragment, and an unknown id does nothing.
                if (TAB_RISK.equals(tabId)) {
                    UBCTrackUtils.traceShow("monitor", "risk");
                } else if (TAB_DAILY.equals(tabId)) {
                    UBCTrackUtils.traceShow("monitor", "report");
                } else if (TAB_MONITOR.equals(tabId)) {
                    UBCTrackUtils.traceShow("monitor", "monitor_list");
                    if (monitorListFragment != null) {
                        monitorListFragment.show();
                    }
                } else if (TAB_DYNAMIC.equals(tabId)) {
                    UBCTrackUtils.traceShow("monitor", "dynamic");
                }
            }
        });
    }

    private void initTitleBar() {
        titleBar = (BGATitleBar) findViewById(R.id.title_bar_view);
        titleBar.setTitleText("监控动态");
        // No left icon is shown, and the left and title click callbacks are left empty.
        titleBar.setLeftDrawable(null);
        titleBar.setRightDrawable(R.drawable.icon_monitor_add);
        titleBar.setRightSecondaryDrawable(R.drawable.icon_monitor_set);
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {

            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                BARouterModel model = new BARouterModel("monitor");
                model.setPage("add");
                // Refresh the monitor list once the add page returns
                BARouter.start(mActivity, model, (requestCode, data) -> {
                    // Looks the fragment up through the adapter by id, and the instanceof check
                    // skips the refresh if that id does not resolve to a MonitorListFragment.
                    BABaseFragment mFragment = adapter.getFragment(TAB_MONITOR);
                    if (mFragment instanceof MonitorListFragment) {
                        ((MonitorListFragment) mFragment).refresh();
                    }
                });
                UBCTrackUtils.traceClick("monitor", "monitor_add");
            }

            @Override
            public void onClickRightSecondaryCtv() {
                // Opens the settings page with no result callback, so nothing is refreshed when it
                // closes.
                BARouterModel model = new BARouterModel("monitor");
                model.setPage("set");
                BARouter.start(mActivity, model);
            }
        });
    }

    private void initTab() {
        selectTabView = (SelectTabView) findViewById(R.id.select_tab);
        selectTabView.addData(TAB_RISK, "风险概览");
        selectTabView.addData(TAB_DYNAMIC, "全部动态");
        selectTabView.addData(TAB_MONITOR, "监控列表");
        selectTabView.addData(TAB_DAILY, "报告");
        selectTabView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onSelect(String id) {
                // The adapter is switched before tracking. The logged name matches the strip label
                // for the id, and an unknown id is logged with an empty map.
                adapter.changeTab(id);
                Map<String, Object> map = new HashMap<>();
                if (TAB_MONITOR.equals(id)) {
                    map.put("name", "监控列表");
                } else if (TAB_DAILY.equals(id)) {
                    map.put("name", "报告");
                } else if (TAB_RISK.equals(id)) {
                    map.put("name", "风险概览");
                } else if (TAB_DYNAMIC.equals(id)) {
                    map.put("name", "全部动态");
                }
                UBCTrackUtils.traceClick("monitor", "tab", map);
            }
        });
        selectTabView.setSize(15, 15, 31, 3, 39);
    }

    /**
     * Reloads each sub-page by its type: the web page reloads its WebView, and the other three
     * call refresh(). It returns early if the adapter or its fragment list is missing. Any
     * exception stops the loop, so later fragments are not refreshed, and the error is only
     * printed.
     */
    private void refreshData() {
        try {
            if (adapter == null) {
                return;
            }
            List<BABaseFragment> list = adapter.getFragments();
            if (ListUtil.isEmpty(list)) {
                return;
            }
            for (BABaseFragment fragment : list) {
                if (fragment instanceof WebViewFragment) {
                    WebView webView = ((WebViewFragment) fragment).getWebView();
                    if (webView != null) {
                        webView.reload();
                    }
                } else if (fragment instanceof AllDynamicFragment) {
                    ((AllDynamicFragment) fragment).refresh();
                } else if (fragment instanceof MonitorListFragment) {
                    ((MonitorListFragment) fragment).refresh();
                } else if (fragment instanceof DailyFragment) {
                    ((DailyFragment) fragment).refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty type falls back to position 0 of the adapter; otherwise the tab is chosen by
     * id.
     */
    private void setAdapter(String type, boolean anim) {
        if (TextUtils.isEmpty(type)) {
            adapter.changeTab(0, anim);
        } else {
            adapter.changeTab(type, anim);
        }
    }

    /**
     * Selects through the tab strip rather than the adapter. The call is ignored before initTab
     * has run or when the id is null or empty.
     */
    public void changeTab(String id) {
        if (selectTabView != null && !TextUtils.isEmpty(id)) {
            selectTabView.selectItem(id);
        }
    }

    public BATabAdapter getAdapter() {
        return adapter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_monitor;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initFragment(BaseFragActivity rootActivity) {
        isFirstShow = true;
        initTitleBar();
        initTab();
        initAdapter();
        // Writes false to the SHOW_NEW_LABEL preference each time this tab is initialized.
        PreferencesUtil.putBoolean(SHOW_NEW_LABEL, false);
    }

    @Override
    public void onTabShow(BaseFragActivity rootActivity) {
        super.onTabShow(rootActivity);
        ((BaseFragActivity) mActivity).setLightStatusBar(true);
        // On the first show after initFragment, isFirstShow is true, so no refresh happens and the
        // flag becomes false. On the second show, refreshData runs and reloads every sub-page.
        if (!isFirstShow) {
            // 刷新数据
            refreshData();
        }
        isFirstShow = false;
    }

    /**
     * The remaining overrides supply the bottom-bar button's drawable, animated image, text and
     * text color for this tab.
     */
    @Override
    public int getBtnDrawableRes() {
        return R.drawable.bg_main_tab_monitor;
    }

    @Override
    public int getBtnGifRes() {
        return R.drawable.img_main_tab_monitor_1;
    }

    @Override
    public String getBtnText() {
        return "监控";
    }

    @Override
    public int getBtnTextColor() {
        return R.color.select_main_bottom_tab;
    }
}
