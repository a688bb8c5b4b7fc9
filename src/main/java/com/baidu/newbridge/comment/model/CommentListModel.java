package com.baidu.newbridge.comment.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CommentListModel implements IPageModel<QuestionItemModel>, KeepAttr {
    private List<QuestionItemModel> list;
    private boolean loadAll;
    private int page;
    private int size;
    private int total;
    private int smallflow;

    public List<QuestionItemModel> getList() {
        return list;
    }

    public void setList(List<QuestionItemModel> list) {
        this.list = list;
    }

    public boolean isLoadAll() {
        return loadAll;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getSmallflow() {
        return smallflow;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public int getAllListCount() {
        return total;
    }

    @Override
    public List<QuestionItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return loadAll;
    }
}
