/*
 * Query parameters for suggestion words: a type and the query text typed so far.
 */
package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 联想词入参数据
 *
 */
public class AiBotSugParam extends GetParams implements KeepAttr {
    public String type;
    public String query;
}
