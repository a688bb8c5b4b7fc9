/*
 * Caches JSON results of API calls by API name, but only within a short window after a
 * mini-program launch. The single shared instance owns a trigger that, once registered with
 * SwanLaunchTriggerMgr, stamps the window start on launch and clears all state on the FMP or
 * destroy callbacks. Reads and writes both check the window first, so outside it writes are
 * dropped and reads return null.
 */
package com.baidu.swan.apps.performance.apis.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.performance.template.SwanLaunchTriggerMgr;
import com.baidu.swan.apps.performance.template.interfaces.ISwanLaunchTrigger;
import com.baidu.swan.apps.pullrefresh.ISwanPerformance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 在小程序启动过程中对可以缓存的API进行统一缓存。
 */
public class SwanLaunchApiCacheMgr implements ISwanPerformance {
    public static final int API_CACHE_INIT_COUNT = 10;
    /**
     * Window length in milliseconds, compared inclusively against time elapsed since launch; also
     * handed to the trigger manager on registration.
     */
    public static final int CACHE_DURATION = 2500;
    /**
     * Sentinel meaning no launch is active; isDuringStartup returns false while the start time
     * holds it.
     */
    public static final int DEFAULT_TIME = -1;
    /**
     * Launch time in epoch milliseconds, written by the trigger callbacks and read by every get
     * and set.
     */
    public long mEffectStartTime;
    public ConcurrentHashMap<String, JSONObject> mApiCachedMap;
    /**
     * Per-API hit counts, updated only when DEBUG is on and a cached value was found.
     */
    public ConcurrentHashMap<String, Integer> mDebugApiCalledMap;
    public ISwanLaunchTrigger apiCacheTrigger;

    /**
     * Holder idiom: the instance is built when get() first touches this class, and class
     * initialization makes it exactly once.
     */
    public static class Holder {
        public static final SwanLaunchApiCacheMgr sInstance = new SwanLaunchApiCacheMgr();

        private Holder() {
        }
    }

    public static SwanLaunchApiCacheMgr get() {
        return Holder.sInstance;
    }

    private SwanLaunchApiCacheMgr() {
        mEffectStartTime = DEFAULT_TIME;
        mApiCachedMap = new ConcurrentHashMap<>(API_CACHE_INIT_COUNT);
        mDebugApiCalledMap = new ConcurrentHashMap<>(API_CACHE_INIT_COUNT);


        apiCacheTrigger = new ISwanLaunchTrigger() {

            @Override
            public String getName() {
                return "LaunchApiCache";
            }

            @Override
            public void consumeTask(@NonNull Runnable runnable, @NonNull String trigger) {

            }

            @Override
            public void triggerDestroy() {
                reset();
            }

            @Override
            public void triggerFcp(String pageName) {

            }

            @Override
            public void triggerFmp(boolean preRendering) {
                reset();
            }

            @Override
            public void triggerLaunch(String pageName) {

                // Opens the caching window; earlier cached entries stay until a reset.
                mEffectStartTime = System.currentTimeMillis();
            }
        };
    }

    /**
     * 交互完成 view 和释放资源都已经完成，需要重置 API 的缓存
     */
    final void reset() {
        mEffectStartTime = DEFAULT_TIME;

        if (DEBUG) {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("adopt cache api = [ ");
            for (Map.Entry<String, Integer> entry : mDebugApiCalledMap.entrySet()) {
                stringBuilder
                        .append(entry.getKey())
                        .append("=")
                        .append(entry.getValue())
                        .append(" ")
                ;
            }
            stringBuilder.append("]");
        }

        // The start time is reset before clearing, so a setApiResult arriving after this point
        // fails the window check instead of refilling the map.
        mDebugApiCalledMap.clear();
        mApiCachedMap.clear();
    }

    /**
     * 返回缓存的 API 结果，如果不是启动阶段，则返回 null
     *
     * @param api 可以被缓存的API
     * @return 缓存的返回值
     */
    public JSONObject getApiResult(String api) {
        if (TextUtils.isEmpty(api)) {
            return null;
        }

        if (!isDuringStartup()) {
            return null;
        }

        JSONObject jsonObject = mApiCachedMap.get(api);

        if (DEBUG && jsonObject != null) {
            Integer integer = mDebugApiCalledMap.get(api);
            if (integer == null) {
                integer = 0;
            }
            mDebugApiCalledMap.put(api, integer + 1);
        }

        return jsonObject;
    }

    public boolean isDuringStartup() {
        if (mEffectStartTime == DEFAULT_TIME) {
            return false;
        }
        // Example: launch at 1000 ms gives true at 3500 (elapsed 2500) and false at 3501.
        return (System.currentTimeMillis() - mEffectStartTime <= CACHE_DURATION);
    }

    public void registerLaunchTrigger() {
        SwanLaunchTriggerMgr.get().register(apiCacheTrigger, CACHE_DURATION);
    }

    /**
     * 缓存某个 API 的执行结果
     *
     * @param api  待缓存 api 的名称
     * @param js 缓存 js
     */
    public void setApiResult(String api, JSONObject js) {
        if (TextUtils.isEmpty(api)) {
            return;
        }
        if (!isDuringStartup()) {
            return;
        }
        // Overwrites any earlier result for the same name; a null value makes ConcurrentHashMap
        // throw NullPointerException.
        mApiCachedMap.put(api, js);
    }
}
