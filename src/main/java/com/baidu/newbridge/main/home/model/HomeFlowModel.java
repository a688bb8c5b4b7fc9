package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 首页信息流分页数据
 */
public class HomeFlowModel implements KeepAttr {
    private List<HomeFlowItemModel> list;

    public List<HomeFlowItemModel> getList() {
        return list;
    }
}
