/*
 * Request parameters for the contact card, carrying one sid value.
 */
package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 留资卡参数数据
 *
 */
public class AiBotContactParam extends GetParams {
    public String sid;
}
