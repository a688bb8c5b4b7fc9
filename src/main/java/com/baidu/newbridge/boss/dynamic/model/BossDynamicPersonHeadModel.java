package com.baidu.newbridge.boss.dynamic.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossDynamicPersonHeadModel implements KeepAttr {
}
