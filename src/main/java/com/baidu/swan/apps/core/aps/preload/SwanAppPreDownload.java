/*
 * Decides whether and how to pre-download mini-program packages through PMS, starting from feed
 * item JSON, an app id, a launch scheme, a scene list or a prepared item list. Most entry points
 * first apply a network gate read from shared preferences, then filter candidates through
 * PreDownloadUtils so already-recorded ids are skipped, then send a PMS package-list request with
 * from set to "1". The main-plus-subpackage path keeps a bundleId-to-paths map that its anonymous
 * batch callback reads to record what was fetched, and reports the outcome to a DownloadCallback.
 * Feed entries for swan apps also fire a prefetch event once the pre-download reports success.
 */
package com.baidu.swan.apps.core.aps.preload;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.searchbox.common.runtime.AppRuntime;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.core.pms.BatchDownloadCallback;
import com.baidu.swan.apps.core.pms.SwanAppBatchDownloadCallback;
import com.baidu.swan.apps.core.pms.SwanPMSStatisticUtils;
import com.baidu.swan.apps.core.pms.preload.PreDownloadUtils;
import com.baidu.swan.apps.core.prefetch.PrefetchEvent;
import com.baidu.swan.apps.core.prefetch.SwanAppPrefetchManager;
import com.baidu.swan.apps.env.statistic.PurgerStatistic;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.launch.utils.SwanAppLaunchUtils;
import com.baidu.swan.apps.network.SwanAppNetworkUtils;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.swan.apps.trace.ErrCode;
import com.baidu.swan.apps.util.SwanAppExecutorUtils;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.apps.util.SwanDefaultPackageChecker;
import com.baidu.swan.pms.PMS;
import com.baidu.swan.pms.database.PMSDB;
import com.baidu.swan.pms.model.PMSAppInfo;
import com.baidu.swan.pms.model.PMSError;
import com.baidu.swan.pms.model.PMSPackage;
import com.baidu.swan.pms.model.PMSPkgSub;
import com.baidu.swan.pms.network.reuqest.PMSGetPkgListRequest;
import com.baidu.swan.pms.network.reuqest.PMSGetSubPkgListRequest;
import com.baidu.swan.pms.network.response.PMSGetPkgListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小程序预下载工具类
 *
 * 主要功能：
 * - Feed流场景小程序预下载（支持Schema解析和Prefetch）
 * - 批量主包+分包预下载
 * - 按AppID预下载（支持MaxAge判断）
 * - 按LaunchScheme预下载
 * - 按场景预下载列表批量预下载
 * - 网络策略判断（全网络/仅WiFi/不允许）
 * - 小游戏预下载AB开关判断（swan_game_feed_predownload）
 */
public final class SwanAppPreDownload implements PurgerStatistic {

    /**
     * Keys read from the feed item JSON; schema and scene sit inside the nested ext object, the
     * others at the top level.
     */
    public static final String KEY_APP_ID = "appid";
    public static final String KEY_EXT = "ext";
    public static final String KEY_APP_TYPE = "apptype";
    public static final String KEY_APP_SCHEMA = "schema";
    public static final String KEY_APP_SCENE = "scene";
    public static final String KEY_FROM = "from";
    /**
     * Both the prefix test on raw schemes and the exact Uri scheme comparison in
     * preDownloadSwanAppByLauchScheme use this value.
     */
    public static final String LAUNCH_SCHEME = "baiduboxapp";
    public static final String APP_TYPE_SWAN = "swan";
    public static final String APP_TYPE_SWAN_GAME = "swangame";
    public static final String LAUNCH_TYPE_SWAN = "swan";
    public static final String LAUNCH_TYPE_SWANGAME = "swangame";
    public static final String LAUNCH_PARAMS = "params";
    public static final String LAUNCH_PARAM_APPID = "appid";

    public static boolean DEBUG = SwanAppLibConfig.DEBUG;

    public static final String TAG = "SwanPreDownload";

    /**
     * Receives the outcome of the main-plus-subpackage pre-download; preDownloadFailed gets one of
     * the int constants below as its reason.
     */
    public interface DownloadCallback {
        int DOWNLOAD_ERROR = 0;
        int ON_CONFIGURATION_CHANGED = 1;
        int ON_ITEM_FILTERED = 2;
        int DOWNLOAD_INFO_GET_FAILED = 3;
        int UNZIP_FAILED = 4;
        int UPDATE_DB_FAILED = 5;
        int NET_INVALID = 6;

        void preDownloadSuccess();

        void preDownloadFailed(int reason);

        void swanAppIdInvalid();
    }

    /**
     * Shared-preferences key whose value is one of the NetConfig strings; callers default it to
     * PREDOWNLOAD_NET_ALL when unset.
     */
    public static final String PREDOWNLOAD_NETWORK_SWITCH = "predownload_network_switch";

    /**
     * isCurrentNetOK maps these strings: "0" needs Wi-Fi, "1" allows any network, and "2" or any
     * other value blocks pre-download.
     */
    public interface NetConfig {
        String PREDOWNLOAD_NET_ALL = "1";
        String PREDOWNLOAD_NET_NO = "2";
        String PREDOWNLOAD_NET_WIFI_ONLY = "0";
    }

    /**
     * A/B switch for mini-game pre-download; isEnablePreDownload reads it with
     * AB_PRE_DOWNLOAD_DISABLE as the default, so games stay off when it is absent.
     */
    public static final String SWAN_GAME_PRE_DOWNLOAD_SWITCH = "swan_game_feed_predownload";

    public static final int AB_PRE_DOWNLOAD_DISABLE = 0;
    public static final int AB_PRE_DOWNLOAD_NORMAL = 1;
    public static final int AB_PRE_DOWNLOAD_WIFI = 2;

    /**
     * Parses a feed item, takes appid, apptype (defaulting to "swan") and ext.schema, and starts a
     * compat pre-download with isPreloadOpen passed as the from argument. Empty input or a missing
     * appid ends the call silently.
     */
    public static void preDownloadSwanAppByFeed(String questParams, String isPreloadOpen, boolean isClick) {
        if (DEBUG) {
            Log.d(TAG, "preDownloadSwanAppByFeed jsonString: " + questParams);
        }

        if (TextUtils.isEmpty(questParams)) {
            return;
        }
        JSONObject itemJsonObject = SwanAppJSONUtils.parseString(questParams);
        final String appId = itemJsonObject.optString(KEY_APP_ID);
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        JSONObject extJson = itemJsonObject.optJSONObject(KEY_EXT);
        String schema = extJson != null ? extJson.optString(KEY_APP_SCHEMA) : null;
        final String appType = itemJsonObject.optString(KEY_APP_TYPE, "swan");
        // When isClick is true, preDownloadSwanAppCompat reports success at once without
        // downloading, so the prefetch below still fires, with state "click".
        preDownloadSwanAppCompat(appId, appType, isPreloadOpen, isClick, schema, new SimplePreDownloadCallback() {
            @Override
            public void preDownloadSuccess() {
                // Only regular swan apps get data prefetch; a "swangame" item stops after the
                // package pre-download.
                if (TextUtils.equals(appType, "swan")) {
                    prefetchSwanAppData(appId, extJson, isClick);
                }
            }
        });
    }

    /**
     * Fires a prefetch event only when ext exists and carries a non-empty schema; the state is
     * "click" or "show", depending on whether the feed item was tapped.
     */
    public static void prefetchSwanAppData(@NonNull String appId, @Nullable JSONObject ext, boolean isClickFeed) {
        if (ext == null) {
            return;
        }

        String schema = ext.optString(KEY_APP_SCHEMA);
        String scene = ext.optString(KEY_APP_SCENE);

        if (TextUtils.isEmpty(schema)) {
            return;
        }

        if (DEBUG) {
            Log.d(TAG, "prefetchSwanAppData appId: " + appId + " ,schema: " + schema + " ,scene: " + scene);
        }

        PrefetchEvent event = new PrefetchEvent.Builder()
                .appId(appId)
                .state(isClickFeed ? "click" : "show")
                .schema(schema)
                .scene(scene)
                .build();
        SwanAppPrefetchManager.getInstance().firePrefetchEvent(event);
    }

    /**
     * Pre-downloads the main package of one app: it returns quietly when the id is empty, the
     * network gate fails, or PreDownloadUtils filters the id out. The from value becomes both the
     * request scene and the install-source statistic.
     */
    public static void preDownloadSwanAppById(String appId, String from, String scene) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // With nothing stored, the default "1" makes every network acceptable.
        boolean netOK = isCurrentNetOK(SwanAppSpHelper.getInstance()
                .getString(PREDOWNLOAD_NETWORK_SWITCH, NetConfig.PREDOWNLOAD_NET_ALL));
        if (!netOK) {
            return;
        }

        List<PMSGetPkgListRequest.PkgItem> items = new ArrayList<>();
        items.add(new PMSGetPkgListRequest.PkgItem(appId));

        // An empty result means PreDownloadUtils rejected the id, so no request is sent.
        List<PMSGetPkgListRequest.PkgItem> filteredItems = PreDownloadUtils.shouldDownloadItemSet(items);
        if (filteredItems.isEmpty()) {
            return;
        }

        PMSGetPkgListRequest request = new PMSGetPkgListRequest(filteredItems, SwanDefaultPackageChecker.getInstance());
        request.setScene(from);
        request.setFrom("1");

        PMS.getPackageList(request, new SwanAppBatchDownloadCallback()
                .recordInstallSrc(SwanPMSStatisticUtils.getSource(from)));
    }

    /**
     * Re-downloads only when no local main file exists or the cached info's max age has expired.
     * The || short-circuits, so isMaxAgeExpires is only called when the local main file is
     * present.
     */
    public static void preDownloadSwanAppByIdWithMaxAge(String appId, String from, String scene) {
        PMSAppInfo appInfo = PMSDB.getInstance().querySwanApp(appId);
        if (!SwanAppLaunchUtils.hasLocalSwanAppMainFile(appInfo) || appInfo.isMaxAgeExpires()) {
            preDownloadSwanAppById(appId, from, scene);
        }
    }

    /**
     * Accepts either a raw "baiduboxapp" launch scheme or a JSON command whose url holds one and
     * whose mode is "2". It pulls the app id from the scheme and hands it to
     * preDownloadSwanAppById; a parse failure, a foreign scheme, a mini-game scheme or a missing
     * id stops it without a download.
     */
    public static void preDownloadSwanAppByLauchScheme(String scheme, String from) {
        if (TextUtils.isEmpty(scheme)) {
            return;
        }

        String originScheme;
        // The trim is only used for the prefix test; the untrimmed string is what gets parsed
        // below.
        if (scheme.trim().startsWith(LAUNCH_SCHEME)) {
            originScheme = scheme;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(scheme);
                String mode = jsonObject.optString("mode");
                // url is read before the mode check, but it is only used when mode equals "2".
                originScheme = jsonObject.optString("url");
                if (!TextUtils.equals(mode, "2")) {
                    return;
                }
                if (DEBUG) {
                    Log.d(TAG, "scheme from command: " + originScheme);
                }
            } catch (JSONException e) {
                if (DEBUG) {
                    Log.getStackTraceString(e);
                }
                return;
            }
        }

        Uri uri = Uri.parse(originScheme);
        String scheme$ = uri.getScheme();
        String authority = uri.getAuthority();
        // Checked again after parsing because a prefix match alone does not prove the parsed
        // scheme equals "baiduboxapp" exactly.
        if (!TextUtils.equals(scheme$, LAUNCH_SCHEME)) {
            if (DEBUG) {
                Log.d(TAG, "Not swan launch scheme, " + originScheme);
            }
            return;
        }
        String appId = null;
        // Mini-game launch schemes are never pre-downloaded through this path.
        if (TextUtils.equals(authority, LAUNCH_TYPE_SWANGAME)) {
            return;
        } else if (TextUtils.equals(authority, LAUNCH_TYPE_SWAN)) {
            List<String> paths = uri.getPathSegments();
            if (paths != null && !paths.isEmpty()) {
                appId = paths.get(0);
            }
        } else if (authority != null && authority.startsWith("v")) {
            String path = uri.getPath();
            if (TextUtils.equals(path, "/swan/launch")) {
                String params = uri.getQueryParameter(LAUNCH_PARAMS);
                if (params != null) {
                    try {
                        // Bad JSON leaves appId null, which the empty check below turns into an
                        // early return.
                        appId = new JSONObject(params).optString(LAUNCH_PARAM_APPID);
                    } catch (JSONException e) {
                        if (DEBUG) {
                            Log.getStackTraceString(e);
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(appId)) {
            if (DEBUG) {
                Log.d(TAG, "Can not get the appid. Origin scheme: " + originScheme);
            }
            return;
        } else if (DEBUG) {
            Log.d(TAG, "Appid: " + appId + ". Origin scheme: " + originScheme + ", scene: " + from);
        }
        preDownloadSwanAppById(appId, from, LAUNCH_TYPE_SWAN);
    }

    /**
     * Batch main-package pre-download that reports through a BatchDownloadCallback. A blocked
     * network gives onFetchError with the DownloadCallback.NET_INVALID code, and a fully filtered
     * list gives onNoPackage; otherwise the caller's callback is wrapped so PMS results reach it.
     */
    public static void batchPreDownloadSwanApp(@NonNull final List<PMSGetPkgListRequest.PkgItem> items, @NonNull final String from,
                                               @NonNull final BatchDownloadCallback callback) {
        boolean netOK = isCurrentNetOK(SwanAppSpHelper.getInstance()
                .getString(PREDOWNLOAD_NETWORK_SWITCH, NetConfig.PREDOWNLOAD_NET_ALL));
        if (!netOK) {
            callback.onFetchError(DownloadCallback.NET_INVALID);
            return;
        }
        List<PMSGetPkgListRequest.PkgItem> filteredItems = PreDownloadUtils.shouldDownloadItemSet(items);
        if (filteredItems.isEmpty()) {
            callback.onNoPackage();
            return;
        }
        PMSGetPkgListRequest request = new PMSGetPkgListRequest(filteredItems, SwanDefaultPackageChecker.getInstance());
        request.setFrom("1");
        request.setScene(from);
        PMS.getPackageList(request, new SwanAppBatchDownloadCallback(callback).recordInstallSrc(SwanPMSStatisticUtils
                .getSource(from)));
    }

    /**
     * 预下载小程序主包+分包
     *
     * @param subPkgItems 小程序主包+分包数据
     * @param from        小程序启动来源
     * @param callback    回调
     */
    public static void batchPreDownloadMainAndSubPackage(@NonNull final List<PMSGetSubPkgListRequest.SubPkgItem> subPkgItems,
                                                         @Nullable final String from,
                                                         final DownloadCallback callback) {
        // A blocked network fails the request with NET_INVALID before any item is examined; a null
        // callback is allowed on every path of this method.
        boolean netOK = isCurrentNetOK(SwanAppSpHelper.getInstance()
                .getString(PREDOWNLOAD_NETWORK_SWITCH, NetConfig.PREDOWNLOAD_NET_ALL));
        if (!netOK) {
            if (callback != null) {
                callback.preDownloadFailed(DownloadCallback.NET_INVALID);
            }
            return;
        }
        // 分类整理预下载的内容
        Map<String, Set<String>> downLoadNameEntry = new HashMap<>();
        // 满足下载条件的条目
        List<PMSGetSubPkgListRequest.SubPkgItem> filteredSubPackageSet = new ArrayList<>();

        // Builds downLoadNameEntry (bundleId to page paths, or null for path-less items) and the
        // list of items to request. Null items are skipped.
        for (PMSGetSubPkgListRequest.SubPkgItem subPackageSetItem : subPkgItems) {
            if (subPackageSetItem == null) {
                continue;
            }

            // 需要记录的参数
            if (subPackageSetItem.getPaths() != null && subPackageSetItem.getPaths().length != 0) {
                // An item with paths is requested at most once, as soon as any one path passes
                // shouldDownloadId. Every path is still added to the bundle's set, even those that
                // fail the check and even when no path passes, so later success recording covers
                // them all. Example: paths p1 (already recorded) and p2 (new) add the item once at
                // p2, and the set holds {p1, p2}.
                boolean hasFilterOnePathItem = false;
                // Items that repeat a bundleId merge their paths into the same set.
                Set<String> downLoadName = downLoadNameEntry.get(subPackageSetItem.getBundleId());
                if (downLoadName == null) {
                    downLoadName = new HashSet<>();
                }
                // 同一条目只加入一次
                for (String autoDownLoadPath : subPackageSetItem.getPaths()) {
                    if (PreDownloadUtils.shouldDownloadId(subPackageSetItem.getBundleId(), autoDownLoadPath) && !hasFilterOnePathItem) {
                        filteredSubPackageSet.add(subPackageSetItem);
                        hasFilterOnePathItem = true;
                    }
                    downLoadName.add(autoDownLoadPath);
                }
                downLoadNameEntry.put(subPackageSetItem.getBundleId(), downLoadName);
            } else {  // 不需要记录参数
                // A path-less item enters the map only if its bundle id passes, with a null value
                // meaning "record at bundle level"; this put replaces any path set already stored
                // for that bundle.
                if (PreDownloadUtils.shouldDownloadId(subPackageSetItem.getBundleId())) {
                    filteredSubPackageSet.add(subPackageSetItem);
                    downLoadNameEntry.put(subPackageSetItem.getBundleId(), null);
                }
            }
        }

        // Nothing left to fetch is reported as success, not failure.
        if (filteredSubPackageSet.isEmpty()) {
            if (callback != null) {
                callback.preDownloadSuccess();
            }
            return;
        }
        PMSGetSubPkgListRequest pmsGetSubPkgListRequest = new PMSGetSubPkgListRequest(filteredSubPackageSet, SwanDefaultPackageChecker.getInstance());
        pmsGetSubPkgListRequest.setScene(from);
        pmsGetSubPkgListRequest.setFrom("1");
        // The wrapper turns batch events into DownloadCallback calls and records downloaded ids
        // through updateRecord. mHasError remembers a single fetch error other than 1010, so that
        // a later onNoPackage does not also report success.
        PMS.getPackageList(pmsGetSubPkgListRequest, new SwanAppBatchDownloadCallback(new BatchDownloadCallback() {
            private boolean mHasError = false;

            @Override
            public String getLogTag() {
                return "SwanPreDownload#batchPreDownloadMainAndSubPackage";
            }

            @Override
            public void onAllPkgSuccess() {
                // Every override calls super first so SwanAppBatchDownloadCallback's own handling
                // runs before the caller is notified.
                super.onAllPkgSuccess();
                if (callback != null) {
                    callback.preDownloadSuccess();
                }
            }

            @Override
            public void onSingleFetchError(PMSError pmsError) {
                super.onSingleFetchError(pmsError);
                // Error number 1010 is not treated as a failure here; any other number marks the
                // batch as failed and notifies the caller.
                if (pmsError.errorNo != 1010) {
                    mHasError = true;
                    // 回调预下载失败提示
                    if (callback != null) {
                        callback.preDownloadFailed(DownloadCallback.DOWNLOAD_INFO_GET_FAILED);
                    }
                }
            }

            @Override
            public void onSinglePkgFail(PMSPackage pmsPackage, ErrCode errCode) {
                super.onSinglePkgFail(pmsPackage, errCode);
                if (callback != null) {
                    callback.preDownloadFailed(DownloadCallback.DOWNLOAD_ERROR);
                }
            }

            // Records the bundle's requested paths, or the bundle id if it had none, and then the
            // bundle id on its own, so an id-level check also sees it as downloaded.
            @Override
            public void onMainPkgSuccess(@NonNull PMSGetPkgListResponse.Item item) {
                super.onMainPkgSuccess(item);
                updateRecord(item.bundleId);
                PreDownloadUtils.recordDownloadId(item.bundleId);
            }

            @Override
            public void onSubPkgSuccess(@NonNull PMSPkgSub subPackage) {
                super.onSubPkgSuccess(subPackage);
                updateRecord(subPackage.appId);
            }

            @Override
            public void onFetchError(int pmsUrlConnectionError) {
                super.onFetchError(pmsUrlConnectionError);
                if (callback != null) {
                    // As in onSingleFetchError, code 1010 counts as success; every other code is
                    // reported as DOWNLOAD_INFO_GET_FAILED.
                    if (pmsUrlConnectionError == 1010) {
                        callback.preDownloadSuccess();
                    } else {
                        callback.preDownloadFailed(DownloadCallback.DOWNLOAD_INFO_GET_FAILED);
                    }
                }
            }

            // No package came back to fetch, so every requested bundle and path is recorded as
            // done. Success is reported only if no single fetch error was seen earlier.
            @Override
            public void onNoPackage() {
                super.onNoPackage();
                updateAllRecord();
                if (callback != null && !mHasError) {
                    callback.preDownloadSuccess();
                }
            }

            private void updateAllRecord() {
                for (String bundleId : downLoadNameEntry.keySet()) {
                    updateRecord(bundleId);
                }
            }

            // Bundles missing from the map are ignored. A null or empty path set records the
            // bundle id alone; otherwise each path is recorded against the bundle, e.g. {p1, p2}
            // gives two records.
            private void updateRecord(@NonNull String bundleId) {
                if (downLoadNameEntry.containsKey(bundleId)) {
                    Set<String> downLoadName = downLoadNameEntry.get(bundleId);
                    if (downLoadName == null || downLoadName.isEmpty()) {
                        PreDownloadUtils.recordDownloadId(bundleId);
                    } else {
                        for (String downLoadNameEntity : downLoadName) {
                            PreDownloadUtils.recordDownloadId(bundleId, downLoadNameEntity);
                        }
                    }
                }
            }

        }).recordInstallSrc(SwanPMSStatisticUtils.getSource(from)));
    }

    /**
     * 预下载小程序主包+分包
     *
     * @param appId    小程序ID
     * @param path     页面路径
     * @param from     小程序启动来源
     * @param callback 回调
     */
    public static void preDownloadMainAndSubPackage(@NonNull String appId,
                                                    @Nullable String path,
                                                    @Nullable String from,
                                                    final DownloadCallback callback) {
        // A path is attached only when non-empty, so a null or empty path takes the path-less
        // branch and is filtered at bundle level.
        PMSGetSubPkgListRequest.SubPkgItem subPkgItem = new PMSGetSubPkgListRequest.SubPkgItem(appId);
        if (!TextUtils.isEmpty(path)) {
            subPkgItem.setPaths(new String[]{path});
        }
        List<PMSGetSubPkgListRequest.SubPkgItem> list = Collections.singletonList(subPkgItem);
        batchPreDownloadMainAndSubPackage(list, from, callback);
    }

    /**
     * Checks run in a fixed order, and each one ends the call. A click reports success without
     * downloading, an empty id calls swanAppIdInvalid, and a disabled mini-game switch fails with
     * NET_INVALID. Otherwise a page path is taken from the schema, if one is given, and both
     * packages are pre-downloaded.
     */
    public static void preDownloadSwanAppCompat(@Nullable String appId,
                                                @Nullable String appType,
                                                @Nullable String from,
                                                boolean isClick,
                                                @Nullable String schema,
                                                final DownloadCallback callback) {
        if (DEBUG) {
            Log.d(TAG, "preDownloadSwanAppByFeed appId: " + appId + " ,appType: " + appType + " ,isClick: " + isClick +
                    ", scheme=" + schema);
        }
        if (isClick) {
            if (callback != null) {
                callback.preDownloadSuccess();
            }
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            if (callback != null) {
                callback.swanAppIdInvalid();
            }
            return;
        }
        if (!isEnablePreDownload(appType)) {
            if (callback != null) {
                callback.preDownloadFailed(DownloadCallback.NET_INVALID);
            }
            return;
        }
        String path = null;
        if (!TextUtils.isEmpty(schema)) {
            // Any exception while extracting the page path is swallowed; path stays null and the
            // whole app is pre-downloaded without a page.
            try {
                Uri uri = Uri.parse(schema);
                if (uri != null) {
                    path = SwanAppUrlUtils.getPagePath(appId, uri, false);
                }
            } catch (Exception e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        preDownloadMainAndSubPackage(appId, path, from, callback);
    }

    /**
     * Pre-downloads the ids the runtime lists for a scene, if the runtime allows pre-download for
     * that scene. Filtering and the PMS request run on an IO thread, and the install source is
     * always recorded as "9" whatever the scene.
     */
    public static void preDownloadSwanAppsByScene(final String scene) {
        boolean isEnable = SwanAppRuntime.getBoxPrivateBehaviorRuntime().canPreDownloadSwan(scene);
        if (DEBUG) {
            Log.d(TAG, "Top Entrance Pre Download: " + isEnable);
        }
        if (!isEnable) {
            return;
        }
        final List<String> preDownloadList = SwanAppRuntime.getBoxPrivateBehaviorRuntime().getPreDownloadList(scene);
        // A null or empty list ends the call before any background work is posted.
        if (preDownloadList == null || preDownloadList.size() == 0) {
            if (DEBUG) {
                Log.d(TAG, "no swan app pre download  list, scene = " + scene);
            }
            return;
        }
        SwanAppExecutorUtils.postOnIO(new Runnable() {
            @Override
            public void run() {
                // PreDownloadUtils filtering runs on the IO thread; if every id is filtered out,
                // no request is made.
                List<String> filteredList = PreDownloadUtils.shouldDownloadIdSet(preDownloadList);
                if (!filteredList.isEmpty()) {
                    PMSGetPkgListRequest request = new PMSGetPkgListRequest(filteredList, SwanDefaultPackageChecker.getInstance());
                    request.setScene(scene);
                    request.setFrom("1");
                    PMS.getPackageList(request, new SwanAppBatchDownloadCallback()
                            .recordInstallSrc(SwanPMSStatisticUtils.getSource("9")));
                }
            }
        }, "小程序预下载-批量下载");
    }

    /**
     * Returns true for every app type other than "swangame", including null. For mini-games the
     * A/B value decides: 0 disables, 1 enables, 2 enables only while Wi-Fi is connected, and any
     * other value disables.
     */
    public static boolean isEnablePreDownload(String appType) {
        boolean result = true;
        if (TextUtils.equals(APP_TYPE_SWAN_GAME, appType)) {
            int abState = SwanAppRuntime.getSwanAppAbTestRuntime()
                    .getSwitch(SWAN_GAME_PRE_DOWNLOAD_SWITCH, AB_PRE_DOWNLOAD_DISABLE);
            switch (abState) {
                case AB_PRE_DOWNLOAD_DISABLE:
                    result = false;
                    break;
                case AB_PRE_DOWNLOAD_NORMAL:
                    result = true;
                    break;
                case AB_PRE_DOWNLOAD_WIFI:
                    result = SwanAppNetworkUtils.isWifiNetworkConnected(SwanAppRuntime.getAppContext());
                    break;
                default:
                    result = false;
            }
        }

        return result;
    }

    /**
     * "0" passes only while Wi-Fi is connected and "1" always passes; null, "2" or any unknown
     * string returns false, so a bad setting turns pre-download off rather than on.
     */
    public static boolean isCurrentNetOK(String downloadOptions) {
        boolean isOK = true;
        if (TextUtils.equals(downloadOptions, NetConfig.PREDOWNLOAD_NET_WIFI_ONLY)) {
            isOK = SwanAppNetworkUtils.isWifiNetworkConnected(AppRuntime.getAppContext());
        } else if (TextUtils.equals(downloadOptions, NetConfig.PREDOWNLOAD_NET_ALL)) {
            isOK = true;
        } else {
            isOK = false;
        }
        if (DEBUG) {
            Log.i(TAG, "SwanPredownload: current net suits for net config = " + isOK);
        }
        return isOK;
    }

}
