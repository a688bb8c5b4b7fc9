/*
 * Plain holder of two public string fields, with request behaviour inherited from GetParams.
 */
package com.baidu.newbridge.location.request.fast;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 读取AOI下的派驻聚合数据接口 参数
 */
public class MapAoiAggDataParam extends GetParams {

    public String aggType;
    public String f;

}
