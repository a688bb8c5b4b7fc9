/*
 * Shows a person's risk details as four tab pages (self, union, history and change notices) in a
 * ViewPager2 driven by a SelectTabView, under a header with the person's avatar and name and a
 * summary bar. initActivity reads the person id and builds the summary, app bar, tab strip and
 * adapter in that order, because the adapter binds the pager and tab strip created just before it.
 * initData then runs two network tasks through CompanyTaskManger: one fills the header and one
 * hands filter conditions to every page. The page loading view stays up until the manager reports
 * success or failure. When the app bar scrolls, the tab strip moves between two header containers.
 * A successful payment reloads every page, and a failed one closes the screen.
 */
package com.baidu.newbridge.boss.risk.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.crm.customui.tab.SelectTabView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.boss.risk.model.BossFilterModel;
import com.baidu.newbridge.boss.risk.model.BossInfoModel;
import com.baidu.newbridge.boss.risk.request.BossRiskRequest;
import com.baidu.newbridge.boss.risk.view.BaseRiskView;
import com.baidu.newbridge.boss.risk.view.BossChangeNoticeView;
import com.baidu.newbridge.boss.risk.view.BossHistoryRiskView;
import com.baidu.newbridge.boss.risk.view.BossSelfRiskView;
import com.baidu.newbridge.boss.risk.view.BossSummaryView;
import com.baidu.newbridge.boss.risk.view.BossUnionRiskView;
import com.baidu.newbridge.boss.risk.view.OnSummaryItemClick;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.view.BAViewPagerTabAdapter;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 老板风险详情
 */
public class BossRiskListActivity extends LoadingBaseActivity implements IScreenShot {

    /**
     * Tab tags shared by the tab strip, the adapter, the summary switch and tracking; each page is
     * registered under one of them.
     */
    public static final String TAB_SELF = "self";
    public static final String TAB_UNION = "union";
    public static final String TAB_HISTORY = "history";
    public static final String TAB_CHANGE = "change";

    /**
     * Intent extra key for the person id; initData closes the screen when it is empty.
     */
    public static final String INTENT_PERSON_ID = "personId";

    private String personId;
    private BAViewPagerTabAdapter adapter;
    private BossSelfRiskView bossSelfRiskView;
    private BossHistoryRiskView bossHistoryRiskView;
    private BossUnionRiskView bossUnionRiskView;
    private BossChangeNoticeView bossChangeNoticeView;
    private BossRiskRequest request;
    private BossSummaryView summaryView;
    private PayDialog payDialog;
    private SelectTabView selectTabView;
    private ViewPager2 viewPager;
    private AppBarLayout appBarLayout;
    private FrameLayout headEmpty;
    private FrameLayout headSelectLayout;

    /**
     * The title's right icon is the long-screenshot drawable set in initActivity.
     */
    @Override
    public void onTitleRightTvClick() {
        ModuleHandler.openLongScreen(this, null, null);
    }

    /**
     * 设置适配器，并加载所有Fragment
     */
    private void initAdapter() {
        // Each page gets the person id before registration, and the addTabView order (self, union,
        // history, change) matches the order of the tab strip entries added in initSelect.
        adapter = new BAViewPagerTabAdapter(this);
        bossSelfRiskView = new BossSelfRiskView();
        bossSelfRiskView.setPersonId(personId);
        bossHistoryRiskView = new BossHistoryRiskView();
        bossHistoryRiskView.setPersonId(personId);
        bossUnionRiskView = new BossUnionRiskView();
        bossUnionRiskView.setPersonId(personId);
        bossChangeNoticeView = new BossChangeNoticeView();
        bossChangeNoticeView.setPersonId(personId);

        adapter.addTabView(TAB_SELF, bossSelfRiskView);
        adapter.addTabView(TAB_UNION, bossUnionRiskView);
        adapter.addTabView(TAB_HISTORY, bossHistoryRiskView);
        adapter.addTabView(TAB_CHANGE, bossChangeNoticeView);
        adapter.bindViewPager(viewPager, selectTabView);
        // Swiping the pager updates the highlighted tab here; tapping a tab goes the other way
        // through onSelectTab.
        adapter.setOnBATabChangeListener(tag -> selectTabItem(tag));
        adapter.addOnTabShowListener(tag -> traceTabShow(tag));
        setAdapterAndLoadAll(adapter);
    }

    /**
     * head变换
     */
    private void initAppbar() {
        headEmpty = ((FrameLayout) findViewById(R.id.head_empty));
        headSelectLayout = ((FrameLayout) findViewById(R.id.head_select_layout));
        appBarLayout = ((AppBarLayout) findViewById(R.id.boss_risk_detail_app_bar_layout));
        // Compares the window y of the two header containers to decide where the tab strip lives;
        // e.g. with headEmpty at y=200 and headSelectLayout scrolled to y=150, 150<200, so the
        // strip moves into headEmpty and stays pinned. The listener reads selectTabView, which
        // initSelect assigns after this method returns.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (selectTabView.getParent() == headEmpty) {
                    int[] ints = new int[2];
                    headSelectLayout.getLocationInWindow(ints);
                    int[] into = new int[2];
                    headEmpty.getLocationInWindow(into);
                    if (ints[1] > into[1]) {
                        // A view can have only one parent, so the old container is cleared before
                        // the strip is added to the other one; INVISIBLE keeps headEmpty's space
                        // in the layout.
                        headEmpty.removeAllViews();
                        headEmpty.setVisibility(View.INVISIBLE);
                        headSelectLayout.addView(selectTabView);
                    }
                }else{
                    int[] ints = new int[2];
                    headSelectLayout.getLocationInWindow(ints);
                    int[] into = new int[2];
                    headEmpty.getLocationInWindow(into);
                    if (ints[1] < into[1]) {
                        // Moving back into headEmpty makes it visible again, reversing the branch
                        // above.
                        headSelectLayout.removeAllViews();
                        headEmpty.addView(selectTabView);
                        headEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * tab选择
     */
    private void initSelect() {
        //设置tab
        selectTabView = findViewById(R.id.select_tab);
        selectTabView.setAutoWidth(true);
        selectTabView.addData(TAB_SELF, "自身风险");
        selectTabView.addData(TAB_UNION, "关联风险");
        selectTabView.addData(TAB_HISTORY, "历史风险");
        selectTabView.addData(TAB_CHANGE, "变更提醒");
        viewPager = findViewById(R.id.viewPagerNotify);
        // A limit of 5 is above the four pages, so all pages stay created while switching tabs.
        viewPager.setOffscreenPageLimit(5);
        selectTabView.setMaxNum(9999, "9999+");
        selectTabView.setSize(14, 14, 28, 2, 35, 10);
        selectTabView.selectBold(false);//不加粗
        // 默认选中自身风险
        selectTabView.selectItem(TAB_SELF);
        selectTabView.setOnTabSelectListener(tag -> onSelectTab(tag));
    }

    /**
     * summary初始化
     */
    private void initSummary() {
        // Summary items scroll the current page to the matching title; the cast requires every
        // page to extend BaseRiskView.
        summaryView = findViewById(R.id.summary_layout);
        summaryView.setOnSummaryItemClick(new OnSummaryItemClick() {
            @Override
            public void onClick(String tag) {
                ((BaseRiskView) adapter.getCurrentFragment()).scrollToTitle(tag);
            }
        });
    }

    @Override
    public void initActivity() {
        // Read first because initAdapter passes it to each page.
        personId = getStringParam(INTENT_PERSON_ID);
        setTitleText("老板风险");
        setTitleRightDrawable(getResources().getDrawable(R.drawable.icon_save_long_screenshot), 22, 20);
        request = new BossRiskRequest(this);
        // Order matters: initSelect must come before initAdapter, since bindViewPager uses
        // viewPager and selectTabView.
        initSummary();
        initAppbar();
        initSelect();
        initAdapter();
        findViewById(R.id.boss_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleHandler.openBossDetail(getViewContext(), personId);
            }
        });
    }

    @Override
    public void initData() {
        // Without a person id no request is made and the screen closes.
        if (TextUtils.isEmpty(personId)) {
            finish();
            return;
        }
        showPageLoadingView();
        // Success hides the loading view; on failure the message's text is shown on the error
        // page, so a task must fail with a non-null message.
        CompanyTaskManger companyTaskManger = new CompanyTaskManger();
        companyTaskManger.addTask(new BossInfoTask());
        companyTaskManger.addTask(new FilterTask());
        companyTaskManger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadSuccess() {
                setPageLoadingViewGone();
            }

            @Override
            public void onLoadFail(Object message) {
                showPageErrorView(message.toString());
            }
        });
        companyTaskManger.startTask();
    }

    /**
     * A null model leaves the header unchanged; otherwise it fills the avatar (logo or logo word)
     * and the name.
     */
    private void setBossInfo(BossInfoModel model) {
        if (model == null) {
            return;
        }
        TextHeadImage textHeadImage = findViewById(R.id.head_image);
        textHeadImage.showHeadImg(model.getLogo(), model.getLogoWord());
        TextView headName = findViewById(R.id.head_name);
        headName.setText(model.getPersonName());
    }

    /**
     * The same filter model goes to all four pages.
     */
    private void setFilterInfo(BossFilterModel model) {
        bossSelfRiskView.setConditionData(model);
        bossUnionRiskView.setConditionData(model);
        bossHistoryRiskView.setConditionData(model);
        bossChangeNoticeView.setConditionData(model);
    }

    /**
     * 请求老板基础信息
     */
    private class BossInfoTask extends CompanyTask {

        @Override
        public void startTask() {
            request.requestBossInfo(personId, new NetworkRequestCallBack<BossInfoModel>() {
                @Override
                public void onSuccess(BossInfoModel bossInfoModel) {
                    // A null body counts as failure, so the error page shows instead of an empty
                    // header.
                    if (bossInfoModel == null) {
                        onTaskFail("服务异常");
                    } else {
                        setBossInfo(bossInfoModel);
                        onTaskSuccess();
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    onTaskFail(errMsg);
                }
            });
        }
    }

    /**
     * 请求条件列表
     */
    private class FilterTask extends CompanyTask {

        @Override
        public void startTask() {
            request.requestFilter(personId, new NetworkRequestCallBack<BossFilterModel>() {
                @Override
                public void onSuccess(BossFilterModel bossInfoModel) {
                    // The filter result is used only when it carries a risk type; otherwise the
                    // whole load fails.
                    if (bossInfoModel != null && bossInfoModel.getRiskType() != null) {
                        setFilterInfo(bossInfoModel);
                        onTaskSuccess();
                    } else {
                        onTaskFail("服务异常");
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    onTaskFail(errMsg);
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_boss_risk_list;
    }

    @Override
    public String getUBCPageName() {
        return "boss_risk";
    }

    @Override
    public int getNavigationBarColorResId() {
        return R.color.bridge_title_bar;
    }

    public SelectTabView getSelectTabView() {
        return selectTabView;
    }

    /**
     * Screenshot content is the boss header followed by the current page's views; if the page
     * supplies none, null is returned rather than the header alone.
     */
    @Override
    public List<View> getScreenView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.boss_info));
        final List<View> views = ((BaseRiskView) adapter.getCurrentFragment()).getScreenShotView();
        if (ListUtil.isEmpty(views)) {
            return null;
        }
        list.addAll(views);
        return list;
    }

    /**
     * Collapsing the app bar scrolls the header away so the page content sits at the top.
     */
    public void scrollToTop() {
        appBarLayout.setExpanded(false);
    }

    /**
     * Created once and reused, so the pay listener is attached only on first use.
     */
    public void showPayDialog() {
        if (payDialog == null) {
            payDialog = new PayDialog(this);
            payDialog.setOnPayListener(new IOnPayListener() {
                @Override
                public void onPaySuccess(long payOrderId) {
                    // After payment, each page reruns initData to reload its content.
                    for (BaseFastFragmentView fragment : adapter.getFragmentViews()) {
                        fragment.initData();
                    }
                }

                @Override
                public void onPayFail(long payOrderId) {
                    finish();
                }
            });
        }
        payDialog.show(PayType.BOSS_RISK);
    }

    public String getCurrentTab() {
        // Before the adapter exists, the self tab is reported.
        return adapter == null ? TAB_SELF : adapter.getCurrentFragment().getFragmentTag();
    }

    private void selectTabItem(final String tag) {
        if (selectTabView != null) {
            selectTabView.selectItem(tag);
        }
    }

    private void traceTabShow(final String tag) {
        String value;
        // Maps a tab tag to its tracking value; the union tab logs as "about_list", and any other
        // tag falls back to "self_list".
        if ("history".equals(tag)) {
            value = "history_list";
        } else if ("union".equals(tag)) {
            value = "about_list";
        } else if ("change".equals(tag)) {
            value = "change_list";
        } else {
            value = "self_list";
        }
        UBCTrackUtils.traceShow(this, value);
    }

    private void onSelectTab(final String tag) {
        // 将viewPager2手动滚动至对应的tab
        if (adapter != null) {
            // Moves the pager to the tapped tab and then tells the new current page that the tab
            // changed.
            adapter.changeTab(tag);
            ((BaseRiskView) adapter.getCurrentFragment()).onTabChange();
        }
        // The summary bar appears only on the self and union tabs and is hidden on the others.
        if (TAB_SELF.equals(tag) || TAB_UNION.equals(tag)) {
            summaryView.show(tag, true);
        } else {
            summaryView.setVisibility(View.GONE);
        }
        String name;
        // Tab label for click tracking; any tag other than self, history or union is logged as the
        // change tab.
        if (TAB_SELF.equals(tag)) {
            name = "自身风险";
        } else if (TAB_HISTORY.equals(tag)) {
            name = "历史风险";
        } else if (TAB_UNION.equals(tag)) {
            name = "关联风险";
        } else {
            name = "变更提醒";
        }
        UBCTrackUtils.traceClick(this, "tab", "name", name);
    }
}
