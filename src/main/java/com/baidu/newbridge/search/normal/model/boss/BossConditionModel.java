package com.baidu.newbridge.search.normal.model.boss;

import com.baidu.newbridge.utils.KeepAttr;

public class BossConditionModel implements KeepAttr {
}
