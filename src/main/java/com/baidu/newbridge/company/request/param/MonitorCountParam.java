package com.baidu.newbridge.company.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class MonitorCountParam implements KeepAttr {
}
