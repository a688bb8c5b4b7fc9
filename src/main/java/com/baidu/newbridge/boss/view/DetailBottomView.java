/*
 * A bottom action bar for company, group and boss detail screens, built from one layout whose
 * buttons are shown or hidden by view type. After init, the host calls setViewType plus the data
 * setters (setShareData, setEntName, setMonitorData, setIsCompanyClaim, listeners) before the
 * buttons are used, because click handlers read those fields when they run. Clicks lead to
 * routing, H5 pages, a share sheet, report purchase checks and monitor toggling, each followed by
 * a UBC click trace. A RuleDialogManger queues pop-up tips, and an EventBus subscription
 * re-applies the view type after login or SVIP changes, so onDestroy must be called to unregister.
 */
package com.baidu.newbridge.boss.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.customui.dialog.RuleDialog;
import com.baidu.crm.customui.dialog.RuleDialogManger;
import com.baidu.crm.te.share.BAShare;
import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.te.share.data.BAShareChannelModel;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.device.MobileUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity;
import com.baidu.newbridge.boss.tip.AiBotPopTip;
import com.baidu.newbridge.boss.tip.BriefModePopTip;
import com.baidu.newbridge.boss.tip.MonitorPopTip;
import com.baidu.newbridge.boss.tip.WeChatBindTip;
import com.baidu.newbridge.company.n.ui.NewCompanyDetailActivity;
import com.baidu.newbridge.company.model.CompanyGongXuTipModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.view.BaseCompanyGongXuTipView;
import com.baidu.newbridge.company.view.monitor.MonitorCountView;
import com.baidu.newbridge.company.view.monitor.OnMonitorTipShowListener;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.main.home.view.tip.OnSvipTipShowListener;
import com.baidu.newbridge.main.home.view.tip.SvipTipView;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.monitor.utils.OnStateChangeListener;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.function.channel.BriefModeShareChannel;
import com.baidu.newbridge.utils.function.channel.ClaimChannel;
import com.baidu.newbridge.utils.function.channel.DownloadPicChannel;
import com.baidu.newbridge.utils.function.channel.DownloadReportChannel;
import com.baidu.newbridge.utils.function.channel.EditInfoChannel;
import com.baidu.newbridge.utils.function.channel.ErrorShareChannel;
import com.baidu.newbridge.utils.function.channel.SheQuChannel;
import com.baidu.newbridge.utils.function.data.ShareErrorData;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.user.SVIPChangeEvent;
import com.baidu.newbridge.view.share.ShareModel;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts are expected to pass one of the three TYPE_ constants to setViewType; any other value
 * falls into the company branch of setViewType and clickShare.
 */
public class DetailBottomView extends BaseView {
    public static final int TYPE_COMPANY_Z = 0;
    public static final int TYPE_COMPANY_G = 1;
    public static final int TYPE_BOSS = 2;
    private View homeTv;
    private TextView monitorTv;
    private ImageView monitorIv;
    private MonitorCountView monitorCountView;
    private View reportTv, lvLi;
    private View errorTv;
    private View moreTv;
    private View shareTv;
    private View aibot;
    private View monitorLayout;
    /**
     * Starts as TYPE_COMPANY_Z, so a bar that never gets setViewType is treated as a company bar
     * by clickShare, changeMonitorState and report routing.
     */
    private int viewType = 0;
    private BaseCompanyGongXuTipView gongXuTipView;
    private View.OnClickListener moreClickListener;
    /**
     * Holds the company pid, group id or person id, depending on viewType; share URLs, the error
     * page, monitoring and report routing all read it.
     */
    private String pidOrPersonId;
    private OnStateChangeListener onStateChangeListener;
    private OnMonitorTipShowListener onMonitorTipShowListener;
    private SvipTipView svipTipView;
    private AiBotPopTip aiBotPopTip;
    private View.OnClickListener onAiBotClickListener;
    /**
     * Built lazily on the first showTip call and reused afterwards, so the tip set is fixed by the
     * arguments of that first call.
     */
    private RuleDialogManger dialogManger;
    private String hid;
    /**
     * Only the values 2 and 4 add the claim, edit-info and community channels to the share sheet.
     */
    private int isCompanyClaim;
    private String entName;
    private LinearLayout bottomLayout;
    private String title;
    /**
     * Replaced on every real monitor toggle and kept so onResume can refresh its notification
     * status; null until the first toggle.
     */
    private MonitorManger monitorManger;

    public DetailBottomView(@NonNull Context context) {
        super(context);
    }

    public DetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_detail_bottom;
    }

    /**
     * Finds every child view before registering with EventBus, because events call setViewType,
     * which dereferences those views.
     */
    @Override
    public void init(Context context) {
        setClipChildren(false);
        setClipToPadding(false);
        viewType = 0;
        svipTipView = findViewById(R.id.svip_tip_view);
        monitorCountView = findViewById(R.id.monitor_layout);
        bottomLayout = findViewById(R.id.item_layout);
        initHomeButton(context);
        initReportButton();
        initBossResumeButton();
        initErrorButton(context);
        initShareButton();
        initAiBotButton();
        initMoreButton();
        initMonitorViews();
        EventBus.getDefault().register(this);
    }

    /**
     * 首页按钮
     */
    private void initHomeButton(Context context) {
        homeTv = findViewById(com.baidu.push.R.id.home);
        homeTv.setOnClickListener(v -> onHomeClick(context, v));
    }

    /**
     * UBC埋点：底部tab
     */
    private void ubcTrack(String name) {
        // Every bottom-bar click sends its tab label through this one helper, under the
        // "bottom_tab" event with a "name" key.
        UBCTrackUtils.traceClick(getContext(), "bottom_tab", "name", name);
    }

    /**
     * 下载报告按钮
     */
    private void initReportButton() {
        reportTv = findViewById(R.id.report);
        reportTv.setOnClickListener(v -> onReportButtonClick(v));
    }

    private void onReportButtonClick(View view) {
        onReportClick();
        ubcTrack("下载报告");
    }

    private void onReportMenuClick(View view) {
        onReportClick();
    }

    /**
     * Routes to the person resume page with the current person id and payEntry "1"; the id comes
     * from setShareData, so it is null if that was never called.
     */
    private void onBossResumeClick(View view) {
        BARouterModel model = new BARouterModel("person");
        model.setPage("resume");
        model.addParams("personId", pidOrPersonId);
        model.addParams("payEntry", "1");
        BARouter.start(getContext(), model);
        ubcTrack("老板履历");
    }

    /**
     * Does nothing while no id is set, so the error page is never opened with an empty companyId;
     * the page opens from the login-check callback.
     */
    private void onErrorButtonClick(Context context, View view) {
        if (TextUtils.isEmpty(pidOrPersonId)) {
            return;
        }
        LoginCheck.check(isLogin -> openErrorH5(context, isLogin));
        ubcTrack("纠错");
    }

    private void onHomeClick(Context context, View view) {
        BARouterModel model = new BARouterModel("main");
        model.setTab("home");
        BARouter.start(context, model);
        ubcTrack("首页");
    }

    /**
     * Opens the same share sheet as the share button, then lets the host's optional listener react
     * to the same click.
     */
    private void onMoreButtonClick(View view) {
        clickShare();
        if (moreClickListener != null) {
            moreClickListener.onClick(view);
        }
        ubcTrack("更多");
    }

    /**
     * The query carries the raw id, the URI-encoded entity name and the app version name; the
     * company detail link is encoded as a whole before it is appended as entURL, so its own
     * characters do not break the outer query.
     */
    private void openErrorH5(Context context, boolean isLogin) {
        String url = "https://ufosdk.baidu.com/ufosdk/postview/K23CFsirqBthi%2FP0BatKWA%3D%3D/276229?companyId="
                + pidOrPersonId + "&entName=" + Uri.encode(entName) + "&appvn=" + MobileUtil.getVersionName();
        String entUrl = "https://aiqicha.baidu.com/company_detail_" + pidOrPersonId;
        url += "&entURL=" + Uri.encode(entUrl);
        ClickUtils.openH5(context, url, "纠错");
    }

    private void onShareButtonClick(View view) {
        clickShare();
        ubcTrack("分享");
    }

    /**
     * 分享
     */
    public void clickShare() {
        String url = null;
        String shareTitle = null;
        if (TYPE_COMPANY_G == viewType) { //集团
            url = BridgeGatewayApi.getB2BHost() + "/m/hkdetail?hkid=" + pidOrPersonId;
            shareTitle = title + "详细信息";
        } else if (TYPE_BOSS == viewType) { //老板
            url = BridgeGatewayApi.getB2BHost() + "/m/person?personId=" + pidOrPersonId;
            shareTitle = "爱企查";
        } else { //公司
            url = BridgeGatewayApi.getB2BHost() + "/m/detail?pid=" + pidOrPersonId;
            shareTitle = title + "详细信息";
        }
        List<BAShareBaseChannel> shareChannels = null;
        ShareErrorData shareErrorData = null;
        // Boss pages get a plain share sheet; company and group pages also get brief mode, report
        // download, picture download and error channels.
        if (TYPE_BOSS != viewType) {
            shareChannels = new ArrayList<>();
            shareChannels.add(new BriefModeShareChannel());
            shareErrorData = new ShareErrorData();
            shareErrorData.type = viewType;
            shareErrorData.entName = entName;
            shareErrorData.pid = pidOrPersonId;
            DownloadReportChannel downloadReportChannel = new DownloadReportChannel();
            // The report channel goes through onReportMenuClick, which runs the same report flow
            // as the bottom button but sends no bottom_tab trace.
            downloadReportChannel.setOnClickListener(v -> onReportMenuClick(v));
            shareChannels.add(downloadReportChannel);
            shareChannels.add(new DownloadPicChannel());
            shareChannels.add(new ErrorShareChannel());
            if (isCompanyClaim == 2 || isCompanyClaim == 4) {
                ClaimChannel claimChannel = new ClaimChannel();
                claimChannel.setClaim(isCompanyClaim);
                shareChannels.add(claimChannel);
                shareChannels.add(new EditInfoChannel());
                // The community channel also needs the gong-xu tip view from setGongXuTipView and
                // its own isShowSheQu check; without that view it is skipped.
                if (gongXuTipView != null && gongXuTipView.isShowSheQu()) {
                    shareChannels.add(new SheQuChannel());
                }
            }
        }
        BAShare share = new BAShare(getContext());
        share.setShareTarget(false);
        share.setOnShareListener(new OnShareListener() {

            @Override
            public void onShareClick(int channelType) {
                // 打开商机
                if (channelType == 8) {
                    cancelAllTip();
                    openBusiness();
                    ubcTrack("商机");
                }
                // Every channel click, including type 8, is also traced under "more_dialog" with
                // the channel's button text, when the channel can be found.
                BAShareChannelModel shareChannelModel = share.getChannel(channelType);
                if (shareChannelModel != null && shareChannelModel.getChannel() != null) {
                    UBCTrackUtils.traceClick(getContext(), "more_dialog", "name", shareChannelModel.getChannel().getBtnText());
                }
            }
        });

        // 简版模式渠道放在分享渠道之前
        if (!ListUtil.isEmpty(shareChannels)) {
            // BriefModeShareChannel instances go into the leading slot and all others are
            // appended, so list order decides order only within each group.
            for (BAShareBaseChannel shareChannelModel : shareChannels) {
                if (shareChannelModel instanceof BriefModeShareChannel) {
                    share.addBeforeShareChannel(shareChannelModel);
                } else {
                    share.addShareChannel(shareChannelModel);
                }
            }
        }
        ShareModel customShare = new ShareModel();
        // The sheet title is "分享" for boss pages and "更多操作" for the others, matching whether the
        // extra action channels were added.
        if (TYPE_BOSS == viewType) {
            customShare.title = "分享";
        } else {
            customShare.title = "更多操作";
        }
        share.setCustomData(customShare);
        share.setCloseDialogStyle(1);
        share.shareUrl(shareTitle, "专业查企业，就上爱企查", url, null, 0, shareErrorData);
        UBCTrackUtils.traceShow(getContext(), "more_dialog");
    }

    /**
     * Tips are cancelled before the host listener runs, so a queued tip cannot appear over
     * whatever the listener opens.
     */
    private void onAiBotButtonClick(View view) {
        cancelAllTip();
        if (onAiBotClickListener != null) {
            onAiBotClickListener.onClick(view);
        }
        ubcTrack("联系企业");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(Object object) {
        if (object instanceof LoginEvent) {
            setViewType(viewType);
        } else if (object instanceof SVIPChangeEvent) {
            setViewType(viewType);
        }
    }

    /**
     * Pairs with the register call in init; without it the bus keeps a reference to this view
     * after its screen is gone.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (svipTipView != null) {
            svipTipView.onDestroy();
        }
    }

    /**
     * 设置公司分享参数
     */
    public void setShareData(String pid, String entName) {
        this.pidOrPersonId = pid;
        this.title = entName;
    }

    /**
     * Assumes the view sits in a BaseFragActivity for the loading dialog. Zero opportunities shows
     * a toast and opens recommended business with source "5601"; any other count opens the
     * intentional list H5 with fr=5602. The loading dialog is dismissed on success, including a
     * null response, and on failure.
     */
    private void openBusiness() {
        ((BaseFragActivity) getContext()).showDialog(null);
        new CompanyRequest(getContext(), pidOrPersonId).gongXuTip(pidOrPersonId, new NetworkRequestCallBack<CompanyGongXuTipModel>() {
            @Override
            public void onSuccess(CompanyGongXuTipModel response) {
                if (response != null) {
                    if (response.getOpportunityCnt() == 0) {
                        ToastUtil.showToastCenter("企业暂未收到沟通意向，将为您展示推荐商机");
                        SwanPageUtils.openBusiness(getContext(), false, "5601");
                    } else {
                        String url = BridgeGatewayApi.getB2BHost() + "/m/intentionalList?pid=" + pidOrPersonId + "&fr=5602";
                        ClickUtils.openH5(getContext(), url, "");
                    }
                }
                ((BaseFragActivity) getContext()).dismissDialog();
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                ((BaseFragActivity) getContext()).dismissDialog();
            }
        }).executeRequest();
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    /**
     * Hides every child of the item layout first, then shows only the buttons of the chosen type.
     * TYPE_COMPANY_G shows home and error; TYPE_BOSS shows home, report, resume and share; any
     * other value shows monitor, home and the AI bot. Requires init to have run, because the
     * button fields are read without null checks.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        int count = bottomLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = bottomLayout.getChildAt(i);
            if (view != null) {
                view.setVisibility(GONE);
            }
        }
        if (TYPE_COMPANY_G == viewType) {
            homeTv.setVisibility(VISIBLE);
            errorTv.setVisibility(VISIBLE);
        } else if (TYPE_BOSS == viewType) {
            homeTv.setVisibility(VISIBLE);
            reportTv.setVisibility(VISIBLE);
            lvLi.setVisibility(VISIBLE);
            shareTv.setVisibility(VISIBLE);
        } else {
            monitorLayout.setVisibility(VISIBLE);
            moreTv.setVisibility(GONE);
            homeTv.setVisibility(VISIBLE);
            aibot.setVisibility(VISIBLE);
        }
    }

    private void initMonitorViews() {
        monitorTv = findViewById(R.id.monitor);
        monitorIv = findViewById(R.id.monitorIv);
        monitorLayout = findViewById(R.id.monitorLayout);
    }

    /**
     * Stores the listener and sets the label and selection to match the given state. The click
     * lambda captures isMonitor as it was at this call, and that value only picks the trace label
     * in changeMonitor.
     */
    public void setMonitorData(boolean isMonitor, OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
        monitorTv.setSelected(isMonitor);
        if (monitorIv != null) {
            monitorIv.setSelected(isMonitor);
        }
        monitorTv.setText(isMonitor ? "已监控" : "监控");
        monitorLayout.setOnClickListener(v -> onMonitorLayoutClick(isMonitor, v));
    }

    /**
     * The hid is stored first, so the overload that follows and later toggles pass it to the
     * monitor manager.
     */
    public void setMonitorData(boolean isMonitor, String hid, OnStateChangeListener onStateChangeListener) {
        this.hid = hid;
        setMonitorData(isMonitor, onStateChangeListener);
    }

    private void initAiBotButton() {
        aibot = findViewById(R.id.aibot);
        aibot.setOnClickListener(v -> onAiBotButtonClick(v));
    }

    private void initMoreButton() {
        moreTv = findViewById(R.id.more);
        moreTv.setOnClickListener(v -> onMoreButtonClick(v));
    }
    private void initBossResumeButton() {
        lvLi = findViewById(R.id.lvLi);
        lvLi.setOnClickListener(v -> onBossResumeClick(v));
    }

    private void initErrorButton(Context context) {
        errorTv = findViewById(R.id.error);
        errorTv.setOnClickListener(v -> onErrorButtonClick(context, v));
    }

    /**
     * 分享
     */
    private void initShareButton() {
        shareTv = findViewById(R.id.txt_share);
        shareTv.setOnClickListener(v -> onShareButtonClick(v));
    }

    public void setOnMonitorTipShowListener(OnMonitorTipShowListener onMonitorTipShowListener) {
        this.onMonitorTipShowListener = onMonitorTipShowListener;
    }

    /**
     * Stops when the activity is already destroyed. The manager is built only on the first call,
     * and showing is posted so it runs after the current layout pass, when the anchor views have
     * positions.
     */
    public void showTip(String hid, String personId, boolean isMonitor, ViewStub weChatBindStub) {
        if (((Activity) getContext()).isDestroyed()) {
            return;
        }
        if (dialogManger == null) {
            initTipManager(hid, personId, isMonitor, weChatBindStub);
        }
        post(() -> onShowTip());
    }

    /**
     * Checks again because the posted runnable can run after the activity has been destroyed; in
     * that case queued tips are cancelled instead of shown.
     */
    private void onShowTip() {
        if (((Activity) getContext()).isDestroyed()) {
            cancelAllTip();
            return;
        }
        dialogManger.show();
    }

    /**
     * Only one tip is shown per run, and the SVIP tip is added first. The monitor tip is added
     * only when not yet monitoring and the screen came from the web or is a boss detail. Company
     * detail screens also get the AI bot, brief mode and, when a stub is given, WeChat bind tips.
     * Requires a BaseFragActivity context.
     */
    private void initTipManager(String hid, String personId, boolean isMonitor, ViewStub weChatBindStub) {
        dialogManger = new RuleDialogManger(getContext());
        dialogManger.setOnlyShowOne(true);
        dialogManger.addDialog(new SvipTipDialog());
        BaseFragActivity activity = (BaseFragActivity) getContext();
        if (!isMonitor && (activity.isFromWeb() || activity instanceof NewBossDetailActivity)) {
            MonitorPopTip monitorPopTip = new MonitorPopTip();
            monitorPopTip.setLocationView(monitorLayout);
            monitorPopTip.setPersonId(personId);
            monitorPopTip.setIsCompany(activity instanceof NewCompanyDetailActivity);
            monitorPopTip.setIsWeb(activity.isFromWeb());
            dialogManger.addDialog(monitorPopTip);
        }
        if (activity instanceof NewCompanyDetailActivity) {
            aiBotPopTip = new AiBotPopTip();
            aiBotPopTip.setLocationView(aibot);
            aiBotPopTip.setPid(personId);
            aiBotPopTip.setOnAiBotClickListener(v -> onTipChannelClick(v));
            dialogManger.addDialog(aiBotPopTip);
            BriefModePopTip popTip = new BriefModePopTip();
            popTip.setLocationView(moreTv);
            dialogManger.addDialog(popTip);
            if (weChatBindStub != null) {
                WeChatBindTip wechatTip = new WeChatBindTip();
                wechatTip.setBindStub(weChatBindStub);
                dialogManger.addDialog(wechatTip);
            }
        }
    }

    /**
     * Delegates to the shared SvipTipView; when that view reports it will not show, nextDialog
     * passes the turn to the next queued tip.
     */
    private class SvipTipDialog extends RuleDialog {

        @Override
        public void onShow() {
            svipTipView.setOnSvipTipShowListener(new OnSvipTipShowListener() {
                @Override
                public void onShow(boolean isShow) {
                    if (!isShow) {
                        nextDialog();
                    }
                }
            });
            svipTipView.checkShow(true);
        }
    }

    /**
     * Only acts after a monitor toggle has created a manager, so notification status is refreshed
     * for the last toggle this view made.
     */
    public void onResume() {
        if (monitorManger != null) {
            monitorManger.refreshNotificationStatus(getContext());
        }
    }

    public void setGongXuTipView(BaseCompanyGongXuTipView gongXuTipView) {
        this.gongXuTipView = gongXuTipView;
    }

    public void setIsCompanyClaim(int isClaim) {
        this.isCompanyClaim = isClaim;
    }

    public void setMoreClickListener(View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public void setOnAiBotClickListener(View.OnClickListener onAiBotClickListener) {
        this.onAiBotClickListener = onAiBotClickListener;
    }

    public void cancelAllTip() {
        if (dialogManger != null) {
            dialogManger.cancel();
        }
    }

    public View getAibotView() {
        return aibot;
    }

    /**
     * Runs as the monitor manager callback. It updates label and selection before telling the host
     * listener, so the host sees the view already matching the new state.
     */
    private void onMonitorStateChanged(boolean isMonitor) {
        monitorTv.setSelected(isMonitor);
        if (monitorIv != null) {
            monitorIv.setSelected(isMonitor);
        }
        monitorTv.setText(isMonitor ? "已监控" : "监控");
        if (onStateChangeListener != null) {
            onStateChangeListener.onChange(isMonitor);
        }
        traceMonitor(isMonitor);
    }

    /**
     * Puts from "1" when the activity was opened from push, else "0", and adds pid or bossId
     * depending on the detail activity type.
     */
    private void traceMonitor(boolean isMonitor) {
        Context context = getContext();
        String from = "0";
        if (context instanceof BaseFragActivity) {
            if (((BaseFragActivity) context).isFromPush()) {
                from = "1";
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        if (context instanceof NewCompanyDetailActivity) {
            params.put("pid", pidOrPersonId);
        } else if (context instanceof NewBossDetailActivity) {
            params.put("bossId", pidOrPersonId);
        }
    }

    /**
     * The new state is always the opposite of the current label selection. When currently
     * monitored, the count view is hidden before the toggle starts. The trace label follows the
     * isMonitor argument, not the new state.
     */
    public void changeMonitor(boolean isMonitor) {
        if (monitorTv.isSelected()) {
            monitorCountView.setVisibility(GONE);
        }
        changeMonitorState(!monitorTv.isSelected());
        if (isMonitor) {
            ubcTrack("已监控");
        } else {
            ubcTrack("监控");
        }
        UBCTrackUtils.traceClick(getContext(), "monitoring");
    }

    private void onMonitorLayoutClick(boolean isMonitor, View view) {
        cancelAllTip();
        changeMonitor(isMonitor);
    }

    /**
     * 切换监控状态
     */
    public void changeMonitorState(boolean monitor) {
        if (monitorTv == null) {
            return;
        }
        if (monitor == monitorTv.isSelected()) {
            return;
        }
        monitorManger = new MonitorManger();
        monitorManger.setEnter(viewType == TYPE_COMPANY_Z ? 9 : 1503);
        monitorManger.changeMonitorState(getContext(), viewType == TYPE_COMPANY_Z ? pidOrPersonId : null, hid, monitor, isMonitor -> onMonitorStateChanged(isMonitor));
    }

    private void onReportClickAction(boolean isMonitor) {
        checkUserIdentify();
    }

    /**
     * Runs the user-state check from the login-check callback.
     */
    public void onReportClick() {
        LoginCheck.check(isLogin -> onReportClickAction(isLogin));
    }

    /**
     * Maps the company authority to a report level: 2 or 4 gives 1, 3 gives 2, anything else 0.
     * Boss bars open the person report URL and the others the company report home, both through
     * the swan router.
     */
    private void checkUserIdentify() {
        PayType payType = PayType.COMPANY_REPORT;
        SVIPManager.getInstance().checkUserState(payType.getType(), new ICheckUserStateCallBack() {
            @Override
            public void onSuccess(int companyAuthortiy, boolean hasAuthotiry) {
                int viewType = 0;
                if (companyAuthortiy == 2 || companyAuthortiy == 4) {
                    viewType = 1;
                } else if (companyAuthortiy == 3) {
                    viewType = 2;
                }
                String url;
                if (DetailBottomView.this.viewType == TYPE_BOSS) {
                    url = SwanPageUtils.getReportPerson(pidOrPersonId, viewType);
                } else {
                    url = SwanPageUtils.getReportHome(pidOrPersonId, viewType);
                }
                BARouterModel model = new BARouterModel("swan");
                model.addParams("INTENT_SWAN_URL", url);
                BARouter.start(getContext(), model);
            }
        });
    }

    /**
     * Lets the AI bot tip forward its click to the same host listener as the bottom AI bot button;
     * nothing happens if none is set.
     */
    private void onTipChannelClick(View view) {
        if (onAiBotClickListener != null) {
            onAiBotClickListener.onClick(view);
        }
    }
}
