/*
 * Abstract base activity for a company detail screen. initActivity resolves the company id, closes
 * the screen when there is none, and otherwise registers for EventBus events, builds the view and
 * starts a market popup and a pay-dialog check. The pay dialog is prepared only after a logged-in
 * config check and a user-state check. It is shown only when the market dialog manager reports no
 * next dialog, after pay-rights text is fetched; if no pay dialog was prepared, onShowOtherTip
 * runs instead. Login, head-refresh and successful-pay events make the subclass request head info
 * again.
 */
package com.baidu.newbridge.company.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.marketdialog.OnMarketDialogNoNextShowListener;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.RefreshHeadInfoEvent;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.company.service.manger.CompanyServiceManger;
import com.baidu.newbridge.company.util.PhoneFeedbackDialogUtil;
import com.baidu.newbridge.config.manger.CommentConfigManger;
import com.baidu.newbridge.config.model.CommentConfigModel;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.main.market.MarketDialogManger;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.dialog.PayEvent;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.order.pay.model.PayNotableModel;
import com.baidu.newbridge.search.normal.preload.SearchPreLoadManager;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:企业详情基类
 */

public abstract class BaseCompanyDetailActivity extends LoadingBaseActivity {

    public static final String DEF_TITLE = "企业详情";
    public static final String INTENT_PID = "pid";
    public static final String INTENT_HPID = "hpid";
    public static final String INTENT_SHOW_NOTIFICATION = "show_notification";
    public static final String INTENT_SID = "sid";
    public String pid;
    public String entry;
    /**
     * Read together with isFromCall in onResume: feedback loads only when both are set, and both
     * are then cleared so it runs once per call.
     */
    public CompanyInfoModel.PhoneInfoItem phoneInfoItem;
    public boolean isFromCall = false;
    /**
     * Stays null unless the user-state check reports needPay false; while null, showPayDialog
     * falls back to onShowOtherTip.
     */
    public PayDialog payDialog;
    /**
     * Preference key holding the date (yyyy-MM-dd) the pay dialog was last shown, compared with
     * today by hasShownPayDialogToday.
     */
    public static final String KEY_COMPANY_DETAIL_PAY_DIALOG = "KEY_COMPANY_DETAIL_PAY_DIALOG";
    public MarketDialogManger dialogManger;
    public String sid;

    @Override
    public void initActivity() {
        pid = getPid();
        entry = getStringParam("payEntry");
        sid = getStringParam(INTENT_SID);
        // Without an id nothing can be requested, so the screen finishes before registering or
        // building any view.
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        setPageLoadingViewGone();
        setLightStatusBar(true);
        EventBus.getDefault().register(this);
        setTitleBarGone();
        initView();
        // The market dialog starts before the pay config request. If the market manager reports no
        // next dialog before the config and user-state callbacks have built payDialog,
        // showPayDialog finds it null and calls onShowOtherTip.
        initMarketDialog();
        initPayDialog();
        SearchPreLoadManager.getInstance().setNeedRefreshHistory(true);
    }

    private void handleConfigSuccess(CommentConfigModel configModel) {
        // Stops unless the config enables the company-detail window or the build is a debug build.
        if (!shouldShowPayWindow(configModel)) {
            return;
        }
        if (hasShownPayDialogToday()) {
            return;
        }
        // Only onSuccess is handled. A failed check, or needPay true, leaves payDialog null.
        SVIPManager.getInstance().checkUserState(PayType.COMPANY_DETAIL.getType(), false, true,
                new ICheckUserStateCallBack() {
                    @Override
                    public void onSuccess(int status, boolean needPay) {
                        if (!needPay) {
                            setupPayDialog();
                        }
                    }
                });
    }

    private boolean shouldShowPayWindow(CommentConfigModel configModel) {
        // The debug flag overrides the config: getCompanyDetail() of 0 gives false in release and
        // true in debug, and a null config or window gives true in debug.
        return (configModel != null
                && configModel.getGoodsWindow() != null
                && configModel.getGoodsWindow().getCompanyDetail() == 1)
                || APP.isDebug();
    }

    /**
     * 设置支付的弹窗
     */
    private void setupPayDialog() {
        payDialog = new PayDialog(this);
        payDialog.setEnter(25082601);
        // Loading and toast feedback are turned off so the preload runs without visible UI.
        payDialog.setShowLoading(false);
        payDialog.setShowToast(false);
        payDialog.preLoad(PayType.COMPANY_DETAIL.getType());
    }

    /**
     * 今天打开是否展示过
     *
     * @return 是否展示过
     */
    private boolean hasShownPayDialogToday() {
        String oldDate = PreferencesUtil.getString(KEY_COMPANY_DETAIL_PAY_DIALOG, null);
        String currDate = DateUtil.getCurrDate("yyyy-MM-dd");
        // The once-a-day limit holds only in release builds: a stored date equal to today gives
        // true there, while other builds always get false and may show the dialog each time.
        return StringUtil.isEquals(currDate, oldDate) && APP.isRelease();
    }


    public abstract void initView();

    public abstract TextView getLogo();

    @Override
    public void initData() {
    }

    public HashMap<String, Object> getBAParams() {
        return mBAParams;
    }

    public String getEntry() {
        return entry;
    }

    /**
     * 头部的基本信息,需要做登录之后的刷新
     */
    public abstract void requestHeadInfo(NetworkRequestCallBack<CompanyInfoModel> callBack);

    public String getPid() {
        // The resolved id is cached in pid. "pid" is read first, and "hpid" is used only when it
        // is empty or missing.
        if (TextUtils.isEmpty(pid)) {
            pid = getStringParam(INTENT_PID);
            if (TextUtils.isEmpty(pid)) {
                pid = getStringParam(INTENT_HPID);
            }
        }
        return pid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(LoginEvent event) {
        // A null callback is passed, so requestHeadInfo implementations must accept null.
        requestHeadInfo(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(RefreshHeadInfoEvent event) {
        requestHeadInfo(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventReceiver(PayEvent event) {
        // A result of 0 means payment succeeded. Head info is reloaded to reflect the new rights,
        // and an open pay dialog is closed.
        if (event != null && event.result == 0) {
            //支付成功
            requestHeadInfo(null);
            if (payDialog != null && payDialog.isShow()) {
                payDialog.dismiss();
            }
        }
    }

    private void initMarketDialog() {
        // Any exception here is printed and ignored, which leaves dialogManger null and turns
        // showMarketDialog and the push methods into no-ops.
        try {
            ViewGroup rootLayout = findViewById(R.id
                    .root_layout_comp);
            View popLayout = findViewById(
                    com.baidu.crm.splash.R.id.pop_layout);
            SimpleDraweeView popImg = findViewById(R.id.market_pop_img);
            View closeView = findViewById(R.id.close_pop);
            dialogManger = new MarketDialogManger(this, popImg, rootLayout, closeView, popLayout);
            dialogManger.setNoNextShowListener(new OnMarketDialogNoNextShowListener() {
                @Override
                public void onNextDialogShowListener() {
                    // This is the only path to showing the pay dialog, so it appears only after
                    // the market manager has no further dialog for this page.
                    requestPayNotableDescData();
                }
            });
            // The popup view and the dialog are both keyed by the page key "compDetail".
            dialogManger.startPopView("compDetail");
            dialogManger.startDialog("compDetail");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示市场弹窗
     */
    public void showMarketDialog() {
        if (dialogManger != null) {
            dialogManger.showDialog();
        }
    }

    /**
     * 尝试进行加入弹窗
     */
    public void tryPushInPopView() {
        if (dialogManger != null) {
            dialogManger.tryPushInPopView();
        }
    }

    /**
     * 尝试进行弹窗退出显示
     */
    public void tryPushOutPopView(int popType) {
        if (dialogManger != null) {
            dialogManger.tryPushOutPopView(popType);
        }
    }

    /**
     * 初始化支付数据的弹窗
     */
    private void initPayDialog() {
        // Logged-out users get no config request, so payDialog stays null and onShowOtherTip
        // replaces the pay dialog.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            return;
        }
        CommentConfigManger.getInstance().getConfig(false,
                new NetworkRequestCallBack<CommentConfigModel>() {
                    @Override
                    public void onSuccess(CommentConfigModel commentConfigModel) {
                        handleConfigSuccess(commentConfigModel);
                    }
                });
    }

    /**
     * 请求付费的权益描述
     */
    private void requestPayNotableDescData() {
        CompanyRequest companyRequest = new CompanyRequest(context, pid);
        companyRequest.comPayRightInfo(pid, new NetworkRequestCallBack<PayNotableModel>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // A failed rights request still shows the pay dialog, just without rights text.
                showPayDialog(null);
            }

            @Override
            public void onSuccess(PayNotableModel payNotableModel) {
                showPayDialog(payNotableModel);
            }
        });
    }

    /**
     * 展示支付dialog
     */
    private void showPayDialog(PayNotableModel notableModel) {
        if (payDialog == null) {
            onShowOtherTip();
            return;
        }
        payDialog.setPayNotableModels(notableModel);
        // Other tips are chained after dismissal, so they follow the pay dialog whether or not the
        // user pays.
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onShowOtherTip();
            }
        });
        payDialog.show(PayType.COMPANY_DETAIL);
        // Today's date is stored right after showing, which suppresses the dialog for the rest of
        // the day in release builds.
        PreferencesUtil.putString(KEY_COMPANY_DETAIL_PAY_DIALOG,
                DateUtil.getCurrDate("yyyy-MM-dd"));
    }

    /**
     * 当支付dialog弹框不弹时，展示其他的tip提示
     */
    public void onShowOtherTip() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen is unregistered so EventBus holds no reference after destruction.
        CompanyServiceManger.getInstance().onDestroy(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The call-feedback flow runs on the first resume after a call. Exceptions are printed
            // so resume is not interrupted.
            if (isFromCall && phoneInfoItem != null) {
                PhoneFeedbackDialogUtil dialogUtil = new PhoneFeedbackDialogUtil();
                dialogUtil.loadingCallFeedback(context, phoneInfoItem, pid);
                isFromCall = false;
                phoneInfoItem = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void requestDataSuccess();

    @Override
    public boolean translucentStateBar() {
        return true;
    }

}
