/*
 * Collects and caches what a landscape-device view lists: local usage history from the history
 * database, and recommended apps fetched from a server and kept in shared preferences as a JSON
 * array with a sign and a timestamp. getHistoryListData runs the loader off the main thread and
 * returns the merged, trimmed list on the main thread. Each fetch sends the cached sign, so the
 * server can answer that nothing changed. LandscapeDeviceDataUpdater refetches only when the cache
 * timestamp is older than a configured expiry in seconds.
 */
package com.baidu.swan.apps.landscapedevice;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.baidu.swan.apps.SwanAppLibConfig;
import com.baidu.swan.apps.database.history.SwanAppHistoryHelper;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.media.image.Closeables;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.scheme.actions.history.GetSwanHistoryAction;
import com.baidu.swan.apps.statistic.SwanAppStatsUtils;
import com.baidu.swan.apps.storage.sp.SwanAppSpHelper;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.swan.apps.util.SwanAppUrlUtils;
import com.baidu.swan.apps.util.SwanAppUtils;
import com.baidu.swan.apps.util.typedbox.TypedCallback;
import com.baidu.swan.network.config.SwanNetworkConfig;
import com.baidu.swan.network.manager.SwanHttpManager;
import com.baidu.swan.pms.node.common.LandscapeInfoConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import rx.Observable;

/**
 * 智能小程序管理类
 */
public class LandscapeDeviceDataManager {

    public static final boolean DEBUG = SwanAppLibConfig.DEBUG;
    public static final String TAG = "LandscapeDeviceDataManager";

    /**
     * Preference keys for the cached module array, the time it was last written or confirmed, and
     * the sign sent back on the next request.
     */
    public static final String SP_KEY_DATA = "landscape_device_data";
    public static final String SP_KEY_DATA_TIMESTAMP = "landscape_device_data_timestamp";
    public static final String SP_KEY_DATA_SIGN = "landscape_device_data_sign";

    public static final String KEY_DATA = "data";
    public static final String KEY_MODULES = "modules";
    public static final String KEY_MODULE_TYPE = "module_type";
    public static final String KEY_ERRNO = "errno";
    public static final String KEY_SIGN = "sign";

    /**
     * Sent as module_type on every fetch.
     */
    public static final String VALUE_MODULE_TYPE = "1,2";
    public static final int ERROR_CODE_SUCCESS = 0;
    /**
     * Server errno meaning the cached data, matched by its sign, is still current.
     */
    public static final int ERROR_CODE_NO_UPDATE = 350100;

    /**
     * Upper bound on the list the loader returns, counting history and recommendations together.
     */
    public static final int MAX_HISTORY_COUNT = 100;

    /**
     * 获取所有的小程序使用历史记录
     *
     * @return 数据模型列表
     */
    @NonNull
    public static List<LandscapeDeviceDataModel> getAllSwanAppHistoryDataModel() {
        List<LandscapeDeviceDataModel> dataModels = new ArrayList<>();
        Cursor cursor = SwanAppHistoryHelper.queryAllHistoryOrderByTime();
        // An empty or missing cursor yields an empty list, and the cursor is closed on this path
        // as well as after the loop.
        if (cursor == null || !cursor.moveToFirst()) {
            Closeables.closeSafely(cursor);
            return dataModels;
        }
        // Rows arrive ordered by time, and that order is kept, except that the running app is
        // moved to the front.
        String currentAppId = Swan.get().getAppId();
        do {
            String appName = cursor.getString(cursor.getColumnIndex("app_name"));
            String appId = cursor.getString(cursor.getColumnIndex("app_id"));
            String appIcon =
                    cursor.getString(cursor.getColumnIndex("app_icon"));
            // Rows missing a name, id or icon are skipped; continue in a do-while still evaluates
            // moveToNext, so the loop advances.
            if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appIcon)) {
                continue;
            }
            int frameType =
                    cursor.getInt(cursor.getColumnIndex("frame_type"));
            // 智能小程序不支持小游戏
            if (frameType == 1) {
                continue;
            }
            String launchScheme = buildLaunchScheme(appId, frameType);
            LandscapeDeviceDataModel dataModel =
                    new LandscapeDeviceDataModel(appName, appId, appIcon, launchScheme);
            // Putting the running app at index 0 lets ensureSelfInHistoryList find it and leave
            // the list as is.
            if (TextUtils.equals(currentAppId, appId)) {
                dataModels.add(0, dataModel);
            } else {
                dataModels.add(dataModel);
            }
        } while (cursor.moveToNext());
        Closeables.closeSafely(cursor);
        return dataModels;
    }

    /**
     * Frame type 1 formats the appId into the game scheme template, and any other type appends the
     * appId and a closing quote and brace to the start-scheme prefix.
     */
    public static String buildLaunchScheme(String appId, int frameType) {
        if (frameType == 1) {
            return String.format(GetSwanHistoryAction.SWAN_GAME_SCHEME_TEMPLET, appId);
        }
        return GetSwanHistoryAction.SCHEME_CONSTANT_START + appId + "\"}";
    }

    /**
     * 校验历史记录列表项数是否在合理范围内
     *
     * @param dataModels 历史记录列表
     * @param maxCount 展示的最大历史记录条数
     */
    public static void ensureHistoryCountInRange(@NonNull List<LandscapeDeviceDataModel> dataModels,
                                                 int maxCount) {
        int size = dataModels.size();
        if (size <= maxCount) {
            return;
        }
        // Clearing the tail view removes elements from the caller's list in place; with 130
        // entries and maxCount 100, indexes 100 to 129 go, leaving 100.
        dataModels.subList(maxCount, size).clear();
    }

    /**
     * 确保当前应用在历史记录列表中，不在时插入到第一位
     *
     * @param dataModels 历史记录列表
     */
    public static void ensureSelfInHistoryList(@NonNull List<LandscapeDeviceDataModel> dataModels) {
        String appId = Swan.get().getAppId();
        // With no running app id there is nothing to insert.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        boolean selfInHistoryList = false;
        for (LandscapeDeviceDataModel dataModel : dataModels) {
            if (TextUtils.equals(appId, dataModel.getAppId())) {
                selfInHistoryList = true;
                break;
            }
        }
        if (selfInHistoryList) {
            return;
        }

        // The app is not in history, so a model is built from the running app's name and icon,
        // with a non-game scheme, and put first.
        String appName = Swan.get().getApp().getName();
        String appIcon = Swan.get().getApp().getInfo().getIconUrl();
        String launchScheme = buildLaunchScheme(appId, 0);
        dataModels.add(0, new LandscapeDeviceDataModel(appName, appId, appIcon, launchScheme));
    }

    public LandscapeDeviceDataManager() {
    }

    /**
     * 获取历史使用记录
     *
     * @param typedCallback 回调接口，接口中的模型必须是解析过的，并且是可以直接使用的模型
     */
    public static void getHistoryListData(@NonNull TypedCallback<List<LandscapeDeviceDataModel>>
                                                  typedCallback) {
        // Loading runs on the computation scheduler, and the result is delivered to the callback
        // on the Android main thread.
        Observable.just("")
                .subscribeOn(Schedulers.computation())
                .map(new LandscapeDeviceDataHistoryLoader())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LandscapeDeviceDataHistoryCallback(typedCallback));
    }

    /**
     * 从缓存中读取数据，不验证有效期
     *
     * @return 数据模型
     */
    @NonNull
    public static LandscapeDeviceData getLandscapeDeviceDataFromCache() {
        // Reads and parses the cached module string without checking
        // isCachedLandscapeDeviceDataValid, so expired data can be returned.
        return LandscapeDeviceData.parseFromJsonArray(
                SwanAppJSONUtils.parseStringToArray(getCachedLandscapeDeviceData()));
    }

    /**
     * 将数据存到缓存中
     *
     * @param modules 接口返回的模块信息
     * @param sign 数据的签名值，用于下次拉取数据时对比更新
     */
    public static void setCachedLandscapeDeviceData(@Nullable JSONArray modules, String sign) {
        // A null module array stores null for the data key, and the sign and a fresh timestamp go
        // in the same apply, so validity restarts from now.
        String info = modules != null ? modules.toString() : null;
        SwanAppSpHelper.getInstance().putString(SP_KEY_DATA, info)
                .putString(SP_KEY_DATA_SIGN, sign)
                .putLong(SP_KEY_DATA_TIMESTAMP, System.currentTimeMillis())
                .apply();
    }

    /**
     * 更新缓存中的时间戳。这可以用作更新有效期使用
     */
    public static void updateCachedLandscapeDeviceDataTimestamp() {
        // Used when the server reports no update: the cached data stays and only its timestamp
        // moves forward, extending its validity.
        SwanAppSpHelper.getInstance()
                .putLong(SP_KEY_DATA_TIMESTAMP, System.currentTimeMillis())
                .apply();
    }

    public static String getCachedLandscapeDeviceData() {
        return SwanAppSpHelper.getInstance().getString(SP_KEY_DATA, null);
    }

    public static String getCachedLandscapeDeviceDataSign() {
        return SwanAppSpHelper.getInstance().getString(SP_KEY_DATA_SIGN, null);
    }

    /**
     * 判断缓存的数据是否过期
     *
     * @return true数据未过期，false数据已过期无法使用
     */
    public static boolean isCachedLandscapeDeviceDataValid() {
        // A missing timestamp defaults to 0, so the age becomes the full epoch time and the cache
        // counts as expired. Example: data written 90 000 ms ago is 90 s old, and against an
        // expiry of 60 s the result is false; an age equal to the expiry still counts as valid.
        long lastUpdateTime = SwanAppSpHelper.getInstance().getLong(SP_KEY_DATA_TIMESTAMP, 0);
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastUpdateTime;
        long secondDiff = TimeUnit.MILLISECONDS.toSeconds(diff);
        LandscapeInfoConfigManager configManager = LandscapeInfoConfigManager.getInstance();
        long expireTime = configManager.getLandscapeInfoExpireTime();
        boolean isValid = secondDiff <= expireTime;
        if (DEBUG) {
            Log.d(TAG, "isCachedLandscapeDeviceDataValid:" + "current:" + secondDiff + ","
                    + "expireTime:" + expireTime + ","
                    + "isValid:" + isValid);
        }
        return isValid;
    }

    /**
     * 从服务端获取数据，该方法会将结果缓存
     *
     * @param typedCallback 网络请求的回调方法
     */
    public static void getLandscapeDeviceDataFromNet(@Nullable TypedCallback<LandscapeDeviceData>
                                                             typedCallback) {
        String url =
                SwanAppRuntime.getConfigRuntime().getLandscapeDeviceDataUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_MODULE_TYPE, VALUE_MODULE_TYPE);
        // The cached sign, null if none was ever stored, lets the server reply with
        // ERROR_CODE_NO_UPDATE instead of resending the same modules.
        params.put(KEY_SIGN, getCachedLandscapeDeviceDataSign());
        String requestUrl = SwanAppUrlUtils.addParam(url, params);
        SwanNetworkConfig networkConfig =
                new SwanNetworkConfig(requestUrl, new LandscapeDeviceDataNetCallback(typedCallback));
        networkConfig.isAddUa = true;
        networkConfig.isAddCookie = true;
        SwanHttpManager.getDefault().execGetRequest(networkConfig);
    }

    /**
     * 合并历史记录和推荐数据，合并时根据appId去重
     *
     * @param historyDataModels 获取的历史记录列表
     * @param recommendData 获取的推荐数据
     */
    public static void mergeRecommendToHistory(@NonNull List<LandscapeDeviceDataModel>
                                                       historyDataModels,
                                               @Nullable List<LandscapeDeviceDataModel> recommendData) {
        // Null or empty recommendations leave the history untouched.
        if (recommendData != null && !recommendData.isEmpty()) {
            List<LandscapeDeviceDataModel> dataModels = new ArrayList<>();
            List<String> recentAppIdList = new ArrayList<>();
            // A recommendation is dropped if its appId is already in history or was already
            // accepted earlier in recommendData. Example: history [A, B] with recommendations [B,
            // C, C, D] appends C and D.
            for (LandscapeDeviceDataModel dataModel : recommendData) {
                String appId = dataModel.getAppId();
                boolean needAdd = true;
                for (LandscapeDeviceDataModel o : historyDataModels) {
                    if (TextUtils.equals(appId, o.getAppId())) {
                        needAdd = false;
                        break;
                    }
                }
                if (recentAppIdList.contains(appId)) {
                    needAdd = false;
                }
                if (needAdd) {
                    dataModels.add(dataModel);
                    recentAppIdList.add(appId);
                }
            }
            // Accepted recommendations go after every history entry, keeping their own order.
            historyDataModels.addAll(dataModels);
        }
    }

    /**
     * 更新推荐数据
     */
    public static class LandscapeDeviceDataUpdater implements TypedCallback<HybridUbcFlow> {

        /**
         * Does nothing unless landscape-device adaptation is enabled in the runtime config.
         */
        @Override
        public void onCallback(HybridUbcFlow starter) {
            if (!SwanAppRuntime.getLandscapeDeviceConfig().adaptLandscapeDeviceEnabled()) {
                return;
            }
            // Start type 2 refreshes the foreground view's history list on the UI thread, and no
            // cache check or fetch is made on this path.
            boolean isAppInit = SwanAppStatsUtils.getStartType() == 2;
            if (isAppInit) {
                SwanAppUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LandscapeDeviceForegroundView.refreshHistoryListInForegroundView();
                    }
                });
            } else {
                // On other start types the recommendation cache is fetched again only when it has
                // expired, and the result just lands in the cache.
                boolean hasCacheValid = isCachedLandscapeDeviceDataValid();
                if (!hasCacheValid) {
                    getLandscapeDeviceDataFromNet(null);
                }
            }
        }
    }

}
