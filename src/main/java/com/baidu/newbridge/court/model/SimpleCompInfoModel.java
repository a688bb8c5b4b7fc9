package com.baidu.newbridge.court.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 开庭公告页头部的公司简要信息
 */
public class SimpleCompInfoModel implements KeepAttr {

    private Object entInfo;

    public Object getEntInfo() {
        return entInfo;
    }
}
