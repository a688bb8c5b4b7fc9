/*
 * Holds two MarketJinGangItemModel entries, a top one and a bottom one, in one object with plain
 * getters and setters; nothing here checks them, so either may be null.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ConvertMarketJinGangItemModel implements KeepAttr {
    /**
     * Either slot may stay null, so callers reading it must handle that case.
     */
    private MarketJinGangModel.MarketJinGangItemModel topItemModel;
    private MarketJinGangModel.MarketJinGangItemModel bottomItemModel;

    public MarketJinGangModel.MarketJinGangItemModel getTopItemModel() {
        return topItemModel;
    }

    public void setTopItemModel(MarketJinGangModel.MarketJinGangItemModel topItemModel) {
        this.topItemModel = topItemModel;
    }

    public MarketJinGangModel.MarketJinGangItemModel getBottomItemModel() {
        return bottomItemModel;
    }

    public void setBottomItemModel(MarketJinGangModel.MarketJinGangItemModel bottomItemModel) {
        this.bottomItemModel = bottomItemModel;
    }
}
