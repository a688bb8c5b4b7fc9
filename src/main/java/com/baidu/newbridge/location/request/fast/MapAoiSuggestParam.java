/*
 * Holds two unset public string fields on top of GetParams.
 */
package com.baidu.newbridge.location.request.fast;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 获取AOI推荐接口 参数
 */
public class MapAoiSuggestParam extends GetParams {

    public String f;
    public String q;

}
