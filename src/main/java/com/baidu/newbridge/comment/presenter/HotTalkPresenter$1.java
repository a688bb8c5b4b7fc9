/*
 * Receives the result of one hot-talk page request made by HotTalkPresenter.getHotTalkList and
 * relays it to the page list's listener. Unlike the comment-detail callback, it keeps no presenter
 * state and calls no view. Success passes the CommentListModel on unchanged, and failure runs the
 * base handling before forwarding the code and message.
 */
package com.baidu.newbridge.comment.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.comment.model.CommentListModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HotTalkPresenter$1 extends NetworkRequestCallBack<CommentListModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final HotTalkPresenter hotTalkPresenter;
    public final OnPageDataListener val$onPageDataListener;

    public HotTalkPresenter$1(HotTalkPresenter hotTalkPresenter, OnPageDataListener onPageDataListener) {
        // Both fields are assigned before the interception check, so they are set even when the
        // interceptor runs the constructor body.
        this.hotTalkPresenter = hotTalkPresenter;
        this.val$onPageDataListener = onPageDataListener;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = hotTalkPresenter;
            objArr[1] = onPageDataListener;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public void onFail(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            // The base class handles the failure before the listener hears of it. If the
            // interceptor returns non-null, neither runs.
            super.onFail(i, str);
            this.val$onPageDataListener.onFail(i, str);
        }
    }

    @Override
    public void onSuccess(CommentListModel commentListModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, commentListModel) == null) {
            // No filtering or null check happens here, so the model, null or not, goes to the
            // listener as received.
            this.val$onPageDataListener.onSuccess(commentListModel);
        }
    }
}
