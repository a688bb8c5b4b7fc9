package com.baidu.newbridge.newcompany.model;

import com.baidu.newbridge.utils.KeepAttr;

public class NewCompRightsModel implements KeepAttr {
    private int totalNum;
    private int lastNum;
    private int svipNewNum;
    private int svipNum;

    public int getTotalNum() {
        return totalNum;
    }

    public int getLastNum() {
        return lastNum;
    }

    public int getSvipNewNum() {
        return svipNewNum;
    }

    public int getSvipNum() {
        return svipNum;
    }
}
