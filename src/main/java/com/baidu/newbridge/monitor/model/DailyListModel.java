package com.baidu.newbridge.monitor.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class DailyListModel implements IPageModel<DailyItemModel>, KeepAttr {
    private int total;
    private int unRead;
    private List<DailyItemModel> list;

    public int getTotal() {
        return total;
    }

    public int getUnRead() {
        return unRead;
    }

    public List<DailyItemModel> getList() {
        return list;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<DailyItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }

}
