package com.baidu.newbridge.search.normal.view.patent.model;

import com.baidu.newbridge.utils.KeepAttr;

public class PatentHotModel implements KeepAttr {
    private String hotWord;

    public String getHotWord() {
        return hotWord;
    }
}
