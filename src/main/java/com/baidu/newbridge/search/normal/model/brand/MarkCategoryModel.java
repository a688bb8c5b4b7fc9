package com.baidu.newbridge.search.normal.model.brand;

import com.baidu.newbridge.utils.KeepAttr;

public class MarkCategoryModel implements KeepAttr {
}
