package com.baidu.newbridge.search.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HotWordViewModel implements KeepAttr {
}
