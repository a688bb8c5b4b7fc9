/*
 * Extends AQCBaseListModel typed to QuestionItemModel and adds one int field, smallflow, with a
 * plain getter and setter.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.net.AQCBaseListModel;

public class HotNewsModel extends AQCBaseListModel<QuestionItemModel> {

    public int smallflow;

    public int getSmallflow() {
        return smallflow;
    }

    public void setSmallflow(int smallflow) {
        this.smallflow = smallflow;
    }
}
