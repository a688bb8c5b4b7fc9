/*
 * Loads marketing dialog configs and a floating ball (levitated sphere) for a named page, and
 * shows them through the library's AppMarketDialogManger and AppMarketPopViewManger. The
 * constructor registers every DialogType with the dialog manager and builds the pop view manager
 * only when popImg is non-null. startDialog fills configModels, either from QA keys kept in
 * preferences or from the network, through onDialogLoaded. showDialog and onDialogLoaded share the
 * pendingShow flag, so the two can run in either order and the dialogs still start. Taps on dialog
 * content or on the ball go to handleClick.
 */
package com.baidu.newbridge.main.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.crm.marketdialog.AppMarketDialogManger;
import com.baidu.crm.marketdialog.AppMarketPopViewManger;
import com.baidu.crm.marketdialog.OnMarketDialogClickListener;
import com.baidu.crm.marketdialog.OnMarketDialogNoNextShowListener;
import com.baidu.crm.marketdialog.OnMarketDialogShowListener;
import com.baidu.crm.marketdialog.OnMarketPopViewListener;
import com.baidu.crm.marketdialog.dialog.MarketBaseDialog;
import com.baidu.crm.marketdialog.model.B2bLevitatedSphere;
import com.baidu.crm.marketdialog.model.MarketDialogConfigModel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.main.market.custom.AppIconMarketDialog;
import com.baidu.newbridge.main.market.custom.BottomViewMarketDialog;
import com.baidu.newbridge.main.market.custom.ClaimSuccessMarketDialog;
import com.baidu.newbridge.main.market.custom.DownloadAppDialog;
import com.baidu.newbridge.main.market.custom.EditMarketDialog;
import com.baidu.newbridge.main.market.custom.ExchangeMemberDialog;
import com.baidu.newbridge.main.market.custom.HelpInvitationCodeDialog;
import com.baidu.newbridge.main.market.custom.HomePayDialog;
import com.baidu.newbridge.main.market.custom.IdentifySuccessDialog;
import com.baidu.newbridge.main.market.custom.InvitationCodeDialog;
import com.baidu.newbridge.main.market.custom.MBusiness618Dialog;
import com.baidu.newbridge.main.market.custom.MonitorDailyDialog;
import com.baidu.newbridge.main.market.custom.TopViewMarketDialog;
import com.baidu.newbridge.main.market.custom.UserProtocolUpdateDialog;
import com.baidu.newbridge.main.market.custom.VipTransformDialog;
import com.baidu.newbridge.main.market.model.MarketDialogModel;
import com.baidu.newbridge.main.market.request.MarketDialogRequest;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.data.PreferencesUtil;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 功能：触达弹窗管理
 * 按页面名加载营销弹窗（依次弹出）和悬浮球，弹窗的种类在 DialogType 中登记
 */
public class MarketDialogManger {

    /**
     * 测试工具为某个页面指定要弹出的弹窗种类，存储键前缀
     */
    private static final String KEY_QA_DIALOG_TYPES = "market_qa_dialog_types_";

    /**
     * 弹窗种类：key 是配置里的 dialogType
     */
    public enum DialogType {
        /**
         * Each key must equal a config's dialogType for the library to build that class. The same
         * keys are what the QA preference lists hold.
         */
        TOP_VIEW("topView", "顶部弹窗", TopViewMarketDialog.class),
        BOTTOM_VIEW("bottomView", "底部弹窗", BottomViewMarketDialog.class),
        APP_ICON("appIcon", "应用图标弹窗", AppIconMarketDialog.class),
        CLAIM_SUCCESS("claimSuccess", "认领成功弹窗", ClaimSuccessMarketDialog.class),
        DOWNLOAD_APP("downloadApp", "下载应用弹窗", DownloadAppDialog.class),
        EDIT("edit", "填写信息弹窗", EditMarketDialog.class),
        EXCHANGE_MEMBER("exchangeMember", "兑换会员弹窗", ExchangeMemberDialog.class),
        HELP_INVITATION_CODE("helpInvitationCode", "助力邀请码弹窗", HelpInvitationCodeDialog.class),
        IDENTIFY_SUCCESS("identifySuccess", "认证成功弹窗", IdentifySuccessDialog.class),
        INVITATION_CODE("invitationCode", "邀请码弹窗", InvitationCodeDialog.class),
        BUSINESS_618("business618", "618 活动弹窗", MBusiness618Dialog.class),
        MONITOR_DAILY("monitorDaily", "监控日报弹窗", MonitorDailyDialog.class),
        USER_PROTOCOL_UPDATE("userProtocolUpdate", "用户协议更新弹窗", UserProtocolUpdateDialog.class),
        VIP_TRANSFORM("vipTransform", "会员转化弹窗", VipTransformDialog.class),
        HOME_PAY("homePay", "首页支付弹窗", HomePayDialog.class);

        private final String key;
        private final String desc;
        /**
         * There is no getter for this field. initDialog reads it directly, which the enclosing
         * class may do.
         */
        private final Class<? extends MarketBaseDialog> dialogCls;

        DialogType(String key, String desc, Class<? extends MarketBaseDialog> dialogCls) {
            this.key = key;
            this.desc = desc;
            this.dialogCls = dialogCls;
        }

        public String getKey() {
            return key;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * Used for the request, both library managers and the url opening in handleClick.
     */
    private Context context;
    private AppMarketDialogManger dialogManager;
    private AppMarketPopViewManger popViewManger;
    /**
     * The floating ball's container. It is the target of the delayed post in tryPushOutPopView and
     * is hidden by closeView. It may be null.
     */
    private View popLayout;
    private MarketDialogRequest request;
    /**
     * Null means not loaded yet. An empty list means loaded with nothing to show: a failed request
     * and null data both end here, so showDialog then starts at once instead of waiting.
     */
    private List<MarketDialogConfigModel> configModels;
    /**
     * showDialog 先于弹窗配置返回时置位，配置返回后再弹出
     */
    private boolean pendingShow;

    /**
     * popImg、closeView、popLayout 为 null 时只有弹窗，没有悬浮球
     */
    public MarketDialogManger(Context context, SimpleDraweeView popImg, ViewGroup parentView, View closeView,
                              View popLayout) {
        this.context = context;
        this.popLayout = popLayout;
        this.request = new MarketDialogRequest(context);
        // Must run in the constructor, because setNoNextShowListener, showDialog and onStart use
        // dialogManager without a null check.
        initDialog(parentView);
        // Without popImg, popViewManger stays null, and startPopView, tryPushInPopView and
        // tryPushOutPopView then do nothing.
        if (popImg != null) {
            initPopView(popImg, closeView);
        }
    }

    /**
     * Splits the comma-joined value stored under the prefix plus pageType. For example,
     * "topView,edit" gives [topView, edit]. A missing or empty value gives an empty list, which
     * means no override.
     */
    public static List<String> getQaDialogTypeKeys(String pageType) {
        String keys = PreferencesUtil.getString2(KEY_QA_DIALOG_TYPES + pageType, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(keys)) {
            list.addAll(Arrays.asList(keys.split(",")));
        }
        return list;
    }

    /**
     * An empty collection stores "", which clears the override. A key that contains a comma would
     * come back split in two.
     */
    public static void setQaDialogTypeKeys(String pageType, Collection<String> keys) {
        PreferencesUtil.putString(KEY_QA_DIALOG_TYPES + pageType, TextUtils.join(",", keys));
    }

    public void setNoNextShowListener(OnMarketDialogNoNextShowListener listener) {
        dialogManager.setDialogNoNextShowListener(listener);
    }

    /**
     * 加载页面的弹窗配置。测试工具为该页面指定了弹窗种类时，只弹这些种类
     */
    public void startDialog(String pageName) {
        // Stored QA keys replace the server config. Each key becomes a config with only dialogType
        // set, and nothing is requested.
        List<String> qaKeys = getQaDialogTypeKeys(pageName);
        if (!qaKeys.isEmpty()) {
            List<MarketDialogConfigModel> models = new ArrayList<>();
            for (String key : qaKeys) {
                MarketDialogConfigModel model = new MarketDialogConfigModel();
                model.setDialogType(key);
                models.add(model);
            }
            // Called synchronously, so a showDialog made earlier starts the dialogs right here.
            onDialogLoaded(models);
            return;
        }
        request.loadDialog(pageName, new NetworkRequestCallBack<List<MarketDialogConfigModel>>() {
            @Override
            public void onSuccess(List<MarketDialogConfigModel> data) {
                // Null data becomes an empty list, so configModels turns non-null and a pending or
                // later showDialog is not left waiting.
                onDialogLoaded(data != null ? data : new ArrayList<MarketDialogConfigModel>());
            }

            @Override
            public void onFail(String msg) {
                // A failure also counts as loaded with nothing, which clears a pending show.
                onDialogLoaded(new ArrayList<MarketDialogConfigModel>());
            }
        });
    }

    /**
     * 配置未返回时先记下，返回后弹出
     */
    public void showDialog() {
        // If showDialog runs before loading, it sets pendingShow and onDialogLoaded starts the
        // dialogs later. If it runs after, it starts them here.
        if (configModels == null) {
            pendingShow = true;
        } else {
            dialogManager.start(configModels);
        }
    }

    /**
     * 页面回到前台时，判断是否继续弹出下一个
     */
    public void onStart() {
        dialogManager.onStart();
    }

    /**
     * 加载页面的悬浮球
     */
    public void startPopView(String pageName) {
        // A page built without ball views requests nothing.
        if (popViewManger == null) {
            return;
        }
        // Uses request.load, not loadDialog, and only the first content's sphere is passed on.
        // Null data, empty contents or a null sphere leave the ball unstarted.
        request.load(pageName, new NetworkRequestCallBack<MarketDialogModel>() {
            @Override
            public void onSuccess(MarketDialogModel data) {
                if (data != null && !ListUtil.isEmpty(data.getContents())) {
                    B2bLevitatedSphere sphere = data.getContents().get(0).getLevitatedSphere();
                    if (sphere != null) {
                        popViewManger.start(sphere);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the page has no ball.
     */
    public void tryPushInPopView() {
        if (popViewManger != null) {
            popViewManger.tryPushInPopView(0);
        }
    }

    /**
     * delay 毫秒后弹出悬浮球
     */
    public void tryPushOutPopView(int delay) {
        if (popViewManger != null && popLayout != null) {
            // Needs popLayout as well, since the delayed runnable is posted on it. For example, a
            // delay of 500 runs pullOutPopView after 500 ms.
            popLayout.postDelayed(popViewManger::pullOutPopView, delay);
        }
    }

    private void onDialogLoaded(List<MarketDialogConfigModel> models) {
        configModels = models;
        // The flag is cleared before starting, so each earlier showDialog is served once.
        if (pendingShow) {
            pendingShow = false;
            dialogManager.start(configModels);
        }
    }

    private void initDialog(ViewGroup parentView) {
        dialogManager = new AppMarketDialogManger(context);
        dialogManager.setParentView(parentView);
        // Registers all fifteen types, so any key that a QA list or the server config can name is
        // known to the library.
        for (DialogType type : DialogType.values()) {
            dialogManager.addDialogType(type.getKey(), type.dialogCls);
        }
        dialogManager.setOnMarketDialogClickListener(new OnMarketDialogClickListener() {
            @Override
            public boolean onClickDialogContent(MarketDialogConfigModel dialogModel) {
                if (dialogModel == null) {
                    return true;
                }
                // Opens the config's jump url using its open type, then records the click.
                handleClick(dialogModel.getB2bPopupShowJumpUrlOpenType(), dialogModel.getB2bPopupShowJumpUrl());
                TrackUtil.track("app_50600", "market_dialog_click");
                return true;
            }

            @Override
            public void onClickDialogClose(MarketDialogConfigModel dialogModel, boolean isAuthClose) {
                TrackUtil.track("app_50600", "market_dialog_close_click");
            }
        });
        dialogManager.setOnMarketDialogShowListener(new OnMarketDialogShowListener() {
            @Override
            public void onShowDialog(MarketDialogConfigModel model) {
                TrackUtil.track("app_50600", "market_dialog_show");
            }
        });
    }

    private void initPopView(SimpleDraweeView popImg, View closeView) {
        popViewManger = new AppMarketPopViewManger(context, popImg, popLayout);
        popViewManger.setOnMarketPopViewListener(new OnMarketPopViewListener() {
            @Override
            public void onShow(B2bLevitatedSphere sphere) {
            }

            @Override
            public void onClick(B2bLevitatedSphere sphere) {
                handleClick(sphere.getB2bLevitatedSphereJumpUrlOpenType(), sphere.getB2bLevitatedSphereJumpUrl());
                TrackUtil.track("app_50600", "market_levitated_show");
            }
        });
        if (closeView != null) {
            // Hides popLayout, or popImg itself when there is no layout. GONE also frees the
            // space, and nothing here makes the view visible again.
            closeView.setOnClickListener(v -> {
                View popView = popLayout != null ? popLayout : popImg;
                popView.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Type 1 opens the url as an H5 page titled "爱企查", and type 2 hands it to the system
     * browser through ModuleHandler. Any other type, or an empty url, does nothing.
     */
    private void handleClick(int type, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (type == 1) {
            ClickUtils.openH5AutoB2BUrl(context, url, "爱企查");
        } else if (type == 2) {
            ModuleHandler.openMobileWeb(context, url);
        }
    }
}
