/*
 * Integer view-type codes for question list rows, reported through getViewType.
 */
package com.baidu.newbridge.comment.adapter;

public interface IQuestionItem {

    int TYPE_QUESTION = 1;

    int TYPE_COMMENT = 0;

    int TYPE_VIDEO = 2;

    int TYPE_VIDEO_MORE = 3;

    int getViewType();

}
