/*
 * Loads pages of replies under one parent comment and hands them both to a paged list and to an
 * ICommentView. The list calls requestPageData on CommentDetailIPageAdapter, which goes through
 * getCommentDetail to ExpertRoomRequest. Each successful reply is stored in commentModel, which
 * createAdapter later reads to build the row adapter. setParam must run before the first page
 * request, because it supplies parentId, token, objId and type. refreshCommentList needs
 * createAdapter to have run first, since it edits that adapter's data.
 */
package com.baidu.newbridge.expert.activity;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.application.NewBridgeApplication;
import com.baidu.newbridge.comment.activity.ICommentView;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.CommentModel;
import com.baidu.newbridge.expert.adapter.VideoCommentDetailAdapter;
import com.baidu.newbridge.expert.request.ExpertRoomRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoCommentPresenter {
    public VideoCommentDetailAdapter mCommentDetailAdapter;
    public ExpertRoomRequest mCommentRequest;
    public ICommentView mCommentView;
    public CommentDetailIPageAdapter mCommentDetailIPageAdapter;
    public CommentModel commentModel;
    /**
     * title and parentId belong to this presenter. Its own setParam call decides the thread that
     * it requests.
     */
    public String title;
    public String parentId;
    public String token;

    public VideoCommentPresenter(ICommentView ICommentView) {
        // One request object lives for the whole presenter; setParam changes its objId and type
        // instead of replacing it.
        mCommentRequest = new ExpertRoomRequest(NewBridgeApplication.context);
        this.mCommentView = ICommentView;
        mCommentDetailIPageAdapter = new CommentDetailIPageAdapter();
    }


    public CommentDetailIPageAdapter getCommentDetailIPageAdapter() {
        return mCommentDetailIPageAdapter;
    }

    public ExpertRoomRequest getCommentRequest() {
        return mCommentRequest;
    }

    public class CommentDetailIPageAdapter implements IPageListAdapter<CommentDetailModel> {

        @Override
        public void requestPageData(int page, final OnPageDataListener listener) {
            getCommentDetail(page, listener);
        }

        @Override
        public BridgeBaseAdapter<CommentDetailModel> createAdapter(List<CommentDetailModel> data) {
            Context context = mCommentView.getContext();
            // Uses whichever CommentModel the latest response stored; if none has arrived yet, the
            // row adapter gets a null parent comment and no title is set.
            if (commentModel != null && commentModel.getComment() != null) {
                commentModel.getComment().setTitle(title);
            }
            mCommentDetailAdapter = new VideoCommentDetailAdapter(context, data, mCommentRequest,
                    commentModel != null ? commentModel.getComment() : null);
            mCommentDetailAdapter.setToken(token);
            // Totals reported by the row adapter are passed on to the view.
            mCommentDetailAdapter.setCommentListener(totalCount -> {
                if (mCommentView != null) {
                    mCommentView.refreshTotalCount(totalCount);
                }
            });
            return mCommentDetailAdapter;
        }
    }

    /**
     * 获取评论详情
     */
    public void getCommentDetail(int pn, final OnPageDataListener listener) {
        mCommentRequest.requestCommentDetail(pn, parentId, new NetworkRequestCallBack<CommentModel>() {
            @Override
            public void onSuccess(CommentModel commentModel) {
                // Stored before filtering, so createAdapter sees this page's model and its parent
                // comment.
                VideoCommentPresenter.this.commentModel = commentModel;
                // Drops replies whose replyId is already in the row adapter's replayIdList, e.g.
                // with ids [a] and a page of a and b, only b stays; before the adapter exists
                // nothing is filtered.
                if (mCommentDetailAdapter != null && commentModel != null && !ListUtil.isEmpty(commentModel.getList())) {
                    Iterator<CommentDetailModel> listIterator = commentModel.getList().iterator();
                    while (listIterator.hasNext()) {
                        CommentDetailModel detailModel = listIterator.next();
                        List<String> replayIdList = mCommentDetailAdapter.getReplayIdList();
                        // The id list is fetched again for each row, and the loop stops once it is
                        // empty, leaving the rest of the page untouched.
                        if (ListUtil.isEmpty(replayIdList)) {
                            break;
                        }
                        if (replayIdList.contains(detailModel.getReplyId())) {
                            // Removing through the iterator keeps the loop valid while the list is
                            // edited in place.
                            listIterator.remove();
                        }
                    }
                }
                // The paged list is told first, then the view; both get the same, possibly
                // filtered, model.
                listener.onSuccess(commentModel);
                if (mCommentView != null) {
                    mCommentView.onSuccess(commentModel);
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {
                super.onFail(errNo, errMsg);
                listener.onFail(errNo, errMsg);
                if (mCommentView != null) {
                    mCommentView.onFailed(errNo, errMsg);
                }
            }
        });
    }

    /**
     * 手动评论后刷新列表
     */
    public void refreshCommentList(CommentDetailModel commentDetailModel) {
        // Throws if called before createAdapter, because mCommentDetailAdapter is still null then.
        List<CommentDetailModel> data = mCommentDetailAdapter.getData();
        if (data == null) {
            data = new ArrayList<>();
        }
        // Index 0 puts the new comment at the top.
        data.add(0, commentDetailModel);
        mCommentDetailAdapter.notifyDataSetChanged();
        if (mCommentView != null) {
            mCommentView.refreshTotalCount(1);
        }
    }

    public void setParam(final String title, final String parentId, String token, String objId, String type) {
        this.title = title;
        this.parentId = parentId;
        this.token = token;
        // An empty type leaves the request's previous type in place, while objId below is always
        // overwritten, even with null.
        if (!TextUtils.isEmpty(type)) {
            mCommentRequest.setType(type);
        }
        mCommentRequest.setObjId(objId);
    }
}
