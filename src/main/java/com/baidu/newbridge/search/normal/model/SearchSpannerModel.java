package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

public class SearchSpannerModel implements KeepAttr {
}
