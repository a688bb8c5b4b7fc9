package com.baidu.newbridge.company.aibot.websocket.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 流程卡片：提问与选项
 */
public class WSProcedureCardModel implements KeepAttr {
    private String question;
    private List<WSProcedureCardItemModel> options;

    public String getQuestion() {
        return question;
    }

    public List<WSProcedureCardItemModel> getOptions() {
        return options;
    }
}
