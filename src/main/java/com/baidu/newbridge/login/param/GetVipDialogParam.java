package com.baidu.newbridge.login.param;

import com.baidu.newbridge.utils.KeepAttr;

public class GetVipDialogParam implements KeepAttr {
}
