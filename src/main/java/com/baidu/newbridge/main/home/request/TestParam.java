package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：下载数 /downreport/getDownNumAjax（无字段）
 */
public class TestParam extends GetParams implements KeepAttr {
}
