package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 个人中心信息 /apps/getUserCenterInfoAjax
 */
public class MineUserCenterInfoModel implements KeepAttr {
    private MineUserCenterMemberModel member;
    private List<MineUserCenterItemModel> recommend;
    private List<MineUserCenterItemModel> community;
    private List<MineUserCenterItemModel> common;

    public MineUserCenterMemberModel getMember() {
        return member;
    }

    public List<MineUserCenterItemModel> getRecommend() {
        return recommend;
    }

    public List<MineUserCenterItemModel> getCommunity() {
        return community;
    }

    public List<MineUserCenterItemModel> getCommon() {
        return common;
    }
}
