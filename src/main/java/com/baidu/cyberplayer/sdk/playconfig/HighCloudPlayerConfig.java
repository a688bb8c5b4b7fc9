/*
 * Reads the same cloud map as its parent but looks each key up under a ! prefix, so a request for
 * k is answered from the entry !k.
 */
package com.baidu.cyberplayer.sdk.playconfig;

import java.util.Map;

/**
 * 云控引擎参数管理类，与CloudPlayerConfig逻辑一致，入参字段名前拼接了！
 */
public class HighCloudPlayerConfig extends CloudPlayerConfig {
    public HighCloudPlayerConfig(String tag) {
        super(tag);
    }

    @Override
    public int get(String key, int def) {
        // The prefixed key no longer starts with cybermedia_abtest_, so these lookups never reach
        // the A/B test interface and use the JSON config or raw map instead.
        return super.get("!" +key, def, null);
    }

    @Override
    public int get(String key, int def, Map<String, String> conditions) {
        return super.get("!" +key, def, conditions);
    }

    @Override
    public String get(String key, String def) {
        return super.get("!" +key, def, null);
    }

    @Override
    public String get(String key, String def, Map<String, String> conditions) {
        return super.get("!" +key, def, conditions);
    }
}
