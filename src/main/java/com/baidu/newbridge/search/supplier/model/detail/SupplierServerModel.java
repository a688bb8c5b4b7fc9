package com.baidu.newbridge.search.supplier.model.detail;

import com.baidu.newbridge.utils.KeepAttr;

public class SupplierServerModel implements KeepAttr {
}
