package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * /public/config/get 返回的首页皮肤配置
 */
public class HomeSkinModel implements KeepAttr {
    private SkinConfigModel skinConfigModel;

    public SkinConfigModel getSkinConfigModel() {
        return skinConfigModel;
    }
}
