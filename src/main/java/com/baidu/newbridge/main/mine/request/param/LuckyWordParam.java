package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 随机祝福语 /usercenter/getLuckyWordAjax：无参数
 */
public class LuckyWordParam implements KeepAttr {
}
