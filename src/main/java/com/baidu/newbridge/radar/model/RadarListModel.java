package com.baidu.newbridge.radar.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class RadarListModel implements KeepAttr {
    private List<RadarItemModel> friendList;
    private List<String> list;
    private List<RadarItemModel> starList;

    public List<RadarItemModel> getFriendList() {
        return friendList;
    }

    public List<String> getList() {
        return list;
    }

    public List<RadarItemModel> getStarList() {
        return starList;
    }
}
