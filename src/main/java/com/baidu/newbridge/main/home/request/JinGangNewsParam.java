package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：舆情数据标记 /yuqing/dataSignAjax（无字段）
 */
public class JinGangNewsParam extends GetParams implements KeepAttr {
}
