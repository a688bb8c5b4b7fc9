package com.baidu.newbridge.search.normal.model.card;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BigCardGroupModel implements KeepAttr {
    private String groupname;
    private String bidcount;
    private List<BigCardGroupListModel> list;
    private String gid;

    public String getGroupname() {
        return groupname;
    }

    public String getBidcount() {
        return bidcount;
    }

    public List<BigCardGroupListModel> getList() {
        return list;
    }

    public String getGid() {
        return gid;
    }
}
