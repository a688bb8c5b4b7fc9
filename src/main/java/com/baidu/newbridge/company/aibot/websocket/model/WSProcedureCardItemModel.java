package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 流程卡片的一个选项
 */
public class WSProcedureCardItemModel implements KeepAttr {
    private String name;

    public String getName() {
        return name;
    }
}
