/*
 * Drives a company detail screen. It wires the header, summary, risk, banner and guess-you-like
 * views from the layout, collects them into the inherited views list, and reacts when the header's
 * info loads by filling the bottom bar, the monitor state and the closed/revoked status bar.
 * Scrolling does four things: it swaps the title at the inherited height threshold, fires one-time
 * exposure events, keeps the floating tab bar in step with the service section, and pushes the
 * popup view in and out. When the inherited page load ends, endPageLoad posts initAfterDisplay,
 * which inflates the service stub, requests more data and checks the claim dialog. A back press
 * goes to the AI bot view or a confirm dialog, and finishWithResult hands any monitor change back
 * to the caller.
 */
package com.baidu.newbridge.company.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.add.AddLinearLayout;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.AbTestConfig;
import com.baidu.newbridge.BackDialogHelper;
import com.baidu.newbridge.ClaimDialogHelper;
import com.baidu.newbridge.HostConfig;
import com.baidu.newbridge.NumberFormatUtils;
import com.baidu.newbridge.OnInfoSuccessListener;
import com.baidu.newbridge.PageShowManager;
import com.baidu.newbridge.PageTimeLogger;
import com.baidu.newbridge.ParamsProvider;
import com.baidu.newbridge.R;
import com.baidu.newbridge.RequestCallback;
import com.baidu.newbridge.ServiceTabHelper;
import com.baidu.newbridge.TextCompareUtils;
import com.baidu.newbridge.TrackUtil;
import com.baidu.newbridge.UserInfoManager;
import com.baidu.newbridge.ViewVisibilityUtils;
import com.baidu.newbridge.WebConfig;
import com.baidu.newbridge.WebPageUtils;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.CompanyServiceModel;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.newbridge.company.view.CommunityView;
import com.baidu.newbridge.company.view.CompanyDetailHeadInfoView;
import com.baidu.newbridge.company.view.CompanyScrollView;
import com.baidu.newbridge.company.view.CompanySummaryView;
import com.baidu.newbridge.company.view.CustomTabLayout;
import com.baidu.newbridge.company.view.GuessSummaryView;
import com.baidu.newbridge.company.view.ProjectView;
import com.baidu.newbridge.company.view.RiskBannerView;
import com.baidu.newbridge.company.view.RiskView;
import com.baidu.newbridge.company.view.ServiceView;
import com.baidu.newbridge.company.view.StatusTagView;
import com.baidu.newbridge.company.view.VipTagView;
import com.baidu.newbridge.company.view.bottom.CompanyBottomLayout;
import com.baidu.newbridge.company.view.guoyuan.PopTimerView;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.crm.utils.ListUtil;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 企业详情页
 */
public class CompanyDetailActivity extends BaseCompanyDetailActivity implements IScreenShot, ParamsProvider<PidParams> {
    /**
     * Intent extra keys read through the inherited param getters; INTENT_MONITOR_STATE is instead
     * the key of the result extra that finishWithResult writes.
     */
    public static final String INTENT_MONITOR_CHANGE_STATE = "INTENT_MONITOR_CHANGE_STATE";
    public static final String INTENT_FROM_HOME = "INTENT_FROM_HOME";
    public static final String INTENT_ACTIVE_FINISH = "INTENT_ACTIVE_FINISH";
    public static final String INTENT_ACTIVE_TOKEN = "INTENT_STATE_TOKEN";
    public static final String INTENT_ACTIVE_TASKID = "INTENT_ACTIVE_TASKID";
    public static final String INTENT_HALF_SCREEN = "INTENT_HALF_SCREEN";
    public static final String INTENT_MONITOR_STATE = "INTENT_MONITOR_STATE";
    public CompanyDetailHeadInfoView headInfoView;
    public GuessSummaryView guessSummaryView;
    public RiskBannerView riskBannerView;
    public LinearLayout contentLayout;
    public RiskView riskView;
    public CompanyVideoView videoView;
    public CompanyScrollView scrollLayout;
    public ServiceView serviceView;
    public PageTimeLogger timingLogger;
    public PopTimerView popTimerView;
    public StatusTagView statusTagView;
    public View closedView;
    public CustomTabLayout tabLayout;
    public List<View> serviceChildViews;
    /**
     * A one-element array, so ServiceTabHelper.bindServiceTabs and this activity share one mutable
     * flag; while element 0 is true, scrollView never changes the selected tab.
     */
    public boolean[] tabSwitchLocks = {false};
    /**
     * Boxed on purpose: null means the monitor toggle never reported a change during this visit,
     * and then finishWithResult sets no result.
     */
    public Boolean monitorState;
    /**
     * Exposure guards start true and are cleared on the first matching exposure, so each event is
     * sent at most once per activity instance.
     */
    public boolean assetsExposed = true;
    public boolean guessExposed = true;

    @Override
    public int getLayoutResId() {
        return 2131492933;
    }

    @Override
    public void initView() {
        // initData checks this logger for null before logging, so it tolerates running before
        // initView has created it.
        timingLogger = new PageTimeLogger("企业详情页");
        videoView = new CompanyVideoView(this);
        // The video view starts hidden and is attached as a full-screen overlay by
        // addFullScreenView below; the header receives it through setCompanyVideoView.
        videoView.setVisibility(View.GONE);
        statusTagView = findViewById(R.id.closed_foot_tip);
        closedView = findViewById(R.id.company_status_tip);
        tabLayout = findViewById(R.id.static_tabLayout);
        contentLayout = findViewById(R.id.company_info_content);
        riskBannerView = findViewById(R.id.info_risk_banner);
        addFullScreenView(videoView);
        scrollLayout = findViewById(R.id.info_scroll);
        // Must run before the views list is filled at the end of initView; otherwise
        // guessSummaryView is still null and is left out of the list.
        initGuessSummary();
        headInfoView = findViewById(R.id.head_info);
        headInfoView.setPageId("companyDetail");
        headInfoView.setCompanyVideoView(videoView);
        headInfoView.setDataCallback(new CompanyDetailHeadInfoView.DataCallback() {
            @Override
            public void onData(CompanyInfoModel companyInfoModel) {

            }
        });
        LinearLayout moreContentLayout = findViewById(R.id.expandable_container);
        moreContentLayout.setVisibility(View.GONE);
        CompanySummaryView summaryView = findViewById(R.id.company_summary_view);
        // Fires when the summary wants its extra layout moved. The visibility check makes every
        // call after the first a no-op, so the risk views are moved only once.
        summaryView.setChangeLayoutCallback(new CompanySummaryView.ChangeLayoutCallback() {
            @Override
            public void onChangeLayout(View moreLayoutView) {
                if (moreContentLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                moreContentLayout.setVisibility(View.VISIBLE);
                // A View can have only one parent, and addView throws IllegalStateException if the
                // child is still attached, so each view is detached before it is re-added.
                if (moreLayoutView.getParent() != null) {
                    summaryView.removeView(moreLayoutView);
                }
                // riskView is read when the callback runs, not when it is registered, so the
                // assignment a few lines below is in place by then.
                contentLayout.removeView(riskView);
                contentLayout.removeView(riskBannerView);
                moreContentLayout.addView(riskView);
                moreContentLayout.addView(riskBannerView);
                contentLayout.addView(moreLayoutView);
            }
        });
        riskView = findViewById(R.id.company_risk);
        RiskBannerView dynamicBannerView = findViewById(R.id.info_risk_banner);
        ProjectView projectView = findViewById(R.id.info_project);
        summaryView.setProjectView(projectView);
        headInfoView.setOnInfoSuccessListener(new OnInfoSuccessListener() {
            @Override
            public void onSuccess(CompanyInfoModel companyInfoModel) {
                // Stores the model in the inherited field; initLazyViews, requestDataSuccess and
                // checkClaimDialog read it later and skip their model-dependent steps while it is
                // null.
                CompanyDetailActivity.this.companyInfoModel = companyInfoModel;
                detailBottomView.setShareData(companyInfoModel.getPid(), companyInfoModel.getEntName());
                detailBottomView.setEntName(companyInfoModel.getEntName());
                // The bottom bar starts from the server's isMonitor flag (1 means monitored), and
                // each later toggle is recorded in monitorState for finishWithResult.
                detailBottomView.setMonitorData(companyInfoModel.getIsMonitor() == 1,
                        isMonitor -> monitorState = isMonitor);
                for (BaseCompanyView view : views) {
                    if (companyInfoModel != null) {
                        view.setCompanyName(companyInfoModel.getEntName());
                    }
                }
                // When the caller passed INTENT_MONITOR_CHANGE_STATE = 1, monitoring is switched
                // on once the info has arrived; the default 0 leaves the state alone.
                if (getIntParam(INTENT_MONITOR_CHANGE_STATE, 0) == 1) {
                    detailBottomView.changeMonitorState(true);
                }

                if (companyInfoModel == null) {
                    return;
                }
                updateOpeningLabels(companyInfoModel.getNewLabels());
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                // Only result code 4 replaces the loading view with the offline view; any other
                // failure code leaves the page as it is here.
                if (resultCode == 4) {
                    pageLoadingView.showCustomEmptyView(offlineView);
                }
            }
        });
        // Every view in this list gets setCompanyName when the header info loads.
        views.add(headInfoView);
        views.add(summaryView);
        views.add(riskView);
        views.add(dynamicBannerView);
        if (guessSummaryView != null) {
            views.add(guessSummaryView);
        }
        scrollLayout.setOnScrollChanged(new CompanyScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Comparing against the current title makes each switch happen once per crossing.
                // Example: with height 300, scrolling from y=299 to y=301 sets the company name, a
                // further move to y=320 does nothing, and dropping back to y=250 restores the
                // generic title.
                if (y >= height && "企业详情".equals(title)) {
                    title = headInfoView.getCompanyName();
                    setTitle(true);
                } else if (y < height && !"企业详情".equals(title)) {
                    title = "企业详情";
                    setTitle(false);
                }
                // Exposure checks run on every scroll event, but the guard flags limit each event
                // to a single report.
                trackAssetsExposure(serviceView);
                trackGuessExposure(guessSummaryView);
                scrollView();
                tryPushInPopView();
            }

            @Override
            public void onScrollStart() {
                // A scroll start pushes the popup out with the argument 300; tryPushInPopView on
                // each scroll change can bring it back.
                tryPushOutPopView(300);
            }
        });
        startPopTimer();
    }

    /**
     * Reports the guess-you-like entry as shown the first time it passes the visibility check with
     * the argument 20. An exception from the check is swallowed, so a failure only skips the
     * event.
     */
    public final void trackGuessExposure(GuessSummaryView view) {
        if (view == null) return;
        try {
            if (ViewVisibilityUtils.isVisibleInScreen(this, view, 20) && guessExposed) {
                guessExposed = false;
                TrackUtil.trackShow("companyDetail", "猜你喜欢入口展现");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns early until the service stub is inflated in initLazyViews and the service view
     * exposes its assets view; unlike the guess check, exceptions here are not caught.
     */
    public final void trackAssetsExposure(ServiceView view) {
        if (view == null) return;
        View assetsView = view.getAssetsView();
        if (assetsView == null) return;
        if (ViewVisibilityUtils.isVisibleInScreen(this, assetsView, 20) && assetsExposed) {
            assetsExposed = false;
            TrackUtil.trackShow("companyDetail", "财产线索入口展现");
        }
    }

    public final void startPopTimer() {
        popTimerView = findViewById(R.id.pop_timer_view);
        // The three arguments come from INTENT_ACTIVE_FINISH, INTENT_ACTIVE_TASKID and
        // INTENT_ACTIVE_TOKEN.
        popTimerView.startTimer(getBooleanParam(INTENT_ACTIVE_FINISH),
                getStringParam(INTENT_ACTIVE_TASKID), getStringParam(INTENT_ACTIVE_TOKEN));
    }

    /**
     * Empties both containers, builds a fresh GuessSummaryView into the primary container and
     * leaves the backup container hidden. If a lookup or cast throws, the exception is swallowed
     * and guessSummaryView can remain null, which is why initView checks it before adding it to
     * the views list.
     */
    public final void initGuessSummary() {
        try {
            LinearLayout guessLayout = (AddLinearLayout) findViewById(2131298550);
            guessLayout.removeAllViews();
            LinearLayout guessBackupLayout = (AddLinearLayout) findViewById(2131298551);
            guessBackupLayout.removeAllViews();
            guessLayout.setVisibility(View.GONE);
            guessBackupLayout.setVisibility(View.GONE);
            guessSummaryView = null;
            guessSummaryView = new GuessSummaryView(this);
            // Runs the exposure check once layout succeeds, so the event can fire without any
            // scrolling.
            guessSummaryView.setLayoutSucListener(new GuessSummaryView.OnLayoutSucListener() {
                @Override
                public void call() {
                    trackGuessExposure(guessSummaryView);
                }
            });
            guessLayout.addView(guessSummaryView);
            guessLayout.setVisibility(View.VISIBLE);
            guessBackupLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * After a ViewStub is inflated it is replaced in the hierarchy, so a later findViewById for
     * the stub returns null and the method returns early. The body therefore runs at most once.
     */
    public final void initLazyViews(String adFromPageId) {
        ViewStub viewStub = findViewById(R.id.service_view_stub);
        if (viewStub == null) {
            return;
        }
        viewStub.inflate();
        serviceView = findViewById(R.id.company_service_view);
        if (serviceView != null) {
            if (this.companyInfoModel != null) {
                serviceView.setHkId(this.companyInfoModel.getHkId());
            }
            // When the service request finishes, ServiceTabHelper binds the tabs and returns the
            // section views. scrollView does nothing while serviceChildViews is null, so tab
            // syncing starts only from this point.
            serviceView.setRequestFinishCallback(new ServiceView.OnRequestFinishCallback() {
                @Override
                public void onRequestFinish(List<CompanyServiceModel> models, LinearLayout cardLayout) {
                    serviceChildViews = ServiceTabHelper.bindServiceTabs(headInfoView, models, cardLayout, CompanyDetailActivity.this,
                            scrollLayout, tabSwitchLocks, tabLayout);
                }
            });
        }
        if (serviceView != null) {
            if (this.companyInfoModel != null) {
                serviceView.setCompanyName(this.companyInfoModel.getEntName());
            }
        }
        CompanyBottomLayout companyBottomLayout = findViewById(R.id.bottom_layout);
        // initAfterDisplay passes pid as adFromPageId.
        companyBottomLayout.startTask(adFromPageId, companyRequest);
        CommunityView communityView = findViewById(R.id.community_view);
        communityView.setData(companyInfoModel);
    }

    /**
     * Sends a pv event carrying the sid212 test value. The vip flag is added only when user info
     * exists, and it is "true" only for vip == 1. Because it is called from onStart, the event
     * repeats each time the screen becomes visible again.
     */
    private void trackPv() {
        Map<String, String> params = new HashMap<>();
        params.put("sc_sid212", AbTestConfig.getInstance().getValue("sid212"));
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            params.put("sc_show_vip_tag", String.valueOf(UserInfoManager.getInstance().getUserInfo().getVip() == 1));
        }
        TrackUtil.trackEvent("companyDetail", "pv", params);
    }

    public CompanyVideoView getCompanyVideoView() {
        return videoView;
    }

    @Override
    public TextView getLogo() {
        return headInfoView.logo.getHeadText();
    }

    @Override
    public void requestHeadInfo(RequestCallback<CompanyInfoModel> callback) {
        headInfoView.requestData(true, null);
    }

    @Override
    public List<View> getScreenView() {
        // The screenshot covers only the whole_view root, returned as a one-item list.
        View layout = findViewById(R.id.whole_view);
        List<View> list = new ArrayList<>();
        list.add(layout);
        return list;
    }

    /**
     * Spreads the SVIP tag URL to the risk view, every risk item, the banner's dynamic view, every
     * VipTagView anywhere under its marquee, and the header's tag. All of this sits inside the
     * try, so an exception before the last step also skips requestBackDialogData.
     */
    @Override
    public void requestDataSuccess() {
        try {
            if (companyInfoModel != null) {
                riskView.setSVipUrl(companyInfoModel.getSvipTagUrl());
                if (riskView.getAdapter() != null) {
                    List<RiskModel.RiskItemModel> list = riskView.getAdapter().getDataList();
                    if (list != null) {
                        for (RiskModel.RiskItemModel riskItemModel : list) {
                            riskItemModel.setSvipUrl(companyInfoModel.getSvipTagUrl());
                        }
                    }
                    // Notifies the adapter after the loop, so the rows redraw with the new URLs.
                    riskView.getAdapter().notifyDataChanged();
                }
                riskBannerView.getDynamic().setSVipUrl(companyInfoModel.getSvipTagUrl());
                List<View> tags = getAllChildViews(riskBannerView.getDynamic().getMarqueeView());
                for (View view : tags) {
                    VipTagView vipTagView = view.findViewById(R.id.vip_tag_view);
                    if (vipTagView != null) {
                        vipTagView.setUrl(companyInfoModel.getSvipTagUrl(), "动态");
                    }
                }
                headInfoView.getVipTagView().setUrl(companyInfoModel.getSvipTagUrl(), "电话");
            }
            requestBackDialogData();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestFirstPageSuccess() { }

    /**
     * Returns every descendant in depth-first pre-order, excluding the view itself; a view that is
     * not a ViewGroup gives an empty list. Example: A holding B (which holds C) and D gives [B, C,
     * D].
     */
    public static List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewChild = vp.getChildAt(i);
                allchildren.add(viewChild);
                allchildren.addAll(getAllChildViews(viewChild));
            }
        }
        return allchildren;
    }

    @Override
    public void onBackPressed() {
        // An open AI bot view takes the back press first; otherwise a confirm dialog is shown, and
        // its callback calls finishWithResult.
        if (aiBotView != null && aiBotView.isShow()) {
            aiBotView.onBackPressed();
            return;
        }
        new BackDialogHelper().showBackDialog(this, view -> finishWithResult(view));
    }

    /**
     * Keeps the floating tab bar in step with the scroll position, and returns early until the
     * service tabs are bound.
     */
    public void scrollView() {
        if (serviceChildViews == null || scrollLayout == null || tabLayout == null || headInfoView == null) {
            return;
        }
        int[] scrollLocation = new int[2];
        scrollLayout.getLocationOnScreen(scrollLocation);
        // scrollBottom holds the on-screen y of the scroll view's top edge.
        int scrollBottom = scrollLocation[1];
        int[] tabLayoutLocation = new int[2];
        tabLayout.getLocationOnScreen(tabLayoutLocation);
        // tabLayoutTop is the on-screen y of the tab bar's bottom edge, the line used to choose
        // the current section.
        int tabLayoutTop = tabLayoutLocation[1] + tabLayout.getHeight();
        int[] headLocation = new int[2];
        headInfoView.getLocationOnScreen(headLocation);
        // True while the header's bottom edge is still at or below the scroll view's top. Example:
        // scroll top 200 with a header at -50 of height 300 gives 250 ≥ 200, so the tabs stay
        // invisible; with the header at -150, 150 < 200, so they show.
        boolean isInBounds = headLocation[1] + headInfoView.getHeight() >= scrollBottom;
        int nearestTabPosition = ServiceTabHelper.getTabPosition(serviceChildViews, tabLayoutTop);
        int currentTabPosition = tabLayout.getSelectedTabPosition();
        // the floating tabs only show once the head info has scrolled out of view
        tabLayout.setVisibility(isInBounds ? View.INVISIBLE : View.VISIBLE);
        // A negative position means no section matched. Selection changes only when the tab
        // differs and tabSwitchLocks[0] is not set.
        if (nearestTabPosition >= 0 && nearestTabPosition != currentTabPosition) {
            TabLayout.Tab targetTab = tabLayout.getTabAt(nearestTabPosition);
            if (targetTab != null && !tabSwitchLocks[0]) {
                targetTab.select();
            }
        }
    }

    /**
     * The order is: reset the scroll to the top, log, report the page show, inflate the lazy
     * service views with pid, request the remaining data, and check the claim dialog. When the
     * INTENT_HALF_SCREEN extra is set, defaultShowHalfScreen is cleared before the AI bot entry is
     * clicked programmatically.
     */
    private void initAfterDisplay() {
        scrollLayout.scrollTo(0, 0);
        timingLogger.log("页面显示完成");
        PageShowManager.getInstance().onPageShow(this);
        initLazyViews(pid);
        requestOther();
        checkClaimDialog();
        if (getBooleanParam(INTENT_HALF_SCREEN)) {
            if (detailBottomView != null && detailBottomView.getAibotView() != null) {
                defaultShowHalfScreen = false;
                detailBottomView.getAibotView().performClick();
            }
        }
    }

    /**
     * updateRiskLabel runs at once. initAfterDisplay is posted to the header's main-thread queue,
     * so it runs on a later turn, after the current pass has finished.
     */
    @Override
    public void endPageLoad() {
        super.endPageLoad();
        updateRiskLabel();
        headInfoView.post(new Runnable() {
            @Override
            public void run() {
                initAfterDisplay();
            }
        });
        timingLogger.log("网络请求结束");
    }

    @Override
    public void initData() {
        super.initData();
        if (timingLogger != null) {
            timingLogger.log("网络请求开始");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        trackPv();
    }

    /**
     * Finds the first label keyed "risk". Without a risk model, that label is removed. Otherwise
     * the text follows the priority self risk, then union risk, then change risk, using the first
     * total above 0, with counts formatted by formatMax against 9999. Example: self total 0 and
     * union total 12 give "关联风险 12 条" with the from=1&tab=1 URL. When every total is 0 or missing,
     * the label is removed.
     */
    public final void updateRiskLabel() {
        CompanyInfoModel companyInfoModel = headInfoView.getCompanyInfoModel();
        if (companyInfoModel == null || ListUtil.isEmpty(companyInfoModel.getNewLabels())) {
            return;
        }
        SearchCompanyInfoModel.ResultListBean.NewLabelBean riskLabel = null;
        for (SearchCompanyInfoModel.ResultListBean.NewLabelBean label : companyInfoModel.getNewLabels()) {
            if (TextCompareUtils.isEqual(label.getKey(), "risk")) {
                riskLabel = label;
                break;
            }
        }
        if (riskLabel == null || riskView.getRiskModel() == null) {
            if (riskLabel != null) {
                // Removing inside a for-each and breaking at once ends the iteration before the
                // iterator can throw ConcurrentModificationException.
                for (SearchCompanyInfoModel.ResultListBean.NewLabelBean label : companyInfoModel.getNewLabels()) {
                    if (TextCompareUtils.isEqual(label.getKey(), "risk")) {
                        companyInfoModel.getNewLabels().remove(label);
                        break;
                    }
                }
                headInfoView.resetTagView(companyInfoModel);
            }
            return;
        }
        SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean = riskLabel.getValue();
        // A label with no value gets a new bean, which setValue then attaches.
        if (openingBean == null) {
            openingBean = new SearchCompanyInfoModel.ResultListBean.OpeningBean();
        }
        if (riskView.getRiskModel().getSelfRisk() != null && riskView.getRiskModel().getSelfRisk().getTotal() > 0) {
            openingBean.setText("自身风险 " + NumberFormatUtils.formatMax(riskView.getRiskModel().getSelfRisk().getTotal(), 9999) + " 条");
            String url = HostConfig.getHost() + "/m/risk/index?from=0&pid=" + pid + "&tab=0&entry=2408006";
            openingBean.setOnClickListener(view -> openSelfRisk(url, view));
            riskLabel.setValue(openingBean);
            headInfoView.resetTagView(companyInfoModel);
            return;
        } else if (riskView.getRiskModel().getUnionRisk() != null && riskView.getRiskModel().getUnionRisk().getTotal() > 0) {
            openingBean.setText("关联风险 " + NumberFormatUtils.formatMax(riskView.getRiskModel().getUnionRisk().getTotal(), 9999) + " 条");
            String url = HostConfig.getHost() + "/m/risk/index?from=1&pid=" + pid + "&tab=1&entry=2408006";
            openingBean.setOnClickListener(view -> openUnionRisk(url, view));
            riskLabel.setValue(openingBean);
            headInfoView.resetTagView(companyInfoModel);
            return;
        } else if (riskView.getRiskModel().getChangeRisk() != null && riskView.getRiskModel().getChangeRisk().getTotal() > 0) {
            openingBean.setText("提示信息 " + NumberFormatUtils.formatMax(riskView.getRiskModel().getChangeRisk().getTotal(), 9999) + " 条");
            String url = HostConfig.getHost() + "/m/risk/index?from=2&pid=" + pid + "&tab=2&entry=2408006";
            openingBean.setOnClickListener(view -> openChangeRisk(url, view));
            // Only the change-risk branch also stores the URL as the bean's link.
            openingBean.setLink(url);
            riskLabel.setValue(openingBean);
            headInfoView.resetTagView(companyInfoModel);
            return;
        } else {
            for (SearchCompanyInfoModel.ResultListBean.NewLabelBean label : companyInfoModel.getNewLabels()) {
                if (TextCompareUtils.isEqual(label.getKey(), "risk")) {
                    companyInfoModel.getNewLabels().remove(label);
                    break;
                }
            }
            headInfoView.resetTagView(companyInfoModel);
        }
    }

    /**
     * The three risk openers differ only in the URL they receive. Each opens a web page with a
     * title bar and sharing, then reports the click to the Sensors tracker.
     */
    @SensorsDataInstrumented
    private void openSelfRisk(String url, View view) {
        WebConfig intentBuilder = new WebConfig();
        intentBuilder.setTitle("企业风险");
        intentBuilder.setShowTitleBar(true);
        intentBuilder.setShowShare(true);
        WebPageUtils.openWebPage(context, url, intentBuilder);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openUnionRisk(String url, View view) {
        WebConfig intentBuilder = new WebConfig();
        intentBuilder.setTitle("企业风险");
        intentBuilder.setShowTitleBar(true);
        intentBuilder.setShowShare(true);
        WebPageUtils.openWebPage(context, url, intentBuilder);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openChangeRisk(String url, View view) {
        WebConfig intentBuilder = new WebConfig();
        intentBuilder.setTitle("企业风险");
        intentBuilder.setShowTitleBar(true);
        intentBuilder.setShowShare(true);
        WebPageUtils.openWebPage(context, url, intentBuilder);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Scans the labels in order. Each label that is not closed or revoked hides the status bar and
     * tip, and the first closed or revoked label shows them and stops the scan. The views are made
     * visible before the content checks, so a matching label with no content list or no first
     * title returns with no status text or click handler set here.
     */
    public final void updateOpeningLabels(List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> data) {
        if (data == null || data.isEmpty()) return;
        for (SearchCompanyInfoModel.ResultListBean.NewLabelBean label : data) {
            if (label == null || label.getKey() == null || label.getValue() == null) continue;
            String key = label.getKey();
            SearchCompanyInfoModel.ResultListBean.OpeningBean value = label.getValue();
            if ("closed".equals(key) || "revoked".equals(key)) {
                statusTagView.setVisibility(View.VISIBLE);
                closedView.setVisibility(View.VISIBLE);
                String desc = value.getText() != null ? value.getText() : "";
                String tip = value.getTipMessage() != null ? value.getTipMessage() : "";
                List<SearchCompanyInfoModel.ResultListBean.OpeningContentBean> contentBeans = value.getContentList();
                if (contentBeans == null || contentBeans.isEmpty()) return;
                SearchCompanyInfoModel.ResultListBean.OpeningContentBean contentBean = contentBeans.get(0);
                if (contentBean == null || contentBean.getTitle() == null) return;
                // The dialog body is the title followed by each non-null line on its own line.
                // Example: title "X" and lines ["a", null, "b"] give "X\na\nb".
                StringBuilder content = new StringBuilder(contentBean.getTitle());
                List<String> contentList = contentBean.getContentList();
                if (contentList != null && !contentList.isEmpty()) {
                    for (String s : contentList) {
                        if (s != null) {
                            content.append("\n").append(s);
                        }
                    }
                }
                statusTagView.setStatusText(tip);
                String finalDesc = desc;
                // The lambda captures the description and the built content, so the dialog shows
                // the values from this label.
                statusTagView.setOnClickListener(v -> showClosedTipDialog(finalDesc, content, v));
                break;
            } else {
                statusTagView.setVisibility(View.GONE);
                closedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a click event whose name contains desc, then shows an alert with that title, the
     * joined content and a single dismiss button.
     */
    @SensorsDataInstrumented
    private void showClosedTipDialog(String desc, StringBuilder content, View view) {
        TrackUtil.trackClick("companyDetail", "悬浮_" + desc + "提示  Bar_按钮点击");
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle(desc);
        dialog.setMessage(content.toString(), 2131099767, true);
        dialog.setPositiveButton("我知道了", null);
        dialog.setMessageTextSize(14);
        dialog.setPositiveButtonColorRes(2131099762);
        dialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets RESULT_OK with the monitor extra only when the toggle reported a change. Calling
     * super.onBackPressed skips this class's override, so the confirm dialog is not shown a second
     * time.
     */
    @SensorsDataInstrumented
    private void finishWithResult(View view) {
        if (monitorState != null) {
            Intent intent = new Intent();
            intent.putExtra(INTENT_MONITOR_STATE, monitorState);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void checkClaimDialog() {
        try {
            // A null model counts as not claimed by this user.
            boolean isClaim = companyInfoModel != null && companyInfoModel.getIsClaimByUid() == 1;
            ClaimDialogHelper r = new ClaimDialogHelper(context, pid, isClaim, "company_detail");
            r.setOnClaimSuccessListener(() -> showClaimSuccessDialog());
            r.check();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClaimSuccessDialog() {
        ClaimSuccessDialog successDialog = new ClaimSuccessDialog(context);
        successDialog.showDialog(pid, 2114, "companyDetail", "1", "entdetail");
    }

    /**
     * Forwards configuration changes such as rotation to the video view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoView != null) {
            videoView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Releases the video, the pop timer and the service view, then clears the service callback so
     * a late request finish no longer reaches this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (popTimerView != null) {
            popTimerView.onDestory();
        }
        if (serviceView != null) {
            serviceView.onDestroy();
        }
        if (serviceView != null) {
            serviceView.setRequestFinishCallback(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailBottomView != null) {
            detailBottomView.onResume();
        }
    }

    /**
     * Stops video playback whenever the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onStop();
        }
    }
}
