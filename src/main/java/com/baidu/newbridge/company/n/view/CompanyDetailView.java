/*
 * Fragment view that builds the company detail page. initFragment wires the bottom bar, scroll
 * view, head info, content sections, video view and loading view, and initData batches one request
 * per registered section view through CompanyRequest. The head info listener stores the company
 * model, and the group callback ends the load. endPageLoad then sets the risk tag and, after a
 * post, inflates the lower modules, whose service list builds the tab sections. Scrolling keeps
 * the title and the selected tab in step with the position, and a monitor change is handed back to
 * the caller on back press.
 */
package com.baidu.newbridge.company.n.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.fast.BaseFastFragmentView;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.RiskModel;
import com.baidu.newbridge.company.n.head.InvoiceInfoDialogHelper;
import com.baidu.newbridge.company.n.head.NewCompanyDetailHeadInfoView;
import com.baidu.newbridge.company.n.head.NewStatusTagView;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.company.utils.TabUtil;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.company.view.BaseCompanyGongXuTipView;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.newbridge.company.view.CommunityView;
import com.baidu.newbridge.company.view.CompanyNewsView;
import com.baidu.newbridge.company.view.CompanyScrollView;
import com.baidu.newbridge.company.view.CompanySummaryView;
import com.baidu.newbridge.company.view.CustomTabLayout;
import com.baidu.newbridge.company.view.ServiceView;
import com.baidu.newbridge.company.view.bottom.CompanyBottomLayout;
import com.baidu.newbridge.company.view.comment.CompanyCommentView;
import com.baidu.newbridge.company.view.comment.HotCommentView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.search.normal.model.SearchCompanyInfoModel;
import com.baidu.newbridge.search.supplier.dialog.GuideFillInPhoneDialog;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.xin.aiqicha.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailView extends BaseFastFragmentView {
    /**
     * Set by the head info success listener and null until that reply arrives. The notification,
     * guide dialog, long picture and tip code all read it.
     */
    public CompanyInfoModel companyInfoModel;
    public DetailBottomView detailBottomView;
    /**
     * The scroll listener switches this between the default and the company name; setTitle pushes
     * it to the activity.
     */
    public String title = "企业详情";
    public PageLoadingView pageLoadingView;
    public ServiceView serviceView;
    public BaseCompanyGongXuTipView gongXuTipTestView;
    public NewCompanyDetailHeadInfoView companyDetailHeadInfoView;
    public CustomTabLayout tabLayout;
    public CompanySummaryView summaryView;
    /**
     * Section views used to pick the tab for the scroll position. Null until the service view
     * finishes its request and initTabLayout runs.
     */
    public List<View> sectionViewList;
    public CompanyScrollView scrollView;
    /**
     * Every view that joins the batched page request, in registration order: head info, summary,
     * then the summary's child views.
     */
    public List<BaseCompanyView> views = new ArrayList<>();
    public CompanyRequest companyRequest;
    /**
     * Boxed so that null means monitoring was never toggled here; only a non-null value is sent
     * back on back press.
     */
    public Boolean monitorState;
    public CompanyVideoView companyVideoView;
    public String pid, sid;
    public Dialog downLoadDialog;
    public GroupCallback groupCallback;
    /**
     * Single-element array passed to TabUtil as a shared mutable flag. While its element is true,
     * scrollView() does not select tabs.
     */
    public boolean[] tabClickArr = {false};
    /**
     * Scroll offset at which the title switches to the company name.
     */
    public int height = 150;
    public NewStatusTagView statusTagView;

    @Override
    public int getLayoutResId() {
        return R.layout.view_new_company_detail_info;
    }

    @Override
    public void initFragment(BaseFragActivity baseFragActivity) {
        pid = ((BaseCompanyDetailActivity) mActivity).getPid();
        sid = ((BaseCompanyDetailActivity) mActivity).getStringParam("sid");
        // Built from the activity's pid; executePageRequest does nothing while this is null.
        companyRequest = new CompanyRequest(baseFragActivity, pid);
        // Order matters here. The bottom bar must exist before the head info and content views are
        // handed it, and the head view must exist before initVideoView attaches the video view.
        initBottomView();
        initScrollView();
        initHeadInfo();
        initGongXu();
        initContentView();
        initVideoView();
        initPageLoad();
        setTitle();
    }

    /**
     * The monitor tip hides the we_chat_layout view, and the AI bot button requests agent info
     * using the clicked view's tag.
     */
    public void initBottomView() {
        detailBottomView = (DetailBottomView) findViewById(R.id.bottom_layout);
        // 更多按钮不做处理
        detailBottomView.setMoreClickListener(view -> {
        });
        detailBottomView.setOnMonitorTipShowListener(() -> hideWeChatLayout());
        detailBottomView.setOnAiBotClickListener(v -> onAgentInfoClick(v));
        detailBottomView.setViewType(0);
    }

    private void hideWeChatLayout() {
        View weChatLayout = findViewById(R.id.we_chat_layout);
        if (weChatLayout != null) {
            weChatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载页面下方模块并去掉模块间距
     */
    private void initBottomView(String pid) {
        // A ViewStub leaves the hierarchy once inflated, so later calls find nothing and do
        // nothing.
        ViewStub viewStub = (ViewStub) findViewById(R.id.other_viewstub);
        if (viewStub != null) {
            viewStub.inflate();
            serviceView = (ServiceView) findViewById(R.id.service);
            if (serviceView != null) {
                // The model can still be null here if head info failed; in that case the service
                // view gets no id or name.
                if (null != companyInfoModel) {
                    serviceView.setHkId(companyInfoModel.getHkId());
                    serviceView.setCompanyName(companyInfoModel.getEntName());
                }
                // When the service view's request finishes, its list and layout become the tab
                // sections.
                serviceView.setRequestFinishCallback((list, layout) -> initTabLayout(list, layout));
            }
            CompanyBottomLayout bottomLayout = (CompanyBottomLayout) findViewById(R.id.linear);
            bottomLayout.startTask(pid, companyRequest);
            CommunityView communityView = (CommunityView) findViewById(R.id.communityView);
            communityView.setData(companyInfoModel);
            CompanyNewsView companyNewsView = (CompanyNewsView) findViewById(R.id.companyNewsView);
            CompanyCommentView companyCommentView = (CompanyCommentView) findViewById(R.id.companyCommentView);
            HotCommentView hotCommentView = (HotCommentView) findViewById(R.id.hotCommentView);
            setViewTopMargin(communityView);
            setViewTopMargin(companyNewsView);
            setViewTopMargin(companyCommentView);
            setViewTopMargin(hotCommentView);

        }
    }

    /**
     * TabUtil builds the tabs and returns the section views that scrollView() later measures.
     */
    private void initTabLayout(List list, LinearLayout layout) {
        sectionViewList = TabUtil.initTablelayout(companyDetailHeadInfoView, list, layout, mActivity, scrollView,
                tabClickArr, tabLayout);
    }

    private void initScrollView() {
        scrollView = (CompanyScrollView) findViewById(R.id.scroll);
        scrollView.setOnScrollChanged(new CompanyDetailView$1(this));
    }

    /**
     * Runs on every scroll event and returns early until the sections exist. The tab bar is shown
     * only once the head view's bottom is above the scroll view's top. For example, with the
     * scroll top at 200, a head bottom at 180 shows the tabs and one at 250 hides them; INVISIBLE
     * keeps their space. The tab of the topmost section visible below the tab bar is then
     * selected.
     */
    public void scrollView() {
        if (null == sectionViewList || null == scrollView || tabLayout == null || companyDetailHeadInfoView == null) {
            return;
        }
        int[] scrollViewLocation = new int[2];
        scrollView.getLocationOnScreen(scrollViewLocation);
        int scrollViewTop = scrollViewLocation[1];
        int[] tabLayoutLocation = new int[2];
        tabLayout.getLocationOnScreen(tabLayoutLocation);
        int tabLayoutBottom = tabLayoutLocation[1] + tabLayout.getHeight();
        int[] headInfoViewLocation = new int[2];
        companyDetailHeadInfoView.getLocationOnScreen(headInfoViewLocation);
        int headInfoViewBottom = headInfoViewLocation[1] + companyDetailHeadInfoView.getHeight();
        boolean isVisible = headInfoViewBottom < scrollViewTop;
        int topMostVisiblePosition = TabUtil.findTopMostVisibleView(sectionViewList, tabLayoutBottom);
        int selectTabPosition = tabLayout.getSelectedTabPosition();
        tabLayout.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        // A negative position means no section qualified, and an already selected tab needs no
        // change.
        if (topMostVisiblePosition < 0 || topMostVisiblePosition == selectTabPosition) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(topMostVisiblePosition);
        // The shared flag suppresses scroll-driven selection while it is set.
        if (tab == null || tabClickArr[0]) {
            return;
        }
        tab.select();
    }

    private void initHeadInfo() {
        statusTagView = (NewStatusTagView) findViewById(R.id.statusTagView);
        companyDetailHeadInfoView = (NewCompanyDetailHeadInfoView) findViewById(R.id.head_info);
        companyDetailHeadInfoView.setDetailBottomView(detailBottomView);
        companyDetailHeadInfoView.setComStyle();
        companyDetailHeadInfoView.setOnInfoSuccessListener(new CompanyDetailView$2(this));
        views.add(companyDetailHeadInfoView);
    }

    /**
     * Walks the labels until the first closed or revoked one, shows the status bar with its tip,
     * text and first content item, then stops. Each other label with a key and value hides the
     * bar, so hiding sticks only when no closed or revoked label follows. Null labels, and labels
     * missing a key or value, are skipped; if none are valid, visibility is left unchanged.
     */
    private void showCompanyClosedOrRevokedBar(List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabelBeanList) {
        if (newLabelBeanList == null || newLabelBeanList.isEmpty()) {
            return;
        }
        for (SearchCompanyInfoModel.ResultListBean.NewLabelBean newLabelBean : newLabelBeanList) {
            if (newLabelBean == null) {
                continue;
            }
            if (newLabelBean.getKey() == null || newLabelBean.getValue() == null) {
                continue;
            }
            String labelKey = newLabelBean.getKey();
            SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean = newLabelBean.getValue();
            if (!"closed".equals(labelKey) && !"revoked".equals(labelKey)) {

                statusTagView.setVisibility(View.GONE);
                continue;
            }
            statusTagView.setVisibility(View.VISIBLE);
            // Null text or tip reach the tag view as empty strings.
            String text = "";
            String tipMessage = "";
            if (openingBean.getText() != null) {
                text = openingBean.getText();
            }
            if (openingBean.getTipMessage() != null) {
                tipMessage = openingBean.getTipMessage();
            }

            List<SearchCompanyInfoModel.ResultListBean.OpeningContentBean> list = openingBean.getContentList();
            // With no content items, the bar stays visible without new text.
            if (list == null || list.isEmpty()) {
                break;
            }
            SearchCompanyInfoModel.ResultListBean.OpeningContentBean contentBean = list.get(0);
            statusTagView.setStatusText(tipMessage, text, contentBean);
            break;

        }
    }

    /**
     * Inflated without a parent; its home button opens the main route on the home tab.
     */
    private View initOffLine() {
        View childView = LayoutInflater.from(mActivity).inflate(R.layout.view_company_offline, null);
        childView.findViewById(R.id.to_home_page_tv).setOnClickListener(v -> onToHomePageClick(v));
        return childView;
    }

    private void onToHomePageClick(View v) {
        BARouterModel model = new BARouterModel("main");
        model.setTab("home");
        BARouter.start(mActivity, model);
    }

    /**
     * Hidden from the start; the bottom bar is given the summary's own tip view instead, in
     * initContentView.
     */
    private void initGongXu() {
        gongXuTipTestView = (BaseCompanyGongXuTipView) findViewById(R.id.gong_xu_tip_test_view1);
        gongXuTipTestView.setVisibility(View.GONE);
    }

    /**
     * The summary and each of its child views are registered so they join the batched request and
     * receive the company name and lifecycle calls.
     */
    private void initContentView() {
        tabLayout = (CustomTabLayout) findViewById(R.id.tabLayout);
        summaryView = (CompanySummaryView) findViewById(R.id.summary_view);
        views.add(summaryView);
        List<BaseCompanyView> companyViews = summaryView.getChildCompanyView();
        views.addAll(companyViews);
        detailBottomView.setGongXuTipView(summaryView.getGongXuTipTestView1());
    }

    public void initPageLoad() {
        pageLoadingView = (PageLoadingView) findViewById(R.id.company_load);
        pageLoadingView.setLoadingImg(R.drawable.img_company_detail_loading_new);
        // Tapping the error view reruns the whole batched request.
        pageLoadingView.setOnErrorViewClickListener(v -> initData());
    }

    private void initVideoView() {
        // Lives in the activity's full-screen container and stays hidden until used; the head view
        // is handed a reference to it.
        companyVideoView = new CompanyVideoView(mActivity);
        companyVideoView.setVisibility(View.GONE);
        ((BaseCompanyDetailActivity) mActivity).addFullScreenView(companyVideoView);
        companyDetailHeadInfoView.setCompanyVideoView(companyVideoView);
    }

    /**
     * Called when the batched request completes. The risk tag is set right away; the rest is
     * posted to the head view, so it runs on a later pass of the main thread's message queue.
     */
    public void endPageLoad() {
        if (companyDetailHeadInfoView != null) {
            setRiskTag();
            companyDetailHeadInfoView.post(() -> onEndPageLoadPosted());
        }
    }

    /**
     * Scrolls to the top, inflates the lower modules and shows the phone guide dialog. It then
     * acts on two launch flags: INTENT_HALF_SCREEN clicks the AI bot button, and showInvoiceTitle
     * opens the invoice dialog.
     */
    private void onEndPageLoadPosted() {
        scrollView.scrollTo(0, 0);
        initBottomView(pid);
        showGuideDialog();
        if (getBooleanParam("INTENT_HALF_SCREEN")) {
            if (detailBottomView != null && detailBottomView.getAibotView() != null) {
                detailBottomView.getAibotView().performClick();
            }
        }
        if (getBooleanParam("showInvoiceTitle")) {
            InvoiceInfoDialogHelper invoiceInfoDialogHelper = new InvoiceInfoDialogHelper();
            invoiceInfoDialogHelper.showDialog(mActivity, pid);
        }

    }

    /**
     * Returns the first label keyed risk, or null. The list must be non-null, which setRiskTag
     * checks first.
     */
    private SearchCompanyInfoModel.ResultListBean.NewLabelBean findRiskTag(List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> newLabelBeans) {
        for (SearchCompanyInfoModel.ResultListBean.NewLabelBean newLabelBean : newLabelBeans) {
            if (StringUtil.isEquals(newLabelBean.getKey(), "risk")) {
                return newLabelBean;
            }
        }
        return null;
    }

    /**
     * Rewrites the risk label from the summary's risk counts. It tries self risk, then union risk,
     * then change risk, and the first with a positive total fills the label. If the summary has no
     * risk model, or no total is positive, the risk label is removed. A company with no risk label
     * is left as it is.
     */
    private void setRiskTag() {
        CompanyInfoModel companyInfoModel = companyDetailHeadInfoView.getCompanyInfoModel();
        if (companyInfoModel == null || ListUtil.isEmpty(companyInfoModel.getNewLabels()) || summaryView == null) {
            return;
        }
        SearchCompanyInfoModel.ResultListBean.NewLabelBean labelBean = findRiskTag(companyInfoModel.getNewLabels());
        if (labelBean == null) {
            return;
        }
        if (summaryView.getRiskModel() == null) {
            removeRiskTag(companyInfoModel);
            return;
        }
        SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean = labelBean.getValue();
        if (openingBean == null) {
            // A risk label without a value gets a fresh one, so the text and click handler have
            // somewhere to go.
            openingBean = new SearchCompanyInfoModel.ResultListBean.OpeningBean();
        }
        if (trySetRisk(companyInfoModel, labelBean, openingBean, summaryView.getRiskModel().getSelfRisk(),
                "自身风险", "from=0", "tab=0")) {
            return;
        }
        if (trySetRisk(companyInfoModel, labelBean, openingBean, summaryView.getRiskModel().getUnionRisk(),
                "关联风险", "from=1", "tab=1")) {
            return;
        }
        if (trySetRisk(companyInfoModel, labelBean, openingBean, summaryView.getRiskModel().getChangeRisk(),
                "提示信息", "from=2", "tab=2")) {
            return;
        }
        removeRiskTag(companyInfoModel);
    }

    /**
     * Returns false for a missing item or a total of zero or less. Otherwise the label text is the
     * type, the total passed through NumberUtils.maxNumber with 9999, and the unit. The click
     * opens a page built from the gateway host; for s=from=1 and tab=1, the query reads
     * from=1&pid=<pid>&tab=1&entry=2408006.
     */
    private boolean trySetRisk(CompanyInfoModel companyInfoModel, SearchCompanyInfoModel.ResultListBean.NewLabelBean labelBean,
                               SearchCompanyInfoModel.ResultListBean.OpeningBean openingBean, RiskModel.RiskItemModel riskItemModel, String text, String s, String riskSelected) {
        if (riskItemModel == null || riskItemModel.getTotal() <= 0) {
            return false;
        }
        openingBean.setText(text + " " + NumberUtils.maxNumber(riskItemModel.getTotal(), 9999) + " 条");
        String h5Url;
        h5Url = BridgeGatewayApi.getB2BHost() + "/m/risk/index?" +
                s + "&pid=" + pid + "&" + riskSelected + "&entry=2408006";
        openingBean.setOnClickListener(v -> onRiskClick(h5Url, v));
        // 仅“提示信息”类型设置 link
        if ("from=2".equals(s)) {
            openingBean.setLink(h5Url);
        }
        labelBean.setValue(openingBean);
        // The head tags are rebuilt from the model so the new text shows.
        companyDetailHeadInfoView.resetTagView(companyInfoModel);
        return true;
    }

    /**
     * Opens the risk page under the 企业风险 title, with back navigation and the login check enabled.
     */
    private void onRiskClick(String h5Url, View view) {
        ClickConfig clickConfig = new ClickConfig();
        clickConfig.setTitle("企业风险");
        clickConfig.setCanGoBack(true);
        clickConfig.setCheckLogin(true);
        ClickUtils.openH5AutoB2BUrl(mActivity, h5Url, clickConfig);
    }

    /**
     * Removes only the first risk label. The break right after remove keeps the for-each from
     * iterating a changed list, which would throw ConcurrentModificationException. The head tags
     * are then rebuilt either way.
     */
    private void removeRiskTag(CompanyInfoModel companyInfoModel) {
        for (SearchCompanyInfoModel.ResultListBean.NewLabelBean labelBean : companyInfoModel.getNewLabels()) {
            if (StringUtil.isEquals(labelBean.getKey(), "risk")) {
                companyInfoModel.getNewLabels().remove(labelBean);
                break;
            }
        }
        companyDetailHeadInfoView.resetTagView(companyInfoModel);
    }

    @Override
    public void initData() {
        executePageRequest();
    }

    /**
     * Does nothing before initFragment has created companyRequest. Otherwise it shows loading,
     * gives each registered view the pid, and collects its request in registration order into one
     * batch; completion and failure go to CompanyDetailView$3.
     */
    public void executePageRequest() {
        if (companyRequest == null) {
            return;
        }
        pageLoadingView.showLoadingView();
        List requests = new ArrayList<>();
        for (BaseCompanyView view : views) {
            view.setPid(pid);
            requests.add(view.getBridgeRequest());
        }
        companyRequest.executeRequest(requests, true, new CompanyDetailView$3(this));
    }

    /**
     * 通知加载
     */
    private void showNotification() {
        // Skipped until the company model is stored, or when the intent passes show_notification
        // as the string false. Any other value, including none, asks for the dynamic count.
        if (companyInfoModel == null) {
            return;
        }
        String showNotification = ((BaseCompanyDetailActivity) mActivity).getStringParam("show_notification");
        if ("false".equals(showNotification)) {
            return;
        }
        companyRequest.requestDynamicCount(pid, new CompanyDetailView$4(this));
    }

    /**
     * Forwards configuration changes only to the video view.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (companyVideoView != null) {
            companyVideoView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Expects LinearLayout params. A different params type, or a null view, throws; the exception
     * is logged and the margin is left unchanged. A view with no params gets match-parent width
     * and wrap-content height.
     */
    private void setViewTopMargin(View view) {
        int top = 0;// 卡片视图之间的top间距设为0
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.topMargin = top;
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The clicked view's tag is passed on as is. The cast requires the host activity to be a
     * NewCompanyDetailActivity.
     */
    private void onAgentInfoClick(View v) {
        Object object = v.getTag();
        ((NewCompanyDetailActivity) mActivity).requestAgentInfo(object);
    }

    /**
     * Sends the monitor state back as the result only if it was toggled, records the back click,
     * and always returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (monitorState != null) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_MONITOR_STATE", monitorState);
            mActivity.setResult(Activity.RESULT_OK, intent);
        }
        UBCTrackUtils.traceClick(mActivity, "back");
        return false;
    }

    /**
     * 显示更多弹框
     */
    public void showMoreDialog() {
        // Does nothing before the bottom bar exists; otherwise it triggers the bottom bar's share
        // action.
        if (detailBottomView == null) {
            return;
        }
        detailBottomView.clickShare();
    }


    /**
     * 显示下载弹框
     */
    public void showDownloadDialog() {
        // Shown as a full-screen bottom dialog on a transparent background; the report and long
        // picture items each dismiss it and record which one was picked.
        View downLoadView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_company_download_new, null);
        downLoadView.findViewById(com.baidu.crm.splash.R.id.cancel_btn).setOnClickListener(v -> onDownloadDismissClick(v));
        DialogConfig config = new DialogConfig();
        config.setContentView(downLoadView);
        config.setTransBg(true);
        config.setFullScreen(true);
        downLoadDialog = DialogUtils.showBottomDialog(mActivity, config);
        downLoadView.findViewById(R.id.report).setOnClickListener(v -> onDownloadReportClick(v));
        downLoadView.findViewById(com.baidu.push.R.id.image).setOnClickListener(v -> onDownloadLongPicClick(v));
        UBCTrackUtils.traceClick(mActivity, "download");
        UBCTrackUtils.traceShow(mActivity, "download_dialog");
    }

    private void onDownloadDismissClick(View v) {
        if (downLoadDialog != null) {
            downLoadDialog.dismiss();
        }
    }

    private void onDownloadReportClick(View v) {
        detailBottomView.onReportClick();
        downLoadDialog.dismiss();
        UBCTrackUtils.traceClick(mActivity, "download_dialog_item", "name", "下载报告");
    }

    private void onDownloadLongPicClick(View v) {
        downloadLongPic();
        downLoadDialog.dismiss();
        UBCTrackUtils.traceClick(mActivity, "download_dialog_item", "name", "下载长图");
    }


    /**
     * 下载长图
     */
    public void downloadLongPic() {
        // Needs the model for the company name, so it does nothing before the model arrives.
        if (companyInfoModel != null) {
            ModuleHandler.openLongScreen(mActivity, companyInfoModel.getEntName(), "企业详情");
        }
    }

    public void cancelTip() {
        if (detailBottomView != null) {
            detailBottomView.cancelAllTip();
        }
    }

    /**
     * 设置标题
     */
    public void setTitle() {
        ((NewCompanyDetailActivity) mActivity).setTitleStr(title);
    }

    /**
     * Assumes the head view exists; the dynamic count callback uses this for the notification.
     */
    public TextView getLogo() {
        return companyDetailHeadInfoView.logo.getHeadText();
    }

    /**
     * The host callback runs after this page's own completion work in CompanyDetailView$3, and
     * that class's onFailed does not call it directly.
     */
    public void setGroupCallback(GroupCallback groupCallback) {
        this.groupCallback = groupCallback;
    }

    /**
     * Re-requests head info with the caller's callback; does nothing before initHeadInfo.
     */
    public void requestHeadInfo(NetworkRequestCallBack<CompanyInfoModel> callBack) {
        if (companyDetailHeadInfoView != null) {
            companyDetailHeadInfoView.requestData(true, callBack);
        }
    }

    public CompanyInfoModel getHeadInfoData() {
        return companyDetailHeadInfoView == null ? null : companyDetailHeadInfoView.getCompanyInfoModel();
    }

    public CompanyVideoView getCompanyVideoView() {
        return companyVideoView;
    }

    public String getEntry() {
        return ((BaseCompanyDetailActivity) mActivity).getEntry();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onResume() {
        if (detailBottomView != null) {
            detailBottomView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The service view's callback is cleared before it is destroyed, so a late reply cannot
        // rebuild tabs. Then every registered view, the shared service manager's state for this
        // activity, the bottom bar and the video view are destroyed.
        if (serviceView != null) {
            serviceView.setRequestFinishCallback(null);
            serviceView.onDestroy();
        }
        for (BaseCompanyView view : views) {
            view.onDestroy();
        }
        CompanyServiceManger.getInstance().onDestroy(mActivity);
        if (detailBottomView != null) {
            detailBottomView.onDestroy();
        }

        if (companyVideoView != null) {
            companyVideoView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (companyVideoView != null) {
            companyVideoView.onStop();
        }
    }

    private void showGuideDialog() {
        try {
            // Claim is true only when the model exists and its claim-by-uid flag is 1. If the
            // dialog's listener fires, the claim success dialog follows, and any exception while
            // building or showing the dialog is logged.
            boolean claim = this.companyInfoModel != null && this.companyInfoModel.getIsClaimByUid() == 1;
            GuideFillInPhoneDialog guideFillInPhoneDialog = new GuideFillInPhoneDialog(mActivity, pid,
                    claim, "company_detail");
            guideFillInPhoneDialog.setListener(() -> showClaimSuccessDialog());
            guideFillInPhoneDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示认领成功弹框
     */
    private void showClaimSuccessDialog() {
        ClaimSuccessDialog dialog = new ClaimSuccessDialog(mActivity);
        dialog.showDialog(pid, 2114, "1", "entdetail");
    }

    public void onShowOtherTip() {
        if (detailBottomView == null) {
            return;
        }
        // Without a model, the tip gets a null message and a monitor flag of false, along with the
        // we_chat_viewstub stub.
        String msg = null;
        boolean isMonitor = false;
        if (companyInfoModel != null) {
            msg = companyInfoModel.getToast();
            isMonitor = companyInfoModel.getIsMonitor() == 1;
        }
        detailBottomView.showTip(msg, pid, isMonitor, (ViewStub) findViewById(R.id.we_chat_viewstub));
    }

    private boolean getBooleanParam(String key) {
        return ((BaseCompanyDetailActivity) mActivity).getBooleanParam(key);
    }

    /**
     * Static accessors that the CompanyDetailView$1 to $4 callbacks use to read and write this
     * view's state.
     */
    public static NewCompanyDetailHeadInfoView getHeadInfoView(CompanyDetailView view) {
        return view.companyDetailHeadInfoView;
    }

    public static CompanyInfoModel getCompanyInfo(CompanyDetailView view) {
        return view.companyInfoModel;
    }

    public static DetailBottomView getDetailBottomView(CompanyDetailView view) {
        return view.detailBottomView;
    }

    public static GroupCallback getGroupCallback(CompanyDetailView view) {
        return view.groupCallback;
    }

    public static int getHeightThreshold(CompanyDetailView view) {
        return view.height;
    }

    public static String getTitleText(CompanyDetailView view) {
        return view.title;
    }

    public static List<BaseCompanyView> getViews(CompanyDetailView view) {
        return view.views;
    }

    public static void setCompanyInfo(CompanyDetailView view, CompanyInfoModel companyInfoModel) {
        view.companyInfoModel = companyInfoModel;
    }

    public static void setMonitorState(CompanyDetailView view, Boolean monitorState) {
        view.monitorState = monitorState;
    }

    public static void setTitleText(CompanyDetailView view, String title) {
        view.title = title;
    }

    /**
     * Builds a new offline view on each call.
     */
    public static View createOfflineView(CompanyDetailView view) {
        return view.initOffLine();
    }

    public static void showClosedOrRevokedBar(CompanyDetailView view, List<SearchCompanyInfoModel.ResultListBean.NewLabelBean> list) {
        view.showCompanyClosedOrRevokedBar(list);
    }

    public static void triggerShowNotification(CompanyDetailView view) {
        view.showNotification();
    }
}
