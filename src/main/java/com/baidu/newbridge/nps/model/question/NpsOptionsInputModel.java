package com.baidu.newbridge.nps.model.question;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 输入框设置：提示文字与最大长度（不大于 0 表示不限制）
 */
public class NpsOptionsInputModel implements KeepAttr {
    public String placeholder;
    public int maxLength;
}
