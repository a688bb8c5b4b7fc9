package com.baidu.newbridge.main.white;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 功能白名单（DataManger 缓存）：wenxin 为 1 时可用文心对话
 */
public class WhiteListModel implements KeepAttr {
    private int wenxin;

    public int getWenxin() {
        return wenxin;
    }

    public void setWenxin(int wenxin) {
        this.wenxin = wenxin;
    }
}
