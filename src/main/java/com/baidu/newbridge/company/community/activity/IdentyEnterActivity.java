/*
 * Runs the identity-verification entry screen: four verification cards (the zaiZhi, zhiYe, qiYe
 * and student items), a card shown only when the account has an authorized claim, a banner and a
 * scrolling message strip. init binds the views and click handlers, then initData runs two tasks
 * through a CompanyTaskManger. CheckTask loads the CustAuthModel and fills the cards through
 * setData. NoCheckTask decides whether the claim card is visible. Every onRestart repeats the
 * load, so the four item fields, the last-seen statuses and isFirst carry state from one load to
 * the next. Clicks route to native pages or H5 pages depending on each item's audit status.
 */
package com.baidu.newbridge.company.community.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.te.share.BAShare;
import com.baidu.crm.te.share.data.BAShareChannelModel;
import com.baidu.crm.te.share.listener.OnShareListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.claim.model.AuthorClaimInfoModel;
import com.baidu.newbridge.claim.request.ClaimRequest;
import com.baidu.newbridge.company.community.dialog.ClaimSuccessDialog;
import com.baidu.newbridge.company.community.model.CustAuthModel;
import com.baidu.newbridge.company.community.model.IdentifyEnterBannerModel;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.company.community.view.IdentifyMarqueeView;
import com.baidu.newbridge.main.claim.dialog.BusinessDialog;
import com.baidu.newbridge.main.market.custom.IdentifySuccessDialog;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class IdentyEnterActivity extends BaseFragActivity {

    /**
     * Intent parameter names read in init: source is passed on to the detail page, and scene is
     * passed to the first-load success dialog.
     */
    public static final String KEY_SOURCE = "source";
    public static final String KEY_SCENE = "scene";

    /**
     * Set to false after the first successful auth-list load, so only one success dialog appears
     * per activity instance, not one per restart.
     */
    private boolean isFirst = true;
    private String source;
    /**
     * Overwritten in init with the same default whenever the intent carries no scene.
     */
    private String scene = "authentry";
    private CustAuthModel custAuthModel;
    /**
     * Filled by setData from each load. A null zaiZhiAuthModel doubles as the "nothing shown yet"
     * flag that makes initData show the loading view.
     */
    private CustAuthModel.CustAuthItemModel zaiZhiAuthModel;
    private CustAuthModel.CustAuthItemModel zhiYeAuthModel;
    private CustAuthModel.CustAuthItemModel qiYeAuthModel;
    private CustAuthModel.CustAuthItemModel studentModel;
    private PageLoadingView pageLoadingView;
    private ScrollView scrollView;
    /**
     * Zero means no status has been recorded yet. checkBusinessDialog fills these on the first
     * load and compares later loads against them.
     */
    private int lastZaiZhiStatus = 0;
    private int lastZhiYeStatus = 0;

    private TextView state1;
    private TextView btn1;
    private TextView state2;
    private TextView btn2;
    private TextView state3;
    private TextView btn3;
    private View layout1;
    private View layout2;
    private View image;
    private View finish1;
    private View finish2;
    private View more;
    private ConstraintLayout noCheckLayout;
    private CornerImageView bannerView;
    private IdentifyMarqueeView marqueeView;
    private TextView state4;
    private TextView btn4;
    private TextView renLingXieYiTv;
    private TextView btn5;
    /**
     * Kept across reloads: a successful claim query with a null body leaves the previous value in
     * place.
     */
    private int authorizedStatus;

    public IdentyEnterActivity() {
    }

    @Override
    public void init() {
        source = getStringParam(KEY_SOURCE);
        scene = getStringParam(KEY_SCENE, "authentry");
        setLightStatusBar(true);
        BGATitleBar titleBar = findViewById(R.id.title_bar);
        pageLoadingView = findViewById(R.id.page_load);
        scrollView = findViewById(R.id.scrollView);

        state1 = findViewById(R.id.state1);
        btn1 = findViewById(R.id.btn1);
        state2 = findViewById(R.id.state2);
        btn2 = findViewById(R.id.btn2);
        state3 = findViewById(R.id.state3);
        btn3 = findViewById(R.id.btn3);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        image = findViewById(R.id.image);
        finish1 = findViewById(R.id.finish1);
        finish2 = findViewById(R.id.finish2);
        more = findViewById(R.id.more);
        bannerView = findViewById(R.id.banner_view);
        bannerView.setCorner(ScreenUtil.dip2px(7));
        marqueeView = findViewById(R.id.gun_dong_view);
        btn4 = findViewById(R.id.btn4);
        state4 = findViewById(R.id.state4);
        renLingXieYiTv = findViewById(R.id.ren_ling_xie_yi_tv);
        btn5 = findViewById(R.id.btn5);
        noCheckLayout = findViewById(R.id.ren_zheng_5);
        // Hidden until NoCheckTask reports an authorized status of 1.
        noCheckLayout.setVisibility(View.GONE);

        titleBar.setTitleLineGone();
        Drawable drawableRight = getResources().getDrawable(R.drawable.icon_more_three_point);
        drawableRight.setBounds(0, 0, ScreenUtil.dip2px(17), ScreenUtil.dip2px(3));
        titleBar.setRightDrawable(drawableRight);
        // The right icon opens the share sheet and the secondary icon opens the FAQ page; see the
        // delegate below.
        titleBar.setRightSecondaryDrawable(getResources().getDrawable(R.drawable.icon_shen_fen_ren_zheng_shuo_ming), 17, 17);

        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                showShareDialog();
                UBCTrackUtils.traceClick(context, "share");
            }

            @Override
            public void onClickRightSecondaryCtv() {
                String url = BridgeGatewayApi.getB2BHost() + "/m/communityqa";
                ClickUtils.openH5(IdentyEnterActivity.this, url, "常见问题");
            }
        });

        pageLoadingView.setBackgroundResource(R.color.transparent);
        pageLoadingView.setOnErrorViewClickListener(this::onRetryClick);

        findViewById(R.id.ren_zheng_1).setOnClickListener(this::onZaiZhiAuthClick);
        findViewById(R.id.ren_zheng_2).setOnClickListener(this::onZhiYeAuthClick);
        findViewById(R.id.ren_zheng_3).setOnClickListener(this::onQiYeAuthClick);
        findViewById(R.id.ren_zheng_4).setOnClickListener(this::onStudentAuthClick);
        renLingXieYiTv.setOnClickListener(this::onProtocolClick);
        btn5.setOnClickListener(this::onAutoClaimClick);
        // Started before the margin adjustment below; the requests are asynchronous, so their
        // results arrive after init returns.
        initData();

        // The scroll area's top margin scales with the screen width
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) scrollView.getLayoutParams();
        if (layoutParams != null) {
            // Example: on a 1080 px wide display, 1080 × 0.8685185185185185 = 938, and 938 ×
            // 0.5597014925373134 = 525, so the top margin becomes 525 px.
            double bannerAllHeight = ScreenUtil.getDisplayWidth(this) * 0.8685185185185185;
            double viewHeight = bannerAllHeight * 0.5597014925373134;
            layoutParams.topMargin = (int) viewHeight;
        }
    }


    private void onRetryClick(View view) {
        initData();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads on every return to this screen, so statuses changed on a detail or H5 page show
        // up without a manual refresh.
        initData();
    }

    private void initData() {
        // The full-page loading state appears only when no card data has been shown yet, on the
        // first load or after a failed one. A restart with data already on screen refreshes
        // silently in the background.
        if (zaiZhiAuthModel == null) {
            pageLoadingView.showLoadingView();
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
            marqueeView.setVisibility(View.GONE);
        }
        CompanyTaskManger manger = new CompanyTaskManger();
        manger.addTask(new CheckTask());
        manger.addTask(new NoCheckTask());
        manger.setCompanyListener(new CompanyListener() {
            @Override
            public void onLoadFail(Object o) {
                // An error replaces the page only when no model has been stored. Once a non-null
                // CustAuthModel has loaded, a later failed refresh leaves the old content in
                // place.
                if (custAuthModel == null) {
                    // The failure payload is cast to String, so each task must pass a String or
                    // null to onTaskFail.
                    String msg = (String) o;
                    if (TextUtils.isEmpty(msg)) {
                        msg = "数据异常";
                    }
                    pageLoadingView.showErrorView(msg);
                }
            }

            @Override
            public void onLoadSuccess() {
                pageLoadingView.setViewGone();
            }
        });
        manger.startTask();
    }

    private void onZaiZhiAuthClick(View view) {
        // Type "1" selects the zaiZhi form in goDetail and in its H5 URL; "2" selects zhiYe.
        goDetail(zaiZhiAuthModel, "1");
        UBCTrackUtils.traceClick(context, "personal_auth_verify", "name", "在职认证");
    }

    private void onZhiYeAuthClick(View view) {
        goDetail(zhiYeAuthModel, "2");
        UBCTrackUtils.traceClick(context, "personal_auth_verify", "name", "职业认证");
    }

    private void onQiYeAuthClick(View view) {
        UBCTrackUtils.traceClick(context, "company__auth_verify");
        // The route is chosen from the enterprise audit status. Status 4 opens the claim list's
        // fail tab, 6 the going tab, and 2 the success tab with source 2123. Any other status
        // opens the submit page with source 2122.
        if (qiYeAuthModel != null) {
            BARouterModel m = new BARouterModel("claim");
            if (qiYeAuthModel.getAuditStatus() == 4) {
                m.setPage("list");
                m.setTab("fail");
                m.addParams("source", 2122);
            } else if (qiYeAuthModel.getAuditStatus() == 6) {
                m.setPage("list");
                m.setTab("going");
                m.addParams("source", 2122);
            } else if (qiYeAuthModel.getAuditStatus() == 2) {
                m.setPage("list");
                m.setTab("success");
                m.addParams("source", 2123);
            } else {
                m.setPage("submit");
                m.addParams("source", 2122);
            }
            BARouter.start(context, m);
        } else {
            BARouterModel m = new BARouterModel("claim");
            m.setPage("submit");
            BARouter.start(context, m);
        }

    }

    private void onStudentAuthClick(View view) {
        ClickUtils.openH5AutoB2BUrl(context, "/m/communityIdentity?type=3", "学生认证");
        UBCTrackUtils.traceClick(context, "personal_auth_verify", "name", "学生认证");
    }

    private void onProtocolClick(View view) {
        ClickConfig config = new ClickConfig();
        config.setTitle("示例认领企业服务协议");
        ClickUtils.openH5(context, "https://service.example/m/protocol", config);
    }

    private void onAutoClaimClick(View view) {
        BARouterModel m = new BARouterModel("claim");
        m.setPage("submit");
        // Unlike the enterprise card, this entry passes an autoClaimEntry parameter to the same
        // claim submit page.
        m.addParams("autoClaimEntry","bjh-01");
        BARouter.start(this, m);
    }

    private void setData(CustAuthModel model) {
        this.zaiZhiAuthModel = model.getZaiZhi();
        this.zhiYeAuthModel = model.getZhiYe();
        this.qiYeAuthModel = model.getQiYe();
        this.studentModel = model.getStudent();
        // All four items are required. The check also keeps checkBusinessDialog from dereferencing
        // a null zhiYe or zaiZhi item.
        if (zaiZhiAuthModel == null || zhiYeAuthModel == null || qiYeAuthModel == null || studentModel == null) {
            pageLoadingView.showErrorView("服务异常");
            return;
        }
        // Runs before the card labels are reset, and compares this load's statuses against those
        // recorded on earlier loads.
        checkBusinessDialog(model);

        // Resets every button text and hides every state tag, so values from a previous load can't
        // linger when a status goes back to the default.
        showNormal();
        if (zaiZhiAuthModel.getAuditStatus() == 6 || zaiZhiAuthModel.getAuditStatus() == 4 || zaiZhiAuthModel.getAuditStatus() == 2) {
            // Only the zaiZhi card offers the "modify" label: approved (status 2) but flagged with
            // an error. The zhiYe card shows the "view" label for 2, 4 or 6 with no error case.
            if (zaiZhiAuthModel.getAuditStatus() == 2 && zaiZhiAuthModel.isHasError()) {
                btn1.setText("去修改");
            } else {
                btn1.setText("去查看");
            }
        }

        if (zhiYeAuthModel.getAuditStatus() == 6 || zhiYeAuthModel.getAuditStatus() == 4 || zhiYeAuthModel.getAuditStatus() == 2) {
            btn2.setText("去查看");
        }
        if (qiYeAuthModel.getAuditStatus() == 2) {
            btn3.setText("去查看");
        } else {
            btn3.setText("去认领");
        }
        if (studentModel.getAuditStatus() == 2) {
            btn4.setText("已完成");
        } else {
            btn4.setText("去认证");
        }
        setStatusData(state1, zaiZhiAuthModel.getAuditStatus(), zaiZhiAuthModel.getAuthType(), zaiZhiAuthModel.isHasError());
        // Only zaiZhi passes its error flag. The other cards always get the plain success style at
        // status 2.
        setStatusData(state2, zhiYeAuthModel.getAuditStatus(), zhiYeAuthModel.getAuthType(), false);
        setStatusData(state3, qiYeAuthModel.getAuditStatus(), qiYeAuthModel.getAuthType(), false);
        setStatusData(state4, studentModel.getAuditStatus(), studentModel.getAuthType(), false);
    }

    /**
     * Picks the tag text, colour and background from the audit status. Status 2 is shown for every
     * authType; with isHas true it shows the blue advice tag with an icon, otherwise the green
     * success tag. Statuses 4 and 6 show the fail or pending tag only when authType is not 3. Any
     * other combination hides the tag, for example status 6 with authType 3.
     */
    private void setStatusData(TextView tv, int auditStatus, int authType, boolean isHas) {
        tv.setVisibility(View.VISIBLE);
        if (auditStatus == 2) {
            if (isHas) {
                tv.setText("审核建议");
                // mutate() gives this drawable its own state, so setting its bounds here does not
                // change other users of the same resource.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_identy_notice, null).mutate();
                drawable.setBounds(0, 0, ScreenUtil.dip2px(11), ScreenUtil.dip2px(11));
                tv.setCompoundDrawablePadding(ScreenUtil.dip2px(4));
                tv.setCompoundDrawables(null, null, drawable, null);
                tv.setTextColor(Color.parseColor("#FF2972FA"));
                tv.setBackgroundResource(R.drawable.bg_renzheng_state_going);
            } else {
                tv.setText("认证成功");
                // Compound drawables are cleared in each branch because the same TextView can be
                // reused after an earlier load put the advice icon on it.
                tv.setCompoundDrawables(null, null, null, null);
                tv.setTextColor(Color.parseColor("#5BC49F"));
                tv.setBackgroundResource(R.drawable.bg_renzheng_state_success);
            }

        } else if (auditStatus == 4 && authType != 3) {
            tv.setText("认证失败");
            tv.setCompoundDrawables(null, null, null, null);
            tv.setTextColor(Color.parseColor("#FFE64552"));
            tv.setBackgroundResource(R.drawable.bg_renzheng_state_fail);
        } else if (auditStatus == 6 && authType != 3) {
            tv.setText("审核中");
            tv.setCompoundDrawables(null, null, null, null);
            tv.setTextColor(Color.parseColor("#FF2972FA"));
            tv.setBackgroundResource(R.drawable.bg_renzheng_state_going);
        } else {
            tv.setVisibility(View.GONE);
        }
    }


    private class CheckTask extends CompanyTask {
        @Override
        public void startTask() {
            // Requests the auth list. On success it fills the cards, shows the one-time dialog,
            // fetches the banner and reports the task result; on failure it reports the error
            // message.
            new CommunityRequest(IdentyEnterActivity.this, null).authList(new NetworkRequestCallBack<CustAuthModel>() {
                @Override
                public void onSuccess(CustAuthModel model) {
                    custAuthModel = model;
                    // A null body is treated as "nothing verified yet": the default labels are
                    // shown instead of the error view.
                    if (model == null) {
                        showNormal();
                    } else {
                        setData(model);
                    }
                    if (isFirst) {
                        // isFromPush is inherited from the base activity and chooses which dialog
                        // appears on the first successful load.
                        if (isFromPush) {
                            new IdentifySuccessDialog().showDialog(IdentyEnterActivity.this, dialog -> { });
                        } else {
                            new ClaimSuccessDialog(IdentyEnterActivity.this).showDialog(2113, "1", scene);
                        }
                        isFirst = false;
                    }
                    // Runs on every successful load, including restarts, so the banner and
                    // messages refresh together with the cards.
                    getBanner();
                    // Same condition setData checked. Reporting it as a task failure lets
                    // onLoadFail show the error view, but only while no model has been stored.
                    if (model != null && (zaiZhiAuthModel == null || zhiYeAuthModel == null || qiYeAuthModel == null || studentModel == null)) {
                        onTaskFail("服务异常");
                    } else {
                        onTaskSuccess();
                    }
                }

                @Override
                public void onFail(int errNo, String errMsg) {
                    onTaskFail(errMsg);
                }
            });
        }
    }

    private void getBanner() {
        CommunityRequest communityRequest = new CommunityRequest(this, null);
        // Only onSuccess is handled here, so a failed banner request leaves the banner and the
        // message strip as they were.
        communityRequest.identifyEnterBanner(new NetworkRequestCallBack<IdentifyEnterBannerModel>() {
            @Override
            public void onSuccess(IdentifyEnterBannerModel model) {
                if (model == null) {
                    return;
                }
                // Only the first banner is used; the view becomes visible only when that entry is
                // non-null.
                if (!ListUtil.isEmpty(model.getBanners())) {
                    IdentifyEnterBannerModel.BannerModel bannerModel = model.getBanners().get(0);
                    if (bannerModel != null) {
                        bannerView.setVisibility(View.VISIBLE);
                        bannerView.setImageURI(bannerModel.getImgUrl());
                        bannerView.setOnClickListener(v -> onBannerClick(bannerModel, v));
                    }
                }
                if (!ListUtil.isEmpty(model.getMessages())) {
                    marqueeView.setIdentifyEnterData(model.getMessages());
                }
            }

            private void onBannerClick(IdentifyEnterBannerModel.BannerModel model, View v) {
                ClickUtils.openH5(IdentyEnterActivity.this, model.getJumpUrl(), "");
            }
        });
    }


    /**
     * Shows the business dialog when an item moves from status 1 to status 6 between loads.
     * Example: the first load records zaiZhi as 1, and a restart that returns 6 shows the dialog
     * and stores 6, so it doesn't show again. A stored value changes only on that transition or
     * while it is still zero.
     */
    private void checkBusinessDialog(CustAuthModel model) {
        if (lastZhiYeStatus == 0) {
            lastZhiYeStatus = model.getZhiYe().getAuditStatus();
        }
        if (lastZaiZhiStatus == 0) {
            lastZaiZhiStatus = model.getZaiZhi().getAuditStatus();
        }
        if (lastZaiZhiStatus == 1 && model.getZaiZhi().getAuditStatus() == 6) {
            lastZaiZhiStatus = model.getZaiZhi().getAuditStatus();
            showBusinessDialog(model.getZaiZhi());
        } else if (lastZhiYeStatus == 1 && model.getZhiYe().getAuditStatus() == 6) {
            lastZhiYeStatus = model.getZhiYe().getAuditStatus();
            showBusinessDialog(model.getZhiYe());
        }
    }

    private void showShareDialog() {
        // Tracks the sheet's appearance, its dismissal and the channel tapped, and shares a fixed
        // download page URL.
        BAShare share = new BAShare(this);
        String url = BridgeGatewayApi.getB2BHost() + "/m/downapp?naModule=community%2Fidenty&channel=h5communitycert&h5Url=%2Fcommunity%2Fidenty";
        share.setOnShareListener(new OnShareListener() {
            @Override
            public void onDialogDismiss() {
                super.onDialogDismiss();
                UBCTrackUtils.traceClick(context, "share_close");
            }

            @Override
            public void onShareClick(int position) {
                BAShareChannelModel channel = share.getChannel(position);
                // The channel is looked up by position and may be missing, so the tracking call is
                // guarded against a null channel or channel info.
                if (channel != null && channel.getChannel() != null) {
                    UBCTrackUtils.traceClick(context, "share_item", "name", channel.getChannel().getBtnText());
                }
            }
        });
        share.shareUrl("爱企查邀你来认证~", "解锁认证专属社区特权", url, 0);
        UBCTrackUtils.traceShow(context, "share_dialog");
    }

    private void showBusinessDialog(CustAuthModel.CustAuthItemModel model) {
        new BusinessDialog().checkShow(this, model.getPid());
    }

    private class NoCheckTask extends CompanyTask {
        @Override
        public void startTask() {
            // Decides whether the authorized-claim card is visible. A failure here only hides the
            // card and still reports success, so it never turns the whole page into an error.
            new ClaimRequest(IdentyEnterActivity.this).queryAuthorizedClaimInfo("query", new NetworkRequestCallBack<AuthorClaimInfoModel>() {
                @Override
                public void onFail(int errNo, String errMsg) {
                    super.onFail(errNo, errMsg);
                    noCheckLayout.setVisibility(View.GONE);
                    onTaskSuccess();
                }

                @Override
                public void onSuccess(AuthorClaimInfoModel model) {
                    if (model != null) {
                        authorizedStatus = model.getAuthorizedStatus();
                    }
                    // Only authorizedStatus 1 shows the card. Because the field persists, a null
                    // body on a reload keeps the previous decision.
                    if (authorizedStatus == 1) {
                        noCheckLayout.setVisibility(View.VISIBLE);
                    } else {
                        noCheckLayout.setVisibility(View.GONE);
                    }
                    onTaskSuccess();
                }
            });
        }
    }

    /**
     * Default "not started" look: all sections visible, state tags hidden, and buttons set to the
     * verify or claim labels. setData overrides these per status.
     */
    private void showNormal() {
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.VISIBLE);
        image.setVisibility(View.VISIBLE);
        more.setVisibility(View.VISIBLE);
        marqueeView.setVisibility(View.VISIBLE);
        state1.setVisibility(View.GONE);
        state2.setVisibility(View.GONE);
        state3.setVisibility(View.GONE);
        state4.setVisibility(View.GONE);
        btn1.setText("去认证");
        btn2.setText("去认证");
        btn3.setText("去认领");
        btn4.setText("去认证");
    }

    private void goDetail(CustAuthModel.CustAuthItemModel model, String type) {
        // Opens the H5 form in full screen for a failed item (status 4), or for zaiZhi (type "1")
        // approved with an error flag. Every other case, including a null model, opens the native
        // detail page with the source and type.
        if ((model != null && model.getAuditStatus() == 4) ||
                (StringUtil.isEquals(type, "1") && model != null && model.getAuditStatus() == 2 && model.isHasError())) {
            // Example: type "2" with authId 0 builds "/m/communityIdentity?type=2&authId=",
            // because getAuthId returns an empty string for 0.
            String url = "/m/communityIdentity?type=" + type + "&authId=" + getAuthId(model);
            ClickConfig config = new ClickConfig();
            config.setHintTitleBar(true);
            config.setFullScreen(true);
            config.setBlackStatusColor(true);
            ClickUtils.openH5AutoB2BUrl(context, url, config);
        } else {
            BARouterModel routerModel = new BARouterModel("community");
            routerModel.setPage("identyDetail");
            routerModel.addParams("source", source);
            routerModel.addParams("authType", type);
            BARouter.start(context, routerModel);
        }
    }

    private String getAuthId(CustAuthModel.CustAuthItemModel model) {
        // Zero is treated as "no id" so the URL never carries authId=0.
        if (model.getAuthId() == 0) {
            return "";
        }
        return String.valueOf(model.getAuthId());
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public String getUBCPageName() {
        return "identity";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identy_enter;
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    /**
     * Left empty: all view binding, listeners and data loading are set up in init.
     */
    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public void initEvent() {

    }
}
