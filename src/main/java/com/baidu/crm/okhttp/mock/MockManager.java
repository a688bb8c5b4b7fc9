package com.baidu.crm.okhttp.mock;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.crm.okhttp.OkHttpRequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 接口 mock 开关：每个登记的路径一条配置（按功能模块分组），仅调试模式生效；
 * 打开 mock 的路径请求 MOCK_BASE_URL + path
 */
public class MockManager {

    private static final String SP_NAME = "okhttp_mock";

    private static final String KEY_CONFIG = "mock_config";

    public static String MOCK_BASE_URL = "";

    private static MockManager instance;

    private final LinkedHashMap<String, MockConfig> configs = new LinkedHashMap<>();

    private boolean debug;

    private MockManager() {
    }

    public static synchronized MockManager getInstance() {
        if (instance == null) {
            instance = new MockManager();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * 登记一个路径，已有的保持原开关
     */
    public void addConfig(String moduleName, String urlPath) {
        if (TextUtils.isEmpty(urlPath) || configs.containsKey(urlPath)) {
            return;
        }
        MockConfig config = new MockConfig();
        config.setModuleName(moduleName);
        config.setUrlPath(urlPath);
        configs.put(urlPath, config);
    }

    public boolean isMockOpen(String urlPath) {
        if (!debug || urlPath == null) {
            return false;
        }
        MockConfig config = configs.get(urlPath);
        return config != null && config.isMock();
    }

    public List<MockConfig> getMockModels() {
        return new ArrayList<>(configs.values());
    }

    /**
     * 读回保存的开关（调试模式）
     */
    public void queryMockConfig() {
        SharedPreferences sp = getPreferences();
        if (!debug || sp == null) {
            return;
        }
        String json = sp.getString(KEY_CONFIG, "");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<MockConfig> saved = new Gson().fromJson(json, new TypeToken<List<MockConfig>>() {
        }.getType());
        if (saved == null) {
            return;
        }
        for (MockConfig item : saved) {
            addConfig(item.getModuleName(), item.getUrlPath());
            MockConfig config = configs.get(item.getUrlPath());
            if (config != null) {
                config.setMock(item.isMock());
            }
        }
    }

    public void saveMockConfig() {
        SharedPreferences sp = getPreferences();
        if (!debug || sp == null) {
            return;
        }
        sp.edit().putString(KEY_CONFIG, new Gson().toJson(getMockModels())).apply();
    }

    private SharedPreferences getPreferences() {
        Context context = OkHttpRequestManager.Companion.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
