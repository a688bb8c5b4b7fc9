package com.baidu.newbridge;

import android.text.TextUtils;

import com.baidu.crm.utils.GsonUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.main.home.model.SkinConfigModel;

/**
 * 首页皮肤配置的本地缓存（含已下载背景图的文件路径）
 */
public class SkinConfigCache {

    private static final String KEY_HOME_SKIN_CONFIG = "KEY_HOME_SKIN_CONFIG";

    private static volatile SkinConfigCache instance;

    public static SkinConfigCache getInstance() {
        if (instance == null) {
            synchronized (SkinConfigCache.class) {
                if (instance == null) {
                    instance = new SkinConfigCache();
                }
            }
        }
        return instance;
    }

    public void save(SkinConfigModel config) {
        if (config == null) {
            return;
        }
        PreferencesUtil.putString(KEY_HOME_SKIN_CONFIG, GsonUtils.toJson(config));
    }

    /**
     * 缓存的配置；没有缓存或缓存无法解析时为 null
     */
    public SkinConfigModel get() {
        String json = PreferencesUtil.getString(KEY_HOME_SKIN_CONFIG, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, SkinConfigModel.class);
        } catch (Exception e) {
            return null;
        }
    }
}
