package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class QuestionCommentListModel implements KeepAttr {
    private List<CommentDetailModel> list;

    public List<CommentDetailModel> getList() {
        return list;
    }
}
