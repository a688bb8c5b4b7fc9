package com.baidu.newbridge.nps.model.question;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 原因选项；input 不为空时选中后显示输入框
 */
public class NpsOptionsModel implements KeepAttr {
    public String code;
    public String label;
    public NpsOptionsInputModel input;
}
