package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.expert.model.ExpertRoomItemModel.ListModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class ExpertRoomDetailModel implements KeepAttr {
    private ListModel detail;
    private List<ExpertRoomItemModel.ListModel> list;

    public ListModel getDetail() {
        return detail;
    }

    public List<ExpertRoomItemModel.ListModel> getList() {
        return list;
    }
}
