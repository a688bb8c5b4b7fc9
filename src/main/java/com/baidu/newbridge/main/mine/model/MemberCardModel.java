package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 赠送好友会员卡：剩余张数、截止日期、是否会员（1 是）以及分享用的卡号和校验串
 */
public class MemberCardModel implements KeepAttr {
    private String cardId;
    private String cq;
    private int num;
    private String time;
    private int vip;

    public String getCardId() {
        return cardId;
    }

    public String getCq() {
        return cq;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getVip() {
        return vip;
    }
}
