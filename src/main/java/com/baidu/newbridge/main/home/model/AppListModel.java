package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

/**
 * 我的应用列表 /apps/getMyAppListAjax
 */
public class AppListModel implements KeepAttr {
    private List<AppItemModel> list;

    public List<AppItemModel> getList() {
        return list;
    }
}
