/*
 * Keeps the splash-screen setting as a raw JSON string and parses it into a ScreenConfigModel on
 * demand.
 */
package com.baidu.newbridge.config.model;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.splash.model.ScreenConfigModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 闪屏的数据
 */
public class ScreenModel implements KeepAttr {
    public String aiqichaScreenShowSetting;
    /**
     * Marked transient so serialization leaves it out; it is rebuilt from the raw string.
     */
    public transient ScreenConfigModel configModel;

    public String getAiqichaScreenShowSetting() {
        return aiqichaScreenShowSetting;
    }

    public ScreenConfigModel getConfigModel() {
        // 首次访问时从JSON字符串解析并缓存
        if (configModel == null) {
            configModel = GsonHelper.fromJson(aiqichaScreenShowSetting, ScreenConfigModel.class);
        }
        return configModel;
    }

    /**
     * This does not clear configModel, so once getConfigModel has run, the cached object still
     * reflects the earlier string.
     */
    public void setAiqichaScreenShowSetting(String aiqichaScreenShowSetting) {
        this.aiqichaScreenShowSetting = aiqichaScreenShowSetting;
    }

    public void setConfigModel(ScreenConfigModel configModel) {
        this.configModel = configModel;
    }
}
