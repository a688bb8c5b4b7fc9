package com.baidu.newbridge.main.mine.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 赠送会员时的祝福语
 */
public class LuckyWordModel implements KeepAttr {
    private String luckyBless;

    public String getLuckyBless() {
        return luckyBless;
    }
}
