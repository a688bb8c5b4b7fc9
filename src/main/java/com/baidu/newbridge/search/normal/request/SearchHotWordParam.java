package com.baidu.newbridge.search.normal.request;

import com.baidu.newbridge.utils.net.GetParams;

/**
 * 热搜词
 */
public class SearchHotWordParam extends GetParams {
}
