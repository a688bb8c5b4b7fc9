package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

public class MineLabelModel1 implements KeepAttr {
}
