package com.baidu.newbridge.company.aibot.websocket.param;

import java.util.List;
import java.util.Map;

/**
 * 建立长连接时发送的开场参数：入口、来源、实验 sid 与企服参数
 */
public class WSStartParam extends BaseMsgParam {
    public int entry;
    private int source;
    private List<String> sid;
    private Map<String, Object> qifuParam;

    public void setSource(int source) {
        this.source = source;
    }

    public void setSid(List<String> sid) {
        this.sid = sid;
    }

    public void setQifuParam(Map<String, Object> qifuParam) {
        this.qifuParam = qifuParam;
    }
}
