package com.baidu.newbridge.config.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.HashMap;

/**
 * 本地生成的实验分组（sid -> 分组号），在服务端分组拿不到时使用。
 */
public class AppShiYanModel extends HashMap<String, String> implements KeepAttr {
}
