package com.baidu.newbridge.search.normal.request.brand.param;

import com.baidu.newbridge.utils.KeepAttr;

public class MarkCategoryParam implements KeepAttr {
}
