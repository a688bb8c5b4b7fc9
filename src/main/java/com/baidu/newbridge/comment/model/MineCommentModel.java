package com.baidu.newbridge.comment.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 我的评论/提问列表的一页
 */
public class MineCommentModel implements IPageModel<MineCommentItemModel>, KeepAttr {
    private int total;
    private int page;
    private List<MineCommentItemModel> list;

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<MineCommentItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }
}
