package com.baidu.newbridge.boss.dynamic.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class BossDynamicExportParam implements KeepAttr {
}
