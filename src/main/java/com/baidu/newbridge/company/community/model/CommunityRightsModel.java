package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityRightsModel implements KeepAttr {
    public boolean canClose;
    public boolean canDelete;
    public boolean isPop;
}
