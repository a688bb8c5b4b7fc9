package com.baidu.newbridge.company.model;

import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.utils.KeepAttr;

/**
 * 企业详情里的一条热议，smallflow 为 0 时不展示
 */
public class CompanyCommentModel extends QuestionItemModel implements KeepAttr {
    private int smallflow;

    public int getSmallflow() {
        return smallflow;
    }
}
