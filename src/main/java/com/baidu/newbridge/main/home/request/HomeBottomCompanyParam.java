package com.baidu.newbridge.main.home.request;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.GetParams;

/**
 * 参数：首页底部热榜企业 /app/getHotListAjax（无字段）
 */
public class HomeBottomCompanyParam extends GetParams implements KeepAttr {
}
