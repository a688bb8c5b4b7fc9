package com.baidu.newbridge.search.hotlist.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PersonHotListModel implements KeepAttr {
}
