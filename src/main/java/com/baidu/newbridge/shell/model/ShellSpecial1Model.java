package com.baidu.newbridge.shell.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 空壳专项详情列表的一页
 */
public class ShellSpecial1Model implements IPageModel<ShellSpecial1ItemModel>, KeepAttr {
    private int total;
    private int page;
    private List<ShellSpecial1ItemModel> list;

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<ShellSpecial1ItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }
}
