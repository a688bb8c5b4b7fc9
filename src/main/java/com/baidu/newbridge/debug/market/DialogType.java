package com.baidu.newbridge.debug.market;

public class DialogType {
}
