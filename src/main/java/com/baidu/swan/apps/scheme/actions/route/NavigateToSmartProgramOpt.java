/*
 * Opens another mini program or game from inside the running one. navigateTo checks the request
 * fields and builds a launch Uri that carries origin and tracking data. It then starts two jobs at
 * the same time: a preload request sent through the app's messenger client, and a package
 * pre-download. Each job sets one of the two volatile ready flags and calls
 * launchAppIfPrepareReady. That method lets the launch go ahead only when both flags are set, then
 * invokes the scheme and hides the loading view. Results go back through Callback; the JSON entry
 * path forwards them to the CallbackHandler under callbackIdentity.
 */
package com.baidu.swan.apps.scheme.actions.route;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.searchbox.unitedscheme.CallbackHandler;
import com.baidu.searchbox.unitedscheme.SchemeRouter;
import com.baidu.searchbox.unitedscheme.UnitedSchemeEntity;
import com.baidu.searchbox.unitedscheme.utils.UnitedSchemeUtility;
import com.baidu.swan.apps.R;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.api.module.lockscreen.LockScreenHelper;
import com.baidu.swan.apps.api.result.SwanApiResult;
import com.baidu.swan.apps.aps.SwanAppApsUtils;
import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.core.aps.preload.SwanAppPreDownload;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.launch.model.SwanAppProperties;
import com.baidu.swan.apps.lifecycle.SwanAppController;
import com.baidu.swan.apps.model.SwanAppPageParam;
import com.baidu.swan.apps.prepose.util.SwanAppDebugUtil;
import com.baidu.swan.apps.process.delegate.observe.event.SwanAppMessengerObserveEvent;
import com.baidu.swan.apps.process.delegate.observe.observer.SwanAppDefaultMessengerObserver;
import com.baidu.swan.apps.process.messaging.client.SwanAppMessengerClient;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.toast.UniversalToast;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.SwanLaunchSchemeUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.pms.database.PMSDB;
import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.utils.ParserUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the two ready flags, so each navigation that waits on both preparation steps
 * should use its own instance.
 */
public class NavigateToSmartProgramOpt {
    public static final String DEFAULT_VALUE_EMPTY = "";
    /**
     * Used as the source channel when the request has no "from" value or an empty one.
     */
    public static final String DEFAULT_CHANNEL_NO = "1170000000000000";

    public static final String PARAMS_KEY_APP_KEY = "appKey";
    public static final String PARAMS_KEY_PKG_TYPE = "pkgType";
    public static final String PARAMS_KEY_PATH = "path";
    public static final String PARAMS_KEY_FROM = "from";
    public static final String PARAMS_KEY_EXTRA_DATA = "extraData";

    /**
     * Returned through the callback when the package pre-download reports failure; the other
     * failure paths use the literal 1001 instead.
     */
    public static final int ERR_CODE_PKG_DOWNLOAD_FAIL = 1002;
    /**
     * Written into entity.result when navigateTo is called with no current app.
     */
    public static final int ERR_CODE_APP_INVISIBLE = 1003;
    public static final String TAG = "NavigateToSmartProgramOpt";
    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    /**
     * Time in milliseconds that the preload observer reports from getTimeoutMillis.
     */
    public static final int PRELOAD_MESSENGER_DELEGATION_TIMEOUT = 3000;

    /**
     * Set by the preload observer's onEvent and cleared inside the synchronized block of
     * launchAppIfPrepareReady when a launch goes ahead; it is volatile so the two completion
     * callbacks see each other's writes.
     */
    public volatile boolean mIsPreloadReady = false;
    /**
     * Set by the pre-download success callback; launchAppIfPrepareReady needs this flag and the
     * preload flag to both be true before it launches.
     */
    public volatile boolean mIsPreDownloadReady = false;

    /**
     * Receives the SwanApiResult of a navigation: status 0 when the scheme was invoked, otherwise
     * an error code with a message.
     */
    public interface Callback<MsgType> {
        void onCallback(MsgType message);

        // 为 true 时，启动前先查询目标 app 信息，并按其类别替换 scheme 的 host
        boolean needCheckAndReplaceHost();
    }

    /**
     * 获取当前小程序的来源渠道
     * 优先取 extraData 中 ubc 的 pre_source，否则取 launchFrom，为空时为 NA
     *
     * @return 来源渠道
     */
    public String getRootSource(@NonNull SwanApp targetApp) {
        final SwanAppProperties appProperties = targetApp.getInfo();
        final String launchFrom = appProperties.getLaunchFrom();
        // Example: launchFrom "" gives "NA", and launchFrom "1001" stays "1001"; this value is
        // used only when the ubc data has no pre_source.
        String defValue = TextUtils.isEmpty(launchFrom) ? "NA" : launchFrom;
        final Bundle extraData = appProperties.getExtraData();
        // When the app has no extra-data bundle, an empty string is parsed instead, so the result
        // comes from defValue.
        String ubcInfo = extraData != null ? extraData.getString("ubc") : DEFAULT_VALUE_EMPTY;
        JSONObject ubcJsonObject = SwanAppJSONUtils.parseString(ubcInfo);
        return ParserUtils.parse(ubcJsonObject, "pre_source", defValue);
    }

    /**
     * Reads the origin app from the global Swan app, not from the targetApp argument; targetFrom
     * is stored as originFrom. All four values end up as strings in the returned object.
     */
    private JSONObject attachInfoToParams(SwanApp targetApp, String targetFrom) {

        SwanAppLaunchInfo swanAppInfo = Swan.get().getApp().getInfo();
        // 原始App的类型
        String swanOriginAppType = String.valueOf(swanAppInfo.getType());
        // 原始App的appkey
        String appKey = swanAppInfo.getAppId();
        // 原始App的运行模式
        String originAppType = SwanAppRuntime.getSwanDisplayRuntime().getDisplayMode();
        String originFrom = targetFrom;
        // 关联信息
        JSONObject attachedInfo = new JSONObject();
        SwanAppJSONUtils.setValue(attachedInfo, "originAppkey", appKey);
        SwanAppJSONUtils.setValue(attachedInfo, "originPkgType", swanOriginAppType);
        SwanAppJSONUtils.setValue(attachedInfo, "originAppType", originAppType);
        SwanAppJSONUtils.setValue(attachedInfo, "originFrom", originFrom);

        return attachedInfo;
    }

    @NonNull
    private Uri buildEmbeddedLaunchScheme(@NonNull SwanApp currentApp,
                                          @NonNull String appKey,
                                          @NonNull String swanAppPath,
                                          @NonNull String searchStr,
                                          @Nullable JSONObject extraData,
                                          @NonNull String from) {
        // Builds the "_baiduboxapp" payload: the caller's from and extraData, ubc tracking fields,
        // the source app id and page, and a sysExt block with the session id and origin details.
        JSONObject extObject = new JSONObject();
        // If any put throws, the error is only logged in debug builds, and the partly filled
        // extObject is still sent in the Uri below.
        try {
            extObject.put("from", from);
            // A missing extraData becomes an empty object, so the target always receives an
            // extraData field.
            extObject.put(PARAMS_KEY_EXTRA_DATA, extraData == null ? new JSONObject() : extraData);
            JSONObject ubcObject = new JSONObject();
            ubcObject.put("pre_appid", currentApp.getAppId());
            ubcObject.put("pre_source", getRootSource(currentApp));
            extObject.put("ubc", ubcObject);

            extObject.put("srcAppId", currentApp.getAppId());
            String query = SwanAppPageParam.buildPageWithParams(SwanAppUtils.getCurSwanAppPageParam());
            extObject.put("srcAppPage", query);
            String objSessionId = currentApp.getSessionId();
            JSONObject objSysExt = new JSONObject();
            objSysExt.put("sessionId", objSessionId);
            JSONObject attachedInfo = attachInfoToParams(currentApp, from);
            objSysExt.put("attachedInfo", attachedInfo);

            extObject.put("sysExt", objSysExt);
            NavigateToSmartProgramAction.addSearchLogToExtPart(extObject);
        } catch (JSONException e) {
            if (DEBUG) {
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }

        return new Uri.Builder()
                .scheme(SwanLaunchSchemeUtils.SCHEME)
                .encodedAuthority("swan")
                .encodedPath(appKey)
                .appendEncodedPath(swanAppPath)
                .encodedQuery(searchStr)
                .appendQueryParameter("_baiduboxapp", extObject.toString())
                .build();
    }

    /**
     * Called by navigateTo. It turns the final SwanApiResult into a wrapped JSON callback sent to
     * the handler under callbackIdentity. Because needCheckAndReplaceHost returns true, the host
     * is picked from the stored app category before launch.
     */
    final void navigateWithPreloadAndPreDownload(@NonNull final SwanApp currentApp,
                                                 @NonNull final CallbackHandler handler,
                                                 @NonNull final String callbackIdentity,
                                                 @NonNull final String appKey,
                                                 @NonNull final String swanAppPath,
                                                 @NonNull final String searchStr,
                                                 @Nullable final JSONObject extraData,
                                                 @NonNull final String from) {
        Uri launchScheme = buildEmbeddedLaunchScheme(currentApp, appKey, swanAppPath, searchStr, extraData, from);

        navigateWithPreloadAndPreDownload(currentApp, launchScheme, new Callback<SwanApiResult>() {
            @Override
            public void onCallback(SwanApiResult message) {
                String callbackMsg = UnitedSchemeUtility.wrapCallbackParams(message.status, message.message)
                        .toString();
                handler.handleSchemeDispatchCallback(callbackIdentity, callbackMsg);
            }

            @Override
            public boolean needCheckAndReplaceHost() {
                return true;
            }
        });

    }

    /**
     * Posted to the UI thread so it can be called from any thread; paired with hideLoadingView on
     * every exit of the navigation flow that follows it.
     */
    private void showLoadingView(@NonNull final SwanAppController controller) {
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.showLoadingView();
            }
        });
    }

    /**
     * Called on each failure path and after the launch attempt, so the loading view shown at the
     * start of the flow is removed.
     */
    final void hideLoadingView(@NonNull final SwanAppController controller) {
        SwanAppUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                controller.removeLoadingView();
            }
        });

    }

    /**
     * Called by both completion callbacks, the preload observer and the pre-download success. The
     * first one to arrive finds the other flag still false and returns without any callback. The
     * later one passes, checks the app again, may rewrite the host, then launches.
     */
    final void launchAppIfPrepareReady(@NonNull SwanApp currentApp,
                                       @NonNull SwanAppController controller,
                                       @NonNull Uri launchScheme,
                                       @NonNull Callback<SwanApiResult> callback) {
        // Reported when SchemeRouter.invokeScheme returns false.
        int errCode = 1001;
        // The check and the clearing of the preload flag are done together under the lock. If both
        // callbacks arrive at the same moment, only one of them gets past this block and launches.
        synchronized (this) {
            if (!mIsPreloadReady || !mIsPreDownloadReady) {
                return;
            }
            mIsPreloadReady = false;
        }
        // Checked only after the wait, since the current app may have gone to the background while
        // preload and download ran.
        if (currentApp.isAppInvisible()) {
            hideLoadingView(controller);
            callback.onCallback(new SwanApiResult(1001,
                    "app is invisible"));
            SwanAppLog.e(TAG, "app is invisible, navigate break!");
            return;
        }

        if (callback.needCheckAndReplaceHost()) {
            if (DEBUG) {
                Log.d(TAG, "check and replace host: " + launchScheme);
            }
            // The first path segment of the launch Uri is the app key, as placed there by
            // buildEmbeddedLaunchScheme. The launch stops unless the package database has a record
            // for it with an app id.
            PMSAppInfo appInfo = PMSDB.getInstance()
                    .querySwanApp(launchScheme.getPathSegments().get(0));
            if (appInfo == null || TextUtils.isEmpty(appInfo.appId)) {
                hideLoadingView(controller);
                callback.onCallback(new SwanApiResult(1001,
                        "app info error"));
                SwanAppLog.e(TAG, "app info error, navigate break!");
                return;
            }
            // 游戏
            if (appInfo.appCategory == 1) {
                launchScheme = launchScheme.buildUpon()
                        .authority("swangame")
                        .build();
            } else {
                // 小程序
                launchScheme = launchScheme.buildUpon()
                        .authority("swan")
                        .build();
            }
        }

        if (DEBUG) {
            Log.d(TAG, "Navigate to smart program launch scheme: " + launchScheme);
        }
        // Uses the application context, so the launch does not depend on the current activity;
        // "inside" is passed as the invoke source.
        boolean canLaunchApp = SchemeRouter.invokeScheme(AppRuntime.getAppContext(),
                launchScheme,
                "inside");

        // dismiss loading view
        hideLoadingView(controller);
        // Reports 0 on success, or 1001 with no message if the router could not handle the scheme.
        callback.onCallback(new SwanApiResult(canLaunchApp ? 0 : errCode));
    }

    /**
     * Checks the inputs in this order: callback, app availability, scheme, app id. Failures before
     * the loading view is shown report 1001 without touching the UI; a null callback returns
     * silently.
     */
    public void navigateWithPreloadAndPreDownload(@NonNull final SwanApp currentApp,
                                                  final Uri launchScheme,
                                                  final Callback<SwanApiResult> callback) {
        if (callback == null) {
            return;
        }
        if (!currentApp.available()) {
            callback.onCallback(new SwanApiResult(1001,
                    "app unavailable"));
            return;
        }
        if (launchScheme == null) {
            callback.onCallback(new SwanApiResult(1001,
                    "launch scheme empty"));
            return;
        }
        // Splits the encoded path into app id and inner page path, for example "/abc/pages/index"
        // becomes ("abc", "pages/index").
        Pair<String, String> target =
                getAppIdAndPath(launchScheme.getEncodedPath());
        final String swanAppId = target.first;
        if (TextUtils.isEmpty(swanAppId)) {
            callback.onCallback(new SwanApiResult(1001,
                    "launch scheme error: appId is empty"));
            return;
        }
        final String swanAppPath = target.second;

        final SwanAppController controller = SwanAppController.getInstance();
        // Shown before the async work starts. Every later exit, whether an error or the launch,
        // hides it again through hideLoadingView.
        showLoadingView(controller);

        // Without a messenger client the preload cannot be requested, so the flow stops here and
        // the loading view shown above is hidden.
        SwanAppMessengerClient msgClient = currentApp.getMsgClient();
        if (msgClient == null) {
            hideLoadingView(controller);
            callback.onCallback(new SwanApiResult(1001,
                    "app unavailable"));

            return;
        }
        final long preloadStartTime = System.currentTimeMillis();
        Bundle data = new Bundle();
        // Tells the preload delegation which target app to prepare.
        data.putString("preload_target_appid", swanAppId);
        SwanAppDefaultMessengerObserver preloadObserver = new SwanAppDefaultMessengerObserver() {

            @Override
            public long getTimeoutMillis() {
                // The messenger observer uses this to limit how long it waits for the preload
                // delegation.
                return PRELOAD_MESSENGER_DELEGATION_TIMEOUT;
            }

            @Override
            public void onEvent(@NonNull SwanAppMessengerObserveEvent event) {
                if (DEBUG) {
                    Log.d(TAG, "time cost by preload: "
                            + (System.currentTimeMillis() - preloadStartTime));
                }
                // Whatever the event holds, the preload step counts as done. The launch then
                // depends only on whether the pre-download has already succeeded.
                mIsPreloadReady = true;
                launchAppIfPrepareReady(currentApp, controller, launchScheme, callback);


            }
        };
        // Sent before the pre-download starts, so the two steps run at the same time and their
        // callbacks can arrive in either order.
        msgClient.sendDelegationMessage(data, TryPreloadMessengerDelegation.class,
                preloadObserver);
        if (DEBUG) {
            Log.d(TAG, "time cost by send preload msg: " + (System.currentTimeMillis() - preloadStartTime));
        }

        final long preDownloadStartTime = System.currentTimeMillis();
        // Downloads the main package and the subpackage needed for swanAppPath. Only
        // preDownloadSuccess moves the flow toward a launch; the other two callbacks end it with
        // an error.
        SwanAppPreDownload.preDownloadMainAndSubPackage(swanAppId,
                swanAppPath,
                "13",
                new SwanAppPreDownload.DownloadCallback() {
                    @Override
                    public void swanAppIdInvalid() {
                        // Hides the loading view and reports 1001 without setting the download
                        // flag, so no launch follows from this attempt.
                        hideLoadingView(controller);
                        callback.onCallback(new SwanApiResult(1001,
                                "app unavailable"));

                    }

                    @Override
                    public void preDownloadFailed(int failResult) {
                        hideLoadingView(controller);
                        // The toast is posted to the UI thread. The error callback below is called
                        // at once on the current thread.
                        SwanAppUtils.postOnUi(new Runnable() {
                            @Override
                            public void run() {
                                UniversalToast.makeText(AppRuntime.getAppContext(),
                                        R.string.swanapp_tip_package_unavailable).showToast();
                            }
                        });
                        callback.onCallback(new SwanApiResult(ERR_CODE_PKG_DOWNLOAD_FAIL,
                                "pkg download fail"));

                    }

                    @Override
                    public void preDownloadSuccess() {
                        if (DEBUG) {
                            Log.d(TAG, "time cost by pre download: "
                                    + (System.currentTimeMillis() - preDownloadStartTime));
                        }
                        // Marks the download as done. It launches at once only if the preload has
                        // already finished; otherwise the preload observer will trigger the launch
                        // later.
                        mIsPreDownloadReady = true;
                        launchAppIfPrepareReady(currentApp, controller, launchScheme, callback);
                    }
                });
    }

    /**
     * Returns false and sets entity.result at once when a check fails. When the checks pass it
     * returns true and reports status 0 to the caller straight away. The real launch result comes
     * later through handler.handleSchemeDispatchCallback with callbackIdentity.
     */
    public boolean navigateTo(@NonNull UnitedSchemeEntity entity,
                              @NonNull final CallbackHandler handler,
                              @Nullable final SwanApp currentApp,
                              @NonNull JSONObject params,
                              @NonNull final String callbackIdentity) {

        if (DEBUG) {
            Log.d(TAG, "Navigate to smart program params: " + params);
        }

        if (currentApp == null) {
            entity.result = UnitedSchemeUtility.wrapCallbackParams(
                    ERR_CODE_APP_INVISIBLE,
                    "app is not active");
            SwanAppLog.e(TAG, "app is not active, navigate break!");
            return false;
        }
        String appKey = params.optString(PARAMS_KEY_APP_KEY, DEFAULT_VALUE_EMPTY);
        if (TextUtils.isEmpty(appKey)) {
            entity.result = UnitedSchemeUtility.wrapCallbackParams(
                    1001,
                    "appKey is empty");
            return false;
        }

        // Both keys go through SwanAppApsUtils.getAppKey before they are compared, so a request
        // that targets the running program itself is refused.
        String appKeyNoSuffixInputParam = SwanAppApsUtils.getAppKey(appKey);
        String appKeyNoSuffixRunning = SwanAppApsUtils.getAppKey(currentApp.getAppId());
        if (appKeyNoSuffixInputParam.equals(appKeyNoSuffixRunning)) {
            entity.result = UnitedSchemeUtility.wrapCallbackParams(
                    1001,
                    "The target program is running now");
            return false;
        }

        boolean isRunningOnline = SwanAppApsUtils.isOnlinePackage(currentApp.getAppId());
        boolean isTarAppOnline = SwanAppApsUtils.isOnlinePackage(appKey);
        String path = params.optString(PARAMS_KEY_PATH, DEFAULT_VALUE_EMPTY);
        String launchPath = getPathNoQuery(path);
        String searchStr = getQuery(path);
        final JSONObject extraData = params.optJSONObject(PARAMS_KEY_EXTRA_DATA);
        int pkgType = params.optInt(PARAMS_KEY_PKG_TYPE, 0);
        // An empty "from" value would pass optString unchanged, so it is checked again below.
        String from = params.optString(PARAMS_KEY_FROM, DEFAULT_CHANNEL_NO);
        if (TextUtils.isEmpty(from)) {
            from = DEFAULT_CHANNEL_NO;
        }
        // These release rules are skipped only when the build is a debug build and navigation to
        // dev apps is turned on.
        if (!DEBUG || !SwanAppDebugUtil.getCanNavigateToDevApp()) {
            if (isRunningOnline) {
                // 当前为稳定运行版本
                if (!isTarAppOnline) {
                    // 要跳转的为自测版本
                    entity.result = UnitedSchemeUtility.wrapCallbackParams(
                            1001,
                            "release app can not open unreleased app");
                    return false;
                }
                // A released online app may open only another online app with pkgType 0.
                if (pkgType != 0) {
                    // 要跳转的不是发布版
                    entity.result = UnitedSchemeUtility.wrapCallbackParams(
                            1001,
                            "release app can not open unreleased app");
                    return false;
                }
            }
        }

        // 如果跳转的是线上小程序，则要给appKey拼接后缀
        if (isTarAppOnline) {
            // Example: appKey "abc" with pkgType 1 becomes "abc_dev", and with 2 or 3 it becomes
            // "abc_trial". pkgType 0 or any other value leaves it unchanged. Offline targets are
            // never given a suffix.
            switch (pkgType) {
                case 1:
                    appKey += "_dev";
                    break;
                case 0:
                    break;
                case 2:
                case 3:
                    appKey += "_trial";
                    break;
                default:
                    break;
            }
        }

        // Final copies so the unlock callback below can capture them.
        final String finalAppKey = appKey;
        final String finalLaunchPath = launchPath;
        final String finalSearchStr = searchStr;
        final JSONObject finalExtraData = extraData;
        final String finalFrom = from;

        // If the screen is not locked, the launch flow starts at once; the immediate status 0 only
        // means the request was accepted.
        if (!LockScreenHelper.isScreenLocked()) {
            navigateWithPreloadAndPreDownload(currentApp, handler, callbackIdentity,
                    finalAppKey, finalLaunchPath, finalSearchStr, finalExtraData, finalFrom);
            UnitedSchemeUtility.callCallback(handler, entity,
                    UnitedSchemeUtility.wrapCallbackParams(0));
            return true;
        }

        // On a locked screen, the launch waits for the unlock to finish. A failed unlock sends
        // 1001 with no message through the same callback identity.
        LockScreenHelper.unlockScreenWithTimeoutFallback(Swan.get().getActivity(),
                new TypedCallback<Boolean>() {
                    @Override
                    public void onCallback(Boolean isSuccess) {
                        if (isSuccess) {
                            navigateWithPreloadAndPreDownload(currentApp, handler,
                                    callbackIdentity, finalAppKey, finalLaunchPath,
                                    finalSearchStr, finalExtraData, finalFrom);
                        } else {
                            String unlockScreenFailedMsg =
                                    UnitedSchemeUtility.wrapCallbackParams(1001)
                                            .toString();
                            handler.handleSchemeDispatchCallback(callbackIdentity,
                                    unlockScreenFailedMsg);
                        }
                    }
                });

        // Sent right away, whether or not the unlock will succeed; the unlock outcome comes later
        // through the handler.
        UnitedSchemeUtility.callCallback(handler, entity,
                UnitedSchemeUtility.wrapCallbackParams(0));
        return true;
    }


    /**
     * Returns everything after the first '?'. Example: "pages/a?x=1" gives "x=1", while "pages/a?"
     * or a path without '?' gives "".
     */
    @NonNull
    private String getQuery(@Nullable String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        final int questionMarkIndex = input.indexOf("?");
        if (questionMarkIndex < 0 || questionMarkIndex == input.length() - 1) {
            return "";
        }
        return input.substring(questionMarkIndex + 1);
    }

    /**
     * Removes one leading '/', the query part and one trailing '/'. Example: "/pages/a/?x=1" gives
     * "pages/a", and "/" or an empty input gives "".
     */
    @NonNull
    private String getPathNoQuery(@Nullable String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        if (input.length() == 1 && input.charAt(0) == '/') {
            return "";
        }
        final int questionMarkIndex = input.indexOf("?");
        final int startIndex = input.charAt(0) == '/' ? 1 : 0;
        final int endIndex = questionMarkIndex < 0 ? input.length() : questionMarkIndex;
        String ret = input.substring(startIndex, endIndex);
        if (ret.endsWith("/")) {
            return ret.substring(0, ret.length() - 1);
        }
        return ret;
    }

    /**
     * Example: "/abc/pages/index/" gives ("abc", "pages/index"), "/abc" gives ("abc", ""), and
     * "/abc/" gives ("abc", ""). An empty input or "/" gives two empty strings, which the caller
     * rejects as a missing app id.
     */
    @NonNull
    private Pair<String, String> getAppIdAndPath(@Nullable String encodedSwanPath) {
        if (TextUtils.isEmpty(encodedSwanPath)
                || (encodedSwanPath.charAt(0) == '/'
                && encodedSwanPath.length() == 1)) {
            return new Pair<>("", "");
        }
        if (encodedSwanPath.charAt(0) == '/') {
            encodedSwanPath = encodedSwanPath.substring(1);
        }
        int index = encodedSwanPath.indexOf("/");
        if (index < 0) {
            return new Pair<>(encodedSwanPath, "");
        }
        // innerSwanPath starts with the '/' found at index, so the leading separator is removed
        // next; a lone "/" means no page path.
        String innerSwanPath = encodedSwanPath.substring(index);
        if (TextUtils.isEmpty(innerSwanPath)
                || (innerSwanPath.charAt(0) == '/' && innerSwanPath.length() == 1)) {
            innerSwanPath = "";
        } else {
            innerSwanPath = innerSwanPath.substring(1);
        }
        // Only one trailing '/' is removed, matching getPathNoQuery.
        if (innerSwanPath.endsWith("/")) {
            innerSwanPath = innerSwanPath.substring(0, innerSwanPath.length() - 1);
        }
        return new Pair<>(encodedSwanPath.substring(0, index), innerSwanPath);
    }


}
