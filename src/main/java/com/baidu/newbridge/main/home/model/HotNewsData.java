package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 最新舆情 /yuqing/latestLyricalAjax（调用方不读取其中字段）
 */
public class HotNewsData implements KeepAttr {
}
