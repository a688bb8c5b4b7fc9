package com.baidu.newbridge.main.mine.set.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 保存一类通知的开关：type 为通知类型，isOpen 为 "1" 开 / "0" 关
 */
public class SaveNoticeStatusParam implements KeepAttr {

    public String type;

    public String isOpen;
}
