package com.baidu.newbridge.expert.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class ExpertRoomDetailParam implements KeepAttr {
    private String dataId;
    private String subTab;

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setSubTab(String subTab) {
        this.subTab = subTab;
    }
}
