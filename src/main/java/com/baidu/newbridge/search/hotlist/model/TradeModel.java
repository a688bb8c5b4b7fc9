package com.baidu.newbridge.search.hotlist.model;

import com.baidu.newbridge.utils.KeepAttr;

public class TradeModel implements KeepAttr {
    private String name;
    private String value;
    /**
     * Position in the trade picker; set on the client, not sent by the server.
     */
    private int index;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
