/*
 * Runs a question detail screen: a paged list with a header view, a custom title bar and a bottom
 * comment bar. QuestionDetailPresenter loads the data and calls back into this view through
 * onInitLoading, onInitSuccess and setHeadData. Writing a reply is handed to the routed
 * "talk"/"send" page, and an unsent draft comes back to be kept in commentText and commentImage.
 * Replying requires login. initTitle must run before initListView, because the header's top
 * padding reads the title bar height that initTitle sets.
 */
package com.baidu.newbridge.comment.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.barouter.result.ResultCallback;
import com.baidu.crm.customui.listview.OnListEventListener;
import com.baidu.crm.customui.listview.page.OnListAdapterListener;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.customui.titlebar.BGATitleBar;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5NewReportModel;
import com.baidu.newbridge.activity.model.WebShareInfoModel;
import com.baidu.newbridge.comment.adapter.IQuestionItem;
import com.baidu.newbridge.comment.dialog.CommentSuccessDialog;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.QuestionDetailModel;
import com.baidu.newbridge.comment.presenter.IQuestionDetailView;
import com.baidu.newbridge.comment.presenter.QuestionDetailPresenter;
import com.baidu.newbridge.comment.view.header.QuestionHeadView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.rating.manager.RatingManager;
import com.baidu.newbridge.rating.manager.RuleAction;
import com.baidu.newbridge.utils.dialog.NotificationDialogManger;
import com.baidu.newbridge.utils.function.ShareWXUtil;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答详情
 */
public class QuestionDetailActivity extends LoadingBaseActivity implements IQuestionDetailView {


    /**
     * Created in initActivity even when nid is empty; initData starts it only when nid is
     * non-empty.
     */
    public QuestionDetailPresenter presenter;

    public PageListView listView;
    public QuestionHeadView headView;
    public BGATitleBar bgaTitleBar;
    /**
     * Stays null until setHeadData runs; openReplyActivity and shareDetail return early while it
     * is null.
     */
    public QuestionDetailModel mQuestionDetailModel;
    public String nid;
    public View newComment;
    public ImageView bottomIcon;
    public TextView bottomText;
    public TextView bottomTip;
    public View bottomLayout;
    /**
     * Draft text and image returned by the send page with result code 100; both are passed back on
     * the next send and cleared after a successful send.
     */
    public String commentText;
    public String commentImage;
    /**
     * One-shot flag from the intent; setHeadData opens the reply page once and then resets it.
     */
    public boolean openSend;
    public String replayId;
    public String receiverId;

    public final static String INTENT_NID = "nid";
    public final static String INTENT_REPLAY_ID = "replayId";
    public final static String INTENT_RECEIVER_ID = "receiverId";
    public static final String INTENT_OPEN_SEND = "INTENT_OPEN_SEND";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initActivity() {
        setTitleBarGone();
        setLightStatusBar(true);
        setPageLoadingViewGone();
        replayId = getStringParam(INTENT_REPLAY_ID);
        receiverId = getStringParam(INTENT_RECEIVER_ID);
        nid = getStringParam(INTENT_NID);
        // The nid is attached to the page time trace before tracing starts with openPageTimeTrace.
        Map<Object, Object> map = new HashMap<>();
        map.put(INTENT_NID, nid);
        setPageTimeTraceParam(map);
        // initTitle comes first because initListView pads the header by bgaTitleBar's layout
        // height, which initTitle computes.
        initTitle();
        initListView();
        initNewComment();
        openPageTimeTrace("discuss_detail");
        presenter = new QuestionDetailPresenter(this, nid);
        // The activity finishes when nid is missing; the return skips the receiverId routing and
        // the openSend read.
        if (TextUtils.isEmpty(nid)) {
            finish();
            return;
        }

        // With a receiverId the comment detail page is opened on top right away; otherwise
        // replayId is only handed to the presenter.
        if (!TextUtils.isEmpty(receiverId)) {
            toCommentDetail();

        } else {
            presenter.setToReplayId(replayId);
        }
        openSend = getBooleanParam(INTENT_OPEN_SEND);
    }

    @Override
    public void initData() {
        // Mirrors the check in initActivity so that a finishing activity with no nid never starts
        // loading.
        if (!TextUtils.isEmpty(nid)) {
            presenter.start();
        }
    }

    /**
     * 初始化评论列表
     */
    private void initListView() {
        listView = findViewById(R.id.page_list);
        headView = new QuestionHeadView(this);
        listView.addHeadView(headView);
        listView.setShowEmpty(false);
        listView.setShowAllLoad(true);
        // Header content starts below the title bar height computed in initTitle.
        headView.setContentPadTop(bgaTitleBar.getLayoutParams().height);
        listView.setOnListEventListener(new OnListEventListener() {
            @Override
            public void onScrolling(int scrollY) {
                // Each scroll event recomputes the header's position against the title bar.
                headView.calculateScrollTop(bgaTitleBar);
            }
        });

        listView.setOnListAdapterListener(new OnListAdapterListener() {
            @Override
            public void onNotifyDataSetChanged(List<?> items) {
                // The header's empty view shows when there are no items or when the first item's
                // view type is not 0; a first item of type 0 hides it.
                if (ListUtil.isEmpty(items)) {
                    onShowHeadEmptyView(true);
                } else {
                    IQuestionItem model = (IQuestionItem) items.get(0);
                    onShowHeadEmptyView(model.getViewType() != 0);
                }

            }
        });


    }


    /**
     * 初始化评论底部
     */
    private void initNewComment() {
        newComment = findViewById(R.id.bottomComment);
        bottomIcon = findViewById(R.id.bottomIcon);
        bottomText = findViewById(R.id.bottomText);
        bottomTip = findViewById(R.id.bottomTip);
        bottomLayout = findViewById(R.id.bottomLayout);
        // The comment button opens the send page without the picture picker, the upload button
        // opens it with the picker, and the share button opens the share dialog.
        newComment.setOnClickListener(this::onCommentClick);
        findViewById(R.id.bottomUpload).setOnClickListener(this::onUploadClick);
        findViewById(R.id.bottomShare).setOnClickListener(this::onShareClick);
    }


    private void onCommentClick(View view) {
        jumpReplyActivity(false);
    }

    private void onUploadClick(View view) {
        jumpReplyActivity(true);
    }

    private void onShareClick(View view) {
        showShareDialog();
    }

    /**
     * Posted from onInitSuccess, so it runs on the header's message queue after the pending
     * layout.
     */
    private void runInitSuccessLambda() {
        headView.calculateScrollTop(bgaTitleBar);
    }


    /**
     * A logged-in user goes straight to the send page; otherwise the login flow runs first, and
     * onJumpReplyResult continues only on RESULT_OK.
     */
    public void jumpReplyActivity(boolean openPic) {
        if (AccountUtils.getInstance().isLoginVaild()) {
            openReplyActivity(openPic);
            return;
        }
        ModuleHandler.login(this, null, (resultCode, result) -> onJumpReplyResult(openPic, resultCode, result));
    }

    private void onJumpReplyResult(boolean openPic, int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            openReplyActivity(openPic);
        }
    }


    /**
     * This is a no-op until the header data has arrived, because the title, question id and user
     * id come from the model.
     */
    private void openReplyActivity(boolean openPic) {
        if (mQuestionDetailModel == null) {
            return;
        }
        BARouterModel routerModel = new BARouterModel("talk");
        routerModel.setPage("send");
        routerModel.addParams("nid", nid);
        // This activity's toString value is passed as KEY_TOKEN, the same as in toCommentDetail.
        routerModel.addParams("KEY_TOKEN", this.toString());
        routerModel.addParams("talkTitle", mQuestionDetailModel.getTitle());
        routerModel.addParams("parentId", mQuestionDetailModel.getQuestionid());
        routerModel.addParams("replyUserId", mQuestionDetailModel.getUserid());
        routerModel.addParams("KEY_OPEN_PIC", openPic);
        // Any saved draft goes back so the send page can restore it.
        routerModel.addParams("KEY_COMMENT_TEXT", commentText);
        routerModel.addParams("KEY_COMMENT_IMAGE", commentImage);
        BARouter.start(this, routerModel, new ResultCallback() {
            @Override
            public void onResult(int resultCode, final Intent data) {
                // On success the draft is cleared, the bar goes back to icon plus tip, and the
                // success dialog reports SEND_REPLY to RatingManager when it is dismissed.
                if (resultCode == RESULT_OK) {
                    commentText = null;
                    commentImage = null;
                    bottomIcon.setVisibility(View.VISIBLE);
                    bottomTip.setVisibility(View.VISIBLE);
                    bottomText.setVisibility(View.GONE);
                    new CommentSuccessDialog().showLottieDialog(QuestionDetailActivity.this,
                            true, QuestionDetailActivity::onCommentDialogDismiss);

                } else if (resultCode == 100 && data != null) {
                    commentText = data.getStringExtra("KEY_COMMENT_TEXT");
                    commentImage = data.getStringExtra("KEY_COMMENT_IMAGE");
                    // The preview puts "[图片]" first when an image exists, then the text: an image
                    // with "hi" gives "[图片]hi". An empty preview restores the placeholder.
                    StringBuilder spb = new StringBuilder();
                    if (!TextUtils.isEmpty(commentImage)) {
                        spb.append("[图片]");
                    }
                    if (!TextUtils.isEmpty(commentText)) {
                        spb.append(commentText);
                    }
                    if (TextUtils.isEmpty(spb)) {
                        bottomIcon.setVisibility(View.VISIBLE);
                        bottomTip.setVisibility(View.VISIBLE);
                        bottomText.setVisibility(View.GONE);
                    } else {
                        bottomIcon.setVisibility(View.GONE);
                        bottomTip.setVisibility(View.GONE);
                        bottomText.setVisibility(View.VISIBLE);
                        bottomText.setText(spb.toString());
                    }

                }
            }
        });
    }

    /**
     * Static so it can be passed as a method reference to the dialog's dismiss callback.
     */
    private static void onCommentDialogDismiss(DialogInterface target) {
        RatingManager.getInstance().onAction(RuleAction.SEND_REPLY);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        bgaTitleBar = findViewById(R.id.title_bar);
        // The top padding is the status bar height plus 5dp, and the bar height is that padding
        // plus the iOS44px dimension.
        final int top = getStatusBarH() + ScreenUtil.dip2px(5.0f);
        bgaTitleBar.setPadding(0, top, 0, 0);
        bgaTitleBar.getLayoutParams().height = top + getResources().getDimensionPixelSize(R.dimen.iOS44px);
        // mutate() gives this drawable its own state, so the white tint does not change other uses
        // of the same resource.
        Drawable backDrawable = getResources().getDrawable(R.drawable.titlebar_back).mutate();
        backDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        bgaTitleBar.setLeftDrawable(backDrawable);
        bgaTitleBar.setTitleText("爱企查");
        bgaTitleBar.setTitleLineGone();
        bgaTitleBar.setDelegate(new BGATitleBar.Delegate() {
            @Override
            public void onClickLeftCtv() {
                onBackPressed();
            }

            @Override
            public void onClickTitleCtv() {

            }

            @Override
            public void onClickRightCtv() {
                shareDetail();
            }

            @Override
            public void onClickRightSecondaryCtv() {

            }
        });

    }

    /**
     * Right title button: a NewsOperateDialog with report info (data type "4", current page path)
     * and share info whose URL ends with the question's nid.
     */
    private void shareDetail() {
        if (mQuestionDetailModel == null) {
            return;
        }
        H5NewOperateModel m = new H5NewOperateModel();
        H5NewReportModel mStat = new H5NewReportModel();
        mStat.setDataId(mQuestionDetailModel.getNid());
        mStat.setDataLink(NaModuleRouter.getPageFullPath(context));
        mStat.setDataType("4");
        m.setReportInfo(mStat);
        WebShareInfoModel shareModel = new WebShareInfoModel();
        shareModel.shareTitle = mQuestionDetailModel.getTitle();
        shareModel.shareContent = "大家在讨论，快来发表你的观点！";
        shareModel.webpageUrl = "https://aiqicha.baidu.com/m/qazone/detail?nid=" + mQuestionDetailModel.getNid();
        m.setShareInfo(shareModel);
        new NewsOperateDialog().show(this, m);
    }

    /**
     * Bottom share button: builds the same title, text and nid URL, but hands them straight to
     * ShareWXUtil instead of the operate dialog.
     */
    private void showShareDialog() {
        WebShareInfoModel shareModel = new WebShareInfoModel();
        shareModel.shareTitle = mQuestionDetailModel.getTitle();
        shareModel.shareContent = "大家在讨论，快来发表你的观点！";
        shareModel.webpageUrl = "https://aiqicha.baidu.com/m/qazone/detail?nid=" + mQuestionDetailModel.getNid();
        ShareWXUtil.openShareDialog(context, shareModel.shareTitle, shareModel.shareContent, shareModel.webpageUrl, shareModel.hdImageData);
    }

    @Override
    public PageListView getListView() {
        return listView;
    }


    @Override
    public void onInitLoading() {
        // While loading, the title bar gets its loading style and the bottom bar stays hidden
        // until onInitSuccess.
        headView.setTitleBarStyle(bgaTitleBar, true);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onInitSuccess() {
        // The scroll offset is computed after layout through post, and the bottom bar is then
        // shown.
        headView.post(this::runInitSuccessLambda);
        bottomLayout.setVisibility(View.VISIBLE);
        NotificationDialogManger.getInstance().openQuestion();

    }

    @Override
    public void onShowHeadEmptyView(boolean isShow) {
        headView.showEmpty(isShow);
    }


    @Override
    public void setHeadData(QuestionDetailModel questionDetailModel) {
        // Each call replaces the stored model and refreshes the header.
        mQuestionDetailModel = questionDetailModel;
        headView.setData(questionDetailModel);
        // openSend is reset after its first use, so a later setHeadData call does not reopen the
        // send page.
        if (openSend) {
            jumpReplyActivity(false);
            openSend = false;
        }
        setLightStatusBar(false);
    }

    /**
     * Opens the "talk" comment page with nid, replayId and receiverId, where receiverId is passed
     * as the parent id.
     */
    private void toCommentDetail() {
        BARouterModel routerModel = new BARouterModel("talk");
        routerModel.setPage("comment");
        routerModel.addParams("KEY_NID", nid);
        routerModel.addParams("KEY_REPLAY_ID", replayId);
        routerModel.addParams("KEY_PARENT_ID", receiverId);
        routerModel.addParams("KEY_TOKEN", this.toString());
        BARouter.start(this, routerModel);
    }

    @Override
    public boolean translucentStateBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Adds whole seconds since startTime to the inherited stayTime: startTime 1000500 ms and
        // now 1003200 ms give 1003 - 1000 = 3. The total is returned as a string extra "time" with
        // RESULT_OK.
        stayTime += System.currentTimeMillis() / 1000 - startTime / 1000;
        Intent intent = new Intent();
        intent.putExtra("time", "" + stayTime);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // CommentDataManger is notified only after the base teardown has run.
        CommentDataManger.getInstance().onDestroy(this);
    }
}
