package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class ExpertRoomListModel implements KeepAttr {
    private List<ExpertRoomItemModel> selected;
    private List<ExpertRoomItemModel> all;

    public List<ExpertRoomItemModel> getSelected() {
        return selected;
    }

    public List<ExpertRoomItemModel> getAll() {
        return all;
    }
}
