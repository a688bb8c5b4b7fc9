/*
 * Builds a company detail screen from a title bar, a scroll view holding four section views, a
 * page loading view and a bottom bar. initView wires these together and ends by calling
 * executePageRequest, which asks each section for its request and sends them all as one group
 * through CompanyRequest. When the group completes, the loading view is hidden and follow-up steps
 * run: tips, a market dialog and a dynamic-count notification. The head info view's success
 * callback fills companyInfoModel, which the scroll title, the download button, the download
 * dialog actions and the notification all read later.
 */
package com.baidu.newbridge.company.hk.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.imageview.AImageView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.newbridge.boss.view.DetailBottomView;
import com.baidu.newbridge.company.hk.view.HKCompanyDetailHeadInfoView;
import com.baidu.newbridge.company.hk.view.HKCompanySummaryView;
import com.baidu.newbridge.company.hk.view.HKServiceView;
import com.baidu.newbridge.company.model.CompanyDynamicCountModel;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.company.ui.BaseCompanyDetailActivity;
import com.baidu.newbridge.company.utils.NotificationUtil;
import com.baidu.newbridge.company.view.BaseCompanyView;
import com.baidu.newbridge.company.view.CompanyGongXuTipTestView;
import com.baidu.newbridge.company.view.CompanyScrollView;
import com.baidu.newbridge.company.view.listener.OnInfoSuccessListener;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for one company, identified by the inherited pid; it supplies screenshot content through
 * getScreenView and the logo text view through getLogo.
 */
public class HKCompanyDetailActivity extends BaseCompanyDetailActivity implements
        IScreenShot, CompanyListener {
    public BGATitleBar titleBar;
    public CompanyScrollView scrollView;
    public CompanyInfoModel companyInfoModel;
    public PageLoadingView pageLoadingView;
    public DetailBottomView detailBottomView;
    public CompanyRequest companyRequest;
    /**
     * The section views in the order initView adds them. The same list drives setPid, request
     * building, onAllDataLoadSuccess and onDestroy.
     */
    public List<BaseCompanyView> views = new ArrayList<>();
    public HKCompanyDetailHeadInfoView companyDetailHeadInfoView;
    public HKCompanySummaryView hkSummaryView;
    public HKServiceView hkServiceView;
    public View topImage;
    /**
     * Works as state for scrolling: while it equals the default string the bar shows that string,
     * and otherwise it holds the company name.
     */
    public String title = "企业详情";
    /**
     * Vertical scroll offset at which the title switches between the default text and the company
     * name.
     */
    public int height = 150;
    public CompanyGongXuTipTestView gongXuTipTestView;
    /**
     * Holds the most recent dialog from showDownloadDialog; the cancel, report and long-screen
     * handlers each dismiss it.
     */
    public Dialog downLoadDialog;
    /**
     * Inflated once with no parent. It is shown as the loading view's custom empty view when head
     * info fails with code 4, and executePageRequest checks whether it is visible.
     */
    public View offlineView;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_hk_company_detail_new;
    }

    @Override
    public String getUBCPageName() {
        return "hk_company_detail";
    }

    private void initCompanyTitleBar() {
        titleBar = findViewById(R.id.company_title_bar);
        titleBar.setTitleText(title);
        titleBar.setTitleLineGone();
        // The title bar's right image becomes the download button, resized to 20.8dp square with a
        // 9.7dp right margin.
        AImageView shareImg = (AImageView) titleBar.findViewById(com.baidu.crm.splash.R.id.ctv_bgatitlebar_right_img);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shareImg.getLayoutParams();
        layoutParams.width = ScreenUtil.dip2px(20.8f);
        layoutParams.height = ScreenUtil.dip2px(20.8f);
        layoutParams.rightMargin = ScreenUtil.dip2px(9.7f);
        shareImg.setImageResource(R.drawable.icon_company_down_new);
        shareImg.setVisibility(View.VISIBLE);
        TextView titleTv = titleBar.getTitleCtv();
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        // Max width is the display width minus 80dp, so a long company name is cut off with an
        // ellipsis instead of overlapping the bar's buttons.
        titleTv.setMaxWidth(ScreenUtil.getDisplayWidth(context) - ScreenUtil.dip2px(80.0f));
        titleBar.setDelegate(new BGATitleBar.Delegate() {

            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickRightCtv() {
                // The dialog's actions use company data, so the button does nothing until head
                // info has loaded.
                if (companyInfoModel == null) {
                    return;
                }
                showDownloadDialog();

            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });
    }

    @Override
    public void initView() {
        initCompanyTitleBar();
        initPageLoad();
        // Must be created before executePageRequest, which returns without sending anything while
        // this is null.
        companyRequest = new CompanyRequest(context, pid);
        scrollView = (CompanyScrollView) findViewById(R.id.scroll);
        companyDetailHeadInfoView = (HKCompanyDetailHeadInfoView) findViewById(R.id.hk_head_info);
        hkSummaryView = (HKCompanySummaryView) findViewById(R.id.hk_summary_view);
        hkServiceView = (HKServiceView) findViewById(R.id.hk_service_view);
        topImage = (View) findViewById(R.id.topImage);
        gongXuTipTestView = (CompanyGongXuTipTestView) findViewById(R.id.gong_xu_tip_test_view);
        offlineView = LayoutInflater.from(this).inflate(R.layout.view_company_offline, null);
        // All four views must be in the list before executePageRequest runs, or their requests are
        // left out of the group.
        views.add(companyDetailHeadInfoView);
        views.add(gongXuTipTestView);
        views.add(hkSummaryView);
        views.add(hkServiceView);
        scrollView.setOnScrollChanged(new CompanyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // With height 150, scrolling to t=200 after the name has loaded shows the name and
                // hides the top image; scrolling back to t=100 restores the default text.
                // Comparing title with the default string makes each switch happen once per
                // crossing.
                if (t >= height && "企业详情".equals(title) && companyInfoModel != null && !TextUtils.isEmpty(companyInfoModel.getEntName())) {
                    title = companyInfoModel.getEntName();
                    setTitle(true);
                    if (topImage != null) {
                        topImage.setVisibility(View.GONE);
                    }

                } else if (t < height && !"企业详情".equals(title)) {
                    title = "企业详情";
                    setTitle(false);
                    if (topImage != null) {
                        topImage.setVisibility(View.VISIBLE);
                    }

                }
                // Runs on every scroll event, while onScrollFinish below calls tryPushOutPopView
                // with 300.
                tryPushInPopView();
            }

            @Override
            public void onScrollFinish() {
                tryPushOutPopView(300);
            }
        });
        companyDetailHeadInfoView.setOnInfoSuccessListener(new OnInfoSuccessListener() {
            @Override
            public void onSuccess(CompanyInfoModel model) {
                // Stores the shared model first, then passes its name to the bottom bar and every
                // section and its hk id to the service view.
                companyInfoModel = model;
                detailBottomView.setShareData(companyInfoModel.getPid(), companyInfoModel.getEntName());
                detailBottomView.setEntName(companyInfoModel.getEntName());
                hkSummaryView.setEntName(companyInfoModel.getEntName());
                hkServiceView.setHkId(companyInfoModel.getHkId());
                for (BaseCompanyView view : views) {
                    if (companyInfoModel != null) {
                        view.setCompanyName(companyInfoModel.getEntName());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only code 4 swaps the loading page for offlineView; other failure codes leave
                // the page as it is.
                if (code == 4) {
                    pageLoadingView.showCustomEmptyView(offlineView);
                }
            }
        });
        initBottomView();
        executePageRequest();

    }

    public void initBottomView() {
        detailBottomView = (DetailBottomView) findViewById(R.id.bottom_layout);
        detailBottomView.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // When the bottom bar shows its monitor tip, the we_chat_layout view is hidden if it
        // exists.
        detailBottomView.setOnMonitorTipShowListener(this::hideWeChatLayout);
        detailBottomView.setViewType(1);
    }

    private void hideWeChatLayout() {
        View view = findViewById(R.id.we_chat_layout);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void initPageLoad() {
        pageLoadingView = (PageLoadingView) findViewById(R.id.company_load);
        pageLoadingView.setLoadingImg(R.drawable.img_company_detail_loading_new);
        // Tapping the error view retries the whole group of section requests.
        pageLoadingView.setOnErrorViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                executePageRequest();
            }
        });
    }

    public void executePageRequest() {
        if (companyRequest == null) {
            return;
        }
        // Each section receives pid before it builds its request, so the requests are built from
        // the current pid.
        List requests = new ArrayList<>();
        for (BaseCompanyView view : views) {
            view.setPid(pid);
            requests.add(view.getBridgeRequest());
        }
        companyRequest.executeRequest(requests, true, new GroupCallback() {
            @Override
            public void onCompletion(Map<Class, Object> responses) {
                // A loading view in state 2, or one showing offlineView, is left as it is. Any other
                // state is hidden when all requests complete.
                if (pageLoadingView.getLoadingState() != 2 && !offlineView.isShown()) {
                    pageLoadingView.setViewGone();
                }
                // Tips run before the try block. Anything thrown by requestDataSuccess,
                // showMarketDialog or showNotification is caught, so endPageLoad and each
                // onAllDataLoadSuccess call still run.
                onShowOtherTip();
                try {
                    requestDataSuccess();
                    showMarketDialog();
                    showNotification();
                } catch (Exception e) {
                }
                endPageLoad();
                for (BaseCompanyView view : views) {
                    view.onAllDataLoadSuccess();
                }
            }

            @Override
            public void onFailed(int errNo, String errMsg) {
                super.onFailed(errNo, errMsg);
                // Shows the error message unless the loading view is in state 2, the same state
                // that completion also leaves alone.
                if (pageLoadingView.getLoadingState() != 2) {
                    pageLoadingView.showErrorView(errMsg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Tears down the sections, this screen's entry in CompanyServiceManger, the EventBus
        // registration and the bottom bar.
        super.onDestroy();
        for (BaseCompanyView view : views) {
            view.onDestroy();
        }
        CompanyServiceManger.getInstance().onDestroy(this);
        EventBus.getDefault().unregister(this);
        if (detailBottomView != null) {
            detailBottomView.onDestroy();
        }
    }

    @Override
    public void onLoadSuccess() {
        // post defers the scroll to the head view's message queue, so it runs after pending layout
        // work instead of during this callback.
        companyDetailHeadInfoView.post(this::scrollToTop);
    }

    @Override
    public void onLoadFail(Object object) {

    }

    @Override
    public TextView getLogo() {
        return companyDetailHeadInfoView.logo.getHeadText();
    }

    @Override
    public List<View> getScreenView() {
        // A screenshot covers only the scroll content, returned as a one-item list.
        View view = findViewById(R.id.scrollContent);
        List<View> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    @Override
    public void requestDataSuccess() {

    }

    public void setTitle(boolean flag) {
        // The text always comes from the title field, so callers set title before calling this.
        titleBar.getTitleCtv().setText(title);
    }

    @Override
    public void requestHeadInfo(NetworkRequestCallBack<CompanyInfoModel> callBack) {
        // Loads head info through the head view, which also triggers its OnInfoSuccessListener set
        // in initView.
        companyDetailHeadInfoView.requestData(true, callBack);
    }

    // 展示下载弹框
    public void showDownloadDialog() {
        // A new content view and dialog are built on every call, and the new dialog replaces
        // downLoadDialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_company_download_new, null);
        view.findViewById(com.baidu.crm.splash.R.id.cancel_btn).setOnClickListener(this::dismissDownloadDialog);
        DialogConfig config = new DialogConfig();
        config.setContentView(view);
        config.setTransBg(true);
        config.setFullScreen(true);
        downLoadDialog = DialogUtils.showBottomDialog(this, config);
        View reportLayout = view.findViewById(R.id.report_layout);
        reportLayout.setVisibility(View.GONE);
        view.findViewById(R.id.report).setOnClickListener(this::reportFromDownloadDialog);
        view.findViewById(com.baidu.push.R.id.image).setOnClickListener(this::openLongScreenFromDownloadDialog);
        // Records both the download click and the dialog being shown.
        UBCTrackUtils.traceClick(this, "download");
        UBCTrackUtils.traceShow(this, "download_dialog");
    }

    private void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }


    private void dismissDownloadDialog(View view) {
        if (downLoadDialog != null) {
            downLoadDialog.dismiss();
        }
    }

    private void reportFromDownloadDialog(View view) {
        detailBottomView.onReportClick();

        downLoadDialog.dismiss();
    }

    private void openLongScreenFromDownloadDialog(View view) {
        // Reads companyInfoModel without a check; the title-bar path opens this dialog only after
        // the model is set.
        ModuleHandler.openLongScreen(this, companyInfoModel.getEntName(), "企业详情");
        downLoadDialog.dismiss();
    }

    /**
     * 展示企业动态通知
     */
    private void showNotification() {
        if (companyInfoModel == null) {
            return;
        }
        // The screen parameter show_notification set to "false" turns off the dynamic-count
        // request.
        if ("false".equals(getStringParam("show_notification"))) {
            return;
        }
        companyRequest.requestDynamicCount(pid, new NetworkRequestCallBack<CompanyDynamicCountModel>() {
            @Override
            public void onSuccess(CompanyDynamicCountModel model) {
                try {
                    // The model is checked again because the response arrives later. A
                    // notification is shown only for a positive count, and any exception it throws
                    // is caught.
                    if (model != null && companyInfoModel != null && model.getTotalNum() > 0) {
                        NotificationUtil.INSTANCE.show(true, context, model.getTotalNum(), companyInfoModel.getEntName(),
                                companyInfoModel.getEntLogo(), getLogo(), companyInfoModel.getPid(), companyInfoModel.getPhonecount());
                    }
                } catch (Exception e) {

                }
            }
        });

    }
}
