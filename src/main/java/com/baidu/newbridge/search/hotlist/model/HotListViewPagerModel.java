package com.baidu.newbridge.search.hotlist.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class HotListViewPagerModel implements KeepAttr {
    private List<HotListViewItemModel> ent;
    private List<HotListViewItemModel> person;

    public List<HotListViewItemModel> getEnt() {
        return ent;
    }

    public List<HotListViewItemModel> getPerson() {
        return person;
    }
}
