package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 个人中心功能入口
 */
public class MineUserCenterItemModel implements KeepAttr {
    private String title;
    private String subTitle;
    private String icon;
    private String img;
    private String tag;
    private String jumpUrl;
    private boolean dot;
    private boolean needLogin;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getTag() {
        return tag;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isDot() {
        return dot;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
