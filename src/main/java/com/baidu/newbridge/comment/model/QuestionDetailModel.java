package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class QuestionDetailModel implements KeepAttr {
    private String title;
    private String questionid;
    private String userid;
    private String nid;
    private List<String> material;
    private String content;
    private List<CommentNameItemModel> names;

    public String getTitle() {
        return title;
    }

    public String getQuestionid() {
        return questionid;
    }

    public String getUserid() {
        return userid;
    }

    public String getNid() {
        return nid;
    }

    public List<String> getMaterial() {
        return material;
    }

    public String getContent() {
        return content;
    }

    public List<CommentNameItemModel> getNames() {
        return names;
    }
}
