package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityRightsModel implements KeepAttr {
    public int canClose;
    public int canDelete;
    public int isPop;
}
