/*
 * Hosts a pooled, offline-capable WebView in a fragment and connects it to native features.
 * initFragment reads the launch parameters and builds headers and clients in initWebView, then
 * intData loads the start URL. shouldOverrideUrlLoading sends navigations to payment apps, other
 * apps, native pages, the dialer or mail, and otherwise loads them in the same WebView. Pages call
 * native code through the JsJavascript bridge, whose methods move view work onto the UI thread,
 * and native code answers pages through callJs. Title-bar buttons, the back key and EventBus
 * events share state with the page through stored click models, a stored back handler and JS
 * callbacks; onDestroyView returns the WebView to its pool.
 */
package com.baidu.newbridge.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.android.common.util.DeviceId;
import com.baidu.barouter.activity.BABaseFragment;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.okhttp.utils.UrlUtils;
import com.baidu.newbridge.AccountUtil;
import com.baidu.newbridge.AppContextHolder;
import com.baidu.newbridge.AppUserInfoManager;
import com.baidu.newbridge.CalendarUtil;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.DebugModeUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.DeviceUtil;
import com.baidu.newbridge.DialogUtil;
import com.baidu.newbridge.HeaderUtil;
import com.baidu.newbridge.ImageLoadUtil;
import com.baidu.newbridge.ImageSaveUtil;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.newbridge.JumpCallback;
import com.baidu.newbridge.LoginManager;
import com.baidu.newbridge.LoginStateEvent;
import com.baidu.newbridge.MainPage;
import com.baidu.newbridge.MainTabPage;
import com.baidu.newbridge.NaModuleRouter;
import com.baidu.newbridge.NaUrlParser;
import com.baidu.newbridge.NewsOperateDialog;
import com.baidu.newbridge.NewsStateManager;
import com.baidu.newbridge.NotificationUtil;
import com.baidu.newbridge.PageRouter;
import com.baidu.newbridge.PageRouter2;
import com.baidu.newbridge.PassConfig;
import com.baidu.newbridge.PayCallback;
import com.baidu.newbridge.PayDialogUtil;
import com.baidu.newbridge.PermissionCallback;
import com.baidu.newbridge.PhoneCallUtil;
import com.baidu.newbridge.PhoneDialogHelper;
import com.baidu.newbridge.ServiceDialog;
import com.baidu.newbridge.ShareBitmapCallback;
import com.baidu.newbridge.ShareCallback;
import com.baidu.newbridge.ShareChannel;
import com.baidu.newbridge.StatisticsUtil;
import com.baidu.newbridge.StringUtil;
import com.baidu.newbridge.StringUtils;
import com.baidu.newbridge.TabController;
import com.baidu.newbridge.TitleImageClickListener;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.UrlParseUtil;
import com.baidu.newbridge.UserAgentManager;
import com.baidu.newbridge.ViewStyleUtil;
import com.baidu.newbridge.WeChatUtil;
import com.baidu.newbridge.activity.model.CalendarModel;
import com.baidu.newbridge.activity.model.CallModel;
import com.baidu.newbridge.activity.model.CaptureModel;
import com.baidu.newbridge.activity.model.ComStatisticsModel;
import com.baidu.newbridge.activity.model.FullScreenModel;
import com.baidu.newbridge.activity.model.H5BusinessPayModel;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5PayModel;
import com.baidu.newbridge.activity.model.OrientationModel;
import com.baidu.newbridge.activity.model.ShowRightBtnModel;
import com.baidu.newbridge.activity.model.StatisticsModel;
import com.baidu.newbridge.activity.model.WebShareInfoModel;
import com.baidu.newbridge.activity.model.WebShareUrlModel;
import com.baidu.newbridge.activity.model.WebUserInfo;
import com.baidu.newbridge.activity.utils.JSInjectionUtils;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.company.model.CompanyInfoModel;
import com.baidu.newbridge.company.model.MorePhoneDialogModel;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.monitor.ui.monitor.AllDynamicFragment;
import com.baidu.newbridge.order.pay.dialog.WebViewPayEvent;
import com.baidu.newbridge.utils.life.AppLifeEvent;
import com.baidu.newbridge.utils.router.model.NaModuleModel;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.newbridge.view.screenshot.ScreenShotUtils;
import com.baidu.newbridge.view.share.channel.SavePictureChannel;
import com.baidu.offline.listener.OfflineWebViewListener;
import com.baidu.offline.manager.WebViewPool;
import com.baidu.offline.view.OfflineWebView;
import com.baidu.offline.view.OfflineWebViewClient;
import com.baidu.walletsdk.R;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewFragment extends LoadingBaseFragment implements IScreenShot {

    /**
     * When a navigated URL's parsed path equals this value, the host activity is finished and the
     * URL is not loaded.
     */
    private static final String UFO_BACK_URL = "ufobridge://ufo.apimodel.page/finish";
    /**
     * Whether back presses may step through WebView history; it is read from INTENT_WEBVIEW_GOBACK
     * and defaults to true.
     */
    private boolean mWebviewGoBack;
    /**
     * Bar added above the content; showTipView hides it for hosts containing the fixed domain
     * fragment, for URLs in closeList and for about:blank.
     */
    private View tipView;
    /**
     * Set by the first finished page, so the news-opened notice can fire at most once per
     * fragment.
     */
    private boolean checkOpenNews;
    private ImageView closeIv;
    private boolean cleanHistory;
    /**
     * URLs on which the user closed the tip bar, so showTipView keeps it hidden on them; going
     * back removes the URL being left.
     */
    private List<String> closeList = new ArrayList<>();
    private OfflineWebView mWebView;
    private String mUrl;
    private String mTitle;
    private String mRightTitle;
    private String mHelpUrl;
    private View errorView;
    /**
     * Last Referer header seen in shouldInterceptRequest, which runs off the UI thread; it is
     * reused as the Referer for payment-host loads.
     */
    private String mReferer;
    /**
     * Toast queued after a successful share; onStart shows it once and clears it.
     */
    private String mToastMsg;
    /**
     * One-shot flag from INTENT_SHOW_SHARE_TOAST; the first successful share clears it, so later
     * shares queue no toast.
     */
    private boolean mIsShowToast;
    private boolean mAddHead;
    private boolean mPassAuthority;
    /**
     * Click actions the page supplies through showTitleBtn or showTitleRightBtn; handleH5Click
     * runs them when the matching title element is tapped.
     */
    private ShowRightBtnModel.BtnClick mLeftBtnClick;
    private ShowRightBtnModel.BtnClick mRightBtnClick;
    private ShowRightBtnModel.BtnClick mCenterBtnClick;
    private ServiceDialog serviceDialog;
    private AddFrameLayout rootLayout;
    /**
     * Back handler registered by the page through backEvent; while it holds a non-empty h5Event,
     * every back press is sent to the page instead of navigating.
     */
    private JSONObject backEventJsonObject;
    /**
     * Time at which initFragment ran; statisticsEvent reports page timings as offsets from it.
     */
    private long createTime;
    private WebViewLoadListener mWebViewLoadListener;

    @Override
    public int getLayoutResId() {
        // The layout must contain root_view, because initFragment adds the pooled WebView to that
        // container.
        return 2131493059;
    }

    static {
        // Lets WebView draw the whole document rather than only the visible area, which full-page
        // screenshots of getScreenView depend on; the platform requires this call before any
        // WebView is created, which is why it sits in a static block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                WebView.enableSlowWholeDocumentDraw();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bridge object exposed to page scripts as aiqichaSdk, and added only when the start URL
     * passes JSInjectionUtils. The WebView calls its methods on a background thread, so methods
     * that touch views, the activity or the WebView post that work with runOnUiThread, while
     * String-returning methods answer synchronously. Input arrives as JSON strings parsed with
     * GsonUtils.
     */
    public class JsJavascript {
        @JavascriptInterface
        public String getCuid() {
            // Starts empty, so the page gets an empty string rather than null when the device id
            // lookup throws.
            String cuid = "";
            try {
                cuid = DeviceId.getCUID(AppContextHolder.getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cuid;
        }

        @JavascriptInterface
        public void openNewPage(final String json) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both flags start false, so a JSON parse failure opens nothing; when parsing
                    // succeeds, a missing key makes both flags default to true.
                    boolean webviewGoBack = false, showTitleBar = false;
                    String title = null, url = null;
                    try {
                        JSONObject obj = new JSONObject(json);
                        title = obj.optString("title");
                        url = obj.optString("url");
                        showTitleBar = obj.optBoolean("showTitleBar", true);
                        webviewGoBack = obj.optBoolean("webviewGoBack", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A missing url (optString returns an empty string) or a parse failure ends
                    // the call here without opening a page.
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // Passes the host activity's INTENT_WEB flag on to the new page.
                    boolean web = getActBooleanParam("INTENT_WEB");
                    WebViewActivity.jumpWebViewActivity(context, url, title, showTitleBar, webviewGoBack,
                            false, web, null);
                }
            });
        }

        @JavascriptInterface
        public String getPhoneManufacturer() {
            try {
                // Answers with JSON holding a vendor flag and the manufacturer name, or an empty
                // string if building it throws.
                Map<String, Object> map = new HashMap<>();
                map.put("isHuaWei", DeviceUtil.isHuawei());
                map.put("manufacturer", DeviceUtil.getManufacturer());
                return GsonUtils.toJson(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @JavascriptInterface
        public String systemCalendarAuthStatus() {
            // Answers "1" when calendar permission is already granted, otherwise "0"; no
            // permission prompt is shown.
            if (CalendarUtil.hasCalendarPermission(getViewContext())) {
                return "1";
            } else {
                return "0";
            }
        }

        /**
         * 向系统日历中添加日程
         *
         * @param json String
         */
        @JavascriptInterface
        public void addCalendarEvent(String json) {
            // Empty input, or a JSON array that parses to no CalendarModel entries, returns before
            // any permission prompt.
            if (TextUtils.isEmpty(json)) {
                return;
            }
            final List<CalendarModel> list = (List<CalendarModel>) GsonUtils.fromJson(json,
                    new TypeToken<List<CalendarModel>>() {
                    }.getType());
            if (ListUtil.isEmpty(list)) {
                return;
            }
            // A one-element array so the anonymous callback can change it; it becomes true once at
            // least one event is added.
            final boolean[] isCanCallback = {false};
            CalendarUtil.requestCalendarPermission(context, new PermissionCallback() {
                @Override
                public void onGranted(boolean granted) {
                    // 已授权
                    for (CalendarModel calendarModel : list) {
                        // The start and end dates and the alarm offset arrive as strings and are
                        // converted with StringUtil; the event description is always empty.
                        boolean launch = CalendarUtil.addCalendarEvent(mActivity,
                                calendarModel.getTitle(),
                                "",
                                StringUtil.parseLong(calendarModel.getStartDate())
                                , StringUtil.parseLong(calendarModel.getEndDate()),
                                StringUtil.parseInt(calendarModel.getAlarmOffset()));
                        if (launch) {
                            isCanCallback[0] = true;
                        }
                    }
                    // The page's handleCalendarEvent receives {"result":"1"} only when at least
                    // one add succeeded; failures and a denied permission send nothing. The call
                    // is posted to the UI thread because WebView calls must run there.
                    if (isCanCallback[0]) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("result", "1");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callJs("handleCalendarEvent", GsonUtils.toJson(map));
                            }
                        });
                    }
                }

                @Override
                public void onDenied(List<String> permissionList) {
                    // 权限不足
                }
            });

        }

        @JavascriptInterface
        public String checkCalendarEvent(String json) {
            // Permission is checked first, so this check never prompts; without permission, on
            // empty input or with an empty list, the answer is "0".
            if (!CalendarUtil.hasCalendarPermission(getViewContext())) {
                return "0";
            }
            if (TextUtils.isEmpty(json)) {
                return "0";
            }
            List<CalendarModel> list = (List<CalendarModel>) GsonUtils.fromJson(json,
                    new TypeToken<List<CalendarModel>>() {
                    }.getType());
            if (ListUtil.isEmpty(list)) {
                return "0";
            }
            boolean[] check = new boolean[]{false};
            // Events are matched by title, start and end; a single existing event is enough to
            // answer "1".
            for (CalendarModel calendarModel : list) {
                boolean exist = CalendarUtil.hasCalendarEvent(mActivity,
                        calendarModel.getTitle(),
                        StringUtil.parseLong(calendarModel.getStartDate()),
                        StringUtil.parseLong(calendarModel.getEndDate()));
                if (exist) {
                    check[0] = true;
                }
            }
            if (check[0]) {
                return "1";
            }
            return "0";
        }

        @JavascriptInterface
        public void deleteCalendarEvent(String json) {
            // Deletes the listed events and, if CalendarUtil reports success, sends {"result":"1"}
            // to the same handleCalendarEvent callback used for adds; nothing is sent on failure
            // or empty input.
            if (!TextUtils.isEmpty(json)) {
                List<CalendarModel> list = (List<CalendarModel>) GsonUtils.fromJson(json,
                        new TypeToken<List<CalendarModel>>() {
                        }.getType());
                boolean delete = CalendarUtil.deleteCalendarEvents(mActivity, list);
                if (delete) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("result", "1");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callJs("handleCalendarEvent", GsonUtils.toJson(map));
                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public String notificationStatus() {
            boolean openNotification = NotificationUtil.isNotificationEnabled(mActivity);
            // Answers "1" when notifications are enabled for the app, otherwise "0".
            return openNotification ? "1" : "0";
        }

        @JavascriptInterface
        public void openNotification() {
            NotificationUtil.openNotificationSettings(mActivity);
        }

        @JavascriptInterface
        public void login() {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the login page; on RESULT_OK, callOnShow pushes the new login state to
                    // the page through _onShow.
                    PageRouter.open(context, "login", new JumpCallback() {
                        @Override
                        public void onResult(int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {
                                callOnShow();
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void loginInvalid() {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AccountUtil.onLoginInvalid();
                }
            });
        }

        @JavascriptInterface
        public void logout() {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Logs out and then calls the page's _h5Logout with no argument; the cast
                    // requires the host to be a BaseFragActivity.
                    AccountUtil.logout((BaseFragActivity) context, success -> callJs("_h5Logout", null));
                }
            });
        }

        @JavascriptInterface
        public void setFullScreen(final String json) {
            // Only switching full screen on is handled: the title bar is hidden and the status bar
            // text color follows isBlackStatusColor; a false value changes nothing, and exceptions
            // such as a failed cast are printed.
            FullScreenModel model = GsonUtils.fromJson(json, FullScreenModel.class);
            if (model == null) {
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (model.isFullScreen()) {
                            ((BaseFragActivity) mActivity).fullScreen();
                            mBgaTitleBar.setVisibility(View.GONE);
                            ((BaseFragActivity) mActivity).setLightStatusBar(model.isBlackStatusColor());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @JavascriptInterface
        public void openWeChatMiniProgram(String json) {
            WebShareInfoModel miniProgramParamModel = GsonUtils.fromJson(json, WebShareInfoModel.class);
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the mini program named by userName with its path and type in the
                    // messaging app; a null model or an empty userName does nothing.
                    if (miniProgramParamModel != null) {
                        if (!TextUtils.isEmpty(miniProgramParamModel.userName)) {
                            WeChatUtil.openMiniProgram(miniProgramParamModel.userName, miniProgramParamModel.path,
                                    miniProgramParamModel.miniprogramType);
                        }
                    }
                }
            });

        }

        /**
         * 截图分享
         *
         * @param data String
         */
        @JavascriptInterface
        public void shareCaptureImage(String data) {
            CaptureModel captureModel = GsonUtils.fromJson(data, CaptureModel.class);
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Captures the views from getScreenView and shares them according to
                    // CaptureModel; saveCaptureImage below captures the same views and saves them
                    // instead.
                    ScreenShotUtils.shareScreenShot(mActivity, captureModel, getScreenView());
                }
            });
        }

        /**
         * 截屏并自动保存成图片
         *
         * @param data String
         */
        @JavascriptInterface
        public void saveCaptureImage(String data) {
            CaptureModel captureModel = GsonUtils.fromJson(data, CaptureModel.class);
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ScreenShotUtils.saveScreenShot(mActivity, captureModel, getScreenView());
                }
            });
        }

        /**
         * 截图
         *
         * @param data String
         */
        @JavascriptInterface
        public void captureImage(String data) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Unlike the two methods above, the raw JSON is passed to ScreenShotUtils
                    // without parsing.
                    ScreenShotUtils.webViewScreenShot(context, data);
                }
            });
        }

        @JavascriptInterface
        public void routerPush(final String json) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        NaModuleModel model = (NaModuleModel) GsonUtils.fromJson(json, NaModuleModel.class);
                        if (model != null) {
                            // Special case that switches the main screen to an AllDynamicFragment
                            // tab in place. It needs naParam.isCurrentPage "1", a MainFastActivity
                            // host, a non-empty tab and that tab's fragment being
                            // AllDynamicFragment. The fragment then gets dynamicFilter, the tab is
                            // selected, initData runs if isCusAdd() is true, and the method
                            // returns.
                            if (!ListUtil.isEmpty(model.getNaParam())) {
                                String tab = (String) model.getNaParam().get("tab");
                                if ("1".equals((String) model.getNaParam().get("isCurrentPage"))) {
                                    if (mActivity instanceof MainFastActivity) {
                                        if (!TextUtils.isEmpty(tab)) {
                                            MainPage mainPage = ((MainFastActivity) mActivity).getMainActivity();
                                            if (mainPage != null) {
                                                MainTabPage mainTabPage = mainPage.getMainTabPage();
                                                if (mainTabPage != null) {
                                                    TabController tabController = mainTabPage.getTabController();
                                                    if (tabController != null) {
                                                        BABaseFragment fragment = tabController.getFragment(tab);
                                                        if (fragment instanceof AllDynamicFragment) {
                                                            String filterParam =
                                                                    (String) model.getNaParam().get("dynamicFilter");
                                                            AllDynamicFragment dynamicFragment =
                                                                    (AllDynamicFragment) fragment;
                                                            dynamicFragment.setFilterParam(filterParam);
                                                            if (dynamicFragment.isCusAdd()) {
                                                                tabController.selectTab(tab);
                                                                dynamicFragment.initData();
                                                            } else {
                                                                tabController.selectTab(tab);
                                                            }
                                                            return;
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //走统一的页面跳转逻辑
                    NaModuleRouter router = new NaModuleRouter();
                    router.jump(context, json);
                }
            });
        }

        @JavascriptInterface
        public void openService() {
            ToastUtil.showToast("抱歉功能暂时下线");
        }

        @JavascriptInterface
        public String getAppUserInfo() {
            return AppUserInfoManager.getInstance().getUserInfoJson();
        }

        @JavascriptInterface
        public String getScreenOrientation() {
            // Answers "landscape" only for an exact SCREEN_ORIENTATION_LANDSCAPE request; any
            // other requested value, including unspecified or sensor modes, is reported as
            // "portrait".
            int orientation = mActivity.getRequestedOrientation();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                return "landscape";
            }
            return "portrait";
        }

        @JavascriptInterface
        public void setScreenOrientation(final String param) {
            OrientationModel orientationModel = GsonUtils.fromJson(param, OrientationModel.class);
            if (orientationModel == null) {
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "landscape" locks landscape and hides the title bar; any other value,
                    // including a missing one, locks portrait and shows it. The page is reloaded
                    // after either change.
                    if (StringUtils.isEquals(orientationModel.getOrientation(), "landscape")) {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setTitleBarGone();
                    } else {
                        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        setTitleBarVisibile();
                    }
                    mWebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void share(String json) {
            final WebShareUrlModel shareUrlModel = GsonUtils.fromJson(json, WebShareUrlModel.class);
            if (shareUrlModel == null) {
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Type "1" opens the share dialog and adds a save-picture channel only when
                    // saveImage is set; type "2" shares straight to a friend and "3" to moments;
                    // any other type is ignored.
                    if ("1".equals(shareUrlModel.getType())) {
                        List<ShareChannel> channels = new ArrayList<>();
                        if (shareUrlModel.getSaveImage() != null) {
                            channels.add(new SavePictureChannel());
                        }
                        WeChatUtil.showShareDialog(context, shareUrlModel.getTitle(),
                                shareUrlModel.getMinDescription(), shareUrlModel.getH5Url(),
                                shareUrlModel.getThumbData(), shareUrlModel.getSaveImage(), channels,
                                new ShareCallback() {
                                    @Override
                                    public void onShareClick(int channel) {
                                        // Logs the clicked channel under web_share with the page
                                        // URL; three channel codes each map to their own label,
                                        // and other codes are not logged.
                                        super.onShareClick(channel);
                                        Map<Object, Object> map = new HashMap<>();
                                        map.put("url", shareUrlModel.getH5Url());
                                        if (-106 == channel) {
                                            StatisticsUtil.onEventWithMap("web_share", "保存图片到相册", map);
                                        } else if (-100 == channel) {
                                            StatisticsUtil.onEventWithMap("web_share", "分享微信好友", map);
                                        } else if (-101 == channel) {
                                            StatisticsUtil.onEventWithMap("web_share", "分享微信朋友圈", map);
                                        }
                                    }
                                }, 1 == shareUrlModel.getShareTarget());
                    } else if ("2".equals(shareUrlModel.getType())) {
                        WeChatUtil.shareToFriend(context, shareUrlModel.getTitle(),
                                shareUrlModel.getMinDescription(), shareUrlModel.getH5Url(),
                                shareUrlModel.getThumbData());
                    } else if ("3".equals(shareUrlModel.getType())) {
                        WeChatUtil.shareToMoments(context, shareUrlModel.getTitle(),
                                shareUrlModel.getMinDescription(), shareUrlModel.getH5Url(),
                                shareUrlModel.getThumbData());
                    }
                }
            });
        }

        @JavascriptInterface
        public void shareToWechat(final String param) {
            final WebShareInfoModel shareInfoModel = GsonUtils.fromJson(param, WebShareInfoModel.class);
            if (shareInfoModel == null) {
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows a loading dialog while hdImageData is loaded as a bitmap; the dialog
                    // is dismissed once sharing returns.
                    showDialog("");
                    loadShareBitmap(shareInfoModel.hdImageData, new ShareBitmapCallback() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            boolean success = WeChatUtil.shareToWechat(context
                                    , shareInfoModel.shareTitle
                                    , shareInfoModel.shareContent
                                    , bitmap
                                    , shareInfoModel.webpageUrl
                                    , shareInfoModel.path
                                    , shareInfoModel.userName,
                                    shareInfoModel.withShareTicket,
                                    shareInfoModel.getType());
                            dismissDialog();
                            // On the first successful share with the toast flag set, the flag is
                            // cleared and the toast text is queued; the next onStart shows it.
                            if (success && mIsShowToast) {
                                mIsShowToast = false;
                                mToastMsg = "恭喜任务完成";
                            }
                        }
                    });

                }
            });
        }

        private void loadShareBitmap(String data, final ShareBitmapCallback toWechatCallback) {
            // Hands the loaded bitmap to the callback; a null callback drops it.
            ImageLoadUtil.loadBitmap(mActivity, data, bitmap -> {
                if (toWechatCallback != null) {
                    toWechatCallback.onBitmapLoaded(bitmap);
                }
            });
        }

        @JavascriptInterface
        public void closePage() {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Finishes the host activity; exceptions are printed.
                        context.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void pageReload() {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            });
        }

        @JavascriptInterface
        public void statisticsEvent(String statisticsJson) {
            StatisticsModel model = GsonUtils.fromJson(statisticsJson, StatisticsModel.class);
            if (model != null) {
                Map<Object, Object> map = new HashMap<>();
                // Converts page timestamps into offsets from createTime. Example: createTime 1000
                // and pageShow 1350 give pageShow 350.
                map.put("pageCreate", model.getPageCreate() - createTime);
                map.put("pageShow", model.getPageShow() - createTime);
                map.put("pageFinish", model.getPageFinish() - createTime);
                StatisticsUtil.onEventWithMap("companyDetail", "风险H5统计", map);
            }
        }

        @JavascriptInterface
        public void openNewsOperateDialog(String json) {
            H5NewOperateModel model = GsonUtils.fromJson(json, H5NewOperateModel.class);
            if (model == null) {
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cast requires the host to be a BaseFragActivity; a null model returns
                    // earlier.
                    new NewsOperateDialog().show((BaseFragActivity) context, model);
                }
            });
        }

        /**
         * 普通信息统计
         */
        @JavascriptInterface
        public void commonStatistic(String json) {
            ComStatisticsModel model = GsonUtils.fromJson(json, ComStatisticsModel.class);
            if (model != null) {
                // Only "1" sends a display event with getParams; any other value, including null,
                // sends a plain event with getObjParam.
                if ("1".equals(model.getIsDisplayEvent())) { // 1: event，0 非event，默认为非event
                    StatisticsUtil.onDisplayEvent(model.getPageId(), model.getEventName(), model.getParams());
                } else {
                    StatisticsUtil.onEventWithMap(model.getPageId(), model.getEventName(), model.getObjParam());
                }
            }
        }

        @JavascriptInterface
        public void toPayPop(String json) {
            H5PayModel payInfo = GsonUtils.fromJson(json, H5PayModel.class);
            if (payInfo == null) {
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // isFlowOpen is true only when the current page URL contains
                    // /usercenter/member.
                    String webUrl = mWebView.getUrl();
                    boolean isFlowOpen = false;
                    if (!TextUtils.isEmpty(webUrl)) {
                        isFlowOpen = webUrl.contains("/usercenter/member");
                    }
                    // Copies the page's coupon codes into the selected item before the dialog is
                    // shown.
                    if (payInfo.getSelectPayGood() != null) {
                        payInfo.getSelectPayGood().setSelectCouponList(payInfo.getUsercouponcode());
                    }
                    PayDialogUtil.showPayDialog(context, payInfo, isFlowOpen, new PayCallback() {
                        @Override
                        public void onPaySuccess() {
                            // Success reloads the page and posts a WebViewPayEvent; cancelling
                            // only reloads.
                            mWebView.reload();
                            EventBus.getDefault().post(new WebViewPayEvent());
                        }

                        @Override
                        public void payDialogCancel() {
                            mWebView.reload();
                        }

                        @Override
                        public void onPayFail() {
                            // On failure the activity is finished unless isCloseInPage is set, and
                            // a WebViewPayEvent with result 3 is posted either way.
                            if (!payInfo.isCloseInPage()) {
                                context.finish();
                            }
                            WebViewPayEvent event = new WebViewPayEvent();
                            event.result = 3;
                            EventBus.getDefault().post(event);
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void toBusinessPayPop(String json) {
            final H5BusinessPayModel payInfo = GsonUtils.fromJson(json, H5BusinessPayModel.class);
            if (payInfo == null) {
                return;
            }
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Success reloads the page; cancelling finishes the activity unless
                    // isCloseInPage is set.
                    PayDialogUtil.showBusinessPayDialog(context, payInfo, new PayCallback() {
                        @Override
                        public void onPaySuccess() {
                            mWebView.reload();
                        }

                        @Override
                        public void payDialogCancel() {
                            if (!payInfo.isCloseInPage()) {
                                context.finish();
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void showMorePhoneDialog(String json) {
            MorePhoneDialogModel phoneDialogModel = GsonUtils.fromJson(json, MorePhoneDialogModel.class);
            if (phoneDialogModel == null) {
                return;
            }
            // Both models are filled on the bridge thread and only shown on the UI thread; entry
            // falls back to 0 when it does not parse as a number.
            CompanyInfoModel companyInfoModel = new CompanyInfoModel();
            PhoneDialogHelper callInfoModel = new PhoneDialogHelper();
            callInfoModel.setEntry(StringUtil.parseIntOrDefault(phoneDialogModel.getEntry(), 0));
            callInfoModel.setEventName(phoneDialogModel.getEventName());
            callInfoModel.setPageId(phoneDialogModel.getPageId());
            callInfoModel.setFlag(false);
            companyInfoModel.setPid(phoneDialogModel.getPid());
            companyInfoModel.setEntName(phoneDialogModel.getEntName());
            companyInfoModel.setEntLogo(phoneDialogModel.getEntLogo());
            companyInfoModel.setOpenStatus(phoneDialogModel.getOpenStatus());
            companyInfoModel.setEntLogoWord(phoneDialogModel.getEntLogoWord());
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callInfoModel.show(mActivity, companyInfoModel);
                }
            });
        }

        @JavascriptInterface
        public void backEvent(String data) {
            try {
                // Stores the page's back handler, e.g. {"h5Event":"onBack","h5Params":"1"};
                // invalid JSON leaves the previous handler in place, and JSON with an empty
                // h5Event turns the handler off in back().
                backEventJsonObject = new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * H5隐藏原生titleBar
         * 1
         * 0
         *
         * @return String
         */
        @JavascriptInterface
        public String isShowH5TitleBar() {
            int visibility = mBgaTitleBar.getVisibility();
            // Answers "1" when the native title bar is GONE or INVISIBLE and "0" when it is
            // VISIBLE.
            if (visibility != View.VISIBLE) {
                return "1";
            } else {
                return "0";
            }
        }

        @JavascriptInterface
        public String getRequestHead() {
            Map<String, String> map = HeaderUtil.getCommonHeaders();
            return new GsonBuilder().disableHtmlEscaping().create().toJson(map);
        }

        @JavascriptInterface
        public void call(String json) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A null model returns without dialing; parse and dial exceptions are
                        // printed.
                        CallModel callModel = (CallModel) GsonUtils.fromJson(json, CallModel.class);
                        if (callModel == null) {
                            return;
                        }
                        PhoneCallUtil.call(context, callModel.getNumber());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void showTitleRightBtn(String json) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ShowRightBtnModel btnModel = GsonUtils.fromJson(json, ShowRightBtnModel.class);
                        if (btnModel == null) {
                            return;
                        }
                        // Always targets the right title button, whatever position the model
                        // holds.
                        setTitleRightBtn(btnModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @JavascriptInterface
        public void showTitleBtn(String json) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ShowRightBtnModel btnModel = GsonUtils.fromJson(json, ShowRightBtnModel.class);
                        // Picks the button by position; a missing or unknown position changes
                        // nothing.
                        if (btnModel == null || TextUtils.isEmpty(btnModel.getPosition())) {
                            return;
                        }
                        if (StringUtils.isEquals("left", btnModel.getPosition())) {
                            setTitleLeftBtn(btnModel);
                        } else if (StringUtils.isEquals("center", btnModel.getPosition())) {
                            setTitleCenterBtn(btnModel);
                        } else if (StringUtils.isEquals("right", btnModel.getPosition())) {
                            setTitleRightBtn(btnModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        private void setTitleCenterBtn(ShowRightBtnModel btnModel) {
            // The center element takes only an icon. The click model is replaced even when no icon
            // is given, so a page can change the action without changing the image.
            if (!TextUtils.isEmpty(btnModel.getIcon())) {
                mBgaTitleBar.setTitleCenterNetImg(btnModel.getIcon());
            }
            mCenterBtnClick = btnModel.getClick();
        }

        private void setTitleLeftBtn(ShowRightBtnModel btnModel) {
            // Text is applied first and the icon second; when both are given the icon wins,
            // because it clears the text. The click model is always replaced, possibly with null,
            // which makes a left tap do nothing.
            if (!TextUtils.isEmpty(btnModel.getText())) {
                mBgaTitleBar.setTitleLeftNetImg(null);
                mBgaTitleBar.setLeftText(btnModel.getText());
            }
            if (!TextUtils.isEmpty(btnModel.getIcon())) {
                mBgaTitleBar.setLeftText(null);
                mBgaTitleBar.setTitleLeftNetImg(btnModel.getIcon());
            }
            mLeftBtnClick = btnModel.getClick();
        }

        private void setTitleRightBtn(ShowRightBtnModel btnModel) {
            // Same text-then-icon rule as the left button; a tap is handled through
            // onTitleRightTvClick.
            if (!TextUtils.isEmpty(btnModel.getText())) {
                WebViewFragment.this.setTitleRightNetImg(null);
                WebViewFragment.this.setTitleRightText(btnModel.getText());
            }
            if (!TextUtils.isEmpty(btnModel.getIcon())) {
                WebViewFragment.this.setTitleRightText(null);
                WebViewFragment.this.setTitleRightNetImg(btnModel.getIcon());
            }
            mRightBtnClick = btnModel.getClick();
        }

    }

    private void setStatusBarVisibility(boolean isVisible) {
        // Sets or clears the window's FLAG_FULLSCREEN; passing false hides the status bar while a
        // page's full-screen view is shown.
        int bits = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (isVisible) {
            context.getWindow().clearFlags(bits);
        } else {
            context.getWindow().setFlags(bits, bits);
        }
    }

    @Override
    public List<View> getScreenView() {
        // IScreenShot callers capture only the WebView, not the title bar or tip bar.
        List<View> list = new ArrayList<>();
        list.add(mWebView);
        return list;
    }

    /**
     * 向H5回传选择的图片
     *
     * @param imgPath
     * @param mUploadMessage
     * @param mUploadMessageForAndroid5
     */
    private void callBackPic(String imgPath,
                             ValueCallback<Uri> mUploadMessage,
                             ValueCallback<Uri[]> mUploadMessageForAndroid5) {
        // Exactly one callback is answered, and the single-Uri callback takes precedence over the
        // array one. An empty path sends null, which tells WebView the selection was cancelled; a
        // chooser request that is never answered keeps WebView from opening another.
        Uri result = TextUtils.isEmpty(imgPath) ? null : Uri.fromFile(new File(imgPath));
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
        } else if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(result != null ? new Uri[]{result} : null);
        }
    }

    @Override
    public void initFragment() {
        // Recorded first, so statisticsEvent offsets include all setup time.
        createTime = System.currentTimeMillis();
        rootLayout = (AddFrameLayout) findViewById(R.id.root_view);
        // The WebView comes from a shared pool rather than the layout; onDestroyView hands it back
        // with reset.
        mWebView = WebViewPool.getInstance().get(mActivity);
        mPassAuthority = getFragBooleanParam("INTENT_PASS_AUTHORITY", false);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        mAddHead = getFragBooleanParam("INTENT_HEAD", false);
        // mUrl and mAddHead must be read before initWebView, because the headers and the bridge
        // decision depend on them.
        mUrl = getFragStringParam("INTENT_URL");
        mTitle = getFragStringParam("INTENT_TITLE");
        mRightTitle = getFragStringParam("INTENT_RIGHT_TITLE");
        mHelpUrl = getFragStringParam("INTENT_HELP_URL");
        mIsShowToast = getFragBooleanParam("INTENT_SHOW_SHARE_TOAST");
        mWebviewGoBack = getFragBooleanParam("INTENT_WEBVIEW_GOBACK", true);
        // -1 is MATCH_PARENT for both dimensions; addViewInLayout inserts the view without
        // requesting a new layout pass.
        rootLayout.addViewInLayout(mWebView, new ViewGroup.LayoutParams(-1, -1));
        mWebView.setDebug(DebugModeUtil.isDebug());
        // The tip bar is 43dp tall; closeIv is re-pointed at the tip bar's close button, so the
        // listener below belongs to the tip bar.
        tipView = LayoutInflater.from(mActivity).inflate(2131494503, null);
        tipView.setLayoutParams(new ViewGroup.LayoutParams(-1, ScreenUtil.dip2px(43)));
        closeIv = (ImageView) tipView.findViewById(R.id.close_iv);
        initWebView();
        addContentView(tipView);
        showTipView(mUrl);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Records the current URL so showTipView keeps the bar hidden for it, then hides
                // the bar.
                if (!closeList.contains(mWebView.getUrl())) {
                    closeList.add(mWebView.getUrl());
                }
                tipView.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initTitle();
        trace();
        // Paired with unregister in onDestroy, so events arrive for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        ViewStyleUtil.applyStyle(rootLayout);
    }

    private void initTitle() {
        setTitleText(mTitle);
        // The right title text appears only when a help URL is also set, matching the fallback in
        // onTitleRightTvClick.
        if (!TextUtils.isEmpty(mRightTitle) && !TextUtils.isEmpty(mHelpUrl)) {
            WebViewFragment.this.setTitleRightText(mRightTitle);
        }
        if (getFragBooleanParam("INTENT_HIND_TITLEBAR", false)) {
            setTitleBarGone();
        } else {
            setTitleBarVisibile();
        }
        // With a service id the secondary right icon is shown at 22 by 22 with 10dp and 20dp side
        // padding; tapping it opens ServiceDialog.
        if (!TextUtils.isEmpty(getActStringParam("INTENT_COM_SERVICE_ID"))) {
            mBgaTitleBar.getRightSecondaryCtv().setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(20), 0);
            mBgaTitleBar.setRightSecondaryDrawable(getResources().getDrawable(2131233296), 22, 22);
        }
        // Left and center image taps run the click models the page supplied; a null model makes
        // handleH5Click do nothing.
        mBgaTitleBar.setOnTitleImageClickListener(new TitleImageClickListener() {
            @Override
            public void onLeftClick() {
                handleH5Click(mLeftBtnClick);
            }

            @Override
            public void onCenterClick() {
                handleH5Click(mCenterBtnClick);

            }
        });
    }

    /**
     * Checks the rules in order: a "webview" type with a URL opens a new web page, "event" calls
     * callJs(h5Event, h5Params), and any other type with a URL also opens it. Example: type
     * "event", h5Event "refresh" and h5Params "1" run javascript:refresh(1). A true result tells
     * callers the tap was consumed.
     */
    private boolean handleH5Click(ShowRightBtnModel.BtnClick click) {
        if (click == null) {
            return false;
        }
        if ("webview".equals(click.getType()) && !TextUtils.isEmpty(click.getUrl())) {
            WebViewActivity.jumpWebViewActivity(context, click.getUrl(), click.getTitle());
            return true;
        }
        if ("event".equals(click.getType())) {
            callJs(click.getH5Event(), click.getH5Params());
            return true;
        }
        if (!TextUtils.isEmpty(click.getUrl())) {
            WebViewActivity.jumpWebViewActivity(context, click.getUrl(), click.getTitle());
            return true;
        }
        return false;
    }

    private void trace() {
        String pageId = getFragStringParam("INTENT_TRACE_PAGEID");
        String eventKey = getFragStringParam("INTENT_TRACE_EVENTKEY");
        // Logs an event only when both the page id and the event key were passed in.
        if (!TextUtils.isEmpty(pageId) && !TextUtils.isEmpty(eventKey)) {
            StatisticsUtil.onEvent(pageId, eventKey);
        }
    }

    private void initWebView() {
        // Reports which source served the page: the network, an offline package, or a failed
        // offline open.
        mWebView.setListener(new OfflineWebViewListener() {
            @Override
            public void netPageOpen() {
                StatisticsUtil.onEvent("webView", "线上页面打开");
            }

            @Override
            public void offlinePageOpen(String url) {
                StatisticsUtil.onEventWithParam("webView", "离线页面打开", "preWebView", url);
            }

            @Override
            public void offlinePageError() {
                StatisticsUtil.onEvent("webView", "离线页面打开失败");
            }
        });
        WebSettings settings = mWebView.getSettings();
        // The user agent is the default string plus the app's agent, with a pre-online flag
        // appended in that mode; the same string is sent as the User-Agent header below.
        String agent = settings.getUserAgentString() + " " + UserAgentManager.getInstance().getUserAgent();
        if (DebugModeUtil.isPreOnline()) {
            agent += " Flow-Flag/preonline";
        }
        mWebView.setUserAgent(agent);
        Map<String, String> h5Header = HeaderUtil.getCommonHeaders();
        // Accept and X-Requested-With are dropped from the common headers, which are attached to
        // H5 requests only when INTENT_HEAD is set and replaced by null otherwise.
        h5Header.remove("Accept");
        h5Header.remove("X-Requested-With");
        mWebView.setH5UrlHeader(mAddHead ? h5Header : null);
        // Headers for the start URL combine the URL-specific headers, the User-Agent, aqc_ssr
        // built from the current time, a fixed text and the default user agent, and an offline
        // marker.
        Map<String, String> urlHeader = HeaderUtil.getUrlHeaders(mUrl);
        urlHeader.put("User-Agent", agent);
        urlHeader.put("aqc_ssr", System.currentTimeMillis() + "call110" + settings.getUserAgentString());
        urlHeader.put("offline", "aiqicha");
        mWebView.setRequestUrlHeader(urlHeader);
        mWebView.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on an image or a linked image offers the save dialog for the image
                // URL; other targets return false so default handling continues.
                final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                if (hitTestResult != null && !TextUtils.isEmpty(hitTestResult.getExtra())
                        && (hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
                        || hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE)) {
                    showSaveDialog(hitTestResult.getExtra());
                    return true;
                }
                return false;
            }
        });
        mWebView.setWebViewClient(new OfflineWebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload below handles errors, and only main-frame
                // ones, so this early return keeps the older callback from showing the error view
                // as well.
                if (Build.VERSION.SDK_INT >= 23) {
                    return;
                }
                // A view supplied through setErrorView takes priority over the default page error
                // view.
                if (errorView == null) {
                    showPageErrorView();
                } else {
                    showErrorView(errorView);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // 只处理主页面的加载错误
                if (request != null && request.isForMainFrame()) {
                    if (errorView == null) {
                        showPageErrorView();
                    } else {
                        showErrorView(errorView);
                    }
                }
            }

            // SSL证书校验失败时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                showSSLDialog(handler);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {
                    // Runs on a background thread for each request; it records the Referer and
                    // then lets the offline client produce the response.
                    Map<String, String> headers = request.getRequestHeaders();
                    if (!ListUtil.isEmpty(headers)) {
                        if (headers.containsKey("Referer")) {
                            WebViewFragment.this.mReferer = headers.get("Referer");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the parsed path is compared, so query strings do not affect the match.
                if (!TextUtils.isEmpty(url) && UFO_BACK_URL.equals(UrlUtils.parserUrlPath(url))) {
                    mActivity.finish();
                    return true;
                }
                // A login-signature callback is saved, RESULT_OK goes back to the caller and the
                // activity closes.
                if (checkPassSign(url)) {
                    HeaderUtil.savePassSign(url);
                    mActivity.setResult(Activity.RESULT_OK, new Intent());
                    mActivity.finish();
                    return true;
                }
                // Any URL containing the payment app's scheme text anywhere, not only at the
                // start, is handed to an external ACTION_VIEW and never loaded here.
                if (!TextUtils.isEmpty(url) &&
                        (url.startsWith("alipays:") || url.startsWith("alipay") || url.contains("alipays:")
                                || url.contains("alipay"))) {
                    try {
                        WebViewFragment.this.context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(url)));
                    } catch (Exception e) {
                        // 未安装支付宝的处理
                        e.printStackTrace();
                        // When no app handles the intent, a dialog offers to open the download
                        // page in a browser.
                        new AlertDialog.Builder(WebViewFragment.this.context)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        WebViewFragment.this.context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                                    }
                                }).setNegativeButton("取消", null)
                                .show();
                    }
                    return true;
                }
                // 微信支付
                if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay?")) {
                    // The wallet-pay scheme opens externally when the messaging app is installed
                    // and otherwise shows a toast; either way the WebView does not load it.
                    if (WeChatUtil.isWeChatInstalled()) {
                        WebViewFragment.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } else {
                        ToastUtil.showToast("请安装微信");
                    }
                    return true;
                }
                try {
                    // Payment-host pages are loaded with an explicit Referer: the last one
                    // captured, or a fixed fallback. Returning true after loadUrl keeps the
                    // WebView from loading the page a second time without that header.
                    if (!TextUtils.isEmpty(url) && (url.startsWith("https://wx.tenpay.com") || url.startsWith("http://wx.tenpay.com"))) {
                        HashMap<String, String> extraHeaders = new HashMap<>();
                        if (!TextUtils.isEmpty(mReferer)) {
                            extraHeaders.put("Referer", mReferer);
                        } else {
                            extraHeaders.put("Referer", "https://etrade.example");
                        }
                        view.loadUrl(url, extraHeaders);
                        JSHookAop.loadUrl(view, url, extraHeaders);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The remaining checks run in order: other-app schemes, native scheme routes, then
                // tel, mailto and non-web schemes; the first match consumes the URL.
                if (openMarketApp(url)) {
                    return true;
                }
                if (parserNaUrl(url)) {
                    return true;
                }
                if (parserUrl(url)) {
                    return true;
                }
                // The bridge is removed before loading a URL that is not on the JSInjectionUtils
                // list; this fragment adds it only in initWebView, so once removed it stays off
                // for later pages.
                if (!JSInjectionUtils.getInstance().isContains(url)) {
                    view.removeJavascriptInterface("aiqichaSdk");
                }
                // Every URL not consumed above is loaded explicitly in this WebView, and true is
                // returned so the default load does not also run.
                view.loadUrl(url);
                JSHookAop.loadUrl(view, url);
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When the loading state equals 1, network images are unblocked and the loading
                // view is hidden.
                if (getLoadingState() == 1) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                    showPage();
                }
                if (cleanHistory) {
                    cleanHistory = false;
                    mWebView.clearHistory();
                }
                if (!checkOpenNews) {
                    checkOpenNews = true;
                    // Checks the start URL, not the finished one, for "/yuqing".
                    if (mUrl.contains("/yuqing")) {
                        NewsStateManager.getInstance().onNewsOpened();
                    }
                }
                // Updates the tip bar for the URL actually shown, which may differ from the
                // requested one after redirects.
                showTipView(view.getUrl());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title is used only when the title bar is shown and no INTENT_TITLE
                // was given; the listener receives every title regardless.
                if (!getFragBooleanParam("INTENT_HIND_TITLEBAR", false)) {
                    if (TextUtils.isEmpty(mTitle)) {
                        setTitleText(title);
                    }
                }
                if (mWebViewLoadListener != null) {
                    mWebViewLoadListener.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                String url = null;
                // For new-window requests the link URL is taken from the hit test. If present it
                // opens as a native route or through PageRouter2, and returning true without using
                // resultMsg means no child WebView is created; without a link URL the default
                // runs.
                if (mWebView.getHitTestResult().getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||
                        mWebView.getHitTestResult().getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    url = mWebView.getHitTestResult().getExtra();
                }
                if (!TextUtils.isEmpty(url)) {
                    // 网页内多个子页面，新窗口打开
                    if (!parserNaUrl(url)) {
                        PageRouter2.openUrl(context, url, "爱企查");
                    }
                    return true;
                }
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Nullable
            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size FrameLayout is shown while a video loads.
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                WebViewFragment.this.hideCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A capture request opens the camera and anything else opens the picture
                    // picker; returning true commits to answering filePathCallback later.
                    if (fileChooserParams.isCaptureEnabled()) {
                        openCamer(null, filePathCallback);
                    } else {
                        openPicture(null, filePathCallback);
                    }
                } else {
                    // Android 5.0以下版本处理
                    openPicture(null, filePathCallback);
                }
                return true;
            }

            // These overloads are not overrides: older WebViews call them by name. All three open
            // the picture picker with the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openPicture(uploadMsg, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openPicture(uploadMsg, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openPicture(uploadMsg, null);
            }
        });
        // The bridge is exposed only when the start URL is on the JSInjectionUtils list.
        if (JSInjectionUtils.getInstance().isContains(mUrl)) {
            mWebView.addJavascriptInterface(new JsJavascript(), "aiqichaSdk");
        }
        if (mPassAuthority) {
            // Pass-authority mode uses a software layer and makes the WebView and loading view
            // transparent, so what lies behind them shows through.
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mPageLoadingView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    private void showSaveDialog(String imgUrl) {
        View dialogView = LayoutInflater.from(context).inflate(2131493334, null);
        // Bottom dialog whose save option downloads the image and dismisses the dialog; the
        // padding tweak on option1_tv is wrapped in try, so a missing view is only printed.
        final Dialog dialog = DialogUtil.showBottomDialog(getContext(), dialogView, "取消", false);
        dialogView.findViewById(R.id.save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ImageSaveUtil.saveImage(context, imgUrl, null);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        try {
            ((TextView) dialog.getWindow().getDecorView().findViewById(R.id.option1_tv))
                    .setPadding(0, ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTipView(String url) {
        String domain = UrlParseUtil.getHost(url);
        // && binds before ||, so the bar hides when the host is non-empty and contains the fixed
        // fragment, or the URL is in closeList, or it is about:blank. Example: a closed URL with
        // an empty host is still hidden.
        if (!TextUtils.isEmpty(domain) && domain.contains(".example.") || closeList.contains(url) || "about:blank".equals(url)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private boolean checkPassSign(String url) {
        // The URL must start with the pass URL (in the test environment any URL qualifies) and
        // contain all four parameter names as substrings.
        if (url != null && (url.startsWith(PassConfig.getPassUrl()) || DebugModeUtil.isTestEnv())) {
            if (url.contains("p_sign") && url.contains("p_signature") && url.contains("p_timestamp")
                    && url.contains("p_tk")) {
                return true;
            }
        }

        return false;
    }

    private void showPage() {
        setPageLoadingViewGone();
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {

        // Only one full-screen view is allowed: a second request is rejected at once through
        // onCustomViewHidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout.LayoutParams layoutParameters = new FrameLayout.LayoutParams(-1, -1);
        // The holder is added to the window's decor view so it covers the whole activity; the
        // status bar is then hidden and landscape is forced.
        FrameLayout frameLayout = (FrameLayout) context.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(context);
        fullscreenContainer.addView(view, layoutParameters);
        frameLayout.addView(fullscreenContainer, layoutParameters);
        customView = view;
        setStatusBarVisibility(false);
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    private void hideCustomView() {
        if (customView == null) {
            return;
        }

        // Reverses showCustomView but always forces portrait, whatever the orientation was before.
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarVisibility(true);
        FrameLayout frameLayout = (FrameLayout) context.getWindow().getDecorView();
        frameLayout.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        mWebView.setVisibility(View.VISIBLE);
    }

    private void openPicture(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgs) {
        PageRouter.open(context, "picture", new JumpCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                // No result data, or an empty INTENT_IMAGE_PATH, answers the chooser with null;
                // the result code is not checked.
                if (data == null) {
                    callBackPic(null, uploadMsg, uploadMsgs);
                    return;
                }
                String imagePath = data.getStringExtra("INTENT_IMAGE_PATH");
                if (TextUtils.isEmpty(imagePath)) {
                    callBackPic(null, uploadMsg, uploadMsgs);
                } else {
                    callBackPic(imagePath, uploadMsg, uploadMsgs);
                }
            }
        });
    }

    private void openCamer(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgs) {
        PageRouter.open(context, "camera", new JumpCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (data == null) {
                    callBackPic(null, uploadMsg, uploadMsgs);
                    return;
                }
                // The camera page returns INTENT_IMAGE_URL, which callBackPic treats as a file
                // path; a missing value answers the chooser with null.
                String imagePath = data.getStringExtra("INTENT_IMAGE_URL");
                callBackPic(imagePath, uploadMsg, uploadMsgs);
            }
        });
    }

    private boolean parserNaUrl(String url) {
        // Only URLs starting with the app's native scheme prefix reach NaUrlParser, and its result
        // decides whether the URL is consumed; url must not be null.
        if (!url.startsWith("aiqicha")) {
            return false;
        }
        NaUrlParser naUrlRouter = new NaUrlParser();
        return naUrlRouter.handleUrl(mActivity, url, false);
    }

    private boolean parserUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // tel URLs dial the scheme-specific part, e.g. "tel:123456" dials "123456".
            if ("tel".equalsIgnoreCase(scheme)) {
                PhoneCallUtil.call(context, uri.getSchemeSpecificPart());
                return true;
            }
            // mailto opens a SENDTO intent; a failure is printed but the URL still counts as
            // consumed.
            if ("mailto".equalsIgnoreCase(scheme)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Any other non-web scheme, including a missing one, is consumed and dropped; "http"
            // and "https" are compared case-sensitively. Web URLs and parse failures return false
            // so the caller loads them.
            if (!"http".equals(scheme) && !"https".equals(scheme)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private boolean openMarketApp(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Links for the listed app schemes become intents with the BROWSABLE category, and
        // component and selector are cleared, so only activities that accept browsable links can
        // be resolved. true is returned even when the launch fails, so these schemes never load in
        // the WebView.
        if (url.startsWith("baiduboxapp://") || url.startsWith("baiduboxlite://")
                || url.startsWith("baiduhaokan://") || url.startsWith("bdminivideo://")
                || url.startsWith("tiebaclient://") || url.startsWith("baidumap://")
                || url.startsWith("bdnetdisk://") || url.startsWith("iqiyi://")) {
            try {
                Intent intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    private void openPage() {
        // The loading view is shown before the load; onPageFinished hides it again.
        showPageLoadingView();
        mWebView.loadUrl(mUrl);
        JSHookAop.loadUrl(mWebView, mUrl);
    }

    /**
     * Builds javascript:name(param) with param inserted raw, so it must already be valid JS such
     * as JSON. Example: ("viewStatus", "{\"viewStatus\":\"show\"}") runs
     * javascript:viewStatus({"viewStatus":"show"}). It must run on the UI thread, which is why
     * callers post to it; an empty name or a missing WebView returns quietly.
     */
    public void callJs(final String methodName, final String param) {
        if (TextUtils.isEmpty(methodName)) {
            return;
        }
        if (mWebView == null) {
            return;
        }
        final String js = "javascript:" + methodName + "(" + (TextUtils.isEmpty(param) ? "" : param) + ")";
        // JELLY_BEAN_MR2 and older have no evaluateJavascript, so the script is loaded as a URL;
        // newer releases evaluate it and ignore the result.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //在这里执行你想调用的js函数
            mWebView.loadUrl(js);
            JSHookAop.loadUrl(mWebView, js);
        } else {
            mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }

    /**
     * Subscribes to every posted object on the main thread but acts only on login-state and
     * app-life events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(Object object) {
        if (object instanceof LoginStateEvent) {
            LoginStateEvent loginStateEvent = (LoginStateEvent) object;
            callOnLoginState(loginStateEvent);
        } else if (object instanceof AppLifeEvent) {
            AppLifeEvent event = (AppLifeEvent) object;
            Map<String, Object> map = new HashMap<>();
            // The page receives appStatus "show" or "hidden"; returning to the foreground also
            // sends _onShow with the current login state.
            if (event.isForeGround) {
                map.put("appStatus", "show");
            } else {
                map.put("appStatus", "hidden");
            }
            callJs("appStatus", GsonUtils.toJson(map));
            if (event.isForeGround) {
                callOnShow();
            }
        }
    }

    public boolean canGoBack() {
        if (mWebView == null) {
            return false;
        }
        return mWebView.canGoBack();
    }

    public boolean isLoadLocalPage() {
        if (mWebView != null) {
            return mWebView.getOpenLocalPage();
        }
        return false;
    }

    /**
     * Sends _onShow with isLogin 1, the display name and uid when logged in, or isLogin 0; nothing
     * happens when context is null.
     */
    public void callOnShow() {
        if (context == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebUserInfo.WebUserInfoData userInfoData = new WebUserInfo.WebUserInfoData();
                if (LoginManager.getInstance().isLogin()) {
                    userInfoData.setIsLogin(1);
                    userInfoData.setDisplayname(LoginManager.getInstance().getDisplayName());
                    userInfoData.setUid(LoginManager.getInstance().getUid());
                } else {
                    userInfoData.setIsLogin(0);
                }
                WebUserInfo userInfo = new WebUserInfo();
                userInfo.setUserInfo(userInfoData);
                callJs("_onShow", GsonUtils.toJson(userInfo));
            }
        });
    }


    /**
     * 登录事件
     *
     * @param event LoginStateEvent
     */
    public void callOnLoginState(final LoginStateEvent event) {
        if (context == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebUserInfo.WebUserInfoData userInfoData = new WebUserInfo.WebUserInfoData();
                // State 1 sends logged-in data and state 2 logged-out data; any other state
                // returns inside the runnable, so the page is not called.
                switch (event.getState()) {
                    case 1:
                        userInfoData.setIsLogin(1);
                        userInfoData.setDisplayname(LoginManager.getInstance().getDisplayName());
                        userInfoData.setUid(LoginManager.getInstance().getUid());
                        break;
                    case 2:
                        userInfoData.setIsLogin(0);
                        break;
                    default:
                        return;
                }
                WebUserInfo userInfo = new WebUserInfo();
                userInfo.setUserInfo(userInfoData);
                callJs("_loginStatusChange", GsonUtils.toJson(userInfo));
            }
        });
    }

    /**
     * Tells the page through viewStatus whether the fragment is shown or hidden; it relies on
     * mActivity being set.
     */
    public void onPageRestart(boolean isShow) {
        final Map<String, Object> map = new HashMap<>();
        if (isShow) {
            map.put("viewStatus", "show");
        } else {
            map.put("viewStatus", "hidden");
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callJs("viewStatus", GsonUtils.toJson(map));
            }
        });
    }

    @Override
    public void intData() {
        // An empty URL, or any URL starting with "file", closes the activity instead of loading.
        if (TextUtils.isEmpty(mUrl)) {
            mActivity.finish();
        } else if (mUrl.startsWith("file")) {
            mActivity.finish();
        } else {
            openPage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the toast queued by a successful share once, then clears it.
        if (!TextUtils.isEmpty(mToastMsg)) {
            ToastUtil.showToast(mToastMsg);
            mToastMsg = null;
        }
    }

    public boolean onBackPressed() {
        // Back handling in order: the page's registered back handler, leaving a full-screen view
        // (with a reload behind the loading view), then WebView history; false lets the activity
        // handle back.
        boolean isConsume = back();
        if (isConsume) {
            return true;
        }
        if (customView != null) {
            hideCustomView();
            showPageLoadingView();
            mWebView.reload();
            return true;
        }
        boolean isOfflineLocalPage = mWebView.getOpenLocalPage();
        // History is used only when allowed and not on an offline local page; the URL being left
        // is removed from closeList so its tip bar can show again later.
        if (mWebView.canGoBack() && mWebviewGoBack && !isOfflineLocalPage) {
            closeList.remove(mWebView.getUrl());
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onTitleRightTvClick() {
        // A page-supplied right click comes first; otherwise the help page opens when both the
        // right title and the help URL were given.
        boolean consume = handleH5Click(mRightBtnClick);
        if (consume) return;
        if (!TextUtils.isEmpty(mRightTitle) && !TextUtils.isEmpty(mHelpUrl)) {
            WebViewActivity.jumpWebViewActivity(context, mHelpUrl, "帮助");
        }
    }

    private boolean back() {
        try {
            // The handler stays registered, so each back press calls the page event again instead
            // of navigating.
            if (backEventJsonObject != null) {
                if (!TextUtils.isEmpty(backEventJsonObject.optString("h5Event"))) {
                    ShowRightBtnModel.BtnClick btnClick = new ShowRightBtnModel.BtnClick();
                    btnClick.setType("event");
                    btnClick.setH5Event(backEventJsonObject.optString("h5Event"));
                    btnClick.setH5Params(backEventJsonObject.optString("h5Params"));
                    handleH5Click(btnClick);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onTitleRightSecondClick() {
        // The dialog is created once on first tap and reused, anchored to the title bar.
        if (serviceDialog == null) {
            serviceDialog = new ServiceDialog(mActivity, getActStringParam("INTENT_COM_SERVICE_ID"));
        }
        serviceDialog.show(mBgaTitleBar);
    }

    /**
     * Takes effect for errors reported after it is set; until then the default page error view is
     * used.
     */
    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public OfflineWebView getWebView() {
        return mWebView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initFragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Returns the WebView to the pool; mWebView still refers to it afterwards.
        WebViewPool.getInstance().reset(mWebView);
    }

    private void showSSLDialog(SslErrorHandler sslErrorHandler) {
        // No dialog is shown: any certificate error cancels the load and the page stops.
        sslErrorHandler.cancel();
    }

    /**
     * Black container for a page's full-screen view; onTouchEvent returns true so touches the
     * content leaves unhandled do not reach views underneath.
     */
    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    /**
     * Non-null while a page's full-screen view is shown; showCustomView, hideCustomView and
     * onBackPressed all check it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;

    public void setWebViewLoadListener(WebViewLoadListener loadListener) {
        // Receives every page title from onReceivedTitle; passing null stops the notifications.
        this.mWebViewLoadListener = loadListener;
    }

    public interface WebViewLoadListener {
        void onReceivedTitle(String title);
    }
}
