package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 关闭红点 /app/closeRedPointAjax
 */
public class CloseReadPointParam implements KeepAttr {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
