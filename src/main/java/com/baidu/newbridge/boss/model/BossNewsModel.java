package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossNewsModel implements KeepAttr {
}
