package com.baidu.newbridge.company.aibot.model;

import com.baidu.crm.customui.pop.BAListPopItemModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 智能助手联想词，在弹出列表中以联想词本身显示
 */
public class AiBotSugItemModel extends BAListPopItemModel implements KeepAttr {
    private String major;
    private String lightmajor;

    public String getMajor() {
        return major;
    }

    public String getLightmajor() {
        return lightmajor;
    }

    @Override
    public CharSequence getSelectText() {
        return major;
    }
}
