package com.baidu.newbridge.newcompany.model;

import com.baidu.newbridge.utils.KeepAttr;

public class NewCompRightsModel implements KeepAttr {
    private String totalNum;
    private int lastNum;
    private int svipNewNum;
    private String svipNum;

    public String getTotalNum() {
        return totalNum;
    }

    public int getLastNum() {
        return lastNum;
    }

    public int getSvipNewNum() {
        return svipNewNum;
    }

    public String getSvipNum() {
        return svipNum;
    }
}
