package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 个人中心会员卡
 */
public class MineUserCenterMemberModel implements KeepAttr {
    private String titleImg;
    private String buttonName;
    private String bottomTitle;
    private String subTitle;
    private String deadlineTime;
    private String jumpUrl;
    private String pvipUrl;
    private String pvipUpdateDesc;
    private String rightsDesc;
    private int svipRightsCountNumber;
    private int pvipRightsCountNumber;
    private List<MineRightsItemModel> svipRightsDescList;
    private List<MineRightsItemModel> pvipRightsDescList;
    private boolean SVIP;
    private boolean SVIPPro;
    private boolean SVIPComPackage;

    public String getTitleImg() {
        return titleImg;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getBottomTitle() {
        return bottomTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPvipUrl() {
        return pvipUrl;
    }

    public String getPvipUpdateDesc() {
        return pvipUpdateDesc;
    }

    public String getRightsDesc() {
        return rightsDesc;
    }

    public int getSvipRightsCountNumber() {
        return svipRightsCountNumber;
    }

    public int getPvipRightsCountNumber() {
        return pvipRightsCountNumber;
    }

    public List<MineRightsItemModel> getSvipRightsDescList() {
        return svipRightsDescList;
    }

    public List<MineRightsItemModel> getPvipRightsDescList() {
        return pvipRightsDescList;
    }

    public boolean isSVIP() {
        return SVIP;
    }

    public boolean isSVIPPro() {
        return SVIPPro;
    }

    public boolean isSVIPComPackage() {
        return SVIPComPackage;
    }
}
