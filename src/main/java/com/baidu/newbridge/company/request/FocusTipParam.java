package com.baidu.newbridge.company.request;

import com.baidu.newbridge.utils.KeepAttr;

public class FocusTipParam implements KeepAttr {
}
