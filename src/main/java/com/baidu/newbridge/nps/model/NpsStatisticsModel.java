package com.baidu.newbridge.nps.model;

import com.baidu.newbridge.utils.KeepAttr;

public class NpsStatisticsModel implements KeepAttr {
}
