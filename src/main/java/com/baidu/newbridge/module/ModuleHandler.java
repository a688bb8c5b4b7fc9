/*
 * Builds BARouterModel route descriptions (a module name, an optional page or tab, and named
 * params) and hands them to BARouter.start to open the login, person, company, search, screenshot
 * and H5 screens. Most public methods are overload chains that fill in default flags such as push,
 * checkLogin, isWeb or a null callback, then forward to one full-signature method. That method
 * does the empty-id check and the start call. checkLogin decides between starting the target route
 * directly and wrapping it inside a login route built by getLoginModel. Community pages go through
 * ClickUtils with a ClickConfig instead of BARouter, and openMobileWeb fires a plain VIEW intent;
 * the class holds no fields, so calls share no state.
 */
package com.baidu.newbridge.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;

/**
 * 路由处理Handler
 * 主要是对跳转路由的封装，统一管理不至于传错参数
 * 所有跳转路由逻辑应该尽可能的统一到这里，且只放跳转路由
 */
public class ModuleHandler {

    /**
     * Returns a new "login" route that carries targetModule as its target module. flag becomes the
     * start flag: 0 from the login overload with a callback, FLAG_ACTIVITY_NEW_TASK from
     * checkLogin when the context is not an Activity, or whatever the caller passes.
     */
    public static BARouterModel getLoginModel(int flag, BARouterModel targetModule) {
        BARouterModel login = new BARouterModel("login");
        login.setStartFlag(flag);
        login.setTargetModule(targetModule);
        return login;
    }

    /**
     * 检查是否登录
     *
     * @param context
     * @param loginSuccessModel
     */
    public static void checkLogin(Context context, BARouterModel loginSuccessModel) {
        // Defaults push to false.
        checkLogin(context, loginSuccessModel, false);
    }

    /**
     * 检查是否登录
     *
     * @param context
     * @param loginSuccessModel
     */
    public static void checkLogin(Context context, BARouterModel loginSuccessModel, boolean push) {
        // Defaults isWeb to false.
        checkLogin(context, loginSuccessModel, push, false);
    }

    /**
     * 检查是否登录
     *
     * @param context
     * @param loginSuccessModel
     */
    public static void checkLogin(Context context, BARouterModel loginSuccessModel, boolean push, boolean isWeb) {
        // With a valid session the target route starts at once with no callback, and push and
        // isWeb are not used at all.
        if (AccountUtils.getInstance().isLoginVaild()) {
            BARouter.start(context, loginSuccessModel, null);
        } else {
            // A non-Activity context, such as the application context, cannot start an activity
            // without FLAG_ACTIVITY_NEW_TASK under standard Android rules, so the flag is added
            // only in that case; an Activity context keeps 0.
            int startFlag = 0;
            if (!(context instanceof Activity)) {
                startFlag = Intent.FLAG_ACTIVITY_NEW_TASK;
            }
            BARouterModel login = getLoginModel(startFlag, loginSuccessModel);
            // push and isWeb are set on the login route, not on the wrapped target route.
            login.addParams("INTENT_PUSH", push);
            login.addParams("INTENT_WEB", isWeb);
            BARouter.start(context, login, null);
        }
    }

    /**
     * Unlike checkLogin, this skips the login-state check and always starts the login route, with
     * a start flag chosen by the caller.
     */
    public static void login(Context context, int flag, BARouterModel loginSuccessModel) {
        BARouter.start(context, getLoginModel(flag, loginSuccessModel));
    }

    /**
     * 登录跳转
     *
     * @param context
     * @param loginSuccessModel 登录成功后跳转
     */
    public static void login(Context context, BARouterModel loginSuccessModel, ResultCallback callback) {
        // The start flag is fixed at 0, and the callback is forwarded to BARouter.
        BARouter.start(context, getLoginModel(0, loginSuccessModel), callback);
    }

    /**
     * 打开员工详情
     *
     * @param context
     * @param personId
     */
    public static boolean openBossDetail(Context context, String personId) {
        // Opens with push false, no login check and no preselected tab; returns false only for an
        // empty personId.
        return openBossDetail(context, personId, false, null);
    }

    /**
     * 打开员工详情
     *
     * @param context
     * @param personId
     */
    public static boolean openBossDetail(Context context, String personId, boolean push, String key) {
        return openBossDetail(context, personId, push, false, key);
    }

    /**
     * 打开员工详情，始终返回true
     *
     * @param context
     * @param personId
     * @param push
     * @param checkLogin 打开页面前是否需要检查登录状态
     */
    public static boolean openBossDetail(Context context, String personId, boolean push, boolean checkLogin) {
        // The inner result is discarded, so this returns true even when personId is empty and
        // nothing was started.
        openBossDetail(context, personId, push, checkLogin, null);
        return true;
    }

    /**
     * 打开员工详情
     *
     * @param context
     * @param personId
     * @param push
     * @param checkLogin 打开页面前是否需要检查登录状态
     * @param key        默认选中的tab
     * @return
     */
    public static boolean openBossDetail(Context context, String personId, boolean push, boolean checkLogin, String key) {
        // A null or empty id starts nothing and reports false to the caller.
        if (TextUtils.isEmpty(personId)) {
            return false;
        }
        BARouterModel routerModel = new BARouterModel("person");
        routerModel.addParams("personId", personId);
        routerModel.addParams("INTENT_PUSH", push);
        routerModel.addParams("BA_INTENT_CHECK_LOGIN", checkLogin);
        // key may be null, as the two- and four-argument overloads pass it.
        routerModel.setTab(key);
        BARouter.start(context, routerModel);
        return true;
    }

    /**
     * 打开公司详情
     *
     * @param context
     * @param pid
     */
    public static boolean openCompanyDetail(Context context, String pid) {
        return openCompanyDetail(context, pid, false, null);
    }

    /**
     * 打开公司详情
     *
     * @param context
     * @param pid
     * @param callback
     */
    public static boolean openCompanyDetail(Context context, String pid, ResultCallback callback) {
        return openCompanyDetail(context, pid, false, callback);
    }

    /**
     * 打开公司详情
     *
     * @param context
     * @param pid
     * @param push
     * @return
     */
    public static boolean openCompanyDetail(Context context, String pid, boolean push, ResultCallback callback) {
        return openCompanyDetail(context, pid, push, false, callback);
    }

    /**
     * 打开公司详情
     *
     * @param context
     * @param pid        公司片段id
     * @param push
     * @param checkLogin 打开页面前是否需要检查登录状态
     * @return
     */
    public static boolean openCompanyDetail(Context context, String pid, boolean push, boolean checkLogin, ResultCallback callback) {
        // noTitle is fixed to false on this path.
        return openCompanyDetail(context, pid, false, push, checkLogin, callback);
    }

    /**
     * 打开公司详情（原生页）
     *
     * @param context
     * @param pid        公司片段id
     * @param noTitle    无头的样式
     * @param push
     * @param checkLogin 打开页面前是否需要检查登录状态
     * @return
     */
    public static boolean openCompanyDetail(Context context, String pid, boolean noTitle, boolean push, boolean checkLogin, ResultCallback callback) {
        // A null or empty pid starts nothing and returns false; the callback is then never handed
        // to BARouter.
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        BARouterModel routerModel = new BARouterModel("companyDetail");
        routerModel.addParams("pid", pid);
        routerModel.addParams("INTENT_PUSH", push);
        routerModel.addParams("BA_INTENT_CHECK_LOGIN", checkLogin);
        BARouter.start(context, routerModel, callback);
        return true;
    }

    /**
     * 打开香港公司详情
     *
     * @param context
     * @param pid
     */
    public static boolean openHKCompanyDetail(Context context, String pid, ResultCallback callback) {
        if (TextUtils.isEmpty(pid)) {
            return false;
        }
        BARouterModel routerModel = new BARouterModel("companyDetail");
        // Uses the same "companyDetail" module as the mainland detail page, but selects page
        // "hkDetail"; no push or check-login params are set.
        routerModel.setPage("hkDetail");
        routerModel.addParams("pid", pid);
        BARouter.start(context, routerModel, callback);
        return true;
    }

    /**
     * 打开公司列表
     *
     * @param context
     * @param searchKey
     */
    public static void openCompanyList(Context context, String searchKey) {
        openCompanyList(context, searchKey, false);
    }

    /**
     * 打开公司列表
     *
     * @param context
     * @param searchKey
     */
    public static void openCompanyList(Context context, String searchKey, boolean push) {
        // An empty search key returns silently, with no result for the caller to check.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        BARouterModel routerModel = new BARouterModel("search");
        routerModel.addParams("searchKey", searchKey);
        routerModel.addParams("INTENT_PUSH", push);
        routerModel.setPage("companyList");
        BARouter.start(context, routerModel);
    }

    /**
     * 打开长屏页面
     *
     * @param context
     * @param title
     * @param subTitle
     */
    public static void openLongScreen(Context context, String title, String subTitle) {
        openLongScreen(context, title, subTitle, true);
    }

    /**
     * 打开长屏页面
     *
     * @param context
     * @param title
     * @param subTitle
     */
    public static void openLongScreen(Context context, String title, String subTitle, boolean allLoaded) {
        BARouterModel routerModel = new BARouterModel("screenShot");
        // Records the simple class name of the calling context, for example "MainActivity", so the
        // caller's type decides this value.
        routerModel.addParams("INTENT_ACTIVITY_NAME", context.getClass().getSimpleName());
        // With an empty title the header is turned off and subTitle is dropped even if it is
        // non-empty.
        if (TextUtils.isEmpty(title)) {
            routerModel.addParams("INTENT_HAS_HEAD", false);
        } else {
            routerModel.addParams("INTENT_TITLE", title);
            routerModel.addParams("INTENT_SUB_TITLE", subTitle);
        }
        // The default overload passes true, so the toast text is added only when a caller
        // explicitly reports that not everything has loaded.
        if (!allLoaded) {
            routerModel.addParams("INTENT_TOAST", context.getString(R.string.not_load_all));
        }
        BARouter.start(context, routerModel);
    }

    /**
     * 打开他人社区页
     *
     * @param context
     * @param id      用户id
     */
    public static void openOtherCommunity(Context context, String id) {
        //打开社区页
        ClickConfig clickConfig = new ClickConfig();
        // Black status bar, full screen, hidden title bar and a login check are all enabled for
        // this page.
        clickConfig.setBlackStatusColor(true);
        clickConfig.setFullScreen(true);
        clickConfig.setHintTitleBar(true);
        clickConfig.setCheckLogin(true);

        // Passes a site-relative path with isOther=1, and the id is appended to the query string
        // exactly as given.
        ClickUtils.openH5AutoB2BUrl(context, "/m/communityIdHomepage?isOther=1&userId=" + id, clickConfig);
    }

    /**
     * 打开我的社区页
     *
     * @param context
     */
    public static void openMineCommunity(Context context) {
        // 打开社区页
        ClickConfig clickConfig = new ClickConfig();
        clickConfig.setHintTitleBar(true); // 隐藏头部
        clickConfig.setFullScreen(true);
        clickConfig.setCheckLogin(true);
        clickConfig.setBlackStatusColor(true);

        // Uses the same four ClickConfig options as openOtherCommunity, with the bare path and no
        // user query.
        ClickUtils.openH5AutoB2BUrl(context, "/m/communityIdHomepage", clickConfig);
    }

    /**
     * 跳公司/人物搜索页
     *
     * @param context
     * @param page
     */
    public static void openSearchActivity(Context context, String page) {
        openSearchActivity(context, page, false);
    }

    /**
     * 跳公司/人物搜索页
     *
     * @param context
     * @param page    搜索类型
     * @param push
     */
    public static void openSearchActivity(Context context, String page, boolean push) {
        // An empty page type returns without opening anything.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        BARouterModel routerModel = new BARouterModel("search");
        routerModel.addParams("INTENT_PUSH", push);
        routerModel.setPage(page);
        BARouter.start(context, routerModel);
    }

    /**
     * hybrid获取H5路由
     *
     * @param url
     * @param title
     * @param hintTitle     是否展示标题，
     * @param webviewTwoPag 是否支持网页回退
     * @param push
     * @return
     */
    public static BARouterModel getH5RouterModel(String url, String title,
                                                 boolean hintTitle, boolean webviewTwoPag, boolean push) {
        // Defaults isWeb to false.
        return getH5RouterModel(url, title, hintTitle, webviewTwoPag, push, false);
    }

    /**
     * hybrid获取H5路由
     *
     * @param url
     * @param title
     * @param hintTitle       是否展示标题
     * @param webviewTwoPag   是否支持网页回退
     * @param push
     * @param isWeb
     * @return
     */
    public static BARouterModel getH5RouterModel(String url, String title,
                                                 boolean hintTitle, boolean webviewTwoPag,
                                                 boolean push, boolean isWeb) {
        // Passes no extras map.
        return getH5RouterModel(url, title, hintTitle, webviewTwoPag, push, isWeb, null);
    }

    /**
     * hybrid获取H5路由
     *
     * @param url
     * @param title
     * @param hintTitle       是否展示标题
     * @param webviewTwoPag   是否支持网页回退
     * @param push
     * @param isWeb
     */
    public static BARouterModel getH5RouterModel(String url, String title,
                                                 boolean hintTitle, boolean webviewTwoPag,
                                                 boolean push, boolean isWeb, HashMap<String, String> extendsMap) {
        BARouterModel model = new BARouterModel();
        model.setModuleName("h5");
        model.addParams("INTENT_TITLE", title);
        model.addParams("INTENT_URL", url);
        model.addParams("INTENT_WEB", isWeb);
        // The caller's webviewTwoPag value goes into INTENT_WEBVIEW_GOBACK, while
        // INTENT_WEBVIEW_TWO_PAGE below is always set to true.
        model.addParams("INTENT_WEBVIEW_GOBACK", webviewTwoPag);
        // hintTitle is inverted into a hide flag: true shows the bar, so INTENT_HIND_TITLEBAR
        // becomes false. getPassRouterModel passes false, which gives INTENT_HIND_TITLEBAR true.
        model.addParams("INTENT_HIND_TITLEBAR", !hintTitle);
        model.addParams("INTENT_WEBVIEW_TWO_PAGE", true);
        model.addParams("INTENT_PUSH", push);
        // A null map is allowed. Only the INTENT_COM_SERVICE_ID entry is copied, and any other
        // keys in the map are ignored.
        if (extendsMap != null && extendsMap.containsKey("INTENT_COM_SERVICE_ID")) {
            model.addParams("INTENT_COM_SERVICE_ID", extendsMap.get("INTENT_COM_SERVICE_ID"));
        }
        return model;
    }

    /**
     * 获取pass授权页路由
     *
     * @param url
     * @return
     */
    public static BARouterModel getPassRouterModel(String url) {
        // Starts from the H5 route: null title, title bar hidden, go-back enabled, push false. It
        // then switches the module name to "passAuthority", so the H5 params travel with a
        // different module.
        BARouterModel model = getH5RouterModel(url, null, false, true, false);
        model.setModuleName("passAuthority");
        model.addParams("INTENT_PASS_AUTHORITY", true);
        model.setAnim(0, 0);
        return model;
    }

    /**
     * 用系统浏览器打开web页
     *
     * @param context
     * @param url
     */
    public static boolean openMobileWeb(Context context, String url) {
        // Any exception from parsing the URL or starting the activity is caught and reported as
        // false. For example, ActivityNotFoundException is thrown when no installed app handles
        // the URI.
        try {
            Intent intent = new Intent();
            // This string is the value of Intent.ACTION_VIEW.
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
