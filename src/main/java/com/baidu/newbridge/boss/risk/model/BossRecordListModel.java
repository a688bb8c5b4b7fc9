package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossRecordListModel implements KeepAttr {
}
