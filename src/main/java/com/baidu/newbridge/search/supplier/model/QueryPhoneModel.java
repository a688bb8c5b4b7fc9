package com.baidu.newbridge.search.supplier.model;

import com.baidu.newbridge.utils.KeepAttr;

public class QueryPhoneModel implements KeepAttr {
}
