package com.baidu.newbridge.comment.model;

import com.baidu.crm.customui.listview.page.IPageModel;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CommentModel implements IPageModel<CommentDetailModel>, KeepAttr {
    private String comment;
    private String total;
    private List<CommentDetailModel> list;

    public String getComment() {
        return comment;
    }

    public String getTotal() {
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
        return toInt(total);
    }

    @Override
    public List<CommentDetailModel> getPageDataList() {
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
