/*
 * Resolves player option values from a cloud-delivered string map. A lookup first sends keys
 * beginning with cybermedia_abtest_ to the media context's A/B test interface when one is
 * installed. Otherwise it uses a JSON config built from the map when the map carries .rules or
 * .groups entries, and only when no such config exists does it read the raw map directly. Outside
 * the A/B test branch, lookups return the default until setContent has supplied a map, and each
 * accepted map replaces both the raw map and the derived JSON config.
 */
package com.baidu.cyberplayer.sdk.playconfig;

import android.text.TextUtils;

import com.baidu.cyberplayer.sdk.CyberLog;
import com.baidu.cyberplayer.sdk.InstallBase;
import com.baidu.cyberplayer.sdk.context.ICyberMediaContext;
import com.baidu.cyberplayer.sdk.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 云控引擎参数管理类
 */
public class CloudPlayerConfig extends PlayerConfig {
    public static final String TAG = "CloudPlayerConfig";

    /**
     * Raw cloud map from the last accepted setContent; it is read only while mJsonPlayerConfig is
     * null.
     */
    public HashMap<String, String> mAbOptions;
    /**
     * Non-null only when the last map had a .rules or .groups key whose text parsed without an
     * exception; it then shadows mAbOptions entirely.
     */
    public JsonPlayerConfig mJsonPlayerConfig;

    public CloudPlayerConfig(String tag) {
        super(tag);
    }

    @Override
    public String get(String key, String def) {
        return get(key, def, null);
    }

    @Override
    public int get(String key, int def) {
        return get(key, def, null);
    }

    @Override
    public String get(String key, String def, Map<String, String> conditions) {
        String value = def;

        ICyberMediaContext context = InstallBase.getCyberMediaContext();
        // The prefix check runs on the key exactly as received, so a subclass that prefixes keys
        // before calling here never reaches the A/B test interface for them.
        if (context != null && context.getAbTestInterface() != null && key != null
                && key.startsWith("cybermedia_abtest_")) {
            CyberLog.d(TAG, "get string from ICyberMediaContext, key: " + key);
            value = context.getAbTestInterface().getSwitch(key, def);
        } else if (mJsonPlayerConfig != null) {
            // Once a JSON config exists, a key missing from it falls back to def and mAbOptions is
            // not consulted.
            value = mJsonPlayerConfig.get(key, def, conditions);
        } else if (mAbOptions != null) {
            String option = mAbOptions.get(key);
            // An empty string counts as absent, so def is kept.
            if (!TextUtils.isEmpty(option)) {
                value = option;
            }
        }
        return value;
    }

    @Override
    public int get(String key, int def, Map<String, String> conditions) {
        int value = def;

        ICyberMediaContext context = InstallBase.getCyberMediaContext();
        if (context != null && context.getAbTestInterface() != null && key != null
                && key.startsWith("cybermedia_abtest_")) {
            CyberLog.d(TAG, "get int from ICyberMediaContext, key: " + key);
            value = context.getAbTestInterface().getSwitch(key, def);
        } else if (mJsonPlayerConfig != null) {
            value = mJsonPlayerConfig.get(key, def, conditions);
        } else if (mAbOptions != null) {
            String option = mAbOptions.get(key);
            if (!TextUtils.isEmpty(option)) {
                // A non-numeric entry such as "abc" is handed to the parser with def as its
                // fallback.
                value = StringUtils.parseIntegerSafely(option, def);
            }
        }
        return value;
    }

    @Override
    public void setContent(Object content) {
        // Only HashMap instances are accepted; any other object, including other Map classes, is
        // ignored and the previous state stays. The cast does not check that keys and values are
        // strings.
        if (content instanceof HashMap<?, ?>) {
            mAbOptions = (HashMap<String, String>) content;
            parseOptions(mAbOptions);
        }
    }

    private void parseOptions(HashMap<String, String> options) {
        // Cleared first so a policy from an earlier map never survives a new one, including when
        // the new map is empty or fails to parse.
        mJsonPlayerConfig = null;
        if (options == null || options.size() <= 0) {
            return;
        }
        try {
            boolean hasRulesOrGroups = false;
            Set<String> keys = options.keySet();
            for (String key : keys) {
                if (TextUtils.equals(key, ".rules") || TextUtils.equals(key, ".groups")) {
                    hasRulesOrGroups = true;
                    break;
                }
            }
            if (hasRulesOrGroups) {
                // 解析本地策略配置
                JSONObject localPolicy = new JSONObject();
                for (Map.Entry<String, String> entry : options.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.equals(key, ".rules")) {
                        // The .rules value must be JSON array text and .groups JSON object text;
                        // every other value is stored as a plain string. For example
                        // {".rules":"[...]","k":"1"} becomes a JSON object with an array under
                        // .rules and the string 1 under k.
                        localPolicy.put(key, new JSONArray(value));
                    } else if (TextUtils.equals(key, ".groups")) {
                        localPolicy.put(key, new JSONObject(value));
                    } else {
                        localPolicy.put(key, value);
                    }
                }
                JsonPlayerConfig jsonConfig = new JsonPlayerConfig(getTag());
                jsonConfig.setContent(localPolicy);
                // Assigned only after the JSON object is built, so a malformed .rules or .groups
                // text throws before this point, leaves mJsonPlayerConfig null and lookups use the
                // raw map.
                mJsonPlayerConfig = jsonConfig;
            }
        } catch (Exception e) {
        }
    }
}
