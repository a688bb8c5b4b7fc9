/*
 * Callbacks a presenter uses on the view, on top of BaseLoadingView: the view exposes its
 * PageListView, marks the start and end of initial loading, shows or hides an empty header view
 * and receives the header's QuestionDetailModel.
 */
package com.baidu.newbridge.comment.presenter;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.comment.model.QuestionDetailModel;
import com.baidu.newbridge.common.BaseLoadingView;

public interface IQuestionDetailView extends BaseLoadingView {
    PageListView getListView();

    void onInitLoading();

    void onInitSuccess();

    void onShowHeadEmptyView(boolean show);

    void setHeadData(QuestionDetailModel questionDetailModel);
}
