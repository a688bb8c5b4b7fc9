/*
 * Query parameters for loading types, carrying pid, sid and an isSupplier flag as strings.
 */
package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 类型参数数据
 *
 */
public class AiBotTypesParam extends GetParams {
    public String pid;
    public String sid;
    public String isSupplier;
}
