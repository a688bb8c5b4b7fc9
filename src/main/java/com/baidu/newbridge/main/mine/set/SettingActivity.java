/*
 * Drives the settings screen. It fills labels for cache size, app version, login state and two
 * auto-renewal statuses, and routes each row tap to a router page, an H5 page, a SwanPageUtils
 * business page, a login check or a background task. The auto-renewal labels carry their numeric
 * status in the view tag. Only setAutoRenewalStatus writes that tag, and the two renewal click
 * handlers read it back to decide what a tap does. initData loads both statuses as one grouped
 * network request while a page loading view is shown, and it is rerun after any login so the
 * labels catch up. Cache size lookup and cache clearing run as keyed TaskScheduler tasks that
 * onDestroy cancels, and a flag set when the notification page opens makes the next onResume
 * report the notification permission state.
 */
package com.baidu.newbridge.main.mine.set;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.okhttp.callback.GroupCallback;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.device.MobileUtil;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.PeriodicTask;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.application.swan.utils.SwanPageUtils;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.login.LoginCheck;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalBusinessOrderInfoModel;
import com.baidu.newbridge.main.mine.set.renewal.model.AutoRenewalStatusModel;
import com.baidu.newbridge.main.mine.set.renewal.request.AutoRenewalRequest;
import com.baidu.newbridge.main.mine.set.utils.CacheCleanUtils;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.CookieUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.newbridge.utils.update.UpdateDialogListener;
import com.baidu.newbridge.utils.update.UpdateManger;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.utils.user.LogoutUtils;
import com.baidu.xin.aiqicha.R;
import com.example.pollingmanager.thread.TaskScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingActivity extends LoadingBaseActivity {

    /**
     * Task keys under which the cache-size lookup and the cache clearing are submitted to
     * TaskScheduler; the same keys let onClearCacheClick and onDestroy cancel them.
     */
    public static final String KEY_GET_CACHE = "KEY_GET_CACHE";
    public static final String KEY_CLEAR_CACHE = "KEY_CLEAR_CACHE";
    public TextView cacheSizeTv;
    public TextView versionInfoTv;
    public TextView autoRenewalSuperStatusTv;
    public TextView autoRenewalBusinessStatusTv;
    public TextView logoutTv;
    /**
     * Created in initView, reused by the version row tap to check again, and released in
     * onDestroy.
     */
    public UpdateManger updateUtils;
    public AutoRenewalRequest renewalRequest;

    /**
     * Set only when the notification settings page is opened, so onResume reports the permission
     * state once on return and then clears it.
     */
    public boolean isClick = false;


    @Override
    public void initActivity() {
        // The request helper must exist before initData runs, because initData uses it to build
        // and send the grouped renewal queries.
        renewalRequest = new AutoRenewalRequest(this);
        setTitleText("设置");
        mTitleBar.setTitleLineGone();
        // initView must run before initListener, because initListener attaches a listener to
        // logoutTv, which initView looks up; in the reverse order that call would hit a null
        // field.
        initView();
        initListener();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        // When logged out, both labels are set to 0 (blank text, tag 0) and no request is sent, so
        // a later renewal tap goes to the login check.
        if (!AccountUtils.getInstance().isLoginVaild()) {
            setAutoRenewalStatus(autoRenewalSuperStatusTv, 0);
            setAutoRenewalStatus(autoRenewalBusinessStatusTv, 0);
            return;
        }
        showPageLoadingView();
        // Both queries are collected and sent together so one group callback can hide the loading
        // view once, whether the group completes or fails.
        List protocolList = new ArrayList<>();
        protocolList.add(renewalRequest.autoRenewalStatus(new NetworkRequestCallBack<AutoRenewalStatusModel>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                // -1 is not one of the handled codes, so the label is blanked and its tag becomes
                // -1, which the click handler treats as the other-status case.
                setAutoRenewalStatus(autoRenewalSuperStatusTv, -1);
            }

            @Override
            public void onSuccess(AutoRenewalStatusModel autoRenewalStatusModel) {
                if (autoRenewalStatusModel != null) {
                    setAutoRenewalStatus(autoRenewalSuperStatusTv, autoRenewalStatusModel.getSignStatus());
                } else {
                    // A successful reply with no body is shown as 3, the not-signed state.
                    setAutoRenewalStatus(autoRenewalSuperStatusTv, 3);
                }
            }
        }));
        protocolList.add(renewalRequest.buildBusinessOrderInfo(new NetworkRequestCallBack<AutoRenewalBusinessOrderInfoModel>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                super.onFail(errorNo, errorMsg);
                setAutoRenewalStatus(autoRenewalBusinessStatusTv, -1);
            }

            @Override
            public void onSuccess(AutoRenewalBusinessOrderInfoModel autoRenewalBusinessOrderInfoModel) {
                // Defaults to 3 for an empty reply, the same rule as the super renewal query.
                int status = 3;
                if (autoRenewalBusinessOrderInfoModel != null) {
                    status = autoRenewalBusinessOrderInfoModel.getSignStatusCommon();
                }
                setAutoRenewalStatus(autoRenewalBusinessStatusTv, status);
            }

        }));
        renewalRequest.executeRequest(protocolList, true, new GroupCallback() {
            @Override
            public void onCompletion(Map<Class, Object> result) {
                setPageLoadingViewGone();
            }

            @Override
            public void onFailed(int errNo, String errMsg) {
                super.onFailed(errNo, errMsg);
                setPageLoadingViewGone();
            }
        });
    }

    /**
     * Shows a log-out label when the login is valid and a log-in label otherwise; onLogoutClick
     * branches on the same check, so the text always matches the action.
     */
    private void changeLogoutTvContent() {
        if (logoutTv == null) {
            return;
        }
        if (AccountUtils.getInstance().isLoginVaild()) {
            logoutTv.setText("退出登录");
        } else {
            logoutTv.setText("立即登录");
        }
    }

    private void initListener() {
        findViewById(R.id.account_manager_ll).setOnClickListener(v -> onAccountManagerClick());
        findViewById(R.id.auto_renewal_super_ll).setOnClickListener(v -> onAutoRenewalSuperClick());
        findViewById(R.id.auto_renewal_business_ll).setOnClickListener(v -> onAutoRenewalBusinessClick());
        findViewById(R.id.clear_cache_ll).setOnClickListener(v -> onClearCacheClick());
        findViewById(R.id.version_update_ll).setOnClickListener(v -> onVersionUpdateClick());
        findViewById(R.id.msg_push_ll).setOnClickListener(v -> onMsgPushClick());
        findViewById(R.id.launcher_icon_ll).setOnClickListener(v -> onLauncherIconClick());
        findViewById(R.id.use_baidu_ll).setOnClickListener(v -> onUseBaiduClick());
        findViewById(R.id.privacy_setting_ll).setOnClickListener(v -> onPrivacySettingClick());
        findViewById(R.id.personal_info_ll).setOnClickListener(v -> onPersonalInfoClick());
        findViewById(R.id.third_party_info_ll).setOnClickListener(v -> onThirdPartyInfoClick());
        findViewById(R.id.good_review_ll).setOnClickListener(v -> onGoodReviewClick());
        findViewById(R.id.about_us_ll).setOnClickListener(v -> onAboutUsClick());
        logoutTv.setOnClickListener(v -> onLogoutClick());
    }

    private void initView() {
        cacheSizeTv = findViewById(R.id.cache_size_tv);
        versionInfoTv = findViewById(R.id.version_info_tv);
        autoRenewalSuperStatusTv = findViewById(R.id.auto_renewal_super_status_tv);
        autoRenewalBusinessStatusTv = findViewById(R.id.auto_renewal_business_status_tv);
        logoutTv = findViewById(R.id.logout_tv);
        // Shows the installed version first; the update listener below replaces it with the
        // new-version notice if an update is found.
        setVersionInfoText(false);
        changeLogoutTvContent();
        updateUtils = new UpdateManger(this);
        // Both outcomes call their super versions first and then set the version label; the
        // isForce flag does not change the label.
        updateUtils.setUpdateDialogListener(new UpdateDialogListener() {
            @Override
            public void onNotUpdate() {
                super.onNotUpdate();
                setVersionInfoText(false);
            }

            @Override
            public void onUpdate(boolean isForce) {
                super.onUpdate(isForce);
                setVersionInfoText(true);
            }
        });
        updateUtils.start(false, true);
        // runTask hands the formatted cache size to onTaskSuccess, which delivers it to onSuccess
        // to fill the label.
        TaskScheduler.getInstance().submit(KEY_GET_CACHE, new PeriodicTask<String>() {
            @Override
            public void runTask(PeriodicTask<String> pt) {
                onTaskSuccess(CacheCleanUtils.getFormatTotalCacheSize(SettingActivity.this));
            }

            @Override
            public void onSuccess(String result) {
                cacheSizeTv.setText(result);
            }
        });
    }

    private void onAboutUsClick() {
        BARouterModel barModel = new BARouterModel("set");
        barModel.setPage("about");
        BARouter.start(context, barModel);
        UBCTrackUtils.traceClick(context, "about_us");
    }

    private void onGoodReviewClick() {
        try {
            BARouterModel barModel = new BARouterModel("evaluateApp");
            BARouter.start(context, barModel);
            UBCTrackUtils.traceClick(context, "positive_review");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onThirdPartyInfoClick() {
        ClickUtils.openH5(this, BridgeGatewayApi.getB2BHost() + "/m/sdkIntroduce?", "与第三方个人信息共享清单");
        UBCTrackUtils.traceClick(context, "share_three_parties");
    }

    private void onPersonalInfoClick() {
        ClickConfig config = new ClickConfig();
        config.setCheckLogin(true);
        config.setTitle("已收集个人信息清单");
        ClickUtils.openH5AutoB2BUrl(this, "/m/personalinfolist", config);
        UBCTrackUtils.traceClick(context, "collect_person_msg");
    }

    private void onPrivacySettingClick() {
        BARouterModel barModel = new BARouterModel("set");
        barModel.setPage("privacy");
        BARouter.start(context, barModel);
        UBCTrackUtils.traceClick(context, "privacy_meu");
    }

    private void onUseBaiduClick() {
        ClickUtils.openH5(this, "https://m.baidu.com/sf?pd=sd_privacy_terms&ms=1&word=%E5%85%8D%E8%B4%A3%E5%A3%B0%E6%98%8E&title=%E5%85%8D%E8%B4%A3%E5%A3%B0%E6%98%8E&openapi=1&from_sf=1&resource_id=37483&dsp=iphone&tn=wisexmlnew&ext=%7B%22pid%22%3A%22mianze-shengming%22%7D",
                "使用百度必读", false, false);
        UBCTrackUtils.traceClick(context, "use_baidu");
    }

    private void onLauncherIconClick() {
        BARouterModel barModel = new BARouterModel("set");
        barModel.setPage("appIcon");
        BARouter.start(context, barModel);
        UBCTrackUtils.traceClick(context, "launcher_icon");
    }

    private void onMsgPushClick() {
        isClick = true;
        BARouterModel barModel = new BARouterModel("set");
        barModel.setPage("notification");
        BARouter.start(context, barModel);
        UBCTrackUtils.traceClick(context, "msg_push");
    }

    private void onVersionUpdateClick() {
        if (updateUtils != null) {
            updateUtils.start(true, false);
        }
        UBCTrackUtils.traceClick(this, "check_version");
    }

    private void onClearCacheClick() {
        // Any earlier clear task under the same key is cancelled first, so only one clear is
        // pending at a time.
        TaskScheduler.getInstance().cancelTask(KEY_CLEAR_CACHE);
        showLoadDialog();
        TaskScheduler.getInstance().submit(KEY_CLEAR_CACHE, new PeriodicTask<Void>() {
            @Override
            public void runTask(PeriodicTask<Void> pt) {
                CacheCleanUtils.clearAllCache(SettingActivity.this);
                onTaskSuccess(null);
            }

            @Override
            public void onSuccess(Void result) {
                ToastUtil.showToastCenter("清理成功");
                if (cacheSizeTv != null) {
                    // The label is set to 0MB directly instead of measuring the cache again.
                    cacheSizeTv.setText("0MB");
                }
                // The loading dialog shown before submission is dismissed only here, on success.
                dismissLoadDialog();
            }
        });
        UBCTrackUtils.traceClick(this, "clear_cache");
    }

    private void onAutoRenewalSuperClick() {
        // The tag holds the last status written by setAutoRenewalStatus, and a missing or
        // non-Integer tag counts as 0. For example, tag 2 (cancelled) or -1 (failed load) falls
        // through to the member H5 page.
        Object tag = autoRenewalSuperStatusTv.getTag();
        int status;
        if (tag instanceof Integer) {
            status = (int) tag;
        } else {
            status = 0;
        }
        if (status == 0) {
            // 未登录
            LoginCheck.check(login -> {
                changeLogoutTvContent();
                initData();
            });
        } else if (status == 1) {
            // 已签约
            BARouterModel barModel = new BARouterModel("set");
            barModel.setPage("renewal");
            barModel.addParams("INTENT_CHECK", "0");
            BARouter.start(context, barModel, new ResultCallback() {
                @Override
                public void onResult(int resCode, Intent data) {
                    if (resCode == Activity.RESULT_OK) {
                        // If the returned intent has no KEY_RESULT, the status from before the tap
                        // is written back.
                        int result = data.getIntExtra("KEY_RESULT", status);
                        setAutoRenewalStatus(autoRenewalSuperStatusTv, result);
                    }
                }
            });
        } else {
            // 其他状态
            ClickUtils.openH5AutoB2BUrl(this, "/m/usercenter/member", "爱企查");
        }
        UBCTrackUtils.traceClick(context, "auto_renewal");
    }

    private void onAutoRenewalBusinessClick() {
        // Same tag rule as the super renewal row: 0 asks for login, 1 opens the businessRenewal
        // page with a result callback, and any other value opens the business page through
        // SwanPageUtils.
        Object tag = autoRenewalBusinessStatusTv.getTag();
        int status;
        if (tag instanceof Integer) {
            status = (int) tag;
        } else {
            status = 0;
        }
        if (status == 0) {
            // 未登录
            LoginCheck.check(login -> {
                changeLogoutTvContent();
                initData();
            });
        } else if (status == 1) {
            // 已签约
            BARouterModel barModel = new BARouterModel("set");
            barModel.setPage("businessRenewal");
            barModel.addParams("INTENT_CHECK", "0");
            BARouter.start(context, barModel, new ResultCallback() {
                @Override
                public void onResult(int resCode, Intent data) {
                    if (resCode == Activity.RESULT_OK) {
                        int result = data.getIntExtra("KEY_RESULT", status);
                        setAutoRenewalStatus(autoRenewalBusinessStatusTv, result);
                    }
                }
            });
        } else {
            // 其他状态
            SwanPageUtils.openBusiness(this, false, "setting");
        }
    }

    private void onAccountManagerClick() {
        BARouterModel barModel = new BARouterModel("set");
        barModel.setPage("accountManger");
        BARouter.start(context, barModel);
        UBCTrackUtils.traceClick(context, "account_manger");
    }

    private void onLogoutClick() {
        if (AccountUtils.getInstance().isLoginVaild()) {
            logoutDialog(this);
            UBCTrackUtils.traceClick(context, "out_login");
        } else {
            // The callback refreshes the label and reloads the statuses whatever result the login
            // page returns.
            BARouter.start(this, "login", new ResultCallback() {
                @Override
                public void onResult(int requestCode, Intent data) {
                    changeLogoutTvContent();
                    initData();
                }
            });
        }

    }


    /**
     * Builds the full-screen bottom dialog shown before logout; cancel only dismisses it, while
     * confirm goes through dispatchLogoutConfirm.
     */
    private void logoutDialog(final Context context) {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_logout, null);
        DialogConfig config = new DialogConfig();
        config.setTransBg(true);
        config.setFullScreen(true);
        config.setContentView(view);
        final Dialog dialog = DialogUtils.showBottomDialog(context, config);
        LinearLayout llSalvageContainer = view.findViewById(R.id.ll_salvage_container);

        // 设置图片区域的高度（屏幕宽度 - 两侧边距（两侧图片间隔空间）） * 图片资源划分的高宽比
        double height = (ScreenUtil.getDisplayWidth(context) - (ScreenUtil.dip2px(14.79F) * 2)) / 0.823 * 0.2857142857142857;
        // The computed height is truncated to whole pixels and written into the container's
        // existing layout params.
        llSalvageContainer.getLayoutParams().height = (int) height;

        view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(v -> dispatchLogoutConfirm(dialog, context, v));
        UBCTrackUtils.traceShow(context, "salvage");
    }


    // 确认退出：关闭弹窗并退出登录
    private void dispatchLogoutConfirm(Dialog dialog, Context context, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cast requires the context to be a BaseFragActivity, and logoutDialog passes this
        // activity. The callback ignores isSuccess, so the label, the BDUSS cookie and both
        // statuses are reset either way.
        LogoutUtils.doLogout3((BaseFragActivity) context, isSuccess -> {
            changeLogoutTvContent();
            ToastUtil.showToastCenter("已退出登录");
            CookieUtils.cleanBDUSSCookie();
            setAutoRenewalStatus(autoRenewalSuperStatusTv, 0);
            setAutoRenewalStatus(autoRenewalBusinessStatusTv, 0);
        });
    }

    /**
     * Maps a status code to label text and colour and stores it in the tag: 1 is signed (orange),
     * 2 is cancelled, 3 is not signed, and any other value is blank. A logged-out session forces
     * 0, so a reply that arrives after logout still reads as 0.
     */
    private void setAutoRenewalStatus(TextView statusTv, int status) {
        if (statusTv == null) {
            return;
        }
        if (!AccountUtils.getInstance().isLoginVaild()){
            status = 0;
        }
        // Grey is set first so that every status except 1, which overrides it with orange, clears
        // a previous orange.
        statusTv.setTextColor(Color.parseColor("#848691"));
        if (status == 1) {
            statusTv.setText("已签约");
            statusTv.setTextColor(Color.parseColor("#FF8200"));
        } else if (status == 2) {
            statusTv.setText("已解约");
        } else if (status == 3) {
            statusTv.setText("未签约");
        } else {
            statusTv.setText("");
        }
        // The stored value is the normalised one; for example, a 1 received while logged out is
        // stored as 0, so the next tap asks for login.
        statusTv.setTag(status);
    }

    private void setVersionInfoText(boolean hasNewVersion) {
        if (hasNewVersion) {
            versionInfoTv.setText("发现新版本");
            versionInfoTv.setTextColor(Color.parseColor("#FF8200"));
        } else {
            // Falls back to a fixed 1.0.0 label when the version name is empty.
            if (!TextUtils.isEmpty(MobileUtil.getVersionName())) {
                versionInfoTv.setText("当前版本V".concat(MobileUtil.getVersionName()));
            } else {
                versionInfoTv.setText("当前版本V1.0.0");
            }
            versionInfoTv.setTextColor(Color.parseColor("#848691"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both keyed tasks are cancelled along with the page, and the update manager is released.
        TaskScheduler.getInstance().cancelTask(KEY_GET_CACHE);
        TaskScheduler.getInstance().cancelTask(KEY_CLEAR_CACHE);
        if (updateUtils != null) {
            updateUtils.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isClick) {
            isClick = false;
            // Reports the current notification permission state after the user returns from the
            // notification page.
            boolean isEnable = NotificationUtils.isEnabled(this);
            MonitorRequest monitorRequest = new MonitorRequest(this);
            monitorRequest.openMonitor(isEnable, false, null);
        }
    }

    @Override
    public String getUBCPageName() {
        return "set";
    }
}
