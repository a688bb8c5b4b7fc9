package com.baidu.newbridge.boss.risk.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.ArrayList;
import java.util.List;

public class BossUnionData implements KeepAttr {
    private List<BossUnionDataItem> showList;
    private List<BossUnionDataItem> list;
    private String level;
    private String code;
    private String name;

    public List<BossUnionDataItem> getShowList() {
        return showList;
    }

    public void setShowList(List<BossUnionDataItem> showList) {
        this.showList = showList;
    }

    public List<BossUnionDataItem> getList() {
        return list;
    }

    public String getLevel() {
        return level;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
