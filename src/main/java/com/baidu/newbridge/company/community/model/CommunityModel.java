package com.baidu.newbridge.company.community.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 企业社区帖子列表的一页
 */
public class CommunityModel implements IPageModel<CommunityListModel>, KeepAttr {
    private int total;
    private int page;
    private List<CommunityListModel> list;

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<CommunityListModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }
}
