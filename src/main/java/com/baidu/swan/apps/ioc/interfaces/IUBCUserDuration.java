package com.baidu.swan.apps.ioc.interfaces;

import org.json.JSONObject;

/**
 * UBC的sdk上报相关
 */
public interface IUBCUserDuration {

    /**
     * 扩展字段
     * @param eventId eventId
     * @param type type
     * @param stuid stuid
     * @param ext 扩展字段
     */
    void addExt(String eventId, String type, String stuid, JSONObject ext);

    /**
     * 计时打点结束
     * @param eventId eventId
     * @param type type
     */
    void pageEnd(String eventId, String type);

    /**
     * 计时打点开始
     * @param eventId eventId
     * @param type type
     */
    void pageStart(String eventId, String type);
}
