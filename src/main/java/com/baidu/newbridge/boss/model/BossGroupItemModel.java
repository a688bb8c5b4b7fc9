package com.baidu.newbridge.boss.model;

import com.baidu.newbridge.utils.KeepAttr;

public class BossGroupItemModel implements KeepAttr {
    private String groupLogo;
    private String groupLogoWord;
    private String groupName;
    private int memberCount;
    private String groupId;

    public String getGroupLogo() {
        return groupLogo;
    }

    public String getGroupLogoWord() {
        return groupLogoWord;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getGroupId() {
        return groupId;
    }
}
