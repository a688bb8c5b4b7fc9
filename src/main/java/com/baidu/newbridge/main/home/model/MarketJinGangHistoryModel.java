/*
 * Wraps one list of MarketJinGangModel entries, which stays null until it is set.
 */
package com.baidu.newbridge.main.home.model;

import java.util.List;

public class MarketJinGangHistoryModel {
    public List<MarketJinGangModel> list;

    public List<MarketJinGangModel> getList() {
        return list;
    }

    public void setList(List<MarketJinGangModel> list) {
        this.list = list;
    }
}
