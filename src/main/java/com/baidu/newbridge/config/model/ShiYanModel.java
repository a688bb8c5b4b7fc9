package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.HashMap;

/**
 * 实验数据的数据结构
 */
public class ShiYanModel extends HashMap<String, String> implements KeepAttr {
}
