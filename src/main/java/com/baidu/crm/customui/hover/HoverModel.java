/*
 * Page model for hover items that keeps its own item list but passes current-page and load-all
 * queries to a wrapped IPageModel. setIPageModel must be called before either query, or they throw
 * NullPointerException.
 */
package com.baidu.crm.customui.hover;

import com.baidu.crm.customui.listview.page.IPageModel;

import java.util.ArrayList;
import java.util.List;

public class HoverModel implements IPageModel<HoverItemModel> {
    public IPageModel<HoverItemModel> iPageModel;
    /**
     * setList swaps in the given list object, so getPageDataList returns whichever list was last
     * set.
     */
    public List<HoverItemModel> list = new ArrayList<>();

    @Override
    public int getCurrentPage () {
        return iPageModel.getCurrentPage();
    }

    @Override
    public List<HoverItemModel> getPageDataList () {
        return list;
    }

    @Override
    public int getAllListCount () {
        // Always reports zero, whatever the list holds.
        return 0;
    }

    @Override
    public boolean isPageLoadAll () {
        return iPageModel.isPageLoadAll();
    }

    public IPageModel<HoverItemModel> getIPageModel () {
        return iPageModel;
    }

    public List<HoverItemModel> getList () {
        return list;
    }

    public void setIPageModel (IPageModel<HoverItemModel> iPageModel) {
        this.iPageModel = iPageModel;
    }

    public void setList (List<HoverItemModel> list) {
        this.list = list;
    }
}
