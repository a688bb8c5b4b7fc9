package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 首页会员提示 /app/homeCommonInfoAjax
 */
public class HomeSVIPTipModel implements KeepAttr {
    private TopRightCorner topRightCorner;

    public TopRightCorner getTopRightCorner() {
        return topRightCorner;
    }

    /**
     * 右上角会员入口
     */
    public static class TopRightCorner implements KeepAttr {
        private String titleImg;
        private String jumpUrl;

        public String getTitleImg() {
            return titleImg;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
