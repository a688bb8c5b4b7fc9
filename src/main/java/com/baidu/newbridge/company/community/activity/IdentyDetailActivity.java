/*
 * Shows the user's identity verification status for the auth type passed in the launch parameters,
 * together with the rights that verification unlocks. initActivity binds the views and click
 * listeners, and initData then hides every section, shows the loading view and sends two
 * independent requests. The user-auth result goes through setData, which fills in the profile
 * card, the step buttons or the verified state, and the rights grid. The video result only stores
 * the intro video URL for later playback. The page reloads on every restart, and listener classes
 * built with this activity reach its private handlers through the public static entry points at
 * the end.
 */
package com.baidu.newbridge.company.community.activity;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.customui.imageview.CircleImageView;
import com.baidu.crm.customui.loading.PageLoadingView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.AuthorClaimFailureHelper;
import com.baidu.newbridge.BusinessRightClickListener;
import com.baidu.newbridge.ChatDialogListener;
import com.baidu.newbridge.ChatRightClickListener;
import com.baidu.newbridge.FaceIdClickListener;
import com.baidu.newbridge.IdentityDialogClickListener;
import com.baidu.newbridge.IdentityDialogClickListener2;
import com.baidu.newbridge.IdentyDialogListener;
import com.baidu.newbridge.ReAuthClickListener;
import com.baidu.newbridge.RetryClickListener2;
import com.baidu.newbridge.RightOneClickListener;
import com.baidu.newbridge.SendPageClickListener;
import com.baidu.newbridge.UpdateInfoClickListener;
import com.baidu.newbridge.VideoClickListener;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.claim.AuthorClaimDialog;
import com.baidu.newbridge.claim.model.AuthorClaimInfoModel;
import com.baidu.newbridge.claim.request.ClaimRequest;
import com.baidu.newbridge.common.VideoViewBaseActivity;
import com.baidu.newbridge.company.community.model.UserAuthModel;
import com.baidu.newbridge.company.community.reqeust.CommunityRequest;
import com.baidu.newbridge.company.video.model.VideoModel;
import com.baidu.newbridge.company.video.request.VideoRequest;
import com.baidu.newbridge.main.mine.view.WeChatNoticeTipView;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.utils.user.OnCheckFaceIdListener;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fields are filled by initActivity and by the user-auth callback; the handlers read them later,
 * so a handler running before the first successful load sees the defaults (null authId, zero
 * canReAuth, null videoUrl).
 */
public class IdentyDetailActivity extends VideoViewBaseActivity {
    /**
     * Launch parameter keys; a value of "1" under INTENT_AU_CHECK makes the page close itself and
     * redirect as soon as the auth data arrives, instead of showing the page.
     */
    public static final String INTENT_TYPE = "authType";
    public static final String INTENT_AU_CHECK = "autoCheckFaceId";
    /**
     * Auth type parsed from the launch parameters; 1 selects one title and header image, 2 shows
     * the verification tag, and values of 0 or below close the page.
     */
    public int type;
    public View layout1;
    public CircleImageView avatar;
    public TextView name;
    public TextView label;
    public TextView btn1;
    public TextView btn2;
    public ImageView finish1;
    public ImageView finish2;
    public TextView rightsTitle, rightsTv;
    public ImageView rightsIv;
    public View right1, right2, right3, right4;
    public ImageView lock1, lock2, lock3, lock4;
    public TextView againTv;
    public ImageView renZhengTag;
    public WeChatNoticeTipView weChat;
    public View layout2, layout3;
    /**
     * Guards showAuthDialog so the claim query runs once per activity instance, even though
     * onRestart reloads the data many times.
     */
    public boolean isFirst = true;
    public String authId;
    /**
     * Copied from the last auth result; 0 makes the re-auth link show a toast instead of the
     * confirm dialog.
     */
    public int canReAuth;
    public String source;
    public View layoutRights;
    public PageLoadingView pageLoadingView;
    /**
     * Set asynchronously by the video request; it stays null until that request returns a
     * non-empty list, so a tap before then only shows a toast.
     */
    public String videoUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_identy_detail;
    }


    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public void initActivity() {
        setTitleBarGone();
        // The map built from source below is never passed on; source itself is later appended to
        // the H5 URL as certEntry.
        source = getStringParam("source");
        Map<String, String> stringMap = new HashMap<>();
        if (!TextUtils.isEmpty(source)) {
            stringMap.put("source", source);
        }
        String stringParam = getStringParam(INTENT_TYPE);
        // parserInt comes from a helper outside this code, and the type <= 0 check below is what
        // rejects a missing or unusable value.
        type = NumberUtils.parserInt(stringParam);
        setLightStatusBar(true);
        initTitleBar();
        weChat = findViewById(R.id.wechat);
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        layout3 = findViewById(R.id.layout3);
        avatar = findViewById(R.id.avatar);
        layoutRights = findViewById(R.id.layout_rights);
        renZhengTag = findViewById(R.id.ren_zheng_tag);
        name = findViewById(R.id.name);
        label = findViewById(R.id.label);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        finish1 = findViewById(R.id.finish1);
        finish2 = findViewById(R.id.finish2);
        rightsTitle = findViewById(R.id.title_rights);
        right1 = findViewById(R.id.rights1);
        right2 = findViewById(R.id.rights2);
        right3 = findViewById(R.id.rights3);
        right4 = findViewById(R.id.rights4);
        lock1 = findViewById(R.id.image_lock1);
        lock2 = findViewById(R.id.image_lock2);
        lock3 = findViewById(R.id.image_lock3);
        lock4 = findViewById(R.id.image_lock4);
        againTv = findViewById(R.id.again_tv);
        ImageView imageView = findViewById(R.id.image);
        weChat.setNoticeText("订阅微信通知，及时获取认证进度");
        weChat.setAutoCheck(false);
        weChat.setVisibility(View.GONE);
        rightsTv = findViewById(R.id.rights_tv);
        rightsIv = findViewById(R.id.rights_icon);
        // The video intro button starts hidden and is shown by setData only for type 1 while the
        // licence step is still pending.
        showRightsView(View.GONE);
        if (1 == type) {
            imageView.setImageResource(R.drawable.img_zai_zhi_ren_zheng_head);
        } else {
            imageView.setImageResource(R.drawable.img_zhi_ye_ren_zheng_head);
        }
        btn1.setOnClickListener(new FaceIdClickListener(this));
        btn2.setOnClickListener(new UpdateInfoClickListener(this));
        pageLoadingView = findViewById(R.id.page_load);
        pageLoadingView.setBackgroundResource(R.color.transparent);
        pageLoadingView.setOnErrorViewClickListener(new RetryClickListener2(this));
        // This check runs after all views are bound, so the early return skips only the re-auth
        // and video listeners before leaving the page.
        if (type <= 0) {
            onBackPressed();
            return;
        }
        againTv.setOnClickListener(new ReAuthClickListener(this));
        rightsTv.setOnClickListener(new VideoClickListener(this));
    }

    @Override
    public void initData() {
        // Everything is hidden before the request so that a reload never shows stale sections next
        // to the loading view.
        pageLoadingView.showLoadingView();
        layoutRights.setVisibility(View.GONE);
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
        new CommunityRequest(this, null).userAuth(type, new NetworkRequestCallBack<UserAuthModel>() {
            @Override
            public void onSuccess(UserAuthModel userAuthModel) {
                // A null body is treated as a service error rather than a crash; the retry
                // listener on the error view calls initData again.
                if (userAuthModel == null) {
                    pageLoadingView.showErrorView("服务异常");
                    return;
                }
                // setData returns false when it has already finished the activity for the
                // auto-check redirect, so the loading view is only removed when the page is
                // actually shown.
                if (setData(userAuthModel)) {
                    pageLoadingView.setViewGone();
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                pageLoadingView.showErrorView(errMsg);
            }
        });

        // Runs independently of the auth request; only the first entry's URL is kept, and an empty
        // list or a failure leaves videoUrl unchanged.
        new VideoRequest(this).getViewUrl("onJobVideo", new NetworkRequestCallBack<List<VideoModel>>() {
            @Override
            public void onSuccess(List<VideoModel> list) {
                if (!ListUtil.isEmpty(list)) {
                    VideoModel videoModel = list.get(0);
                    if (videoModel != null) {
                        videoUrl = videoModel.getUrl();
                    }

                }
            }
        });
    }

    /**
     * Reloading on restart refreshes the status after the user comes back from the face check or
     * the H5 verification form.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        initData();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Type 1 gets one title and every other positive type gets the second one, matching the
        // header image choice in initActivity.
        BGATitleBar titleBar = findViewById(R.id.title_bar);
        if (type == 1) {
            titleBar.setTitleText("在职认证");
        } else {
            titleBar.setTitleText("职业认证");
        }
        titleBar.setTitleLineGone();
        titleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickRightCtv() {

            }

            @Override
            public void onClickRightSecondaryCtv() {

            }

            @Override
            public void onClickTitleCtv() {

            }
        });
    }

    /**
     * 用户信息接口回调
     */
    private boolean setData(UserAuthModel model) {
        // Auto-check mode: the page closes with no transition animation and sends the user to the
        // simplified H5 form, running the face check first if real-name status is missing. For
        // example, with type 2 the URL is /m/communityIdentity?type=2&simplify=1.
        if ("1".equals(getStringParam(INTENT_AU_CHECK))) {
            finish();
            overridePendingTransition(0, 0);
            if (!model.isRealNameStatus()) {
                AccountUtils.getInstance().jumpToFaceId(new OnCheckFaceIdListener() {
                    @Override
                    public void onPass() {
                        String url = "/m/communityIdentity?type=" + type + "&simplify=1";
                        ClickUtils.openH5AutoB2BUrl(context, url, "");
                    }
                });
            } else {
                String url = "/m/communityIdentity?type=" + type + "&simplify=1";
                ClickUtils.openH5AutoB2BUrl(context, url, "");
            }
            // Returning false keeps initData's callback from touching the loading view of the
            // finished activity.
            return false;
        }
        weChat.setVisibility(View.GONE);
        // authId and canReAuth are cached here for toUpdateInfo and handleReAuthClick.
        authId = model.getAuthId();
        canReAuth = model.getCanReAuth();
        setUserData(model);
        // Status 2 is the verified state: both step buttons are replaced by done marks, the label
        // gets a success icon, and the rights are unlocked. Status 6 shows layout3 with locked
        // rights, and any other value shows the pending steps.
        if (model.getAuthStatus() == 2) {
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            showRightsView(View.GONE);
            finish1.setVisibility(View.VISIBLE);
            finish2.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append("认证：");
            if (!TextUtils.isEmpty(model.getPresetLabel())) {
                stringBuilder.append(model.getPresetLabel());
            }
            // The icon is appended as an image span, so it sits inline at the end of the label
            // text, after the preset label if there is one.
            stringBuilder.append(SpanStringUtils.getImg(context, R.drawable.icon_identy_success));
            label.setText(stringBuilder);
            layout3.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            showRights(true);
        } else if (model.getAuthStatus() == 6) {
            layout2.setVisibility(View.GONE);
            layout3.setVisibility(View.VISIBLE);
            // Only status 6 checks the WeChat notice view; setData hid that view at the start, and
            // nothing here makes it visible again.
            weChat.check(true);
            showRights(false);
        } else {
            // Pending state: each step shows its button unless that step is already done, in which
            // case the matching finish mark replaces it.
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            if (type == 1) {
                showRightsView(View.VISIBLE);
            }
            finish1.setVisibility(View.GONE);
            finish2.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            layout3.setVisibility(View.GONE);
            if (model.isRealNameStatus()) {
                btn1.setVisibility(View.GONE);
                finish1.setVisibility(View.VISIBLE);
            }
            // The upload button stays disabled until real-name status passes, so the steps are
            // done in order. Once liceStatus is non-zero the upload step counts as done and the
            // video intro button is hidden again.
            if (model.getLiceStatus() == 0) {
                btn2.setEnabled(model.isRealNameStatus());
                btn2.setText("去上传");
            } else {
                btn2.setVisibility(View.GONE);
                finish2.setVisibility(View.VISIBLE);
                showRightsView(View.GONE);
            }
            showRights(false);
        }
        // The re-auth link is offered only in the verified state.
        if (model.getAuthStatus() == 2) {
            againTv.setVisibility(View.VISIBLE);
        } else {
            againTv.setVisibility(View.GONE);
        }
        // Called on each successful load, but isFirst limits the claim query to the first one.
        showAuthDialog();
        return true;
    }

    private void showAuthDialog() {
        // The flag is cleared before the request is sent, so a failed or ignored query is not
        // retried on later reloads.
        if (isFirst) {
            isFirst = false;
            new ClaimRequest(this).queryAuthorizedClaimInfo("auth",
                    "query", new NetworkRequestCallBack<AuthorClaimInfoModel>() {
                        @Override
                        public void onSuccess(AuthorClaimInfoModel authorClaimInfoModel) {
                            // The dialog appears only for authorizedStatus 1; success then routes
                            // to the claim page with INTENT_AUTHOR_CLAIM set to true.
                            if (authorClaimInfoModel != null && authorClaimInfoModel.getAuthorizedStatus() ==
                                    1) {
                                new AuthorClaimDialog(IdentyDetailActivity.this).
                                        showAuthorSuccessDialog3("auth", "query",
                                                authorClaimInfoModel).setClaimListener(new AuthorClaimDialog.
                                        AuthorClaimListener() {
                                    @Override
                                    public void showAuthorClaim(boolean model) {

                                    }

                                    @Override
                                    public void setAuthorClaimInfo(AuthorClaimInfoModel
                                                                           model) {

                                    }

                                    @Override
                                    public void onAuthorClaimSuccess() {
                                        BARouterModel routerModel = new BARouterModel("claim");
                                        routerModel.addParams("INTENT_AUTHOR_CLAIM", Boolean.TRUE);
                                        BARouter.start(IdentyDetailActivity.this, routerModel);
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        AuthorClaimFailureHelper.handleFailure(this, code, msg);
                                    }
                                });
                            }
                        }
                    });
        }
    }

    /**
     * 个人信息
     */
    private void setUserData(UserAuthModel model) {
        // Fills the profile card shown in every non-redirect state. An empty nickname shows "--",
        // and an empty preset label falls back to a fixed text that depends on whether type is 2.
        layout1.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(model.getNickName())) {
            name.setText("--");
        } else {
            name.setText(model.getNickName());
        }
        avatar.setImageURI(model.getAvatar());
        if (type == 2) {
            renZhengTag.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(model.getPresetLabel())) {
                label.setText("认证：执业律师");
            } else {
                label.setText("认证：" + model.getPresetLabel());
            }
        } else {
            renZhengTag.setVisibility(View.GONE);
            if (TextUtils.isEmpty(model.getPresetLabel())) {
                label.setText("认证：职称/职位");
            } else {
                label.setText("认证：" + model.getPresetLabel());
            }
        }
    }

    /**
     * 预览视频
     */
    private void handleVideoClick(View v) {
        // Plays in the companyVideoView inherited from the base activity, using the URL cached by
        // initData's video request.
        if (!TextUtils.isEmpty(videoUrl)) {
            companyVideoView.setData(videoUrl, "权益介绍",
                    null, true, true);
            companyVideoView.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToastCenter("数据异常");
        }
    }


    /**
     * 是否展示权益
     */
    private void showRights(boolean model) {
        // The grid is always made visible. Locked perks keep their lock icons and lose their click
        // listeners, so taps do nothing until the status becomes verified.
        layoutRights.setVisibility(View.VISIBLE);
        if (model) {
            rightsTitle.setText("已解锁权益");
            // INVISIBLE rather than GONE keeps each lock's space, so the grid layout does not
            // shift between the locked and unlocked states.
            lock1.setVisibility(View.INVISIBLE);
            lock2.setVisibility(View.INVISIBLE);
            lock3.setVisibility(View.INVISIBLE);
            lock4.setVisibility(View.INVISIBLE);
            right1.setOnClickListener(new RightOneClickListener(this));
            right2.setOnClickListener(new BusinessRightClickListener(this));
            right3.setOnClickListener(new ChatRightClickListener(this));
            right4.setOnClickListener(new SendPageClickListener(this));
        } else {

            rightsTitle.setText("未解锁权益");
            right1.setOnClickListener(null);
            right2.setOnClickListener(null);
            right3.setOnClickListener(null);
            right4.setOnClickListener(null);
            lock1.setVisibility(View.VISIBLE);
            lock2.setVisibility(View.VISIBLE);
            lock3.setVisibility(View.VISIBLE);
            lock4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制是否显示权益介绍按钮
     */
    private void showRightsView(int show) {
        // The intro text and its icon always change visibility together.
        rightsTv.setVisibility(show);
        rightsIv.setVisibility(show);
    }

    /**
     * 点击重试刷新数据
     */
    private void handleInitDataClick(View v) {
        initData();
    }

    /**
     * 重新认证
     */
    private void handleReAuthClick(View v) {
        // canReAuth 0 blocks re-authentication with a toast. Any other value asks for confirmation
        // first, and handleRenewConfirm then opens the form with reApply=1.
        if (canReAuth == 0) {
            ToastUtil.showToastCenter("您已重新认证，每月仅可重新认证一次");
        } else {
            showDialog();
        }
    }

    /**
     * 认证详情按钮点击
     */
    private void toUpdateInfo(int type) {
        // The parameter only picks between the two URLs; the type sent in the URL is always the
        // field this.type. For example, with this.type 1, authId "a1", source "mine" and parameter
        // 1, the URL is /m/communityIdentity?type=1&authId=a1&certEntry=mine&reApply=1.
        String url = "/m/communityIdentity?type=" + this.type + "&authId=" + getAuthId() +
                "&certEntry=" + source;
        if (type == 1) {
            url = "/m/communityIdentity?type=" + this.type + "&authId=" + getAuthId()
                    + "&certEntry=" + source + "&reApply=1";
        }
        // The H5 page opens full screen, without the native title bar and with dark status bar
        // icons.
        ClickConfig config = new ClickConfig();
        config.setHintTitleBar(true);
        config.setFullScreen(true);
        config.setBlackStatusColor(true);
        ClickUtils.openH5AutoB2BUrl(context, url, config);
    }
    /**
     * Maps a null or empty authId to "", so a record with no auth id produces authId= in the URL.
     */
    private String getAuthId() {
        if (TextUtils.isEmpty(authId)) {
            return "";
        } else {
            return authId;
        }
    }
    /**
     * Only the positive button carries a listener; the negative button is passed null.
     */
    private void showDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(IdentyDetailActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("重新认证后，已解锁的权益也将更新，是否重新认证？");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new IdentityDialogClickListener2(this));
        dialog.show();
    }

    /**
     * 确认认证
     */
    private void handleUpdateInfoClick(View v) {
        toUpdateInfo(0);
    }


    /**
     * 免费开启权益前往业务
     */
    private void showBusinessDialog() {
        // The business, chat and identity dialogs each have a single positive button, so a
        // dismissal takes no action.
        CustomAlertDialog dialog = new CustomAlertDialog(IdentyDetailActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("即将为您开启供需集市\n" +
                "万千商机免费解锁！");
        dialog.setPositiveButton("去查看", new IdentityDialogClickListener(this));
        dialog.show();
    }

    /**
     * 提升转化解锁前往业务
     */
    private void showChatDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(IdentyDetailActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("即将为您开启供需集市\n" +
                "即时在线联系·获客快人一步！");
        dialog.setPositiveButton("去查看", new ChatDialogListener(this));
        dialog.show();
    }

    /**
     * 解锁前往个人主页
     */
    private void showIdentyDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(IdentyDetailActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("即将为您跳转个人主页\n" +
                "在此页面设置您的身份标识；");
        dialog.setPositiveButton("去查看", new IdentyDialogListener(this));
        dialog.show();
    }

    /**
     * 点击-供需集市权益
     */
    private void handleBusinessRightClick(View v) {
        showBusinessDialog();
    }

    /**
     * 点击-在线联系权益
     */
    private void handleChatRightClick(View v) {
        showChatDialog();
    }

    /**
     * 点击-身份标识权益
     */
    private void handleIdentyRightClick(View v) {
        showIdentyDialog();
    }

    /**
     * 确认-供需集市解锁前往业务
     */
    private void handleBusinessDialogConfirm(DialogInterface dialog, int which) {
        // Confirming the business dialog and confirming the chat dialog both open the same
        // business page with the same "Cert_icon" entry tag.
        SwanPageUtils.openBusiness(this, false, "Cert_icon");
    }

    /**
     * 确认-在线联系解锁前往业务
     */
    private void handleChatDialogConfirm(DialogInterface dialog, int which) {
        SwanPageUtils.openBusiness(this, false, "Cert_icon");
    }

    /**
     * 确认-重新认证
     */
    private void handleRenewConfirm(DialogInterface dialog, int which) {
        toUpdateInfo(1);
    }


    /**
     * 确认-前往个人主页
     */
    private void handleIdentyDialogConfirm(DialogInterface dialog, int which) {
        ModuleHandler.openMineCommunity(context);
    }

    /**
     * 发布内容
     */
    private void handleSendRightClick(View v) {
        // Opens the send page of the community module through the router.
        BARouterModel barRouterModel = new BARouterModel("community");
        barRouterModel.setPage("send");
        BARouter.start(context, barRouterModel);
    }

    /**
     * 人脸实名认证
     */
    private void handleFaceIdClick(View v) {
        // Only a passed check gives feedback; the status shown on the page refreshes when
        // onRestart reloads the data.
        AccountUtils.getInstance().jumpToFaceId(new OnCheckFaceIdListener() {
            @Override
            public void onPass() {
                ToastUtil.showToastCenter("认证完成");
            }
        });
    }

    // Entry points for the click listener classes
    public static void onReAuthClick(IdentyDetailActivity activity, View view) {
        // Each static entry point forwards to one private handler, which lets the listener classes
        // reach private behaviour without a reference to anything else.
        activity.handleReAuthClick(view);
    }

    public static void onVideoClick(IdentyDetailActivity activity, View view) {
        activity.handleVideoClick(view);
    }

    public static void onUpdateInfoClick(IdentyDetailActivity activity, View view) {
        activity.handleUpdateInfoClick(view);
    }

    public static void onBusinessDialogConfirm(IdentyDetailActivity activity, DialogInterface dialog, int which) {
        activity.handleBusinessDialogConfirm(dialog, which);
    }

    public static void onRetryClick(IdentyDetailActivity activity, View view) {
        activity.handleInitDataClick(view);
    }

    public static void onBusinessRightClick(IdentyDetailActivity activity, View view) {
        activity.handleBusinessRightClick(view);
    }

    public static void onChatRightClick(IdentyDetailActivity activity, View view) {
        activity.handleChatRightClick(view);
    }

    public static void onIdentyRightClick(IdentyDetailActivity activity, View view) {
        activity.handleIdentyRightClick(view);
    }

    public static void onRenewConfirm(IdentyDetailActivity activity, DialogInterface dialog, int which) {
        activity.handleRenewConfirm(dialog, which);
    }

    public static void onFaceIdClick(IdentyDetailActivity activity, View view) {
        activity.handleFaceIdClick(view);
    }

    public static void onIdentyDialogConfirm(IdentyDetailActivity activity, DialogInterface dialog, int which) {
        activity.handleIdentyDialogConfirm(dialog, which);
    }

    public static void onSendRightClick(IdentyDetailActivity activity, View view) {
        activity.handleSendRightClick(view);
    }

    public static void onChatDialogConfirm(IdentyDetailActivity activity, DialogInterface dialog, int which) {
        activity.handleChatDialogConfirm(dialog, which);
    }
}
