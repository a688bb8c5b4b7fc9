package com.baidu.newbridge.radar.model;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.ArrayList;
import java.util.List;

public class RadarListModel implements KeepAttr {
    private ArrayList<RadarItemModel> friendList;
    private ArrayList<RadarItemModel> list;
    private ArrayList<RadarItemModel> starList;

    public ArrayList<RadarItemModel> getFriendList() {
        return friendList;
    }

    public ArrayList<RadarItemModel> getList() {
        return list;
    }

    public ArrayList<RadarItemModel> getStarList() {
        return starList;
    }

    public void setFriendList(ArrayList<RadarItemModel> friendList) {
        this.friendList = friendList;
    }

    public void setList(ArrayList<RadarItemModel> list) {
        this.list = list;
    }

    public void setStarList(ArrayList<RadarItemModel> starList) {
        this.starList = starList;
    }

    /**
     * 三个列表合在一起：星标、list、好友，空列表跳过
     */
    public List<RadarItemModel> getAllItem() {
        List<RadarItemModel> all = new ArrayList<>();
        if (starList != null) {
            all.addAll(starList);
        }
        if (list != null) {
            all.addAll(list);
        }
        if (friendList != null) {
            all.addAll(friendList);
        }
        return all;
    }

    /**
     * 三个列表都为空
     */
    public boolean isEmpty() {
        return ListUtil.isEmpty(starList) && ListUtil.isEmpty(list) && ListUtil.isEmpty(friendList);
    }
}
