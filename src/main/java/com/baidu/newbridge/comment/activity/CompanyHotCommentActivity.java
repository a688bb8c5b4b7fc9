/*
 * Shows a paged list that starts with a company's hot comments and continues with recommended hot
 * talks, and fills a header view with the company data. Each page request builds one fresh list.
 * On page one, two network tasks feed that list through CompanyTaskManger: the company hot comment
 * request for pid and the hot talk request. Later pages run only the hot talk task. The page
 * listener receives the combined model once the manager reports success or failure. initData
 * closes the screen when no pid was passed; otherwise it starts the list.
 */
package com.baidu.newbridge.comment.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter;
import com.baidu.crm.customui.listview.page.IPageListAdapter;
import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.company.CompanyListener;
import com.baidu.crm.utils.company.CompanyTask;
import com.baidu.crm.utils.company.CompanyTaskManger;
import com.baidu.newbridge.comment.adapter.CompanyHotAdapter;
import com.baidu.newbridge.comment.model.CommentListModel;
import com.baidu.newbridge.comment.model.CompanyHotCommentListModel;
import com.baidu.newbridge.comment.model.QuestionItemModel;
import com.baidu.newbridge.comment.request.CommentRequest;
import com.baidu.newbridge.comment.view.header.CompanyHotCommentHeadView;
import com.baidu.newbridge.comment.view.listview.CommentListView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

public class CompanyHotCommentActivity extends LoadingBaseActivity {

    /**
     * Key of the string parameter that initActivity reads into pid, which identifies the company
     * for the hot comment request.
     */
    public final static String INTENT_PID = "pid";

    private String pid;
    private CommentRequest commentRequest;
    private CommentListView commentListView;

    @Override
    public void initActivity() {
        setPageLoadingViewGone();
        setTitleText("公司热议");
        setTitleRightImg(R.drawable.title_logo, 59, 19);
        // Created before initList because the adapter's requestPageData calls commentRequest once
        // the list starts loading.
        commentRequest = new CommentRequest(this);
        pid = getStringParam(INTENT_PID);
        initList();
        openPageTimeTrace("discuss_hot");
    }

    private void initList() {
        final CompanyHotCommentHeadView view = new CompanyHotCommentHeadView(this);
        commentListView = (CommentListView) findViewById(R.id.comment_list);
        commentListView.setEmptyBtnText("查看更多热门讨论");
        commentListView.setEmptyText("暂无该企业相关热议");
        commentListView.setChangeBg(false);
        // When the list is empty, the button opens the general hot talk page rather than anything
        // tied to this company.
        commentListView.setEmptyBtnClickListener(this::openHotTalk);
        commentListView.setPageListAdapter(new IPageListAdapter<QuestionItemModel>() {
            @Override
            public BridgeBaseAdapter<QuestionItemModel> createAdapter(List<QuestionItemModel> list) {
                return new CompanyHotAdapter(context, list);
            }

            @Override
            public void requestPageData(final int pageNum, final OnPageDataListener listener) {
                // Both task callbacks add to this one list. The model wraps the same list
                // reference, so items added after setList are present when the model is handed to
                // the page listener.
                final List<QuestionItemModel> list = new ArrayList<>();
                final CommentListModel model = new CommentListModel();
                model.setList(list);
                CompanyTaskManger manger = new CompanyTaskManger();
                // Company hot comments are only loaded with the first page and placed before the hot talks
                if (pageNum == 1) {
                    manger.addTask(new CompanyTask() {
                        @Override
                        public void startTask() {
                            commentRequest.requestCompanyHotComment(pid, pageNum, new NetworkRequestCallBack<CompanyHotCommentListModel>() {
                                @Override
                                public void onFail(int errorNo, String errorMsg) {
                                    onTaskFail(errorMsg);
                                }

                                @Override
                                public void onSuccess(CompanyHotCommentListModel hotCommentListModel) {
                                    if (hotCommentListModel != null && !ListUtil.isEmpty(hotCommentListModel.getList())) {
                                        // Inserting at index 0 keeps company hot comments ahead of
                                        // hot talks whichever response arrives first. For example,
                                        // if the hot talk response adds 10 items and 3 company
                                        // items arrive afterwards, the list holds 13 items with
                                        // those 3 first.
                                        list.addAll(0, hotCommentListModel.getList());
                                    }
                                    // The header is updated even when the response is null or has
                                    // an empty list, so it always gets the latest result.
                                    view.setData(hotCommentListModel);
                                    onTaskSuccess();
                                }
                            });
                        }
                    });
                }
                manger.addTask(new CompanyTask() {
                    @Override
                    public void startTask() {
                        // Fetches 10 items per page with the "recommend" argument, using the same
                        // pageNum the list asked for.
                        commentRequest.requestHotTalk(pageNum, 10, "recommend", new NetworkRequestCallBack<CommentListModel>() {
                            @Override
                            public void onFail(int errorNo, String errorMsg) {
                                onTaskFail(errorMsg);
                            }

                            @Override
                            public void onSuccess(CommentListModel commentListModel) {
                                if (commentListModel != null && !ListUtil.isEmpty(commentListModel.getList())) {
                                    for (QuestionItemModel item : commentListModel.getList()) {
                                        // Hot talk items are marked with type 1. Company hot
                                        // comment items added above are not given a type here, so
                                        // the two kinds stay distinguishable.
                                        item.setType(1);
                                    }
                                    list.addAll(commentListModel.getList());
                                }
                                onTaskSuccess();
                            }
                        });
                    }
                });
                manger.setCompanyListener(new CompanyListener() {
                    @Override
                    public void onLoadSuccess() {
                        // Hands over the whole combined model in a single call, not one result per
                        // task.
                        listener.onSuccess(model);
                    }

                    @Override
                    public void onLoadFail(Object error) {
                        listener.onFail(0, error.toString());
                    }
                });
                // Tasks start only after the listener is set, so a completion can always be
                // reported.
                manger.startTask();
            }
        });
        commentListView.addHeadView(view);
    }

    @Override
    public void initData() {
        // Without a pid the company request has nothing to query, so the screen closes before the
        // list starts loading.
        if (TextUtils.isEmpty(pid)) {
            finish();
            return;
        }
        commentListView.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_hot_comment;
    }

    private void openHotTalk(View v) {
        BARouterModel routerModel = new BARouterModel("talk");
        routerModel.setPage("hot");
        BARouter.start(context, routerModel);
    }

    @Override
    public String getUBCPageName() {
        // Matches the name passed to openPageTimeTrace in initActivity.
        return "discuss_hot";
    }

}
