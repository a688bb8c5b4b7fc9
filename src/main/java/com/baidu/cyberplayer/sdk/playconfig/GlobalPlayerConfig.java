/*
 * Holds the process-wide player configuration as an ordered chain of six sources and answers each
 * lookup by asking them in turn. The constructor fixes the order, and the first source that
 * returns something other than a sentinel wins, so a value in an earlier source hides every later
 * one. The update methods feed the sources: cloud maps go to both cloud sources, application text
 * and single set calls go to AppOptions, server replies to Policy, and default texts to
 * AppDefaults and Defaults. Lookups carry a condition map, either the shared mConditions or one
 * built from a media URI.
 */
package com.baidu.cyberplayer.sdk.playconfig;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.InstallBase;
import com.baidu.cyberplayer.sdk.context.ICyberPlayConfig;
import com.baidu.cyberplayer.sdk.statistics.DpNetworkUtils;
import com.baidu.cyberplayer.sdk.utils.CyberFileUtils;
import com.baidu.cyberplayer.sdk.utils.StringUtils;
import com.baidu.cyberplayer.sdk.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 内核播放配置参数管理类
 * 参数始终从{@link #mSources}中获取感兴趣的字段数据，顺序为：
 * !ABTest > AppOptions > ABTest > Policy > AppDefaults > Defaults
 *
 */
public class GlobalPlayerConfig {
    public static final String TAG = "GlobalPlayerConfig";

    /**
     * Shared, mutable condition map used by the overloads without a conditions argument;
     * getConditions hands out this same instance, so callers can change it.
     */
    public Map<String, String> mConditions;

    public List<IPlayerConfig> mSources;

    public HighCloudPlayerConfig mHighCloudPlayerConfig;
    public JsonPlayerConfig mAppOptionsPlayerConfig;
    public CloudPlayerConfig mCloudPlayerConfig;
    public JsonPlayerConfig mPolicyPlayerConfig;
    public JsonPlayerConfig mAppDefaultsPlayerConfig;
    public JsonPlayerConfig mDefaultsPlayerConfig;
    /**
     * Last value passed to updateNetworkType; urlToConditions resolves it again on each call, and
     * it stays 0 until the first update.
     */
    public int mNetWorkType;

    /**
     * Created eagerly when the class loads, so every caller shares one source chain and one
     * condition map.
     */
    public static GlobalPlayerConfig sInstance = new GlobalPlayerConfig();

    private GlobalPlayerConfig() {
        mConditions = new HashMap<>();

        mSources = new ArrayList<>();

        // The add order is the lookup precedence; reordering these lines changes which source
        // wins.
        mSources.add(mHighCloudPlayerConfig = new HighCloudPlayerConfig("!ABTest"));
        mSources.add(mAppOptionsPlayerConfig = new JsonPlayerConfig("AppOptions"));
        mSources.add(mCloudPlayerConfig = new CloudPlayerConfig("ABTest"));
        mSources.add(mPolicyPlayerConfig = new JsonPlayerConfig("Policy"));
        mSources.add(mAppDefaultsPlayerConfig = new JsonPlayerConfig("AppDefaults"));
        mSources.add(mDefaultsPlayerConfig = new JsonPlayerConfig("Defaults"));

        set("user_agent", "dumedia/7.69.0.13");
    }

    public static GlobalPlayerConfig getInstance() {
        return sInstance;
    }

    public void setCondition(String type, String extra) {
        mConditions.put(type, extra);
    }

    public Map<String, String> getConditions() {
        return mConditions;
    }

    public void updateNetworkType(int networkType) {
        mNetWorkType = networkType;
        // Also writes the resolved name into mConditions so the plain get calls see it.
        setCondition("network_type", DpNetworkUtils.resolveNetworkType(networkType));
    }

    /**
     * 以媒体地址生成的条件获取属性当前值
     */
    public String getWithUrl(Uri mediaUri, String key, String def) {
        // The URL-derived map replaces mConditions for this lookup rather than merging with it.
        return get(key, def, urlToConditions(mediaUri));
    }

    /**
     * 从媒体地址中提取匹配条件
     */
    private Map<String, String> urlToConditions(Uri mediaUri) {
        String host = mediaUri.getHost();
        String query = mediaUri.getQuery();
        String vt = UrlUtils.resolveQuery(query, "vt");
        String scenex = UrlUtils.resolveQuery(query, "scenex");

        String extension = "";
        String path = mediaUri.getPath();
        // Checked with contains in this order, so the first match wins: a path holding both .m3u8
        // and .mp4 yields m3u8, and the match need not be at the end.
        if (path.contains(".m3u8")) {
            extension = "m3u8";
        } else if (path.contains(".flv")) {
            extension = "flv";
        } else if (path.contains(".mp4")) {
            extension = "mp4";
        }

        // Hour of day 0 to 23 in the device time zone, so the time_hour condition is always
        // present.
        String hour = "" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String netWorkType = DpNetworkUtils.resolveNetworkType(mNetWorkType);

        // For a path ending in .flv with query vt=1, the map holds the host, vt=1, extension=flv,
        // time_hour and network_type when it resolves; missing parts are left out rather than
        // stored empty.
        Map<String, String> conditions = new HashMap<String, String>();
        if (!TextUtils.isEmpty(host)) {
            conditions.put("host", host);
        }
        if (!TextUtils.isEmpty(vt)) {
            conditions.put("vt", vt);
        }
        if (!TextUtils.isEmpty(scenex)) {
            conditions.put("scenex", scenex);
        }
        if (!TextUtils.isEmpty(extension)) {
            conditions.put("extension", extension);
        }
        if (!TextUtils.isEmpty(hour)) {
            conditions.put("time_hour", hour);
        }
        if (!TextUtils.isEmpty(netWorkType)) {
            conditions.put("network_type", netWorkType);
        }
        return conditions;
    }

    /**
     * 向AppOptions添加配置项
     */
    public void set(String key, String value) {
        set(key, value, null);
    }

    /**
     * 向AppOptions添加配置项
     */
    public void set(String key, String value, LinkedHashMap<String, String> conditions) {
        // AppOptions is second in the chain, so a value set here loses only to a !-prefixed cloud
        // entry for the same key.
        if (mAppOptionsPlayerConfig != null) {
            mAppOptionsPlayerConfig.updateContent(key, value, conditions);
        }
    }

    /**
     * 获取属性当前值
     */
    public String get(String key, String def) {
        return get(key, def, mConditions);
    }

    /**
     * 获取属性当前值
     */
    public String get(String key, String def, Map<String, String> conditions) {
        CyberLog.d(TAG, "========================= get-begin ===========================");
        if (mSources != null && mSources.size() > 0) {
            for (IPlayerConfig config : mSources) {
                // #NULL# is passed as each source's default and used as a sentinel; a source whose
                // stored value is literally #NULL# is treated as having none.
                String value = config.get(key, "#NULL#", conditions);
                CyberLog.d(TAG, "    #" + config.getTag() + "# " + key + ": " + value
                        + ", default: " + def);
                if (!TextUtils.equals(value, "#NULL#")) {
                    return value;
                }
            }
        }
        // Reached when no source has the key or the list is empty.
        return def;
    }

    /**
     * 获取属性当前值
     */
    public int get(String key, int def) {
        return get(key, def, mConditions);
    }

    /**
     * 获取属性当前值
     */
    public int get(String key, int def, Map<String, String> conditions) {
        // The default travels as text, so with no match the string form of def comes back and
        // parses to def again, e.g. def 5 gives "5" then 5.
        String value = get(key, "" + def, conditions);
        // A matched but non-numeric value is parsed with def as the fallback.
        return StringUtils.parseIntegerSafely(value, def);
    }

    /**
     * 获取属性当前值
     */
    public long get(String key, long def) {
        return get(key, def, mConditions);
    }
    /**
     * 获取属性当前值
     */
    public long get(String key, long def, Map<String, String> conditions) {
        String value = get(key, "" + def, conditions);
        // Same text round trip as the int overload, using long parsing.
        return StringUtils.parseLongSafely(value, def);
    }

    /**
     * 获取应用提供的播放配置内容
     */
    private String parseAppPlayConfig(Context context) {
        ICyberPlayConfig playConfig = null;
        if (InstallBase.getCyberMediaContext() != null) {
            playConfig = InstallBase.getCyberMediaContext().getCyberPlayConfig();
        }
        String content = "";
        if (playConfig != null) {
            content = playConfig.getConfigContent();
            // Inline content takes priority; the file name is read only when no inline content is
            // given.
            if (TextUtils.isEmpty(content)) {
                String fileName = playConfig.getConfigFileName();
                if (TextUtils.isEmpty(fileName)) {
                    // With neither content nor file name the empty string is returned and the
                    // caller skips the update.
                    return content;
                }
                content = CyberFileUtils.getJson(fileName, context);
            }
        }
        return content;
    }

    public String getAppPlayerConfigOptions() {
        if (mAppOptionsPlayerConfig != null) {
            return mAppOptionsPlayerConfig.getContent();
        }
        return null;
    }

    public void updateCloudConfig(Map<String, String> configMap) {
        // A null or empty map is ignored, keeping the previous cloud content.
        if (configMap != null && configMap.size() > 0) {
            // The same map goes to both cloud sources: the first reads keys prefixed with !, the
            // second the plain keys, so one map can place values both above and below AppOptions.
            mHighCloudPlayerConfig.setContent(configMap);
            mCloudPlayerConfig.setContent(configMap);
        }
    }

    public void updateAppPlayConfig(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Unlike the default loaders, this goes through updateContent, the same path single
            // set calls use.
            mAppOptionsPlayerConfig.updateContent(content);
        }
    }

    public void updateKernelDefaultConfig(String content) {
        if (!TextUtils.isEmpty(content)) {
            mDefaultsPlayerConfig.setContent(content);
        }
    }

    public void updateAppDefaultsConfig(String content) {
        if (!TextUtils.isEmpty(content)) {
            mAppDefaultsPlayerConfig.setContent(content);
        }
    }

    public void initAppDefaultsConfig(Context context) {
        // A null context skips loading, and AppDefaults stays as it was.
        if (context == null) {
            return;
        }
        String content = parseAppPlayConfig(context);
        if (!TextUtils.isEmpty(content)) {
            updateAppDefaultsConfig(content);
        }
    }

    public void updatePlayServerConfig(String content) {
        if (!TextUtils.isEmpty(content)) {
            // 提取PlayServer中的config内容
            try {
                // Malformed JSON is caught here, leaving the Policy source unchanged.
                JSONObject json = new JSONObject(content);
                // Only the config object of the reply is passed on; when it is absent,
                // optJSONObject yields null and that null is handed to the Policy source.
                JSONObject config = json.optJSONObject("config");
                mPolicyPlayerConfig.setContent(config);
            } catch (Exception e) {
            }
        }
    }
}
