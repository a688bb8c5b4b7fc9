package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ShellNewItemModel implements KeepAttr {
}
