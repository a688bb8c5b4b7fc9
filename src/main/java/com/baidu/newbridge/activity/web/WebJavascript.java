/*
 * Bridge object exposed to a WebViewFragment's page: each @JavascriptInterface method takes a JSON
 * string from page script and parses it with GsonHelper or JSONObject. Most methods then post the
 * real work to the UI thread with runOnUiThread, because WebView calls these methods off the main
 * thread. All work goes through the single fragment reference, which is used to read and change
 * its web view, title bar and activity, and to leave state the fragment reads later
 * (isTouchPayItem, backEventJsonObject, the title-button click fields, the toast message). Answers
 * go back either as returned strings ("1"/"0" or JSON) or later through fragment.callJs. Pay,
 * share and calendar flows hand off to the WebJavascript$N listener classes.
 */
package com.baidu.newbridge.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.baidu.android.common.util.DeviceId;
import com.baidu.barouter.BARouter;
import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.barouter.adapter.BATabAdapter;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.imageview.FrescoUtils;
import com.baidu.crm.customui.imageview.LoadBitmapListener;
import com.baidu.crm.te.share.channel.BAShareBaseChannel;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.app.SystemManager;
import com.baidu.crm.utils.device.MobileUtil;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.CalendarModel;
import com.baidu.newbridge.activity.model.CallModel;
import com.baidu.newbridge.activity.model.CaptureModel;
import com.baidu.newbridge.activity.model.FullScreenModel;
import com.baidu.newbridge.activity.model.H5BusinessPayModel;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5PayModel;
import com.baidu.newbridge.activity.model.MonitorModel;
import com.baidu.newbridge.activity.model.OrientationModel;
import com.baidu.newbridge.activity.model.ShowRightBtnModel;
import com.baidu.newbridge.activity.model.StatisticsModel;
import com.baidu.newbridge.activity.model.WebShareInfoModel;
import com.baidu.newbridge.activity.model.WebShareUrlModel;
import com.baidu.newbridge.activity.utils.H5PayUtils;
import com.baidu.newbridge.ad.AdManager;
import com.baidu.newbridge.company.dialog.MorePhoneDialogUtil;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.MorePhoneDialogModel;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.LoginInvalidTask;
import com.baidu.newbridge.main.MainActivity;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.newbridge.main.monitor.MonitorFragment;
import com.baidu.newbridge.monitor.ui.monitor.AllDynamicFragment;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.calendar.CalendarUtils;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.newbridge.utils.update.UpdateManger;
import com.baidu.newbridge.utils.user.LogoutUtils;
import com.baidu.newbridge.view.screenshot.ScreenShotUtils;
import com.baidu.newbridge.view.share.channel.SavePictureChannel;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能描述：h5与原生交互
 */
public class WebJavascript implements KeepAttr {

    /**
     * Class-name prefix that onTouchElement matches to flag a touch on a pay goods item.
     */
    public static final String PAY_GOODS_ITEM_PREFIX = "pay-goods-item-";

    /**
     * Set once by the constructor; every bridge call reaches the activity, web view, title bar and
     * callJs through it.
     */
    public WebViewFragment fragment;

    public WebJavascript(WebViewFragment webViewFragment) {
        this.fragment = webViewFragment;
    }

    /**
     * 功能描述：提交到微信
     *
     * @param webShareInfoModel 分享信息
     * @param resource          加载回来的bitmap
     */
    private void doShareToWechat(final WebShareInfoModel webShareInfoModel, Bitmap resource) {
        // Shares a mini program card with the bitmap loaded by loadAndShareToWechat; the progress
        // dialog opened there is dismissed right after, whether the share succeeded or not.
        boolean shareResult = ShareWXUtil.shareMiniProgramToWx(fragment.getHostActivity(), webShareInfoModel.shareTitle,
                webShareInfoModel.shareContent, resource, webShareInfoModel.webpageUrl, webShareInfoModel.path,
                webShareInfoModel.userName, webShareInfoModel.withShareTicket, webShareInfoModel.getType());
        fragment.dismissDialog();
        if (shareResult) {
            // A successful share uses up the fragment's one-shot toast flag: it is cleared and
            // mToastMsg is set to the completion message for the fragment to use.
            if (fragment.mIsShowToast) {
                fragment.mIsShowToast = false;
                fragment.mToastMsg = "恭喜任务完成";
            }
        }
    }

    /**
     * 功能描述：加载分享图片后提交到微信
     */
    private void loadAndShareToWechat(final WebShareInfoModel webShareInfoModel) {
        // The dialog stays up until the asynchronous bitmap load calls back into doShareToWechat,
        // which dismisses it.
        fragment.showDialog("");
        loadShareBitmap(webShareInfoModel.hdImageData, bitmap -> doShareToWechat(webShareInfoModel, bitmap));
    }


    /**
     * 功能描述：分享链接
     */
    private void doShare(final WebShareUrlModel shareUrlModel) {
        // type picks the route: "1" opens the share dialog, "2" shares the link to a session, "3"
        // to the timeline; any other value does nothing.
        if ("1".equals(shareUrlModel.getType())) {
            List<BAShareBaseChannel> channels = new ArrayList<>();
            // The save-picture channel is offered only when the page sent a saveImage value.
            if (shareUrlModel.getSaveImage() != null) {
                channels.add(new SavePictureChannel());
            }
            // The last argument is true only when shareTarget equals 1.
            ShareWXUtil.openShareDialog(fragment.getHostActivity(), shareUrlModel.getTitle(), shareUrlModel.getMinDescription(),
                    shareUrlModel.getH5Url(), shareUrlModel.getThumbData(), shareUrlModel.getSaveImage(), channels,
                    new WebJavascript$1(this), shareUrlModel.getShareTarget() == 1);
        } else if ("2".equals(shareUrlModel.getType())) {
            ShareWXUtil.shareUrlToWxSession(fragment.getHostActivity(), shareUrlModel.getTitle(), shareUrlModel.getMinDescription(),
                    shareUrlModel.getH5Url(), shareUrlModel.getThumbData());
        } else if ("3".equals(shareUrlModel.getType())) {
            ShareWXUtil.shareUrlToWxTimeLine(fragment.getHostActivity(), shareUrlModel.getTitle(), shareUrlModel.getMinDescription(),
                    shareUrlModel.getH5Url(), shareUrlModel.getThumbData());
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void commonStatistic(String params) {
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void captureImage(final String params) {
        // Bridge calls arrive off the main thread, so the screenshot is posted to the UI thread,
        // where the web view can be used.
        fragment.getHostActivity().runOnUiThread(() -> doCaptureImage(params));
    }

    private void doCaptureImage(String params) {
        ScreenShotUtils.webViewScreenShot(fragment.getHostActivity(), params);
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void share(final String params) {
        // Parsing happens on the bridge thread; a null parse result ends the call before anything
        // is posted.
        WebShareUrlModel urlModel = GsonHelper.fromJson(params, WebShareUrlModel.class);
        if (urlModel == null) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> doShare(urlModel));
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void shareToWechat(final String params) {
        final WebShareInfoModel webShareInfoModel = GsonHelper.fromJson(params, WebShareInfoModel.class);
        if (webShareInfoModel == null) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> loadAndShareToWechat(webShareInfoModel));
    }

    /**
     * 功能描述：进入拨号界面
     */
    private void doCall(String params) {
        // Parse and dial exceptions are printed instead of thrown, because this runs inside a
        // UI-thread task where an uncaught exception would end the app.
        try {
            CallModel callModel = GsonHelper.fromJson(params, CallModel.class);
            if (callModel == null) {
                return;
            }
            CallUtils.call(fragment.getHostActivity(), callModel.getNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void call(final String params) {
        fragment.getHostActivity().runOnUiThread(() -> doCall(params));
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void logout() {
        fragment.getHostActivity().runOnUiThread(() -> doLogoutConfirm());
    }

    private void doLogout(boolean isApp) {
        // Notifies the page by calling _h5Logout through callJs with a null argument.
        fragment.callJs("_h5Logout", null);
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void updateApp() {
        fragment.getHostActivity().runOnUiThread(() -> doUpdateApp());
    }

    private void doUpdateApp() {
        try {
            // The cast requires fragment.mActivity to be a BaseFragActivity; a ClassCastException
            // lands in the catch and no update starts.
            UpdateManger updateManger = new UpdateManger((BaseFragActivity) fragment.mActivity);
            updateManger.start(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void appVersionUpgrade(final String params) {
        // Empty input is dropped here, before anything is posted; the message itself is read on
        // the UI thread.
        if (TextUtils.isEmpty(params)) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> doAppVersionUpgrade(params));
    }

    /**
     * 功能描述：显示版本升级弹窗
     */
    private void doAppVersionUpgrade(String params) {
        try {
            // optString gives an empty string when msg is absent, so the dialog still shows with
            // empty text; malformed JSON throws before the dialog and is only printed.
            JSONObject jsonObject = new JSONObject(params);
            String msg = jsonObject.optString("msg");
            fragment.getHostActivity().showUploadDialog(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public String getCuid() {
        try {
            // Runs synchronously on the bridge thread and returns the ID straight to script; any
            // failure returns an empty string.
            return DeviceId.getCUID(SystemManager.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressWarnings("UnusedDeclaration")
    @JavascriptInterface
    public void closePage() {
        fragment.getHostActivity().runOnUiThread(() -> doClosePage());
    }

    private void doClosePage() {
        try {
            // Errors from finish are printed, not thrown.
            fragment.getHostActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void toPayPop(final String params) {
        // Null models stop here; doToPayPop then starts the pay dialog on the UI thread with
        // WebJavascript$2 as listener.
        H5PayModel goodsModel = GsonHelper.fromJson(params, H5PayModel.class);
        if (goodsModel == null) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> doToPayPop(goodsModel));
    }

    @JavascriptInterface
    public void onTouchElement(final String params) {
        // Runs on the bridge thread and only writes fragment.isTouchPayItem: true when className
        // begins with pay-goods-item-, false for any other class, and false when className is
        // absent (optString gives ""). Malformed JSON leaves the flag unchanged.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String className = jsonObject.optString("className");
            if (className.startsWith(PAY_GOODS_ITEM_PREFIX)) {
                fragment.isTouchPayItem = true;
            } else {
                fragment.isTouchPayItem = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openNewPage(final String params) {
        fragment.getHostActivity().runOnUiThread(() -> doOpenNewPage(params));
    }

    private void doOpenNewPage(String params) {
        // If parsing fails, url stays empty and nothing opens; if it succeeds, showTitleBar and
        // webviewGoBack default to true when their keys are absent, not to the false initial
        // values.
        String url = "";
        String title = "";
        boolean showTitleBar = false;
        boolean webviewGoBack = false;
        try {
            JSONObject jsonObject = new JSONObject(params);
            title = jsonObject.optString("title");
            url = jsonObject.optString("url");
            showTitleBar = jsonObject.optBoolean("showTitleBar", true);
            webviewGoBack = jsonObject.optBoolean("webviewGoBack", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The fragment's INTENT_WEB flag is forwarded to the new WebViewActivity.
        boolean isJudgeWeb = fragment.getActBooleanParam("INTENT_WEB");
        WebViewActivity.jumpWebViewActivity(fragment.getHostActivity(), url, title, showTitleBar, webviewGoBack, false, isJudgeWeb, null);
    }


    /**
     * 功能描述:查看更多电话弹窗
     *
     * @param params
     */
    @JavascriptInterface
    public void showMorePhoneDialog(final String params) {
        // The models are built on the bridge thread and only the show call is posted to the UI
        // thread; entry falls back to 0 when it does not parse as an int.
        MorePhoneDialogModel phoneDialogModel = GsonHelper.fromJson(params, MorePhoneDialogModel.class);
        if (phoneDialogModel != null) {
            CompanyInfoModel infoModel = new CompanyInfoModel();
            MorePhoneDialogUtil dialogUtil = new MorePhoneDialogUtil();
            dialogUtil.setEnter(NumberUtils.parserInt(phoneDialogModel.getEntry(), 0));
            dialogUtil.setShowModify(false);
            infoModel.setPid(phoneDialogModel.getPid());
            infoModel.setEntName(phoneDialogModel.getEntName());
            infoModel.setEntLogo(phoneDialogModel.getEntLogo());
            infoModel.setOpenStatus(phoneDialogModel.getOpenStatus());
            infoModel.setEntLogoWord(phoneDialogModel.getEntLogoWord());
            fragment.getHostActivity().runOnUiThread(() -> dialogUtil.showPhoneDialog(fragment.mActivity, infoModel));
        }
    }


    /**
     * H5支付
     *
     * @param payModel Pay模型
     */
    private void doToPayPop(final H5PayModel payModel) {
        // isMemberCenter is true only when the fragment URL contains /usercenter/member; a null or
        // empty URL leaves it false.
        boolean isMemberCenter = false;
        if (!TextUtils.isEmpty(fragment.mUrl)) {
            isMemberCenter = fragment.mUrl.contains("/usercenter/member");
        }
        // Coupon codes sent at the top level are copied onto the selected goods item, when one is
        // selected, before the pay dialog reads it.
        if (payModel.getSelectPayGood() != null) {
            payModel.getSelectPayGood().setSelectCouponList(payModel.getUsercouponcode());
        }
        // The success tip shows unless the page set hideSuccessTip; results come back through
        // WebJavascript$2 with the same model.
        H5PayUtils.h5Pay(fragment.getHostActivity(), payModel, isMemberCenter, !payModel.isHideSuccessTip(),
                new WebJavascript$2(this, payModel));
    }

    @JavascriptInterface
    public void toBusinessPayPop(final String params) {
        H5BusinessPayModel goodsModel = GsonHelper.fromJson(params, H5BusinessPayModel.class);
        if (goodsModel == null) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> doToBusinessPayPop(goodsModel));
    }

    private void doToBusinessPayPop(final H5BusinessPayModel payModel) {
        // Results come back to WebJavascript$3, which reads the model's isCloseInPage when the
        // dialog is cancelled.
        H5PayUtils.h5BusinessPay(fragment.getHostActivity(), payModel, new WebJavascript$3(this, payModel));
    }


    private void doSetFullScreen(FullScreenModel fullScreenModel) {
        try {
            // Only switching full screen on is handled; a false flag changes nothing, so this call
            // never leaves full screen. Failed BaseFragActivity casts end in the catch.
            if (fullScreenModel.isFullScreen()) {
                ((BaseFragActivity) fragment.mActivity).fullScreen();
                fragment.getTitleBar().setVisibility(View.GONE);
                ((BaseFragActivity) fragment.mActivity).setLightStatusBar(fullScreenModel.isBlackStatusColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setFullScreen(final String params) {
        FullScreenModel fullScreenModel = GsonHelper.fromJson(params, FullScreenModel.class);
        if (fullScreenModel == null) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> doSetFullScreen(fullScreenModel));
    }

    @JavascriptInterface
    public void loginInvalid() {
        // LoginInvalidTask.INSTANCE is a shared Runnable, posted as is to the UI thread.
        fragment.getHostActivity().runOnUiThread(LoginInvalidTask.INSTANCE);
    }


    @JavascriptInterface
    public String notificationStatus() {
        // Answered synchronously on the bridge thread: "1" when NotificationUtils reports
        // notifications enabled, "0" otherwise.
        if (NotificationUtils.isEnabled(fragment.mActivity)) {
            return "1";
        } else {
            return "0";
        }
    }

    @JavascriptInterface
    public void openNotification() {
        // Called directly on the bridge thread, not posted to the UI thread.
        NotificationUtils.jumpNotificationSetting(fragment.mActivity);
    }

    @JavascriptInterface
    public void setScreenOrientation(final String params) {
        OrientationModel model = GsonHelper.fromJson(params, OrientationModel.class);
        if (model == null) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> doSetScreenOrientation(model));
    }

    private void doSetScreenOrientation(OrientationModel model) {
        // Any value other than exactly landscape is treated as portrait; the title bar is hidden
        // for landscape and shown otherwise, and the page reloads either way.
        if (StringUtil.isEquals(model.getOrientation(), "landscape")) {
            fragment.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fragment.setTitleBarGone();
        } else {
            fragment.mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fragment.setTitleBarVisibile();
        }
        fragment.mWebView.reload();
    }

    @JavascriptInterface
    public String getScreenOrientation() {
        // Only SCREEN_ORIENTATION_LANDSCAPE reports landscape; unspecified, sensor or reverse
        // orientations all report portrait.
        if (fragment.mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return "landscape";
        } else {
            return "portrait";
        }
    }


    @JavascriptInterface
    public void pageReload() {
        fragment.getHostActivity().runOnUiThread(() -> doPageReload());
    }

    private void doPageReload() {
        fragment.mWebView.reload();
    }


    @JavascriptInterface
    public void openWeChatMiniProgram(final String params) {
        // Unlike most handlers here, a null result is still posted; doOpenWeChatMiniProgram does
        // its own null check.
        WebShareInfoModel webShareInfoModel = GsonHelper.fromJson(params, WebShareInfoModel.class);
        fragment.getHostActivity().runOnUiThread(() -> doOpenWeChatMiniProgram(webShareInfoModel));
    }

    public static void doOpenWeChatMiniProgram(WebShareInfoModel webShareInfoModel) {
        // Static, so it needs no fragment; it returns without jumping when the model is null or
        // its userName is empty.
        if (webShareInfoModel == null) {
            return;
        }
        if (TextUtils.isEmpty(webShareInfoModel.userName)) {
            return;
        }
        ShareWXUtil.jumpToMiniProgram(webShareInfoModel.userName, webShareInfoModel.path, webShareInfoModel.miniprogramType);
    }

    @JavascriptInterface
    public String systemCalendarAuthStatus() {
        // Reports the permission state synchronously as "1" or "0" without requesting it.
        if (CalendarUtils.checkCalendarPermission(fragment.getViewContext())) {
            return "1";
        } else {
            return "0";
        }
    }

    @JavascriptInterface
    public void addCalendarEvent(String params) {
        // Empty input or an empty parsed list returns before any permission prompt.
        if (!TextUtils.isEmpty(params)) {
            List<CalendarModel> modelList = GsonHelper.fromJson(params, new WebJavascript$4(this).getType());
            if (ListUtil.isEmpty(modelList)) {
                return;
            }
            // One-element array so the WebJavascript$5 callback can record a successful insert in
            // a slot this method also holds.
            final boolean[] isCanCallBack = {false};
            CalendarUtils.requestCalendarPermission(fragment.getHostActivity(),
                    new WebJavascript$5(this, modelList, isCanCallBack));
        }
    }

    @JavascriptInterface
    public String checkCalendarEvent(String params) {
        boolean[] hasEvent = {false};
        // Without calendar permission the payload is not read and "0" is returned; otherwise the
        // answer is "1" if any listed event is found, though every entry is still checked.
        if (CalendarUtils.checkCalendarPermission(fragment.getViewContext()) && !TextUtils.isEmpty(params)) {
            List<CalendarModel> modelList = GsonHelper.fromJson(params, new WebJavascript$7(this).getType());
            if (!ListUtil.isEmpty(modelList)) {
                for (CalendarModel model : modelList) {
                    final boolean result = CalendarUtils.checkCalendarEvent(
                            fragment.mActivity, model.getTitle(),
                            NumberUtils.parserLong(model.getStartDate()),
                            NumberUtils.parserLong(model.getEndDate()));
                    if (result) {
                        hasEvent[0] = true;
                    }
                }
            }
        }
        String result = "0";
        if (hasEvent[0]) {
            result = "1";
        }
        return result;

    }

    @JavascriptInterface
    public void deleteCalendarEvent(String params) {
        if (!TextUtils.isEmpty(params)) {
            // Deletion runs on the bridge thread; only a true result from
            // CalendarUtils.deleteCalendarEvent sends {"result":"1"} to handleCalendarEvent, and
            // false sends nothing.
            List<CalendarModel> modelList = GsonHelper.fromJson(params, new WebJavascript$6(this).getType());
            boolean result = CalendarUtils.deleteCalendarEvent(fragment.mActivity, modelList);
            if (result) {
                Map<String, String> map = new HashMap<>();
                map.put("result", "1");
                fragment.mActivity.runOnUiThread(() -> doDeleteCalendarEvent(map));
            }
        }
    }

    private void doDeleteCalendarEvent(Map<String, String> map) {
        fragment.callJs("handleCalendarEvent", GsonHelper.toJson(map));
    }

    @JavascriptInterface
    public String getPhoneManufacturer() {
        try {
            // Returns a JSON object with the two keys below; any exception returns an empty string
            // instead.
            Map<String, Object> result = new HashMap<>();
            result.put("isHuaWei", MobileUtil.isHuaWei());
            result.put("manufacturer", MobileUtil.getManufacturer());
            return GsonHelper.toJson(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public void login() {
        fragment.getHostActivity().runOnUiThread(() -> openLoginPage());
    }

    @JavascriptInterface
    public String isShowH5TitleBar() {
        // Returns "1" when the native title bar is not VISIBLE (gone or invisible) and "0" when it
        // is shown.
        if (fragment.getTitleBar().getVisibility() != View.VISIBLE) {
            return "1";
        } else {
            return "0";
        }
    }

    @JavascriptInterface
    public void monitor(final String params) {
        // Null models stop here; the state change and its callbacks run from the UI thread.
        final MonitorModel model = GsonHelper.fromJson(params, MonitorModel.class);
        if (model == null) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> applyMonitorState(model));
    }

    private void doLoginResult(int resultCode, Intent data) {
        // Only RESULT_OK re-runs fragment.callOnShow; any other result leaves the page as is.
        if (resultCode == Activity.RESULT_OK) {
            fragment.callOnShow();
        }
    }

    private void openLoginPage() {
        // BARouter opens the login route and passes its result code and data to doLoginResult.
        BARouter.start(fragment.getHostActivity(), "login", (resultCode, data) -> doLoginResult(resultCode, data));
    }

    private void doLogoutConfirm() {
        // LogoutUtils.doLogout3 runs the logout with the host activity and calls back into
        // doLogout, which notifies the page.
        LogoutUtils.doLogout3(fragment.getHostActivity(), isApp -> doLogout(isApp));
    }

    private void doMonitorResult(boolean isMonitor, final MonitorModel model, boolean result) {
        // The success handler fires when the callback result equals the requested isMonitor, the
        // fail handler on a mismatch; either is skipped if the page gave none. Example: requesting
        // isMonitor 1 and getting false runs the fail event.
        if (result == isMonitor) {
            if (model.getSuccess() != null) {
                fragment.callJs(model.getSuccess().getH5Event(), model.getSuccess().getH5Params());
            }
        } else {
            if (model.getFail() != null) {
                fragment.callJs(model.getFail().getH5Event(), model.getFail().getH5Params());
            }
        }
    }

    private void applyMonitorState(final MonitorModel model) {
        MonitorManger monitorManger = new MonitorManger();
        monitorManger.setEnter(model.getEnter());
        // Only exactly 1 requests true; any other value requests false.
        final boolean isMonitor = (model.getIsMonitor() == 1);
        monitorManger.changeMonitorState(fragment.getHostActivity(), model.getPid(), model.getPersonId(), isMonitor,
                result -> doMonitorResult(isMonitor, model, result));
    }

    @JavascriptInterface
    public void showTitleBtn(final String params) {
        fragment.getHostActivity().runOnUiThread(() -> handleShowTitleBtn(params));
    }


    private void handleShowTitleBtn(String params) {
        try {
            final ShowRightBtnModel showRightBtnModel = GsonHelper.fromJson(params, ShowRightBtnModel.class);
            if (showRightBtnModel == null) {
                return;
            }
            // position selects one of left, center or right; an empty or other value changes
            // nothing, and the separate ifs cannot both match.
            String position = showRightBtnModel.getPosition();
            if (TextUtils.isEmpty(position)) {
                return;
            }
            if (StringUtil.isEquals("left", position)) {
                setTitleLeftBtn(showRightBtnModel);
            }
            if (StringUtil.isEquals("center", position)) {
                setTitleCenterBtn(showRightBtnModel);
            }
            if (StringUtil.isEquals("right", position)) {
                setTitleRightBtn(showRightBtnModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void showTitleRightBtn(final String params) {
        fragment.getHostActivity().runOnUiThread(() -> doShowTitleRightBtn(params));
    }

    private void doShowTitleRightBtn(String params) {
        try {
            // Same as the right branch of handleShowTitleBtn, without needing a position field.
            final ShowRightBtnModel showRightBtnModel = GsonHelper.fromJson(params, ShowRightBtnModel.class);
            if (showRightBtnModel == null) {
                return;
            }
            setTitleRightBtn(showRightBtnModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadShareBitmap(String thumbData, LoadBitmapListener listener) {
        // The loaded bitmap is passed on only when a listener was given.
        FrescoUtils.loadBitmap(fragment.mActivity, thumbData, bitmap -> {
            if (listener != null) {
                listener.onLoad(bitmap);
            }
        });
    }

    @JavascriptInterface
    public void saveCaptureImage(final String params) {
        final CaptureModel captureModel = GsonHelper.fromJson(params, CaptureModel.class);
        // A null model is still posted; ScreenShotUtils receives it along with the fragment's
        // screen view.
        fragment.getHostActivity().runOnUiThread(() -> doSaveCaptureImage(captureModel));
    }

    private void doSaveCaptureImage(final CaptureModel captureModel) {
        ScreenShotUtils.saveScreenShot(fragment.mActivity, captureModel, fragment.getScreenView());
    }

    @JavascriptInterface
    public void shareCaptureImage(final String params) {
        final CaptureModel captureModel = GsonHelper.fromJson(params, CaptureModel.class);
        fragment.getHostActivity().runOnUiThread(() -> doShareCaptureImage(captureModel));
    }

    private void doShareCaptureImage(final CaptureModel captureModel) {
        ScreenShotUtils.shareScreenShot(fragment.mActivity, captureModel, fragment.getScreenView());
    }

    @JavascriptInterface
    public void openNewsOperateDialog(final String params) {
        H5NewOperateModel operateModel = GsonHelper.fromJson(params, H5NewOperateModel.class);
        if (operateModel == null) {
            return;
        }
        fragment.getHostActivity().runOnUiThread(() -> doOpenNewsOperateDialog(operateModel));
    }

    private void doOpenNewsOperateDialog(H5NewOperateModel operateModel) {
        new NewsOperateDialog().show(fragment.getHostActivity(), operateModel);
    }

    @JavascriptInterface
    public void backEvent(final String params) {
        try {
            // Stored on the fragment directly from the bridge thread; a parse failure leaves the
            // previous value in place.
            fragment.backEventJsonObject = new JSONObject(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void routerPush(final String params) {
        fragment.getHostActivity().runOnUiThread(() -> doRouterPush(params));
    }

    private void doRouterPush(String params) {
        try {
            NaModuleModel model = GsonHelper.fromJson(params, NaModuleModel.class);
            // A request with isCurrentPage "1" and a tab name, made inside MainFastActivity,
            // switches tabs in place when that tab holds an AllDynamicFragment and applies
            // dynamicFilter; every other case, including any exception along the chain, falls
            // through to NaModuleRouter with the raw params.
            if (model != null && !ListUtil.isEmpty(model.getNaParam())) {
                String tabName = model.getNaParam().get("tab");
                String isCurrentPage = model.getNaParam().get("isCurrentPage");
                if ("1".equals(isCurrentPage) && fragment.mActivity instanceof MainFastActivity && !TextUtils.isEmpty(tabName)) {
                    MainActivity mMainActivity = ((MainFastActivity) fragment.mActivity).getMainActivity();
                    if (mMainActivity != null) {
                        MonitorFragment mMonitorFragment = mMainActivity.getMonitorFragment();
                        if (mMonitorFragment != null) {
                            BATabAdapter adapter = mMonitorFragment.getAdapter();
                            if (adapter != null) {
                                // This local variable shadows the field: from here to the return,
                                // fragment means the tab's fragment, not the WebViewFragment.
                                BABaseFragment fragment = adapter.getFragment(tabName);
                                if (fragment instanceof AllDynamicFragment) {
                                    String filter = model.getNaParam().get("dynamicFilter");
                                    AllDynamicFragment mAllDynamicFragment = (AllDynamicFragment) fragment;
                                    mAllDynamicFragment.setFilterParam(filter);
                                    // Both branches switch the tab; when isCusAdd is true,
                                    // initData is also called after the switch.
                                    if (mAllDynamicFragment.isCusAdd()) {
                                        adapter.changeTab(tabName);
                                        mAllDynamicFragment.initData();
                                    } else {
                                        adapter.changeTab(tabName);
                                    }
                                    // Returning here skips the router fallback below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path except the in-place tab switch; the original JSON string is handed
        // to the router unchanged.
        NaModuleRouter router = new NaModuleRouter();
        router.start(fragment.getHostActivity(), params);
    }

    @JavascriptInterface
    public String getRequestHead() {
        // HTML escaping is turned off so characters such as < and = stay literal in the returned
        // JSON.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(ApiHelperGateway.getHeaders(true));
    }

    @JavascriptInterface
    public void openService() {
        ToastUtil.showToastCenter("抱歉功能暂时下线");
    }

    @JavascriptInterface
    public String getAppUserInfo() {
        return AdManager.getInstance().getAdParam();
    }

    @JavascriptInterface
    public void statisticsEvent(final String params) {
        StatisticsModel statisticsModel = GsonHelper.fromJson(params, StatisticsModel.class);
        if (statisticsModel != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageCreate", statisticsModel.getPageCreate() - fragment.createTime);
            map.put("pageShow", statisticsModel.getPageShow() - fragment.createTime);
            map.put("pageFinish", statisticsModel.getPageFinish() - fragment.createTime);
        }
    }


    /**
     * 功能描述：设置标题文字按钮
     */
    private void setTitleRightBtn(final ShowRightBtnModel showRightBtnModel) {
        // When both text and icon are given, the icon wins because the second block clears the
        // text set by the first; mRightBtnClick is overwritten on every call, even when the page
        // sent no click.
        if (!TextUtils.isEmpty(showRightBtnModel.getText())) {
            fragment.setRightTitleNetImg(null);
            fragment.setRightTitleText(showRightBtnModel.getText());
        }
        if (!TextUtils.isEmpty(showRightBtnModel.getIcon())) {
            fragment.setRightTitleText(null);
            fragment.setRightTitleNetImg(showRightBtnModel.getIcon());
        }
        fragment.mRightBtnClick = showRightBtnModel.getClick();
    }


    /**
     * 功能描述：设置标题文字按钮
     */
    private void setTitleLeftBtn(final ShowRightBtnModel showRightBtnModel) {
        // Same precedence as the right button: an icon overrides text, and mLeftBtnClick is always
        // overwritten.
        if (!TextUtils.isEmpty(showRightBtnModel.getText())) {
            fragment.getTitleBar().setTitleLeftNetImg(null);
            fragment.getTitleBar().setLeftText(showRightBtnModel.getText());
        }
        if (!TextUtils.isEmpty(showRightBtnModel.getIcon())) {
            fragment.getTitleBar().setLeftText(null);
            fragment.getTitleBar().setTitleLeftNetImg(showRightBtnModel.getIcon());
        }
        fragment.mLeftBtnClick = showRightBtnModel.getClick();
    }


    /**
     * 功能描述：设置标题中间图片按钮
     */
    private void setTitleCenterBtn(final ShowRightBtnModel showRightBtnModel) {
        // The center slot takes only an icon and ignores text; mCenterBtnClick is set even when no
        // icon is given.
        if (!TextUtils.isEmpty(showRightBtnModel.getIcon())) {
            fragment.getTitleBar().setTitleCenterNetImg(showRightBtnModel.getIcon());
        }
        fragment.mCenterBtnClick = showRightBtnModel.getClick();
    }


}
