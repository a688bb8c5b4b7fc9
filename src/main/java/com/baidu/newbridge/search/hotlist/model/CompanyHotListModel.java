package com.baidu.newbridge.search.hotlist.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CompanyHotListModel implements KeepAttr {
}
