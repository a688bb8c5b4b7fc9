package com.baidu.newbridge.shell.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 处理过程的一条记录：列入原因、列入日期、作出决定机关
 */
public class ShellSpecial3ItemModel implements KeepAttr {
    private String enterReason;
    private String enterDate;
    private String enterAuthority;

    public String getEnterReason() {
        return enterReason;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public String getEnterAuthority() {
        return enterAuthority;
    }
}
