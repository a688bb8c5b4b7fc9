package com.baidu.newbridge.comment.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CommentModel implements IPageModel<CommentDetailModel>, KeepAttr {
    private CommentDetailModel comment;
    private int total;
    private List<CommentDetailModel> list;

    public CommentDetailModel getComment() {
        return comment;
    }

    public int getTotal() {
        return total;
    }

    public List<CommentDetailModel> getList() {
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
    public List<CommentDetailModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return false;
    }
}
