package com.baidu.newbridge.search.normal.condition.item;

import com.baidu.newbridge.utils.KeepAttr;

public class HotWordViewModel implements KeepAttr {
}
