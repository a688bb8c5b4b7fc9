package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 首页配置 /apps/getHomePageConfigAjax
 */
public class HomeNewSkinModel implements KeepAttr {
    private SkinConfigModel skinConfigModel;

    public SkinConfigModel getSkinConfigModel() {
        return skinConfigModel;
    }
}
