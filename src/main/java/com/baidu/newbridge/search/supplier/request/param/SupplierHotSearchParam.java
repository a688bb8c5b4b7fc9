package com.baidu.newbridge.search.supplier.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class SupplierHotSearchParam implements KeepAttr {
}
