/*
 * Routes a click target to an H5 page, a native path or a toast message. Each overload either
 * builds a ClickConfig from its arguments or passes one through. The calls end in openPage, which
 * dispatches on the model type, or in openH5Page, which turns the URL and config into a
 * BARouterModel and starts it with BARouter. The openH5AutoB2BUrl family first prefixes relative
 * URLs with the B2B host. When a login check is requested and the account is not logged in, the
 * request goes to the login module instead of the router.
 */
package com.baidu.newbridge.utils.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class ClickUtils {
    /**
     * These three values are the types that openPage's switch recognises; any other type string
     * does nothing.
     */
    public static final String TYPE_H5 = "h5";
    public static final String TYPE_NATIVE = "native";
    public static final String TYPE_TOAST = "toast"; //Toast  传的值是内容


    // For B2B
    public static String getJumpB2BUrl(String url) {
        // A null or empty URL is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Any prefix "http" keeps the URL, which covers https too; otherwise "/a" becomes the B2B
        // host followed by "/a".
        if (url.startsWith("http")) {
            return url;
        }
        return BridgeGatewayApi.getB2BHost() + url;
    }

    public static void open(Context context, OpenPathModel model, ClickConfig config) {
        openPage(context, model, config);
    }

    /**
     * @param context 上下文
     * @param model    数据
     * @param title   标题
     */
    public static void open(Context context, OpenPathModel model, String title) {
        // The share toast, close button and help flags all default to false.
        openPage(context, model, title, false, false, false);
    }

    /**
     * @param context       上下文
     * @param model         数据
     * @param title        标题
     * @param shareToast   分享成功提示
     */
    public static void open(Context context, OpenPathModel model, String title, boolean shareToast) {
        openPage(context, model, title, shareToast, false, false);
    }

    /**
     * @param context       上下文
     * @param model         数据
     * @param title        标题
     * @param shareToast   分享成功提示
     * @param closeBtn     H5关闭按钮
     */
    public static void open(Context context, OpenPathModel model, String title, boolean shareToast, boolean closeBtn) {
        openPage(context, model, title, shareToast, closeBtn, false);
    }

    /**
     * @param context       上下文
     * @param model         数据
     * @param title        标题
     * @param shareToast   分享成功提示
     * @param closeBtn     H5关闭按钮
     * @param showHelp     是否显示帮助中心
     */
    public static void open(Context context, OpenPathModel model,
                            String title, boolean shareToast, boolean closeBtn, boolean showHelp) {
        openPage(context, model, title, shareToast, closeBtn, showHelp);
    }

    /**
     * 打开H5
     *
     * @param url   url地址
     * @param title 标题
     * @return true打开成功
     */
    public static boolean openH5(Context context, String url, String title) {
        // A fresh config keeps canGoBack true and every other flag false.
        ClickConfig config = new ClickConfig();
        config.setTitle(title);
        return openH5(context, url, config);
    }

    /**
     * url补全开放平台
     *
     * @param context 上下文
     * @param url     跳转链接
     * @param title   标题
     */
    public static void openH5AutoB2BUrl(Context context, String url, String title) {
        // Uses hintTitleBar false, canGoBack true and no callback, resolving to the six-argument
        // overload that sets checkLogin false.
        openH5AutoB2BUrl(context, url, title, false, true, null);
    }


    public static boolean openH5Page(Context context, String url, ClickConfig config) {
        // An empty URL returns false without routing. config must be non-null, because it is read
        // unconditionally below.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The title, URL, head and two-page flags are always sent, and goBack and share-toast are
        // always sent with their current values.
        BARouterModel barModel = new BARouterModel(TYPE_H5);
        barModel.addParams("INTENT_TITLE", config.getTitle());
        barModel.addParams("INTENT_URL", url);
        barModel.addParams("INTENT_HEAD", true);
        barModel.addParams("INTENT_WEBVIEW_GOBACK", config.isCanGoBack());
        barModel.addParams("INTENT_SHOW_SHARE_TOAST", config.isShowShareToast());
        barModel.addParams("INTENT_WEBVIEW_TWO_PAGE", true);
        // Only the service id is copied from params, and only when the map exists and holds that
        // key.
        if (config.getParams() != null && config.getParams().containsKey("INTENT_COM_SERVICE_ID")) {
            barModel.addParams("INTENT_COM_SERVICE_ID", config.getParams().get("INTENT_COM_SERVICE_ID"));
        }

        // Adds Intent.FLAG_ACTIVITY_NEW_TASK to the launch, so the page opens in a new task.
        if (config.isNewTask()) {
            barModel.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Both ids are required; if either is empty, neither trace parameter is added.
        if (!TextUtils.isEmpty(config.getPageId()) && !TextUtils.isEmpty(config.getEventKey())) {
            barModel.addParams("INTENT_TRACE_PAGEID", config.getPageId());
            barModel.addParams("INTENT_TRACE_EVENTKEY", config.getEventKey());
        }

        if (config.isHintTitleBar()) {
            barModel.addParams("INTENT_HIND_TITLEBAR", true);
        }

        if (config.isFullScreen()) {
            barModel.addParams("INTENT_IS_FULL_SCREEN", true);
        }

        if (config.isBlackStatusColor()) {
            barModel.addParams("INTENT_IS_BLACK_STATUS_BAR", true);
        }
        // The login check runs after barModel is complete, so the login module receives the full
        // request. It returns true even though the page is not yet open, and the result callback
        // is not passed on this path.
        if (config.isCheckLogin() && !AccountUtils.getInstance().isLoginVaild()) {
            ModuleHandler.login(context, barModel, null);
            return true;
        }

        // Returns whatever BARouter.start reports, and hands it the config's callback, which may
        // be null.
        return BARouter.start(context, barModel, config.getResultCallback());
    }

    public static boolean openNative(Context context,String path) {
        return false;
    }

    public static boolean openToast(String content) {
        // Shows the content as a centred toast and always reports success.
        ToastUtil.showToastCenter(content);
        return true;
    }

    /**
     * 打开H5
     *
     * @param newTask 是否在新任务栈中打开
     * @param url     url地址
     * @param title   标题
     * @return true打开成功
     */
    public static boolean openH5(Context context, boolean newTask, String url, String title) {
        ClickConfig config = new ClickConfig();
        config.setTitle(title);
        // Sets newTask so openH5Page adds the new-task flag.
        config.setNewTask(newTask);
        return openH5(context, url, config);
    }

    public static boolean openH5(Context context, String url, String title, boolean hintTitleBar) {
        ClickConfig config = new ClickConfig();
        config.setTitle(title);
        config.setHintTitleBar(hintTitleBar);
        return openH5(context, url, config);
    }

    public static boolean openH5(Context context, String url, String title, boolean hintTitleBar, boolean goBackable) {
        ClickConfig config = new ClickConfig();
        config.setTitle(title);
        config.setCanGoBack(goBackable);
        config.setHintTitleBar(hintTitleBar);
        return openH5(context, url, config);
    }


    /**
     * B2B 打开H5
     *
     * @return true打开成功
     */
    public static boolean openH5(Context context, String url, String title, boolean hintTitleBar, boolean goBackable, ResultCallback callback) {
        // The callback reaches BARouter.start only on the direct route, not when the login branch
        // is taken.
        ClickConfig config = new ClickConfig();
        config.setTitle(title);
        config.setCanGoBack(goBackable);
        config.setHintTitleBar(hintTitleBar);
        config.setResultCallback(callback);
        return openH5(context, url, config);
    }

    /**
     * url补全开放平台
     *
     * @param context    上下文
     * @param url        跳转链接
     * @param title      标题
     * @param checkLogin 是否校验登录
     */
    public static void openH5AutoB2BUrl(Context context, String url, String title, boolean checkLogin) {
        // Keeps the title bar shown, allows going back, passes no callback and applies the given
        // login check.
        openH5AutoB2BUrl(context, url, title, false, true, checkLogin, null);
    }

    public static void openH5AutoB2BUrl(Context context, String url, String title, boolean hintTitleBar, boolean goBackable,
                                        ResultCallback callback) {
        openH5AutoB2BUrl(context, url, title, hintTitleBar, goBackable, false, callback);
    }


    /**
     * 打开H5
     *
     * @param url    url地址
     * @param config 配置
     * @return true打开成功
     */
    public static boolean openH5(Context context, String url, ClickConfig config) {
        // Delegates unchanged; openH5Page does all the work.
        return openH5Page(context, url, config);
    }

    /**
     * url补全开放平台
     *
     * @param url   跳转链接
     * @param title 标题
     */
    public static void openH5AutoB2BUrl(Context context, String url, String title, ResultCallback callback) {
        openH5AutoB2BUrl(context, url, title, false, true, callback);
    }

    /**
     * url补全开放平台
     *
     * @param url       跳转链接
     * @param title     标题
     * @param canGoBack 是否可返回
     */
    public static void openH5AutoB2BUrl(Context context, String url, String title, boolean hintTitle, boolean canGoBack,
                                        boolean checkLogin, ResultCallback callback) {
        // Builds the complete config from the arguments, then applies the relative-URL prefixing
        // in the overload below.
        ClickConfig config = new ClickConfig();
        config.setTitle(title);
        config.setCanGoBack(canGoBack);
        config.setHintTitleBar(hintTitle);
        config.setResultCallback(callback);
        config.setCheckLogin(checkLogin);
        openH5AutoB2BUrl(context, url, config);
    }


    public static void openH5AutoB2BUrl(Context context, String url, ClickConfig config) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 相对地址补全为B2B域名
        openH5(context,
                !url.startsWith("http://") && !url.startsWith("https://") ? BridgeGatewayApi.getB2BHost() + url : url,
                config);
    }

    /**
     * 打开页面（已格式化格式）
     */
    public static void openPage(Context context, OpenPathModel model, ClickConfig config) {
        // A null model is ignored.
        if (model == null) {
            return;
        }
        // Only the native branch can clear this flag; the other branches leave it true.
        boolean isSupport = true;
        // A null type throws NullPointerException, as any switch on a String does.
        switch (model.getType()) {
            case TYPE_H5:
                // An empty H5 path returns before the unsupported check, and openH5's boolean
                // result is discarded.
                if (TextUtils.isEmpty(model.getPath())) {
                    return;
                }
                openH5(context, model.getPath(), config);
                break;
            case TYPE_NATIVE:
                // openNative returns false, so native paths end in the not-supported toast below.
                isSupport = openNative(context, model.getPath());
                break;
            case TYPE_TOAST:
                // For the toast type, the path carries the message text.
                openToast(model.getPath());
                break;
            // Unknown types are ignored without showing the unsupported toast.
            default:
                break;
        }
        if (!isSupport) {
            // context must be non-null here to look up the string resource.
            ToastUtil.showToastCenter(context.getResources().getString(R.string.not_support_tip));
        }
    }

    /**
     * 打开页面（已格式化格式）
     */
    public static void openPage(Context context, OpenPathModel model, String title,
                                 boolean shareToast, boolean closeBtn, boolean showHelp) {
        // A fresh config keeps canGoBack true, while the login check and the new-task flag stay
        // off.
        ClickConfig config = new ClickConfig();
        config.setCloseBtn(closeBtn);
        config.setTitle(title);
        config.setShowShareToast(shareToast);
        config.setShowHelp(showHelp);
        openPage(context, model, config);
    }
}
