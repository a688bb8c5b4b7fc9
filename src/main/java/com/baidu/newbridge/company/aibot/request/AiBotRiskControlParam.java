package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 风控参数数据
 *
 */
public class AiBotRiskControlParam extends GetParams {
}
