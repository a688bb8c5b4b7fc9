/*
 * Holds a coordinate pair and a distance. Distance starts as the string "1", while lat and lon
 * stay 0.0 until the caller assigns them.
 */
package com.baidu.newbridge.location.request.fast;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 获取关联AOI列表接口 参数
 */
public class MapRelatedAoiListParam extends GetParams {

    public String f;
    /**
     * 经纬度
     */
    public double lat;
    public double lon;
    /**
     * 距离，默认1
     */
    public String distance = "1";

}
