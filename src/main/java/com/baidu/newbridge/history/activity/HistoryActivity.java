/*
 * Shows browsing history in four tabs, each backed by its own HistoryListFragment held in a
 * BAViewPagerTabAdapter that is bound to a ViewPager2 and a SelectTabView. Tab selection runs both
 * ways: the tab view's listener drives the adapter through onTabSelected, and the adapter's
 * tab-change listener selects the tab through selectTabItem. The title's right text toggles edit
 * mode. While editing, the edit layout is shown and every other tab is locked, and fragments
 * report selection changes back so the delete and select-all buttons can update. Deleting asks for
 * confirmation, sends a HistoryRequest, and on success flags every tab for reload.
 */
package com.baidu.newbridge.history.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.view.BAViewPagerTabAdapter;
import com.baidu.newbridge.history.adapter.OnHistorySelectChange;
import com.baidu.newbridge.history.request.HistoryRequest;
import com.baidu.newbridge.search.normal.preload.SearchPreLoadManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

/**
 * Browsing history list, split into tabs with an edit mode for deleting entries.
 */
public class HistoryActivity extends LoadingBaseActivity {
    /**
     * These keys are both the SelectTabView item keys and the adapter tab keys. TAB_ALL is also
     * sent as the select key when a whole tab is deleted.
     */
    public static final String TAB_ALL = "all";
    public static final String TAB_ENT = "ent";
    public static final String TAB_PERSON = "person";
    public static final String TAB_YUQING = "yuqing";

    public BAViewPagerTabAdapter adapter;
    public SelectTabView tabView;
    public View line;
    public TextView all, delete;
    public ViewPager2 viewPager;
    public View editLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_history_list;
    }

    @Override
    public void initActivity() {
        setTitleText("\u6d4f\u89c8\u5386\u53f2");
        setTitleRightText("\u7f16\u8f91");
        setTitleLineGone();
        setPageLoadingViewGone();
        editLayout = findViewById(R.id.edit_layout);
        // initSelect must run first because it creates the adapter and finds the ViewPager2 that
        // initFragment uses.
        initSelect();
        initFragment();
        line = findViewById(com.baidu.poly.R.id.line);
        all = findViewById(R.id.all);
        all.setOnClickListener(this::onSelectAllClick);
        delete = findViewById(R.id.delete);
        // Stays disabled until a fragment's selection callback reports an edit selection.
        delete.setEnabled(false);
        delete.setOnClickListener(this::onDeleteClick);
        SearchPreLoadManager.getInstance().setNeedRefreshHistory(true);
    }

    private void initSelect() {
        this.tabView = findViewById(R.id.select_tab);
        adapter = new BAViewPagerTabAdapter((Activity) context);
        tabView.addData(TAB_ALL, "\u5168\u90e8");
        tabView.addData(TAB_ENT, "\u4f01\u4e1a");
        tabView.addData(TAB_PERSON, "\u4eba\u5458");
        tabView.addData(TAB_YUQING, "\u8d44\u8baf");
        tabView.setSize(14, 14, 28, 2, 35);
        tabView.selectBold(false);
        tabView.selectItem(TAB_ALL);
        viewPager = findViewById(R.id.viewPagerNotify);
        // With only four tabs, a limit of 5 keeps every page attached once it has been created.
        viewPager.setOffscreenPageLimit(5);
        tabView.setOnTabSelectListener(this::onTabSelected);
    }

    private void initFragment() {
        adapter.addTabView(TAB_ALL, createFragment());
        adapter.addTabView(TAB_ENT, createFragment());
        adapter.addTabView(TAB_PERSON, createFragment());
        adapter.addTabView(TAB_YUQING, createFragment());
        // Pager-driven tab changes come back through selectTabItem, so the tab view follows
        // swipes.
        adapter.bindViewPager(viewPager, tabView);
        adapter.setOnBATabChangeListener(this::selectTabItem);
        setAdapter(adapter);
    }

    private BaseFastFragmentView createFragment() {
        HistoryListFragment baseFragment = new HistoryListFragment();
        // The edit flag enables or disables delete, and isSelectAll chooses which of the two
        // labels the select-all button shows.
        baseFragment.setOnHistorySelectChange(new OnHistorySelectChange() {
            @Override
            public void onChange(boolean edit, boolean isSelectAll) {
                delete.setEnabled(edit);
                if (isSelectAll) {
                    all.setText("\u53d6\u6d88\u5168\u9009");
                } else {
                    all.setText("\u5168\u9009");
                }
            }
        });
        return baseFragment;
    }

    @Override
    public void initData() {
    }

    /**
     * Switches the page, reloads it if it was flagged (as every tab is after a deletion), and then
     * recomputes whether the edit entry is shown.
     */
    private void onTabSelected(String key) {
        if (adapter == null) {
            return;
        }
        adapter.changeTab(key);
        HistoryListFragment baseFragment = (HistoryListFragment) adapter.getCurrentFragment();
        if (baseFragment != null && baseFragment.isNeedReLoad()) {
            baseFragment.initData();
        }
        showOrHideEdit(key);
    }

    public void showOrHideEdit(String key) {
        // Keys that do not match the tab currently selected are ignored, so only the visible tab
        // decides the title text.
        if (TextUtils.isEmpty(key) || !key.equals(tabView.getSelectTab())) {
            return;
        }
        if (adapter != null) {
            HistoryListFragment baseFragment = (HistoryListFragment) adapter.getCurrentFragment();
            // An empty right text hides the edit entry when the current tab has no entries, and
            // onTitleRightTvClick also returns when the count is 0.
            if (baseFragment != null && baseFragment.getCount() > 0) {
                setTitleRightText("\u7f16\u8f91");
            } else {
                setTitleRightText("");
            }
        }
    }

    @Override
    public void onTitleRightTvClick() {
        HistoryListFragment baseFragment = (HistoryListFragment) adapter.getCurrentFragment();
        // Taps are ignored while the fragment animates or when there is nothing to edit.
        if (baseFragment == null || baseFragment.isAnim() || baseFragment.getCount() == 0) {
            return;
        }
        if (baseFragment.isEdit()) {
            resetTitle(true);
        } else {
            line.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.VISIBLE);
            baseFragment.resetSelect(true);
            setTitleRightText("\u53d6\u6d88");
            baseFragment.doAnim();
            // While editing, only the current tab stays selectable
            tabView.setItemEnable(TAB_ALL, false);
            tabView.setItemEnable(TAB_ENT, false);
            tabView.setItemEnable(TAB_PERSON, false);
            tabView.setItemEnable(TAB_YUQING, false);
            // The fragment's tag is re-enabled, so it must be one of the four tab keys for the
            // current tab to stay selectable.
            tabView.setItemEnable(baseFragment.getFragmentTag(), true);
            UBCTrackUtils.traceClick(context, "edit");
        }
    }

    /**
     * Leaves edit mode and unlocks every tab. resetPosition goes to cancelSelect: it is true when
     * the user cancels from the title and false after a successful delete.
     */
    private void resetTitle(boolean resetPosition) {
        HistoryListFragment baseFragment = (HistoryListFragment) adapter.getCurrentFragment();
        line.setVisibility(View.GONE);
        editLayout.setVisibility(View.GONE);
        baseFragment.cancelSelect(resetPosition);
        setTitleRightText("\u7f16\u8f91");
        all.setText("\u5168\u9009");
        baseFragment.doAnim();
        tabView.setItemEnable(TAB_ALL, true);
        tabView.setItemEnable(TAB_ENT, true);
        tabView.setItemEnable(TAB_PERSON, true);
        tabView.setItemEnable(TAB_YUQING, true);
    }

    private void onSelectAllClick(View v) {
        selectAll();
    }

    private void selectAll() {
        HistoryListFragment baseFragment = (HistoryListFragment) adapter.getCurrentFragment();
        if (baseFragment == null) {
            return;
        }
        // The fragment's return value picks which of the two labels the button shows.
        boolean isSelectAll = baseFragment.selectAll();
        if (isSelectAll) {
            all.setText("\u5168\u9009");
        } else {
            all.setText("\u53d6\u6d88\u5168\u9009");
        }
    }

    private void onDeleteClick(View view) {
        delete();
        UBCTrackUtils.traceClick(context, "delete");
    }

    /**
     * Builds the request arguments from the selection. If the fragment's tag is "person" and
     * everything is selected, the request gets selectKey "all" and tag "person". A partial
     * selection sends the fragment's select key with a null tag. An empty key means nothing is
     * selected, so no dialog is shown.
     */
    private void delete() {
        final HistoryListFragment baseFragment = (HistoryListFragment) adapter.getCurrentFragment();
        if (baseFragment == null) {
            return;
        }
        final String tag;
        final String selectKey;
        // With everything selected, the whole tab type is deleted
        if (baseFragment.isSelectAll()) {
            tag = baseFragment.getFragmentTag();
            selectKey = TAB_ALL;
        } else {
            selectKey = baseFragment.getSelectKey();
            tag = null;
        }
        if (TextUtils.isEmpty(selectKey)) {
            return;
        }
        CustomAlertDialog alertDialog = new CustomAlertDialog(this);
        alertDialog.setHintTitle();
        alertDialog.setMessage("\u662f\u5426\u5220\u9664\u9009\u4e2d\u7684\u5386\u53f2\u6d4f\u89c8\u8bb0\u5f55");
        alertDialog.setPositiveButton("\u786e\u8ba4", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This dialog is dismissed in both the success and the failure callback.
                showDialog(null);
                new HistoryRequest(context).delete(selectKey, tag, new NetworkRequestCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showToastCenter("\u5220\u9664\u6210\u529f");
                        // Passing false leaves edit mode without asking the fragment to reset its
                        // position.
                        resetTitle(false);
                        dismissDialog();
                        // Every tab is flagged so that it reloads the next time onTabSelected
                        // reaches it; the current tab reloads right away below.
                        for (BaseFastFragmentView fragment : adapter.getFragmentViews()) {
                            ((HistoryListFragment) fragment).setNeedReLoad(true);
                        }
                        baseFragment.initData();
                    }

                    @Override
                    public void onFail(int errNo, String errMsg) {
                        // On failure only the dialog is dismissed, so edit mode and the current
                        // selection remain.
                        dismissDialog();
                    }
                });
                UBCTrackUtils.traceClick(context, "dialog_confirm");
            }
        });
        alertDialog.setNegativeButton("\u53d6\u6d88", this::onDeleteCancelled);
        alertDialog.show();
        UBCTrackUtils.traceShow(context, "del_confrim");
    }

    private void onDeleteCancelled(DialogInterface dialog, int which) {
        UBCTrackUtils.traceClick(context, "dialog_cacel");
    }

    @Override
    public String getUBCPageName() {
        return "mine_history";
    }

    /**
     * Called by the adapter's tab-change listener, and guarded in case the tab view has not been
     * set yet.
     */
    private void selectTabItem(String tab) {
        if (tabView != null) {
            tabView.selectItem(tab);
        }
    }
}
