package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 最新舆情 /yuqing/latestLyricalAjax：类型与页码（字符串）
 */
public class HotNewsDataParam extends GetParams implements KeepAttr {

    private String type;

    private String p;

    public void setType(String type) {
        this.type = type;
    }

    public void setP(String p) {
        this.p = p;
    }
}
