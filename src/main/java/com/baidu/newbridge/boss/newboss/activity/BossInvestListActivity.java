/*
 * Shows one person's investments as a row of tabs, one per category the server reports, each tab
 * backed by its own list fragment. initActivity reads the person id (closing the screen if it is
 * missing), then builds the loading view, the tab strip and the fragment adapter. initData fills
 * the tab strip and the adapter with the same ids from the navigation response. The tab strip and
 * the adapter each update the other on change, so the highlighted tab and the fragment shown stay
 * in step. Long screenshots join the tab strip with the current fragment's views.
 */
package com.baidu.newbridge.boss.newboss.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.newbridge.boss.newboss.fragment.BossInvestListFragment;
import com.baidu.newbridge.boss.newboss.request.BossDetailRequestNew;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.dialog.NormalNoticeDialog;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.view.screenshot.IScreenShot;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资情况
 */
public class BossInvestListActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * Intent key under which the caller passes the person id; an empty value ends the activity in
     * initActivity.
     */
    public static final String INTENT_PERSON_ID = "personId";

    public PageLoadingView pageLoadingView;
    public SelectTabView selectTabView;
    public BATabAdapter tabAdapter;
    public BossDetailRequestNew requestNew;
    public String personId;
    /**
     * Id of the tab to open first; if it is still empty when data arrives, initData sets it to the
     * first category with a positive total.
     */
    public String selectTab;
    /**
     * Starts true so the first load shows the full-page loading view; after the first successful
     * load it stays false, so a later initData call skips that view.
     */
    public boolean showLoading = true;

    @Override
    public int getLayoutResId() {
        return com.baidu.xin.aiqicha.R.layout.activity_boss_invest_list;
    }

    @Override
    public void initActivity() {
        setTitleText("投资情况");
        setTitleRightDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.icon_save_long_screenshot), 22, 20);
        setTitleRightSecondDrawable(getResources().getDrawable(com.baidu.xin.aiqicha.R.drawable.title_logo), 47, 15);
        mTitleBar.getRightSecondaryCtv().setPadding(0, 0, 0, 0);
        requestNew = new BossDetailRequestNew(this);
        personId = getStringParam(INTENT_PERSON_ID);
        // Without an id there is nothing to request, so the activity finishes and the return skips
        // the view setup below.
        if (TextUtils.isEmpty(personId)) {
            finish();
            return;
        }
        selectTab = getBAOriTab();
        initPageLoadingView();
        initTabView();
        initAdapter();
    }

    private void initAdapter() {
        tabAdapter = new BATabAdapter(getSupportFragmentManager(), com.baidu.xin.aiqicha.R.id.tab_content);
        // A tab change made through the adapter moves the highlight on the tab strip, the reverse
        // of the listener set in initTabView.
        tabAdapter.setOnTabChangeListener(s -> selectTabViewItem(s));
    }

    private void initPageLoadingView() {
        pageLoadingView = findViewById(R.id.loading_view);
        pageLoadingView.setOnErrorViewClickListener(new PageLoadingView.OnErrorViewClickListener() {
            @Override
            public void onErrorViewClickListener(View view) {
                reloadData(view);
            }
        });
    }

    private void initTabView() {
        selectTabView = findViewById(com.baidu.xin.aiqicha.R.id.tab);
        selectTabView.setStyle(com.baidu.xin.aiqicha.R.color.stock_select_tab,
                com.baidu.xin.aiqicha.R.drawable.bg_boss_tab_select_line_2);
        selectTabView.setAutoWidth(true);
        // Tapping a tab swaps the fragment shown in tab_content to the one registered under the
        // same id.
        selectTabView.setOnTabSelectListener(data -> changeTabContent(data));
    }

    private void selectTabViewItem(String data) {
        if (selectTabView != null) {
            selectTabView.selectItem(data);
        }
    }

    private void changeTabContent(String s) {
        if (tabAdapter != null) {
            tabAdapter.changeTab(s);
        }
    }

    @Override
    public void initData() {
        if (showLoading) {
            pageLoadingView.showLoadingView();
        }
        // Only the first model's children are read; each child is one investment category.
        requestNew.requestNavigation(personId, "investinfo", new NetworkRequestCallBack<List<CompanyServiceModel>>() {
            @Override
            public void onSuccess(List<CompanyServiceModel> modelList) {
                if (!ListUtil.isEmpty(modelList)) {
                    CompanyServiceModel companyServiceModel = modelList.get(0);
                    if (companyServiceModel != null) {
                        List<CompanyServiceModel.CompanyServiceChildren> children = companyServiceModel.getChildren();
                        if (!ListUtil.isEmpty(children)) {
                            for (CompanyServiceModel.CompanyServiceChildren child : children) {
                                // A category whose total parses to zero or less gets no tab and no
                                // fragment.
                                int total = NumberUtils.parserInt(child.getTotal());
                                if (total > 0) {
                                    BossInvestListFragment fragment = new BossInvestListFragment();
                                    fragment.setPersonId(personId);
                                    fragment.setPersonName(child.getPersonName());
                                    fragment.setDataType(child.getId());
                                    // The count in the label is capped through
                                    // NumberUtils.maxNumber with 99.
                                    String name = child.getName() + " " + NumberUtils.maxNumber(total, 99);
                                    // The child id keys both the tab and its fragment, so
                                    // selectItem and changeTab find them by the same string.
                                    selectTabView.addData(child.getId(), name, 0, 19);
                                    tabAdapter.addTabModule(child.getId(), fragment);
                                    // The first qualifying category becomes the default when no
                                    // tab was preselected.
                                    if (TextUtils.isEmpty(selectTab)) {
                                        selectTab = child.getId();
                                    }
                                }
                            }
                        }
                        selectTabView.setSize(14, 14, 16, 2, 40);
                        selectTabView.selectItem(selectTab);
                        tabAdapter.changeTab(selectTab);
                        pageLoadingView.setViewGone();
                        if (showLoading) {
                            showLoading = false;
                        }
                        // Icons are attached only after the tabs have been added, because they are
                        // looked up by the tab ids "newpersonholds" and "personindirectholds".
                        setTabNotice();
                        return;
                    }
                }
                // An empty or null list, or a null first model, is routed to onFail with a generic
                // message, so the error view appears and can be tapped to retry.
                onFail(-1, "服务异常");
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                // The error view replaces the page content and shows the message; tapping it calls
                // reloadData.
                pageLoadingView.showErrorView(errMsg);
            }
        });
    }

    /**
     * Adds a notice icon to two tabs; tapping an icon opens a dialog that explains that category.
     */
    private void setTabNotice() {
        selectTabView.showTabRightIcon("newpersonholds", com.baidu.xin.aiqicha.R.drawable.icon_notice, 13, 13, -1,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showControllingNotice(v);
                    }
                });
        selectTabView.showTabRightIcon("personindirectholds", com.baidu.xin.aiqicha.R.drawable.icon_notice, 13, 13, -1,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showIndirectHoldsNotice(v);
                    }
                });
    }

    @Override
    public void onTitleRightTvClick() {
        ModuleHandler.openLongScreen(this, null, null);
    }

    private void showControllingNotice(View v) {
        new NormalNoticeDialog().show(context,
                "控股企业",
                "若某企业的出资额占另一企业（有限责任公司）资本总额50%以上，或持有另一企业（股份有限公司）股本" +
                        "总额50%以上的股份，则改企业的表决权足以对另一企业的股东会的决议产生重大影响，这种情况下，该企业为" +
                        "另一企业的控股企业。",
                "以上投资与持股关系可以是直接或间接的。");
    }

    private void showIndirectHoldsNotice(View v) {
        new NormalNoticeDialog().show(context, "间接持股企业",
                "企业通过一定的投资路径，间接持有另一企业的股份。");
    }

    /**
     * A retry from the error view runs the whole navigation request again.
     */
    private void reloadData(View view) {
        initData();
    }

    @Override
    public List<View> getScreenView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(selectTabView);
        // The cast holds because initData only registers BossInvestListFragment instances with the
        // adapter.
        BossInvestListFragment fragment = (BossInvestListFragment) tabAdapter.getCurrentFragment();
        if (fragment != null && fragment.getScreenView() != null) {
            viewList.addAll(fragment.getScreenView());
        }
        return viewList;
    }
}
