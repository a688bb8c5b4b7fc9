package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * H5 拨打电话的参数
 */
public class CallModel implements KeepAttr {
    private String number;

    public String getNumber() {
        return number;
    }
}
