package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 行业分类入参数据
 *
 */
public class AiBotCategoryParam extends GetParams {
}
