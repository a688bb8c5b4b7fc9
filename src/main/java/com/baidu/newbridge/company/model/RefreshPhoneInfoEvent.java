package com.baidu.newbridge.company.model;

import com.baidu.newbridge.utils.KeepAttr;

public class RefreshPhoneInfoEvent implements KeepAttr {
}
