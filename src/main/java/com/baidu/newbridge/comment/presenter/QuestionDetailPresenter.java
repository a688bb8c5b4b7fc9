/*
 * Drives a paged question-detail list in which the question's own comments come first, followed by
 * pages of recommended items. Each page request runs its network calls through a
 * CompanyTaskManger. Page 1 loads the header detail, the question's comments and the first
 * recommended page, while later pages load only the next recommended page. The three lists are
 * shared state: commentList holds the comments and is handed to CommentDataManger, questionList
 * gathers every recommended item loaded, and dataList combines them for the adapter. When
 * CommentDataManger reports a change, the shown rows are rebuilt from the changed comments plus
 * questionList.
 */
package com.baidu.newbridge.comment.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.comment.adapter.IQuestionItem;
import com.baidu.newbridge.comment.adapter.QuestionCommentAdapter;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.CommentListModel;
import com.baidu.newbridge.comment.model.QuestionCommentListModel;
import com.baidu.newbridge.comment.model.QuestionDetailModel;
import com.baidu.newbridge.comment.model.QuestionItemMode;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailPresenter {

    /**
     * Combined rows shown, comments first and then recommended items; cleared on page 1 and
     * appended to by the comment task and by each successful page load.
     */
    private List<IQuestionItem> dataList = new ArrayList<>();
    /**
     * Every recommended item loaded across all pages, kept so a comment change can rebuild
     * dataList without fetching again.
     */
    private List<QuestionItemModel> questionList = new ArrayList<>();
    /**
     * The question's comments, each stamped with nid; this same list object is given to
     * CommentDataManger in the constructor.
     */
    private List<CommentDetailModel> commentList = new ArrayList<>();

    private String nid;
    private CommentRequest commentRequest;
    private IQuestionDetailView questionView;
    /**
     * Reply id to scroll to after the first successful load; null or empty disables the scroll, so
     * it must be set before that load finishes.
     */
    private String toReplayId;

    public QuestionDetailPresenter(IQuestionDetailView view, String nid) {
        this.nid = nid;
        questionView = view;
        commentRequest = new CommentRequest(view.getViewContext());
        CommentAdapter commentAdapter = new CommentAdapter();
        view.getListView().setPageListAdapter(commentAdapter);
        // The view context must be an Activity, otherwise this cast throws ClassCastException; the
        // activity is what the comment data and the listener are registered under.
        Activity activity = (Activity) view.getViewContext();
        CommentDataManger.getInstance().setCommentData(activity, commentList);
        CommentDataManger.getInstance().addListener(activity,
                (changeList, status, model) -> applyCommentChange(commentAdapter, changeList, status, model));
    }

    /**
     * A null list means only existing models changed, so the adapter is just refreshed. Otherwise
     * the rows are rebuilt as the new comment list followed by every item in questionList, e.g. 3
     * comments and 20 recommended items give 23 rows in that order.
     */
    private void applyCommentChange(CommentAdapter commentAdapter, List datas, int status, CommentDetailModel model){
        if(datas == null){
            commentAdapter.notifyDataSetChanged();
            return;
        }
        dataList.clear();
        dataList.addAll(datas);
        dataList.addAll(questionList);
        commentAdapter.setData(dataList);
    }

    /**
     * Scrolls to the first comment row whose reply id equals toReplayId; recommended rows are
     * skipped by the instanceof check, and nothing happens when no row matches.
     */
    private void toReplayItem(){
        if (TextUtils.isEmpty(toReplayId) || ListUtil.isEmpty(dataList)) {
            return;
        }
        int postion = -1;
        IQuestionItem data;
        CommentDetailModel detailModel;
        for (int i = 0; i < dataList.size(); i++) {
            data = dataList.get(i);
            if(data instanceof CommentDetailModel){
                detailModel = (CommentDetailModel) data;
                if(StringUtil.isEquals(detailModel.getReplyId(), toReplayId)){
                    postion = i;
                    break;
                }
            }
        }
        if (postion == -1) {
            return;
        }
        questionView.getListView().getListView().setSelection(postion);
    }

    public void setToReplayId(String toReplayId) {
        this.toReplayId = toReplayId;
    }

    public void start() {
        questionView.getListView().start();
    }


    /**
     * Bridges the paging list view to the presenter: builds the adapter and serves each page
     * request from the shared lists.
     */
    private class CommentAdapter implements IPageListAdapter<IQuestionItem> {

        private QuestionCommentAdapter adapter;
        /**
         * True until the first page load succeeds; gates the loading callback, onInitSuccess and
         * the scroll to the reply.
         */
        private boolean init = true;

        @Override
        public BridgeBaseAdapter<IQuestionItem> createAdapter(List<IQuestionItem> datas) {
            adapter = new QuestionCommentAdapter(questionView.getViewContext(), datas, "discuss_detail");
            return adapter;
        }

        /**
         * Both this and setData do nothing until createAdapter has run.
         */
        public void notifyDataSetChanged(){
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestPageData(final int pageNo, final OnPageDataListener<IQuestionItem> listener) {
            final QuestionItemMode questionItemMode = new QuestionItemMode();
            // Page 1 starts from empty state, so a refresh does not duplicate rows.
            if (pageNo == 1) {
                dataList.clear();
                questionList.clear();
                commentList.clear();
            }
            CompanyTaskManger taskManger = new CompanyTaskManger();
            if (pageNo == 1) {
                taskManger.addTask(new QuestionDetailTask());
                taskManger.addTask(new QuestionCommentTask());
            }
            // Every page fetches recommended items, while the header and comments are fetched only
            // with page 1.
            taskManger.addTask(new CommentTuiJianTask(pageNo, questionItemMode));
            taskManger.setCompanyListener(new CompanyListener() {
                @Override
                public void onLoadSuccess() {
                    // The comment task appends to dataList from its own callback, and recommended
                    // items are appended here. On page 1 the listener receives the whole combined
                    // list instead of only the recommended page, so the comments are shown too;
                    // later pages pass only their new recommended items.
                    dataList.addAll(questionItemMode.getList());
                    if (pageNo == 1) {
                        questionItemMode.setList(dataList);
                    }
                    listener.onSuccess(questionItemMode);
                    if(init) {
                        questionView.onInitSuccess();
                        toReplayItem();
                    }
                    init = false;
                }

                @Override
                public void onLoadFail(Object data) {
                    if (data != null) {
                        // Failures carry code -1; a null payload falls back to a fixed message.
                        listener.onFail(-1, data.toString());
                    } else {
                        listener.onFail(-1, "服务异常");
                    }
                }
            });
            taskManger.startTask();
            // Checked after startTask: if the tasks complete synchronously, init is already false
            // and the loading state is skipped.
            if(init){
                questionView.onInitLoading();
            }
        }

        public void setData(List<IQuestionItem> datas){
            if(adapter != null){
                adapter.setData(datas);
            }
        }
    }

    private class QuestionCommentTask extends CompanyTask {

        @Override
        public void startTask() {
            commentRequest.requestQuestionComment(nid, new NetworkRequestCallBack<QuestionCommentListModel>() {
                @Override
                public void onFail(int code, String errorMsg) {
                    onTaskFail(errorMsg);
                }

                @Override
                public void onSuccess(QuestionCommentListModel questionCommentListModel) {
                    // A null response counts as a task failure, using the same fallback message as
                    // the other tasks.
                    if(questionCommentListModel == null){
                        onTaskFail("服务异常");
                        return;
                    }
                    if (!ListUtil.isEmpty(questionCommentListModel.getList())) {
                        for (CommentDetailModel commentDetailModel : questionCommentListModel.getList()) {
                            commentDetailModel.setNid(nid);
                        }
                        // Comments go into both commentList, the list shared with
                        // CommentDataManger, and dataList, the shown rows; an empty result shows
                        // the header's empty view instead.
                        commentList.addAll(questionCommentListModel.getList());
                        dataList.addAll(questionCommentListModel.getList());
                        questionView.onShowHeadEmptyView(false);
                    }else{
                        questionView.onShowHeadEmptyView(true);
                    }
                    onTaskSuccess();
                }
            });
        }
    }

    private class QuestionDetailTask extends CompanyTask {

        @Override
        public void startTask() {
            commentRequest.requestQuestionDetail(nid, new NetworkRequestCallBack<QuestionDetailModel>() {
                @Override
                public void onFail(int code, String errorMsg) {
                    onTaskFail(errorMsg);
                }

                @Override
                public void onSuccess(QuestionDetailModel listModel) {
                    if (listModel == null) {
                        onTaskFail("服务异常");
                        return;
                    }
                    // Only fills the header; the detail never enters dataList.
                    questionView.setHeadData(listModel);
                    onTaskSuccess();
                }
            });
        }
    }

    private class CommentTuiJianTask extends CompanyTask {
        private int page;
        private QuestionItemMode itemMode;

        public CommentTuiJianTask(int page, QuestionItemMode mode) {
            this.page = page;
            this.itemMode = mode;
        }

        @Override
        public void startTask() {
            // Requests page number page of recommended items, 10 per page.
            commentRequest.requestHotTalk(page, 10, "recommend", new NetworkRequestCallBack<CommentListModel>() {
                @Override
                public void onFail(int code, String errorMsg) {
                    onTaskFail(errorMsg);
                }

                @Override
                public void onSuccess(CommentListModel listModel) {
                    if (listModel == null) {
                        onTaskFail("服务异常");
                        return;
                    }
                    // Paging fields are copied into the QuestionItemMode that onLoadSuccess later
                    // passes to the page listener along with the rows.
                    itemMode.setLoadAll(listModel.isLoadAll());
                    itemMode.setPage(listModel.getPage());
                    itemMode.setSize(listModel.getSize());
                    itemMode.setTotal(listModel.getTotal());
                    List<IQuestionItem> hasIds = new ArrayList<>();
                    if (listModel.getList() != null) {
                        // The items are copied into a List<IQuestionItem> because a
                        // List<QuestionItemModel> cannot be assigned to it; a null list leaves the
                        // page empty and questionList unchanged.
                        for (QuestionItemModel itemModel : listModel.getList()) {
                            hasIds.add(itemModel);
                        }
                        questionList.addAll(listModel.getList());
                    }
                    itemMode.setList(hasIds);
                    onTaskSuccess();
                }
            });
        }
    }

}
