package com.baidu.newbridge.expert.model;

import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.utils.KeepAttr;

import java.util.List;

/**
 * 专家视频的一页一级评论；isOver 表示已是最后一页
 */
public class ExpertCommentModel implements KeepAttr {
    private List<CommentDetailModel> list;
    private boolean isOver;

    public List<CommentDetailModel> getList() {
        return list;
    }

    public boolean isOver() {
        return isOver;
    }
}
