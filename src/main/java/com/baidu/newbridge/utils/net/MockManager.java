/*
 * Keeps a table of per-URL-path mock switches, filled only in debug runs, which isMock reads to
 * say whether a path is mocked. Entries come from addConfig, from addConfigs, or from preferences
 * through loadConfigs, and saveConfigs writes the whole table back as a JSON list. The
 * LinkedHashMap is keyed by path, so the saved list keeps insertion order and the first entry
 * added for a path wins.
 */
package com.baidu.newbridge.utils.net;

import android.text.TextUtils;

import com.baidu.newbridge.debug.view.Debug;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.utils.function.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口测试管理
 */
public class MockManager {

    /**
     * 存放配置信息的key
     */
    public static String mockUrlKey = "mock_url_key";
    /**
     * url前缀
     */
    public static String mockBaseUrl = "https://easy-mock.bookset.io/mock/MOCK_PROJECT_ID/crm/web/b2b";

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static MockManager instance;
    /**
     * 接口列表, LinkedHashMap保持顺序一致
     */
    private LinkedHashMap<String, MockConfig> configs = new LinkedHashMap<>();

    private MockManager() {
    }

    public static MockManager getInstance() {
        if (instance == null) {
            instance = new MockManager();
        }
        return instance;
    }

    /**
     * 添加匹配配置
     *
     * @param urlPath
     * @param isMock
     */
    public void addConfig(String moduleName, String urlPath, boolean isMock) {
        // Empty paths and non-debug runs add nothing; since this is the only place entries are
        // put, isMock returns false for every path outside debug.
        if (TextUtils.isEmpty(urlPath) || !Debug.getInstance().isDebug()) {
            return;
        }
        // An existing path is left untouched, so whichever add ran first for a path decides its
        // flag, and later adds with another flag are ignored.
        if (getConfig(urlPath) == null) {
            MockConfig mockConfig = new MockConfig();
            mockConfig.setMock(isMock);
            mockConfig.setModuleName(moduleName);
            mockConfig.setUrlPath(urlPath);
            configs.put(urlPath, mockConfig);
        }
    }

    /**
     * 添加匹配配置
     *
     * @param configs
     */
    public void addConfigs(List<MockConfig> configs) {
        if (configs == null || configs.size() == 0) {
            return;
        }
        // Each entry goes through addConfig, so the same debug, empty-path and duplicate rules
        // apply to the list.
        for (MockConfig config : configs) {
            addConfig(config.getModuleName(), config.getUrlPath(), config.isMock());
        }
    }

    /**
     * 保存新的配置
     */
    public void saveConfigs() {
        if (!Debug.getInstance().isDebug()) {
            return;
        }
        // Serializes the values in insertion order; loadConfigs later feeds that list back through
        // addConfigs.
        String json = GsonUtils.toJson(MockManager.getInstance().getConfigList());
        PreferencesUtil.putString(mockUrlKey, json);
    }

    /**
     * 加载配置
     */
    public void loadConfigs() {
        if (!Debug.getInstance().isDebug()) {
            return;
        }
        String json = PreferencesUtil.getString(mockUrlKey, "");
        // If parsing yields null or an empty list, addConfigs returns without adding anything.
        List<MockConfig> configs = GsonUtils.fromJson(json, new TypeToken<List<MockConfig>>() {
        }.getType());
        //添加匹配配置
        addConfigs(configs);
    }

    /**
     * 通过url判断是否测试环境
     *
     * @param urlPath
     */
    public boolean isMock(String urlPath) {
        MockConfig config = getConfig(urlPath);
        if (config != null) {
            return config.isMock();
        }
        // Paths with no entry are treated as not mocked.
        return false;
    }

    /**
     * 接口列表
     */
    public ArrayList<MockConfig> getConfigList() {
        // Builds a new list on each call, so callers can change it without touching the map; the
        // MockConfig objects in it are the same ones the map holds.
        ArrayList<MockConfig> configs = new ArrayList<>();
        for (Map.Entry<String, MockConfig> item : this.configs.entrySet()) {
            configs.add(item.getValue());
        }
        return configs;
    }

    private MockConfig getConfig(String urlPath) {
        return configs.get(urlPath);
    }

}
