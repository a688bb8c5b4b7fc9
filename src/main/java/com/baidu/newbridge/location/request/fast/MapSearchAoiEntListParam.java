/*
 * Holds an id plus paging fields. page stays 0 unless set, and size asks for 10 items per page.
 */
package com.baidu.newbridge.location.request.fast;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 获取AOI抽象企业列表 参数
 */
public class MapSearchAoiEntListParam extends GetParams {

    public String id;
    public int page;
    public int size = 10;

}
