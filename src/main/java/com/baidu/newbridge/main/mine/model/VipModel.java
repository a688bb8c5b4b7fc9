package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 会员信息 /usercenter/getvipinfoajax：三种会员产品各自的状态与到期时间
 */
public class VipModel implements KeepAttr {

    /**
     * 1 表示是会员
     */
    private int vip;

    private int isDisplayPop;

    private VipItemModel svip;

    private VipItemModel svipnew;

    private VipItemModel svippro;

    public int getVip() {
        return vip;
    }

    public int getIsDisplayPop() {
        return isDisplayPop;
    }

    public VipItemModel getSvip() {
        return svip;
    }

    public VipItemModel getSvipnew() {
        return svipnew;
    }

    public VipItemModel getSvippro() {
        return svippro;
    }

    /**
     * 专业会员生效中
     */
    public boolean checkSVIPRO() {
        return svippro != null && svippro.getStatus() == 1;
    }

    /**
     * 超级会员（老版）生效中
     */
    public boolean checkSVIP() {
        return svip != null && svip.getStatus() == 1;
    }

    /**
     * 超级会员（新版）生效中
     */
    public boolean checkSVIPNEW() {
        return svipnew != null && svipnew.getStatus() == 1;
    }

    /**
     * 任一种超级会员（老版、新版、专业）生效中
     */
    public boolean checkComSVIP() {
        return checkSVIP() || checkSVIPNEW() || checkSVIPRO();
    }

    /**
     * 一种会员产品：status 为 1 表示生效中
     */
    public static class VipItemModel implements KeepAttr {

        private int status;

        private String endTime;

        public int getStatus() {
            return status;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
