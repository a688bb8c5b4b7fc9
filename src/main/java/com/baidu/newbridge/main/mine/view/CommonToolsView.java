/*
 * Fills three MineUtilsGridView sections found in the layout: personal tools, enterprise and
 * interaction. Each item is wired to a native route, an H5 page or a click handler. init creates
 * the MonitorRequest before building the grids because the subscribe item's handler relies on it.
 * Red points are updated later by item title. flushCommentDynamic sets "我的互动" in the personal grid
 * from the comment dynamic request, and onResume goes through refreshRedPoint to set "互动消息" in the
 * interaction grid from the unread chat check. Titles passed to updateItemRedPoint must therefore
 * match the titles used when the items were added.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.mobads.action.BaiduAction;
import com.baidu.newbridge.AccountManager;
import com.baidu.newbridge.AuthChecker;
import com.baidu.newbridge.Callback;
import com.baidu.newbridge.ChatMessageHelper;
import com.baidu.newbridge.ClickCallback;
import com.baidu.newbridge.CommentRequest;
import com.baidu.newbridge.H5Config;
import com.baidu.newbridge.MonitorRequest;
import com.baidu.newbridge.NaRouter;
import com.baidu.newbridge.R;
import com.baidu.newbridge.ShareListener;
import com.baidu.newbridge.ShareUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.SwanUrlHelper;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.comment.model.CommentDynamicModel;
import com.baidu.newbridge.monitor.model.WechatFollowStatusModel;

/**
 * @Description: 常用工具
 */
public class CommonToolsView extends BaseLinearView {

    public MineUtilsGridView mineGrid;
    public MineUtilsGridView interactionGrid;
    public MineUtilsGridView enterpriseGrid;
    /**
     * Used by checkWechatFollow to fetch the user's service account follow status.
     */
    public MonitorRequest utilsModel;

    public CommonToolsView(@NonNull Context context) {
        super(context);
    }

    public CommonToolsView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonToolsView(@NonNull Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.layout_common_tools;
    }

    @Override
    public void init(Context context) {
        // Assigned before the grids are built so the subscribe click handler can use it.
        utilsModel = new MonitorRequest(context);
        initMineGrid();
        initEnterpriseGrid();
        initInteractionGrid();
    }

    /**
     * Items appear in the order they are added, and build() is called once after the last one.
     */
    public final void initMineGrid() {
        mineGrid = findViewById(R.id.mine_tools);
        mineGrid.setPageId("mine");
        // The title "我的互动" is also the key that flushCommentDynamic uses to toggle this item's red
        // point.
        mineGrid.addNaItem("我的互动", R.drawable.icon_mine_utils_interaction, "mineComment");
        mineGrid.addClickItem("订阅服务号", R.drawable.icon_mine_utils_subscribe, true, new ClickCallback() {
            @Override
            public void onClick() {
                onSubscribeClick();
            }
        });
        mineGrid.addNaItem("邀请码", R.drawable.icon_mine_utils_invite, "invite");
        mineGrid.addClickItem("我的报告", R.drawable.icon_mine_report, new ClickCallback() {
            @Override
            public void onClick() {
                openReportPage();
            }
        });
        mineGrid.addNaItem("浏览历史", R.drawable.icon_grid_browse_history, "history");
        mineGrid.addNaItem("联系我们", R.drawable.icon_mine_contact_us, "contactUs");
        // Uses the named FeedbackListener class rather than an anonymous callback; both routes end
        // in openUfo.
        mineGrid.addClickItem("意见反馈", R.drawable.icon_utils_feedback, new FeedbackListener());
        mineGrid.addClickItem("分享APP", R.drawable.icon_share_app, new ClickCallback() {
            @Override
            public void onClick() {
                shareApp();
            }
        });
        mineGrid.addClickItem("给个好评", R.drawable.icon_rate_app, new ClickCallback() {
            @Override
            public void onClick() {
                rateApp();
            }
        });
        mineGrid.addH5Item("我的关注", R.drawable.icon_mine_utils_collect,
                "/m/concerns", true);
        mineGrid.addClickItem("我的发票", R.drawable.icon_grid_invoice, new ClickCallback() {
            @Override
            public void onClick() {
                openInvoice();
            }
        });
        mineGrid.build();
    }

    public final void initEnterpriseGrid() {
        enterpriseGrid = findViewById(R.id.enterprise_tools);
        BARouterModel model = new BARouterModel("claim");
        model.addParams("source", Integer.valueOf(2115));
        enterpriseGrid.addNaItem("我的企业", R.drawable.icon_mine_claim, false, model);
        BARouterModel model1 = new BARouterModel("rights");
        model1.addParams("source", Integer.valueOf(2116));
        enterpriseGrid.addNaItem("我的权益", R.drawable.icon_mine_privilege, false, model1);
        enterpriseGrid.build();
    }

    public final void initInteractionGrid() {
        interactionGrid = findViewById(R.id.mine_interaction_tools);
        interactionGrid.setPageId("mine");
        H5Config config = new H5Config();
        config.setFullScreen(true);
        config.setHideTitleBar(true);
        config.setImmersiveStatusBar(true);
        // Full-screen, title-less, immersive H5Config applies only to this profile page item.
        interactionGrid.addH5Item("个人主页", 2131232725, "/m/communityIdHomepage", true, true, config);
        BARouterModel model = new BARouterModel("community");
        model.setPage("identy");
        model.addParams("source", Integer.valueOf(2106));
        interactionGrid.addNaItem("身份认证", R.drawable.icon_mine_identity, true, model);
        // The title "互动消息" is the key refreshRedPoint uses for this item's red point.
        interactionGrid.addNaItem("互动消息", R.drawable.icon_mine_comment_message, "chat");
        interactionGrid.build();
    }

    public void flushCommentDynamic() {
        // When logged out, no request is made and the current red point state is left as it is.
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        new CommentRequest(getContext()).requestCommentDynamic(new Callback<CommentDynamicModel>() {
            @Override
            public void onSuccess(CommentDynamicModel model) {
                if (model != null) {
                    // The red point shows only when getFlay() equals "1"; any other value,
                    // including null, clears it.
                    mineGrid.updateItemRedPoint("我的互动", "1".equals(model.getFlay()));
                }
            }
        });
    }

    public void onResume() {
        refreshRedPoint();
    }

    public final void refreshRedPoint() {
        // interactionGrid is null until init runs, so an earlier onResume does nothing.
        if (interactionGrid != null) {
            if (AccountManager.getInstance().isLogin()) {
                ChatMessageHelper.checkUnread(getContext(), new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        interactionGrid.updateItemRedPoint("互动消息", aBoolean);
                    }
                });
            } else {
                // Logged-out users always have the red point cleared, without a request.
                interactionGrid.updateItemRedPoint("互动消息", false);
            }
        }
    }


    /**
     * 分享app
     */
    private void shareApp() {
        // The share action is logged before the share sheet opens, and the tracking event is sent
        // after ShareUtils.share returns.
        BaiduAction.logAction("SHARE");
        String title = "示例应用-企业信息查询工具";
        String content = "查询商业关系？洞察企业风险？你所关心的企业、老板信息，多项查询服务，示例应用都有!";
        String url = "https://share.example/m/?fr=fxapp";
        String imgUrl = "";
        ShareUtils.share(getContext(), title, content, url, imgUrl, new ShareListener() {
            @Override
            public void onShareClick(int shareType) {
                super.onShareClick(shareType);
            }

        });
        TrackUtil.track("mine", "分享APP给好友点击");
    }

    /**
     * 应用外评分
     */
    private void rateApp() {
        Uri marketUri = Uri.parse("market://details?id=" + getContext().getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NEW_TASK lets startActivity work even when getContext() is not an Activity context.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Any exception, such as no app handling the market scheme, is caught and shown as a
        // toast.
        try {
            getContext().startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("尚未安装应用市场，无法评分");
        }
        // Logging and tracking run whether or not the store opened.
        BaiduAction.logAction("RATE");
        TrackUtil.track("mine", "给个5星好评点击");
    }

    /**
     * 打开发票功能
     */
    private void openInvoice() {
        BARouterModel model = new BARouterModel("order");
        model.setPage("invoice");
        NaRouter.open(getContext(), model);
    }

    /**
     * Each AuthChecker result leads to the server-side follow status check.
     */
    private void onFollowCheckCallback(boolean followed) {
        checkWechatFollow();
    }

    public final void checkWechatFollow() {
        utilsModel.getWechatFollowStatus(new Callback<WechatFollowStatusModel>() {
            @Override
            public void onSuccess(WechatFollowStatusModel followStatusModel) {
                // A null model counts as not followed and opens the weChatSubscribe module; only a
                // confirmed follow shows the toast.
                if (followStatusModel != null && followStatusModel.isFollow()) {
                    ToastUtil.showToast("您已订阅示例应用服务号，可前往微信查看~");
                } else {
                    NaRouter.openModule(getContext(), "weChatSubscribe");
                }
            }
        });
    }

    /**
     * 点击订阅服务号
     */
    private void onSubscribeClick() {
        // Subscribe flow: AuthChecker.check, then onFollowCheckCallback, then checkWechatFollow.
        AuthChecker.check(followed -> onFollowCheckCallback(followed));
    }

    private void openReportPage() {
        // The report URL from SwanUrlHelper is passed to the "swan" route under INTENT_SWAN_URL.
        String url = SwanUrlHelper.getReportUrl();
        BARouterModel swan = new BARouterModel("swan");
        swan.addParams("INTENT_SWAN_URL", url);
        NaRouter.open(getContext(), swan);
    }

    public class FeedbackListener implements ClickCallback {
        @Override
        public void onClick() {
            openUfo();
        }
    }
    /**
     * 跳转反馈页
     */
    public final void openUfo() {
        NaRouter.openModule(getContext(), "ufo");
    }

}
