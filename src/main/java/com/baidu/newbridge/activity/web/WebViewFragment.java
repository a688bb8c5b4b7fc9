/*
 * Hosts a web page in a fragment and bridges it to native features. initFragment reads the launch
 * parameters, borrows a WebView from the shared pool and configures its user agent, headers and
 * clients, then intData loads the URL unless it is empty or starts with "file". Native code talks
 * to the page through callJs, which runs a named JavaScript function with a JSON argument. Login
 * changes, app foreground and background, view restarts, title-bar clicks, back presses and picked
 * contacts all reach the page that way. The WebView goes back to the pool in onDestroyView, and
 * the EventBus registration made in initFragment is released in onDestroy.
 */
package com.baidu.newbridge.activity.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.customui.titlebar.OnTitleImageClickListener;
import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.function.CallUtils;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.ShowRightBtnModel;
import com.baidu.newbridge.activity.model.WebUserInfo;
import com.baidu.newbridge.activity.utils.JSInjectionUtils;
import com.baidu.newbridge.common.LoadingBaseFragment;
import com.baidu.newbridge.company.service.dialog.ComServiceDialog;
import com.baidu.newbridge.login.event.LoginEvent;
import com.baidu.newbridge.net.ApiHelperGateway;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.nps.NPSManager;
import com.baidu.newbridge.utils.DeviceTypeUtils;
import com.baidu.newbridge.utils.ImageUtils;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.newbridge.utils.life.AppLifeEvent;
import com.baidu.newbridge.utils.net.UAManger;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.newbridge.webopen.WebOpenAppRouter;
import com.baidu.offline.listener.OfflineWebViewListener;
import com.baidu.offline.manager.WebViewPool;
import com.baidu.offline.view.OfflineWebView;
import com.baidu.xin.aiqicha.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @description 网页容器
 */
public class WebViewFragment extends LoadingBaseFragment implements IScreenShot {

    public static final String UFO_BACK_URL = "ufobridge://ufo.apimodel.page/finish";
    public static final String SCHEME_ALIPAYS = "alipays:",
            URL_WX_TENPAY_HTTP = "http://wx.tenpay.com", URL_WX_TENPAY_HTTPS = "https://wx.tenpay.com",
            SCHEME_WEIXIN_PAY = "weixin://wap/pay?", SCHEME_ALIPAY = "alipay";
    /**
     * Matched in onActivityResult to recognise a contact-picker result. The picker must be started
     * with this code, and mPickContactSuccess must already hold a function name. Otherwise callJs
     * drops the result, because it returns on an empty method.
     */
    public static final int REQUEST_CODE_CONTACT = 4097;

    static {
        // 允许绘制整个网页文档
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // WebView requires this switch before any WebView instance exists, so it lives in the
            // static initializer. With it, drawing mWebView (the view returned by getScreenView)
            // can include content outside the visible area. Any exception is caught so that
            // loading this class never fails.
            try {
                WebView.enableSlowWholeDocumentDraw();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View errorView;
    /**
     * Borrowed from WebViewPool in initFragment and handed back through reset in onDestroyView. It
     * is null before initFragment, which is why callJs, canGoBack and isLoadLocalPage check it.
     */
    public OfflineWebView mWebView;
    /**
     * When true, the gateway headers are passed to setH5UrlHeader; when false, null is passed
     * instead.
     */
    public boolean mAddHead;
    public AddFrameLayout rootLayout;
    /**
     * Launch URL, possibly rewritten for QA in initFragment. It also feeds the sensitive-info
     * check, the tip bar and checkNps.
     */
    public String mUrl;
    public String mTitle, mRightTitle, mHelpUrl;
    /**
     * mWebviewGoBack defaults to true; when false, back presses never walk the web history.
     * mPassAuthority switches initWebView to transparent, software-layer rendering.
     */
    public boolean mWebviewGoBack, mPassAuthority;
    /**
     * Decides three things: whether sensitive gateway headers are requested, whether the
     * aiqichaSdk bridge is exposed, and whether the tip bar stays hidden.
     */
    public boolean addSensitiveInfo;
    public WebViewLoadListener mWebViewLoadListener;
    public View customView;
    /**
     * customView and fullscreenContainer are set together in showCustomView and cleared together
     * in hideCustomView. A non-null customView therefore means fullscreen video is showing.
     */
    public FrameLayout fullscreenContainer;
    public ImageView closeIv;
    public View tipView;
    /**
     * Once the user closes the tip bar, this stays true, and showTipView keeps the bar hidden for
     * the rest of the fragment's life.
     */
    public boolean closeTip;
    /**
     * When it holds a non-empty "h5Event", back() routes back presses to that page function
     * instead of the normal back handling.
     */
    public JSONObject backEventJsonObject;
    public boolean mIsShowToast;
    /**
     * Button actions defined by the page. This class only reads them, in the title-bar handlers; a
     * null value means the tap does nothing page-defined.
     */
    public ShowRightBtnModel.BtnClick mRightBtnClick, mLeftBtnClick, mCenterBtnClick;
    public long createTime;
    public boolean isTouchPayItem;
    /**
     * One-shot flag: setTouchJS clears it, so the touch listener is injected at most once per
     * fragment.
     */
    public boolean setTouch;
    public String mReferer;
    public ComServiceDialog serviceDialog;
    public boolean cleanHistory, checkOpenNews;
    /**
     * Shown once in the next onStart and then cleared, so the toast does not repeat on later
     * starts.
     */
    public String mToastMsg;
    /**
     * Name of the page function that receives the picked contact as JSON, with code 0 on success
     * and 1 on failure.
     */
    public String mPickContactSuccess;

    public WebViewFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initFragment() {
        rootLayout = (AddFrameLayout) findViewById(R.id.root_view);
        createTime = System.currentTimeMillis();
        // The WebView is taken from a shared pool rather than inflated, so it must be returned in
        // onDestroyView for reuse.
        mWebView = WebViewPool.getInstance().get(mActivity);
        mPassAuthority = getFragBooleanParam("INTENT_PASS_AUTHORITY", false);
        setTouch = getFragBooleanParam("INTENT_SET_TOUCH", false);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        mAddHead = getFragBooleanParam("INTENT_HEAD", false);
        mUrl = getFragStringParam("INTENT_URL");
        // QA环境下将线上域名替换为网关域名
        if (APP.isQa() && mUrl != null && mUrl.startsWith("https://aiqicha.baidu.com")) {
            // Only the leading host prefix is replaced; the path and query stay as they were.
            // Other hosts are left untouched.
            mUrl = mUrl.replaceFirst("https://aiqicha.baidu.com", BridgeGatewayApi.getB2BHost());
        }
        mTitle = getFragStringParam("INTENT_TITLE");
        mRightTitle = getFragStringParam("INTENT_RIGHT_TITLE");
        mHelpUrl = getFragStringParam("INTENT_HELP_URL");
        mIsShowToast = getFragBooleanParam("INTENT_SHOW_SHARE_TOAST");
        mWebviewGoBack = getFragBooleanParam("INTENT_WEBVIEW_GOBACK", true);
        // Adds the pooled WebView to fill the root layout without requesting a new layout pass.
        rootLayout.addViewInLayout(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setDebug(APP.isDebug());
        tipView = LayoutInflater.from(mActivity).inflate(R.layout.view_web_view_tip, null);
        // The tip bar has a fixed height of 43dp and is inflated with no parent, so its size comes
        // only from these params.
        tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(43)));
        // Replaces the earlier close_iv lookup from the fragment layout, so the click listener set
        // below belongs to the tip bar's close button.
        closeIv = tipView.findViewById(R.id.close_iv);
        addContentView(tipView);
        // Must run after mUrl is read, because initWebView uses the URL for the sensitive-info
        // check, the request headers and the first showTipView call.
        initWebView();
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTipView(v);
            }
        });
        initTitle();
        // Every posted event then reaches onEventReceiver; onDestroy unregisters this fragment.
        EventBus.getDefault().register(this);
        DeviceTypeUtils.changeViewPadding(rootLayout);
    }

    private void initTitle() {
        setTitleText(mTitle);
        // The right text appears only when both the right title and the help URL exist, matching
        // the fallback check in onTitleRightTvClick.
        if (!TextUtils.isEmpty(mRightTitle) && !TextUtils.isEmpty(mHelpUrl)) {
            setTitleRightText(mRightTitle);
        }
        if (getFragBooleanParam("INTENT_HIND_TITLEBAR", false)) {
            setTitleBarGone();
        } else {
            setTitleBarVisibile();
        }
        // This is read from the activity's parameters, not the fragment's. When present, the
        // secondary right icon opens the service dialog through onTitleRightSecondClick.
        if (!TextUtils.isEmpty(getActStringParam("INTENT_COM_SERVICE_ID"))) {
            mBgaTitleBar.getRightSecondaryCtv().setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(20), 0);
            mBgaTitleBar.setRightSecondaryDrawable(getResources().getDrawable(R.drawable.icon_sercive_list), 22,
                    22);
        }
        // Left and center taps run page-defined actions through handleH5Click; while those fields
        // are null, the taps do nothing.
        mBgaTitleBar.setOnTitleImageClickListener(new OnTitleImageClickListener() {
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
     * 隐藏tipview
     */
    private void hideTipView(View v) {
        closeTip = true;
        tipView.setVisibility(View.GONE);
    }

    private void initWebView() {
        // The offline listener's callbacks are left empty, so offline or network page events
        // trigger nothing here.
        mWebView.setListener(new OfflineWebViewListener() {
            @Override
            public void offlinePageOpen(String uri) {
            }

            @Override
            public void netPageOpen() {
            }

            @Override
            public void offlinePageError() {
            }
        });
        WebSettings settings = mWebView.getSettings();
        // Appends the app's own user-agent token to the system one, and a pre-online flag in that
        // environment, so pages can tell they run inside this app.
        String ua = settings.getUserAgentString() + " " + UAManger.getInstance().getUA();
        if (APP.isPreOnline()) {
            ua = ua + " Flow-Flag/preonline";
        }
        mWebView.setUserAgent(ua);
        // Sensitive info is enabled when JSInjectionUtils matches the URL. In QA builds it can
        // also be forced by the INTENT_FROM_DEBUG parameter.
        addSensitiveInfo = JSInjectionUtils.getInstance().isContains(mUrl);
        if (APP.isQa() && !addSensitiveInfo) {
            addSensitiveInfo = getFragBooleanParam("INTENT_FROM_DEBUG", false);
        }
        Map<String, String> header = ApiHelperGateway.getHeaders(addSensitiveInfo);
        // 去掉默认的header
        header.remove("Accept");
        header.remove("X-Requested-With");
        // These headers go to setH5UrlHeader only when INTENT_HEAD was set; otherwise it receives
        // null.
        mWebView.setH5UrlHeader(mAddHead ? header : null);
        // A separate header map for the request URL. User-Agent is put here too, so these requests
        // carry the same UA string that was set above.
        Map<String, String> map = ApiHelperGateway.getH5RequestUrlHeader(mUrl, addSensitiveInfo);
        map.put("User-Agent", ua);
        map.put("aqc_ssr", System.currentTimeMillis() + "call110" + settings.getUserAgentString());
        map.put("offline", "aiqicha");
        mWebView.setRequestUrlHeader(map);
        if (addSensitiveInfo) {
            // The bridge is exposed only for sensitive-info pages. The touch script injected by
            // setTouchJS calls aiqichaSdk.onTouchElement, so it works only when this interface is
            // present.
            mWebView.addJavascriptInterface(new WebJavascript(this), "aiqichaSdk");
        }
        showTipView(mUrl);
        mWebView.setAppCachePath(mActivity.getCacheDir().getAbsolutePath());
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return showLongClickSaveDialog(v);
            }
        });
        mWebView.setWebViewClient(new WebClient(this));
        mWebView.setWebChromeClient(new WebChromeClient(this));
        // Software rendering and transparent backgrounds on the WebView, loading view and root let
        // whatever is behind the fragment show through the page.
        if (mPassAuthority) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mPageLoadingView.setBackgroundColor(Color.TRANSPARENT);
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Returns true only for image hits with a non-empty URL, after offering the save dialog. Every
     * other long press returns false, so the default handling continues.
     */
    private boolean showLongClickSaveDialog(View v) {
        WebView.HitTestResult result = mWebView.getHitTestResult();
        if (result == null || TextUtils.isEmpty(result.getExtra())) {
            return false;
        }
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            showSaveDialog(result.getExtra());
            return true;
        }
        return false;
    }

    /**
     * 处理H5设置的后退事件
     *
     * @return 是否已处理
     */
    private boolean back() {
        try {
            // Builds an "event" click from the stored JSON and reuses handleH5Click, which calls
            // callJs. For example, {"h5Event":"onBack","h5Params":"1"} runs onBack(1) in the page.
            // Any exception yields false, so normal back handling proceeds.
            if (backEventJsonObject != null && !TextUtils.isEmpty(backEventJsonObject.optString("h5Event"))) {
                ShowRightBtnModel.BtnClick btnClick = new ShowRightBtnModel.BtnClick();
                btnClick.setType("event");
                btnClick.setH5Event(backEventJsonObject.optString("h5Event"));
                btnClick.setH5Params(backEventJsonObject.optString("h5Params"));
                handleH5Click(btnClick);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void openPage() {
        // The loading view is shown before the load starts; showPage hides it again.
        showPageLoadingView();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void intData() {
        // A missing URL or one starting with "file" closes the host activity instead of loading.
        // The prefix check is literal, so any URL beginning with those four letters is refused.
        if (TextUtils.isEmpty(mUrl)) {
            mActivity.finish();
            return;
        }
        // 不加载本地文件
        if (mUrl.startsWith("file")) {
            mActivity.finish();
            return;
        }
        openPage();
    }

    private void showUserInfo() {
        WebUserInfo.WebUserInfoData user = new WebUserInfo.WebUserInfoData();
        // Logged in gives isLogin 1 with display name and uid; otherwise only isLogin 0 is sent.
        // The result goes to the page's _onShow as JSON.
        if (AccountUtils.getInstance().isLoginVaild()) {
            user.setIsLogin(1);
            user.setDisplayname(AccountUtils.getInstance().getUserName());
            user.setUid(AccountUtils.getInstance().getUid());
        } else {
            user.setIsLogin(0);
        }
        WebUserInfo webUserInfo = new WebUserInfo();
        webUserInfo.setUserInfo(user);
        callJs("_onShow", GsonHelper.toJson(webUserInfo));
    }

    private void loginStateChanged(LoginEvent event) {
        WebUserInfo.WebUserInfoData user = new WebUserInfo.WebUserInfoData();
        // Login value 1 means logged in and 2 means logged out. Any other value returns without
        // calling the page.
        switch (event.getLogin()) {
            case 1:
                user.setIsLogin(1);
                user.setDisplayname(AccountUtils.getInstance().getUserName());
                user.setUid(AccountUtils.getInstance().getUid());
                break;
            case 2:
                user.setIsLogin(0);
                break;
            default:
                return;
        }
        WebUserInfo webUserInfo = new WebUserInfo();
        webUserInfo.setUserInfo(user);
        callJs("_loginStatusChange", GsonHelper.toJson(webUserInfo));
    }

    /**
     * Answers exactly one WebView file callback. The single-Uri callback wins when both are
     * non-null. The array callback gets null when no path exists, which WebView treats as a
     * cancelled selection.
     */
    private void callBackPic(String path, ValueCallback<Uri> callback, ValueCallback<Uri[]> callback1) {
        Uri uri = null;
        if (!TextUtils.isEmpty(path)) {
            uri = Uri.fromFile(new File(path));
        }
        if (callback != null) {
            callback.onReceiveValue(uri);
        } else if (callback1 != null) {
            callback1.onReceiveValue(uri != null ? new Uri[]{uri} : null);
        }
    }

    public void openCamer(final ValueCallback<Uri> callback, final ValueCallback<Uri[]> callback1) {
        // The router's "camera" page returns the image path under INTENT_IMAGE_URL. A null result
        // intent is reported to the page as no file.
        BARouter.start(context, "camera", new ResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (data == null) {
                    callBackPic(null, callback, callback1);
                } else {
                    String path = data.getStringExtra("INTENT_IMAGE_URL");
                    callBackPic(path, callback, callback1);
                }
            }
        });
    }


    /**
     * 通过scheme打开指定的三方应用
     *
     * @return 是否为支持的scheme
     */
    public boolean openMarketApp(String nextUrl) {
        // Handles only the fixed list of app schemes. It returns true for them even if starting
        // the activity fails, so the caller never tries to load them as a web page.
        if (TextUtils.isEmpty(nextUrl)) {
            return false;
        }
        if (nextUrl.startsWith("baiduboxapp://")
                || nextUrl.startsWith("baiduboxlite://")
                || nextUrl.startsWith("baiduhaokan://")
                || nextUrl.startsWith("bdminivideo://")
                || nextUrl.startsWith("tiebaclient://")
                || nextUrl.startsWith("baidumap://")
                || nextUrl.startsWith("bdnetdisk://")
                || nextUrl.startsWith("iqiyi://")) {
            try {
                // The browsable category and the cleared component and selector make the parsed
                // intent resolve by its data only. A component named inside the URL is never used.
                Intent intent = Intent.parseUri(nextUrl, 0);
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

    public void openPicture(final ValueCallback<Uri> callback, final ValueCallback<Uri[]> callback1) {
        // The "picture" page returns its path under INTENT_IMAGE_PATH. A null intent or an empty
        // path both answer the callback with no file.
        BARouter.start(context, "picture", new ResultCallback() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (data == null) {
                    callBackPic(null, callback, callback1);
                } else {
                    String path = data.getStringExtra("INTENT_IMAGE_PATH");
                    if (TextUtils.isEmpty(path)) {
                        callBackPic(null, callback, callback1);
                        return;
                    }
                    callBackPic(path, callback, callback1);
                }
            }
        });
    }

    /**
     * 处理应用内协议跳转
     *
     * @return
     */
    public boolean parserNaUrl(String url) {
        // The URL must be non-null, because startsWith would throw. Only "aiqicha"-prefixed URLs
        // go to WebOpenAppRouter, and its jump result becomes the return value.
        if (!url.startsWith("aiqicha")) {
            return false;
        }
        WebOpenAppRouter openAppRouter = new WebOpenAppRouter();
        return openAppRouter.jump(mActivity, url, false);
    }

    /**
     * 解析tel、mailto等非http链接
     *
     * @param url
     * @return
     */
    public boolean parserUrl(String url) {
        // True means the URL was consumed and must not load. tel opens the dialer and mailto the
        // mail composer. http or https returns false so it loads. Every other scheme, including a
        // URL with no scheme, returns true and does nothing. The http and https comparison is
        // case-sensitive. A parse failure also returns false.
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("tel".equalsIgnoreCase(scheme)) {
                CallUtils.call(context, uri.getSchemeSpecificPart());
                return true;
            } else if ("mailto".equalsIgnoreCase(scheme)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(uri);
                    startActivity(intent);// 调用系统发邮件界面
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void callOnShow() {
        // A null context means the fragment is detached, so the call is dropped. Otherwise the
        // work is posted to the UI thread, because WebView calls must run there.
        if (context == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUserInfo();
            }
        });
    }

    public void callOnLoginState(final LoginEvent event) {
        if (context == null) {
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginStateChanged(event);
            }
        });

    }

    /**
     * The argument is inserted as raw script text, so it must already be a JS expression such as
     * JSON. For example, callJs("appStatus", "{\"appStatus\":\"show\"}") builds
     * javascript:appStatus({"appStatus":"show"}). A null or empty argument gives a call with no
     * arguments.
     */
    public void callJs(String method, String info) {
        if (TextUtils.isEmpty(method)) {
            return;
        }
        if (mWebView == null) {
            return;
        }
        info = TextUtils.isEmpty(info) ? "" : info;
        String js = "javascript:" + method + "(" + info + ")";
        // evaluateJavascript exists only from API 19. Older devices run the script through
        // loadUrl, and the result is ignored on both paths.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mWebView.loadUrl(js);
        } else {
            mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    public void setErrorView(View view) {
        errorView = view;
    }

    public void showTipView(String url) {
        // The tip bar is hidden for sensitive-info pages, after the user closed it, for
        // about:blank, and for URLs containing the fixed domain substring. It is shown for every
        // other URL.
        if (addSensitiveInfo || closeTip || "about:blank".equals(url)) {
            tipView.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(url) && url.contains(".baidu.com")) {
            tipView.setVisibility(View.GONE);
            return;
        }
        tipView.setVisibility(View.VISIBLE);
    }

    public void setWebViewLoadListener(WebViewLoadListener webViewLoadListener) {
        mWebViewLoadListener = webViewLoadListener;
    }

    public interface WebViewLoadListener {
        void onReceivedTitle(String title);
    }

    public void showPage() {
        setPageLoadingViewGone();
    }

    /**
     * 证书校验失败时取消加载
     */
    public void showSSLDialog(SslErrorHandler handler) {
        // No prompt is shown; every SSL error stops the load.
        handler.cancel();
    }

    private void showSaveDialog(final String imageUrl) {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_image, null);
        // A bottom dialog with a cancel button. Save downloads the image by URL and then dismisses
        // the dialog.
        final Dialog dialog = DialogUtils.showBottomDialog(getContext(), view, "取消", false);
        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtils.saveImageFromUrl(context, imageUrl, null);
                dialog.dismiss();
            }
        });
        try {
            // The cancel button lookup sits in a try block, so a missing view only skips the
            // padding change.
            TextView cancelBtn = ((TextView) dialog.getWindow().getDecorView().findViewById(R.id.cancel_btn));
            cancelBtn.setPadding(0, ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否能返回
     *
     * @return
     */
    public boolean canGoBack() {
        if (mWebView == null) {
            return false;
        }
        return mWebView.canGoBack();
    }

    public boolean isTouchPayItem() {
        return isTouchPayItem;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Returns the borrowed WebView to the pool for reuse; it must not be used by this fragment
        // afterwards.
        WebViewPool.getInstance().reset(mWebView);
    }

    @Override
    public void onTitleRightTvClick() {
        // A page-defined right button takes priority. Otherwise the help URL opens in a new web
        // page, but only when both the right title and the help URL are set.
        if (handleH5Click(mRightBtnClick)) {
            return;
        }
        if (TextUtils.isEmpty(mRightTitle) || TextUtils.isEmpty(mHelpUrl)) {
            return;
        }
        WebViewActivity.jumpWebViewActivity(context, mHelpUrl,
                "帮助");
    }

    /**
     * Checked in this order: a "webview" type with a URL opens a new web page; an "event" type
     * calls the page function; any other type with a URL also opens a page. An "event" click with
     * an empty h5Event still returns true, even though callJs then runs nothing.
     */
    private boolean handleH5Click(ShowRightBtnModel.BtnClick btnClick) {
        if (btnClick == null) {
            return false;
        }
        if ("webview".equals(btnClick.getType()) && !TextUtils.isEmpty(btnClick.getUrl())) {
            WebViewActivity.jumpWebViewActivity(context, btnClick.getUrl(),
                    btnClick.getTitle());
            return true;
        } else if ("event".equals(btnClick.getType())) {
            callJs(btnClick.getH5Event(), btnClick.getH5Params());
            return true;
        } else if (!TextUtils.isEmpty(btnClick.getUrl())) {
            WebViewActivity.jumpWebViewActivity(context, btnClick.getUrl(),
                    btnClick.getTitle());
            return true;
        }
        return false;
    }

    /**
     * 注入触摸元素监听js
     *
     * @param view
     */
    public void setTouchJS(WebView view) {
        // Injects a touchstart listener that sends the touched element's tag, id, class, type and
        // href as a JSON string to aiqichaSdk.onTouchElement.
        if (!setTouch) {
            return;
        }
        setTouch = false;
        view.evaluateJavascript("document.addEventListener('touchstart', function(e) {  var el = e.target;  var info = {    tagName: el.tagName,    id: el.id,    className: el.className,    type: el.type || '',    href: el.href || ''  };  aiqichaSdk.onTouchElement(JSON.stringify(info));});",
                null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the pending toast when the fragment becomes visible, then clears it so it appears
        // only once.
        if (!TextUtils.isEmpty(mToastMsg)) {
            ToastUtil.showToastShortCenter(mToastMsg);
            mToastMsg = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 唯一事件接收器
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(Object event) {
        // Takes Object so that every posted event arrives here, on the main thread. Only
        // LoginEvent and AppLifeEvent are acted on.
        if (event instanceof LoginEvent) {
            // 登录状态变化
            callOnLoginState((LoginEvent) event);
        } else if (event instanceof AppLifeEvent) {
            AppLifeEvent lifeEvent = (AppLifeEvent) event;
            Map<String, String> map = new HashMap<>();
            // The page's appStatus function receives {"appStatus":"show"} or
            // {"appStatus":"hidden"}. Coming to the foreground also refreshes the user info
            // through _onShow.
            if (lifeEvent.isForeGround) {
                map.put("appStatus", "show");
            } else {
                map.put("appStatus", "hidden");
            }
            callJs("appStatus", GsonHelper.toJson(map));

            if (lifeEvent.isForeGround) {
                // 监听是否在前后台，到前台刷新onShow方法
                callOnShow();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除监听
        EventBus.getDefault().unregister(this);

        // Reports the page's stay time to NPS after unregistering, so no event can arrive during
        // teardown.
        checkNps();
    }

    /**
     * Tells the page it became visible (true) or hidden (false) by sending {"viewStatus":...},
     * posted to the UI thread of mActivity.
     */
    public void onPageRestart(final boolean restart) {
        final Map<String, String> map = new HashMap<>();
        if (restart) {
            map.put("viewStatus", "show");
        } else {
            map.put("viewStatus", "hidden");
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callJs("viewStatus", GsonHelper.toJson(map));
            }
        });
    }

    public BaseFragActivity getHostActivity() {
        // Casts the host without a check, so a host that is not a BaseFragActivity throws
        // ClassCastException here.
        return (BaseFragActivity) context;
    }

    public OfflineWebView getWebView() {
        return mWebView;
    }

    public BGATitleBar getTitleBar() {
        return mBgaTitleBar;
    }

    public void setRightTitleText(String title) {
        setTitleRightText(title);
    }

    public void setRightTitleNetImg(String netImgUrl) {
        setTitleRightNetImg(netImgUrl);
    }

    public boolean checkPassSign(String url) {
        // The parentheses make the gateway-host check apply only outside QA. The URL must also
        // contain all four parameter names as substrings. For example, outside QA a URL from
        // another host returns false even with every parameter present.
        if (url != null && (url.startsWith(BridgeGatewayApi.getB2BHost()) || APP.isQa())
                && url.contains("p_sign") && url.contains("p_signature") && url.contains("p_timestamp")
                && url.contains("p_tk")) {
            return true;
        }
        return false;
    }

    @Override
    public List<View> getScreenView() {
        List<View> list = new ArrayList<>();
        list.add(mWebView);
        return list;
    }

    /**
     * 检查nps
     */
    private void checkNps() {
        try {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            // The URL path minus its leading slash is the place name; for example, "/a/b" becomes
            // "a/b". Stay time is reported only when positive, and it is narrowed to int. A path
            // of just "/" or an empty path skips the count. The page is removed from NPS tracking
            // in both branches. Any exception is ignored, so onDestroy still completes.
            Uri uri = Uri.parse(mUrl);
            String placeName = uri.getPath();
            if (!TextUtils.isEmpty(placeName) && placeName.length() > 1) {
                long stateTime = ((BaseFragActivity) getContext()).getStateTime();
                if (stateTime > 0) {
                    NPSManager.Companion.getInstance().countUserCenter(placeName.substring(1), (int) stateTime);
                }
                NPSManager.Companion.getInstance().removePage((BaseFragActivity) getContext());
            } else {
                NPSManager.Companion.getInstance().removePage((BaseFragActivity) getContext());
            }
        } catch (Exception e) {
        }
    }

    public void showCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view at a time: a second request is refused at once through
        // onCustomViewHidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The video is placed in a black holder over the whole window decor, with the status bar
        // hidden and landscape orientation forced.
        FrameLayout decorView = (FrameLayout) context.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(context);
        fullscreenContainer.addView(view, params);
        decorView.addView(fullscreenContainer, params);
        customView = view;
        setStatusBarVisibility(false);
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        // Restores portrait orientation and the status bar, then removes the holder. Both fields
        // are cleared so showCustomView works again.
        context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) context.getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is the mask, so only that bit changes: 0 clears it and the flag sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        context.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 全屏播放视频的容器
     */
    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch so nothing reaches the views under the fullscreen video.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Returns true when the press was consumed. Checked in order: a page-defined back event;
     * leaving fullscreen video (followed by a reload); web history, when allowed and no local page
     * is open. False lets the host activity handle the press.
     */
    public boolean onBackPressed() {
        if (back()) {
            return true;
        }
        if (customView != null) {
            hideCustomView();
            showPageLoadingView();
            mWebView.reload();
            return true;
        }
        boolean isOpenLocalPage = mWebView.getOpenLocalPage();
        if (mWebView.canGoBack() && mWebviewGoBack && !isOpenLocalPage) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onTitleRightSecondClick() {
        // Created lazily on the first tap and reused after that, with the service id from the
        // activity's parameters.
        if (serviceDialog == null) {
            serviceDialog = new ComServiceDialog(mActivity, getActStringParam("INTENT_COM_SERVICE_ID"));
        }
        serviceDialog.show(mBgaTitleBar);
    }

    public boolean isLoadLocalPage() {
        return mWebView == null ? false : mWebView.getOpenLocalPage();
    }

    /**
     * 获取页面加载状态
     *
     * @return
     */
    public int getLoadingStateCode() {
        return getLoadingState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only contact-picker results with RESULT_OK and a non-null intent are handled; any other
        // result is ignored, and the page gets no callback.
        if (requestCode == REQUEST_CODE_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            // 从联系人应用返回结果
            Uri uri = data.getData();
            showContactInfo(uri);
        }
    }

    private void showContactInfo(Uri uri) {
        // A missing URI, or a contact without an id, sends the page {"code":1,"msg":...}. On
        // success it sends code 0 with name, phone and email; for example,
        // {"code":0,"name":"A","phone":"123, 456","email":""}.
        if (uri == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", 1);
            map.put("msg", "未获取到联系人信息");
            callJs(mPickContactSuccess, GsonUtils.toJson(map));
            return;
        }
        String contactName = "";
        String contactId = "";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // Only the first row of the picked contact is read. A missing column makes getString
            // throw, which is caught and leaves the id empty, so the failure reply is sent.
            if (cursor != null && cursor.moveToFirst()) {
                // 获取联系人姓名
                int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                contactName = cursor.getString(nameIndex);

                // 获取联系人ID
                int idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                contactId = cursor.getString(idIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (contactId.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", 1);
            map.put("msg", "未获取到联系人信息");
            callJs(mPickContactSuccess, GsonUtils.toJson(map));
            return;
        }
        // 获取联系人电话
        String phone = queryContactData(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                contactId);

        // 获取联系人邮箱
        String email = queryContactData(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                contactId);

        JSONObject obj = new JSONObject();
        try {
            obj.put("code", 0);
            obj.put("name", contactName);
            obj.put("phone", phone);
            obj.put("email", email);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callJs(mPickContactSuccess, obj.toString());
    }

    /**
     * Selects rows whose id column equals contactId through a bound argument. Non-empty values are
     * joined with ", ", and a missing data column skips the row. Returns an empty string when
     * nothing matches or the query fails.
     */
    private String queryContactData(Uri contentUri, String idColumn, String dataColumn, String contactId) {
        StringBuilder result = new StringBuilder();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    contentUri,
                    null,
                    idColumn + " = ?",
                    new String[]{contactId},
                    null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int index = cursor.getColumnIndex(dataColumn);
                    if (index >= 0) {
                        String value = cursor.getString(index);
                        if (value != null && !value.isEmpty()) {
                            if (result.length() > 0) {
                                result.append(", ");
                            }
                            result.append(value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result.toString();
    }
}
