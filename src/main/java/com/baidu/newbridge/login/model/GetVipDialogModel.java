package com.baidu.newbridge.login.model;

import com.baidu.newbridge.utils.KeepAttr;

public class GetVipDialogModel implements KeepAttr {
}
