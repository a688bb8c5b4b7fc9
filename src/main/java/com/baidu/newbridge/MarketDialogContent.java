package com.baidu.newbridge;

import com.baidu.crm.marketdialog.model.B2bLevitatedSphere;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 触达配置的一项内容：悬浮球
 */
public class MarketDialogContent implements KeepAttr {

    private B2bLevitatedSphere levitatedSphere;

    public B2bLevitatedSphere getLevitatedSphere() {
        return levitatedSphere;
    }
}
