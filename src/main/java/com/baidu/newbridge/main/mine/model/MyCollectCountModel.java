package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

public class MyCollectCountModel implements KeepAttr {
}
