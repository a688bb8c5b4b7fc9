package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ValueSpaceData implements KeepAttr {
    public String end;
    public String start;
}
