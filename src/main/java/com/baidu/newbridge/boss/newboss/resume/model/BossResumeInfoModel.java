package com.baidu.newbridge.boss.newboss.resume.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossResumeInfoModel implements KeepAttr {
}
