package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.comment.adapter.IQuestionItem;
import com.baidu.newbridge.utils.KeepAttr;
import java.util.List;

public class QuestionItemModel implements IQuestionItem, KeepAttr {
    private int type;
    private String title;
    private String content;
    private String uname;
    private List<String> material;
    private List<CommentNameItemModel> names;
    private String nid;
    private String uphoto;
    private String relationName;
    private String relationPid;
    private String link;
    private String label;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUname() {
        return uname;
    }

    public List<String> getMaterial() {
        return material;
    }

    public List<CommentNameItemModel> getNames() {
        return names;
    }

    public String getNid() {
        return nid;
    }

    public String getUphoto() {
        return uphoto;
    }

    public String getRelationName() {
        return relationName;
    }

    public String getRelationPid() {
        return relationPid;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int getViewType() {
        return type;
    }
}
