/*
 * Holds a pair of MarketJinGangModel entries, one for the top slot and one for the bottom slot,
 * each set and read through plain accessors.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ConvertMarketJinGangModel implements KeepAttr {

    /**
     * Either field stays null until its setter is called.
     */
    private MarketJinGangModel topItemModel;
    private MarketJinGangModel bottomItemModel;


    public MarketJinGangModel getBottomItemModel() {
        return bottomItemModel;
    }

    public MarketJinGangModel getTopItemModel() {
        return topItemModel;
    }

    public void setBottomItemModel(MarketJinGangModel bottomItemModel) {
        this.bottomItemModel = bottomItemModel;
    }

    public void setTopItemModel(MarketJinGangModel topItemModel) {
        this.topItemModel = topItemModel;
    }
}
