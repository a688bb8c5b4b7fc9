package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class CompanyHotCommentListModel implements KeepAttr {
    private List<QuestionItemModel> list;
    private CompanyBaseInfo baseInfo;
    private int total;

    public List<QuestionItemModel> getList() {
        return list;
    }

    public CompanyBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public int getTotal() {
        return total;
    }
}
