package com.baidu.newbridge.comment.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CommentListModel implements IPageModel<QuestionItemModel>, KeepAttr {
    private List<QuestionItemModel> list;
    private boolean loadAll;
    private String page;
    private String size;
    private String total;

    public List<QuestionItemModel> getList() {
        return list;
    }

    public void setList(List<QuestionItemModel> list) {
        this.list = list;
    }

    public boolean isLoadAll() {
        return loadAll;
    }

    public String getPage() {
        return page;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    @Override
    public int getCurrentPage() {
        return toInt(page);
    }

    @Override
    public int getAllListCount() {
        return toInt(total);
    }

    @Override
    public List<QuestionItemModel> getPageDataList() {
        return list;
    }

    @Override
    public boolean isPageLoadAll() {
        return loadAll;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
