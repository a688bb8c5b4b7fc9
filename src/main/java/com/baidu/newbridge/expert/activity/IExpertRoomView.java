/*
 * Contract for an expert-room screen: receiving detail data, praise counts and failures, toggling
 * the comment empty state, and exposing its paged list view.
 */
package com.baidu.newbridge.expert.activity;

import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.newbridge.common.BaseLoadingView;
import com.baidu.newbridge.expert.model.PraiseCountModel;

public interface IExpertRoomView<T> extends BaseLoadingView {
    void onDetailSuccess(T t);

    void onCommentSuccess(PraiseCountModel praiseCountModel);

    void onFailed(int errNo, String errMessage);

    void showCommentEmpty(boolean show);

    PageListView getListView();
}
