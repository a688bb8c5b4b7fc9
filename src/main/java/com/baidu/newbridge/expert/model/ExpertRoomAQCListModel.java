package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class ExpertRoomAQCListModel implements KeepAttr {
    private List<ExpertRoomItemModel> list;

    public void setList(List<ExpertRoomItemModel> list) {
        this.list = list;
    }
}
