/*
 * Drives a paged list of replies under one comment. setParam stores the nid, parentId and token,
 * and the inner CommentDetailIPageAdapter turns each page request into getCommentDetail.
 * CommentPresenter$1 then stores the returned CommentModel and passes it to the page listener and
 * the ICommentView. When the list builds its adapter, createAdapter wraps the rows in a
 * CommentDetailAdapter carrying the parent comment and token. refreshCommentList later inserts a
 * new reply at the top of that adapter.
 */
package com.baidu.newbridge.comment.presenter;

import android.content.Context;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.comment.activity.ICommentView;
import com.baidu.newbridge.comment.adapter.CommentDetailAdapter;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.CommentModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.CommentHeadRefresher;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenter {
    public static Interceptable $ic;
    /**
     * Static, so these hold the ids from the latest setParam call on any instance.
     */
    public static String nid;
    public static String parentId;
    /**
     * Each page request reads these instance copies rather than the static fields, so a later
     * setParam on another presenter leaves this one's requests unchanged.
     */
    private String mNid;
    private String mParentId;
    public transient FieldHolder $fh;
    /**
     * Latest CommentModel received from a page request, stored by CommentPresenter$1.
     * createAdapter reads its parent comment from it.
     */
    public CommentModel commentModel;
    /**
     * Null until createAdapter runs. refreshCommentList and the reply-id filtering in
     * CommentPresenter$1 both act on it.
     */
    public CommentDetailAdapter mCommentDetailAdapter;
    public CommentRequest mCommentRequest;
    public ICommentView mCommentView;
    public CommentDetailIPageAdapter mCommentDetailIPageAdapter;
    /**
     * Set by setParam and handed to the detail adapter in createAdapter.
     */
    public String token;

    /**
     * Page-list hook that fetches each page with this presenter's nid and parentId and builds the
     * adapter for the first batch.
     */
    public class CommentDetailIPageAdapter implements IPageListAdapter<CommentDetailModel> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public CommentDetailIPageAdapter() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] objArr = new Object[1];
                newInitContext.initArgs = objArr;
                objArr[0] = CommentPresenter.this;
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
        public void requestPageData(int i, OnPageDataListener onPageDataListener) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeIL(1048577, this, i, onPageDataListener) == null) {
                // The page number from the page list is passed straight through. The ids come from
                // the last setParam on this presenter, so a request made before setParam passes
                // null ids.
                CommentPresenter.this.getCommentDetail(CommentPresenter.this.mNid, CommentPresenter.this.mParentId, i, onPageDataListener);
            }
        }

        /**
         * Static entry point to the private refreshTotalCount below, which forwards the count to
         * the view only when one is attached.
         */
        public static void notifyTotalCount(CommentDetailIPageAdapter commentDetailIPageAdapter, int i) {
            commentDetailIPageAdapter.refreshTotalCount(i);
        }

        private void refreshTotalCount(int i) {
            if (CommentPresenter.getCommentView(CommentPresenter.this) != null) {
                CommentPresenter.getCommentView(CommentPresenter.this).refreshTotalCount(i);
            }
        }

        @Override
        public BridgeBaseAdapter<CommentDetailModel> createAdapter(List<CommentDetailModel> list) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, list)) == null) {
                // The view supplies the context, and the application context is used when it
                // returns null.
                Context context2 = CommentPresenter.getCommentView(CommentPresenter.this).getContext();
                // The new adapter replaces any earlier one on the presenter, so refreshCommentList
                // and the callback's filtering act on the adapter returned below.
                CommentPresenter.setCommentDetailAdapter(CommentPresenter.this, new CommentDetailAdapter(context2 == null ? NewBridgeApplication.context : context2, list));
                // The parent comment is set only if a CommentModel has already arrived.
                if (CommentPresenter.getCommentModel(CommentPresenter.this) != null) {
                    CommentPresenter.getCommentDetailAdapter(CommentPresenter.this).setParentModel(CommentPresenter.getCommentModel(CommentPresenter.this).getComment());
                }
                CommentPresenter.getCommentDetailAdapter(CommentPresenter.this).setToken(CommentPresenter.getToken(CommentPresenter.this));
                CommentPresenter.getCommentDetailAdapter(CommentPresenter.this).setCommentListener(new CommentHeadRefresher(this));
                return CommentPresenter.getCommentDetailAdapter(CommentPresenter.this);
            }
            return (BridgeBaseAdapter) invokeL.objValue;
        }
    }

    public CommentPresenter(ICommentView iCommentView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            newInitContext.initArgs = objArr;
            objArr[0] = iCommentView;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Requests are built on the application context, while the view is kept for callbacks and
        // for the adapter's context.
        this.mCommentRequest = new CommentRequest(NewBridgeApplication.context);
        this.mCommentView = iCommentView;
        this.mCommentDetailIPageAdapter = new CommentDetailIPageAdapter();
    }

    /**
     * These static accessors let the inner page adapter and CommentPresenter$1 reach this
     * instance's fields.
     */
    public static void setCommentModel(CommentPresenter commentPresenter, CommentModel commentModel) {
        commentPresenter.commentModel = commentModel;
    }

    public static CommentDetailAdapter getCommentDetailAdapter(CommentPresenter commentPresenter) {
        return commentPresenter.mCommentDetailAdapter;
    }

    public static ICommentView getCommentView(CommentPresenter commentPresenter) {
        return commentPresenter.mCommentView;
    }

    public static String getToken(CommentPresenter commentPresenter) {
        return commentPresenter.token;
    }

    public static CommentModel getCommentModel(CommentPresenter commentPresenter) {
        return commentPresenter.commentModel;
    }

    public static void setCommentDetailAdapter(CommentPresenter commentPresenter, CommentDetailAdapter commentDetailAdapter) {
        commentPresenter.mCommentDetailAdapter = commentDetailAdapter;
    }

    /**
     * Return the ids from the most recent setParam on any presenter, which may differ from a given
     * presenter's own mNid and mParentId.
     */
    public static String getNid() {
        return nid;
    }

    public static String getParentId() {
        return parentId;
    }

    /**
     * The result is handled by CommentPresenter$1.
     */
    public void getCommentDetail(String nid, String parentId, int page, OnPageDataListener onPageDataListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLIL(1048576, this, nid, parentId, page, onPageDataListener) == null) {
            // Each request gets a new callback bound to this presenter and the given listener.
            this.mCommentRequest.commentDetail(nid, parentId, page, new CommentPresenter$1(this, onPageDataListener));
        }
    }

    public CommentDetailIPageAdapter getCommentDetailIPageAdapter() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the single page adapter created in the constructor, unless the interceptor
        // supplies a result.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.mCommentDetailIPageAdapter : (CommentDetailIPageAdapter) invokeV.objValue;
    }

    public CommentRequest getCommentRequest() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? this.mCommentRequest : (CommentRequest) invokeV.objValue;
    }

    /**
     * Requires createAdapter to have run, since the adapter's data is read directly.
     */
    public void refreshCommentList(CommentDetailModel commentDetailModel) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, commentDetailModel) == null) {
            List<CommentDetailModel> data = this.mCommentDetailAdapter.getData();
            if (data == null) {
                data = new ArrayList<>();
            }
            // Index 0 places the new reply before all existing rows. The adapter is then told to
            // redraw.
            data.add(0, commentDetailModel);
            this.mCommentDetailAdapter.notifyDataSetChanged();
            if (this.mCommentView != null) {
                this.mCommentView.refreshTotalCount(1);
            }
        }
    }

    /**
     * nid and parentId are set both as the static fields and on this instance, token only on this
     * instance; call this before the first page request.
     */
    public void setParam(String nid, String parentId, String token) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLL(1048580, this, nid, parentId, token) == null) {
            CommentPresenter.nid = nid;
            CommentPresenter.parentId = parentId;
            this.mNid = nid;
            this.mParentId = parentId;
            this.token = token;
        }
    }
}
