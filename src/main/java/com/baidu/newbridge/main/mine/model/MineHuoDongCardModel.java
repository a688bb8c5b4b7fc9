package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 个人中心活动卡片（本地缓存时用 list 保存整组卡片）
 */
public class MineHuoDongCardModel implements KeepAttr {
    private String name;
    private String link;
    private String isShowRedPoint;
    private List<MineHuoDongCardModel> list;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getIsShowRedPoint() {
        return isShowRedPoint;
    }

    public void setIsShowRedPoint(String isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }

    public List<MineHuoDongCardModel> getList() {
        return list;
    }

    public void setList(List<MineHuoDongCardModel> list) {
        this.list = list;
    }
}
