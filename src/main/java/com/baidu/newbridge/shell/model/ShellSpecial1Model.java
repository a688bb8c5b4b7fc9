package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ShellSpecial1Model implements KeepAttr {
}
