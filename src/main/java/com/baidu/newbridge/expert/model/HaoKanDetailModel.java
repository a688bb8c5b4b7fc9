package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 好看视频详情：当前视频（selected）与其下的相关视频列表
 */
public class HaoKanDetailModel implements KeepAttr {
    private HaoKanItemModel selected;
    private List<HaoKanItemModel> list;

    public HaoKanItemModel getSelected() {
        return selected;
    }

    public List<HaoKanItemModel> getList() {
        return list;
    }
}
