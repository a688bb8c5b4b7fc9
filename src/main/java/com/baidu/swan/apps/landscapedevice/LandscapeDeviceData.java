package com.baidu.swan.apps.landscapedevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏设备页的服务端数据：模块 1 为右侧 banner，模块 2 为推荐的小程序
 * (每个模块：{"module_type":1|2,"list":[{"appName","appId","imageUrl","schema"}]})
 */
public class LandscapeDeviceData {
    public static final int MODULE_TYPE_BANNER = 1;
    public static final int MODULE_TYPE_RECOMMEND = 2;
    public static final String KEY_LIST = "list";

    private final List<LandscapeDeviceDataModel> mBannerData = new ArrayList<>();
    private final List<LandscapeDeviceDataModel> mRecommendData = new ArrayList<>();

    /**
     * 解析接口返回（或缓存）的模块列表；为空时两个列表都为空
     */
    @NonNull
    public static LandscapeDeviceData parseFromJsonArray(@Nullable JSONArray modules) {
        LandscapeDeviceData data = new LandscapeDeviceData();
        if (modules == null) {
            return data;
        }
        for (int i = 0; i < modules.length(); i++) {
            JSONObject module = modules.optJSONObject(i);
            if (module == null) {
                continue;
            }
            int type = module.optInt(LandscapeDeviceDataManager.KEY_MODULE_TYPE);
            List<LandscapeDeviceDataModel> target = type == MODULE_TYPE_BANNER ? data.mBannerData
                    : type == MODULE_TYPE_RECOMMEND ? data.mRecommendData : null;
            JSONArray list = module.optJSONArray(KEY_LIST);
            if (target == null || list == null) {
                continue;
            }
            for (int j = 0; j < list.length(); j++) {
                JSONObject item = list.optJSONObject(j);
                if (item != null) {
                    target.add(new LandscapeDeviceDataModel(item.optString("appName"),
                            item.optString("appId"), item.optString("imageUrl"), item.optString("schema")));
                }
            }
        }
        return data;
    }

    @NonNull
    public List<LandscapeDeviceDataModel> getBannerData() {
        return mBannerData;
    }

    @NonNull
    public List<LandscapeDeviceDataModel> getRecommendData() {
        return mRecommendData;
    }
}
