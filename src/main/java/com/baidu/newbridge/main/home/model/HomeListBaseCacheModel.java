/*
 * Wraps a list of HomeBottomItemData in one object; the three subclasses add nothing and differ
 * only by class.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

public class HomeListBaseCacheModel implements KeepAttr {
    private List<HomeBottomItemData> list;

    public List<HomeBottomItemData> getList() {
        return list;
    }

    public void setList(List<HomeBottomItemData> list) {
        this.list = list;
    }
}
