package com.baidu.newbridge.location.request.fast;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 读取AOI下的筛选项数据接口 参数
 */
public class MapAoiFilterDataParam extends GetParams {

}
