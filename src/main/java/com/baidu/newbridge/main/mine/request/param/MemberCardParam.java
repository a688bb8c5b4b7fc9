package com.baidu.newbridge.main.mine.request.param;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 会员体验卡信息 /usercenter/getMemberCardInfoAjax：卡号，为空时取当前用户的卡
 */
public class MemberCardParam implements KeepAttr {

    private String cardId;

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
