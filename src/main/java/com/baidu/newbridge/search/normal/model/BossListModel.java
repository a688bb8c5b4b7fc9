package com.baidu.newbridge.search.normal.model;

import com.baidu.newbridge.search.normal.model.boss.BossItemModel;
import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class BossListModel implements IPageModel<BossItemModel>, KeepAttr {
    private String total;
    private List<BossItemModel> list;

    public String getTotal() {
        return total;
    }

    public List<BossItemModel> getList() {
        return list;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getAllListCount() {
        return toInt(total);
    }

    @Override
    public List<BossItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
