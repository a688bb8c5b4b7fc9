/*
 * Plain data holder pairing a list of MarketDialogContent entries with an integer showType. The
 * setters store the caller's list reference as given, with no checks.
 */
package com.baidu.newbridge.main.market.model;

import com.baidu.newbridge.MarketDialogContent;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class MarketDialogModel implements KeepAttr {

    /**
     * 弹窗内容
     */
    private List<MarketDialogContent> contents;

    /**
     * Stays 0 until setShowType is called.
     */
    private int showType;

    public List<MarketDialogContent> getContents() {
        return contents;
    }

    public void setContents(List<MarketDialogContent> contents) {
        this.contents = contents;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
