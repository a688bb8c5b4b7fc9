package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HaoKanDetailModel implements KeepAttr {
}
