/*
 * Receives the result of one comment-detail page request made by CommentPresenter.getCommentDetail
 * and passes it to both the page list's listener and the presenter's view. On success it stores
 * the model on the presenter and removes entries whose reply id the detail adapter already holds,
 * then hands the page on. On failure it forwards the code and message. Presenter state is read and
 * written only through CommentPresenter's static accessors.
 */
package com.baidu.newbridge.comment.presenter;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.CommentModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Iterator;
import java.util.List;

public class CommentPresenter$1 extends NetworkRequestCallBack<CommentModel> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CommentPresenter commentPresenter;
    public final OnPageDataListener val$onPageDataListener;

    public CommentPresenter$1(CommentPresenter commentPresenter, OnPageDataListener onPageDataListener) {
        // The presenter and listener are assigned before the interception check, so they are set
        // even when the interceptor runs the constructor body.
        this.commentPresenter = commentPresenter;
        this.val$onPageDataListener = onPageDataListener;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = commentPresenter;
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
        // A non-null result from the interceptor means it handled the call, so the default
        // handling is skipped. Otherwise the base class runs first, then the page listener, then
        // the view if one is attached.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            super.onFail(i, str);
            this.val$onPageDataListener.onFail(i, str);
            if (CommentPresenter.getCommentView(this.commentPresenter) != null) {
                CommentPresenter.getCommentView(this.commentPresenter).onFailed(i, str);
            }
        }
    }

    @Override
    public void onSuccess(CommentModel commentModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, commentModel) == null) {
            // The model is stored before the page listener is notified, so CommentPresenter's
            // createAdapter can read its parent comment when it builds the adapter.
            CommentPresenter.setCommentModel(this.commentPresenter, commentModel);
            // Filtering happens only once createAdapter has built the detail adapter and the page
            // has a non-empty list. The model's list is pruned in place, so the listener and view
            // below receive the reduced list.
            if (CommentPresenter.getCommentDetailAdapter(this.commentPresenter) != null && commentModel != null && !ListUtil.isEmpty(commentModel.getList())) {
                Iterator<CommentDetailModel> it = commentModel.getList().iterator();
                while (it.hasNext()) {
                    CommentDetailModel next = it.next();
                    // The adapter's reply-id list is read again for each item. Once it is empty
                    // nothing can match, so the loop stops. Example: ids [a, b] and a page with
                    // reply ids a and c leaves only c.
                    List<String> replayIdList = CommentPresenter.getCommentDetailAdapter(this.commentPresenter).getReplayIdList();
                    if (ListUtil.isEmpty(replayIdList)) {
                        break;
                    } else if (replayIdList.contains(next.getReplyId())) {
                        it.remove();
                    }
                }
            }
            this.val$onPageDataListener.onSuccess(commentModel);
            if (CommentPresenter.getCommentView(this.commentPresenter) != null) {
                CommentPresenter.getCommentView(this.commentPresenter).onSuccess(commentModel);
            }
        }
    }
}
