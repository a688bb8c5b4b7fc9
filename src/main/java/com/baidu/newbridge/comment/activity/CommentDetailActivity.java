/*
 * Shows one comment as a bottom sheet with its replies listed below it, reading the comment id,
 * target reply id, parent id, token and hint text from the launch parameters. initView hands the
 * id, parent id and token to a CommentPresenter that owns the list adapter and the praise request,
 * and starting the list view then begins loading. Results come back through onSuccess, which fills
 * the header and may scroll once to a target reply. The stored comment is shared by the praise,
 * reply, publish and report actions, and the reply and report actions do nothing until a load has
 * delivered one. Closing runs slide-out and fade-out animations and only then performs the normal
 * back handling.
 */
package com.baidu.newbridge.comment.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.StringUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.activity.model.H5NewOperateModel;
import com.baidu.newbridge.activity.model.H5NewReportModel;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.CommentModel;
import com.baidu.newbridge.comment.model.ImageListModel;
import com.baidu.newbridge.comment.presenter.CommentPresenter;
import com.baidu.newbridge.comment.view.PraiseView;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.comment.view.SuperImageView;
import com.baidu.newbridge.comment.view.listview.CommentReplayListView;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 评论详情页
 */
public class CommentDetailActivity extends BaseFragActivity implements ICommentView<CommentModel> {

    public static final String TAG = "CommentDetailActivity";
    /**
     * Parameter names read in initView through getStringParam.
     */
    public static final String KEY_NID = "KEY_NID";
    public static final String KEY_REPLAY_ID = "KEY_REPLAY_ID";
    public static final String KEY_PARENT_ID = "KEY_PARENT_ID";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_HINT = "KEY_HINT";

    /**
     * Created in initView with this activity as its view; it supplies the detail adapter, the
     * praise request and the list refresh after a reply.
     */
    public CommentPresenter mCommentPresenter;
    public CommentPresenter.CommentDetailIPageAdapter mPageAdapter;

    public CommentReplayListView mPageListView;

    public String nid;
    public String token;
    public ReplayCommentDialog mReplayCommentDialog;
    public View headView;
    public CornerImageView headIv;
    public TextView nameTv;
    public TextView contentTv;
    public SuperImageView mSuperImageView;
    public TextView replayCountTv;

    public PraiseView praiseIv;

    public ConstraintLayout mContentLayout;

    public TextView timeTv;
    public TextView publishTv;
    /**
     * Comment shown in the header, set by setHeadViewData whenever a result carries one; while
     * null, the reply and report handlers return early.
     */
    public CommentDetailModel comment;
    /**
     * True until the first onSuccess, so the jump to toReplayId happens at most once, on the first
     * result.
     */
    public boolean isInit = true;
    public String toReplayId;
    public String parentId;
    /**
     * Reply count shown in the header: replaced by the server total on each load that has a
     * comment, and adjusted by deltas in refreshTotalCount.
     */
    public int totalCount;
    public String hintContent;

    @Override
    public void init() {
        // Order matters: initView assigns publishTv, which initListener uses, and sets up the list
        // view that getData starts.
        initView();
        initListener();
        getData();
    }

    /**
     * 获取评论列表数据
     */
    private void getData() {
        // Loading goes through the adapter set on the list in initView, so this must run after
        // initView.
        mPageListView.start();

    }

    /**
     * 初始化头部视图
     */
    private void initHeadView() {
        // Inflated without a parent because it is added to the list as a header in initView rather
        // than placed in a layout.
        headView = LayoutInflater.from(this).inflate(R.layout.head_view_comment_detail, null);
        headIv = (CornerImageView) headView.findViewById(R.id.head_iv);
        headIv.setCorner(90);
        nameTv = (TextView) headView.findViewById(R.id.name_tv);
        contentTv = (TextView) headView.findViewById(R.id.content_tv);
        mSuperImageView = (SuperImageView) headView.findViewById(R.id.pic_iv);
        replayCountTv = (TextView) headView.findViewById(R.id.replay_count_tv);
        timeTv = (TextView) headView.findViewById(R.id.time_tv);
        // The operate button reports the current comment; see showOperateDialog.
        headView.findViewById(R.id.news_operate).setOnClickListener(this::showOperateDialog);
    }

    private void initListener() {
        publishTv.setOnClickListener(this::onPublishClicked);

    }

    private void initView() {
        mCommentPresenter = new CommentPresenter(this);
        nid = getStringParam(KEY_NID);
        toReplayId = getStringParam(KEY_REPLAY_ID);
        parentId = getStringParam(KEY_PARENT_ID);
        token = getStringParam(KEY_TOKEN);
        hintContent = getStringParam(KEY_HINT);
        // Passed before the adapter and praise request are taken from the presenter further down.
        mCommentPresenter.setParam(nid, parentId, token);
        mReplayCommentDialog = new ReplayCommentDialog(this);
        initHeadView();
        mPageListView = (CommentReplayListView) findViewById(R.id.comment_detail_list_view);
        // Because this header sits above the replies, toReplayItem adds the header count when
        // scrolling to a reply.
        mPageListView.addHeadView(headView);
        mPageListView.setEmptyBtnText("发表回复");
        mPageListView.setEmptyText("暂无回复，期待你的发言");
        mPageListView.setImageRes(R.drawable.icon_empty_replay);
        // The empty-state button opens the reply dialog and refreshes the list through
        // refreshCommentList afterwards.
        mPageListView.setEmptyBtnClickListener(this::onReplyClicked);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        // Tapping the dim area outside the sheet closes the page; the content layout gets a no-op
        // listener so taps inside it are consumed and do not reach the root.
        findViewById(R.id.root_view).setOnClickListener(this::onBackClicked);
        mContentLayout = (ConstraintLayout) findViewById(R.id.content_layout);
        mContentLayout.setOnClickListener(CommentDetailActivity::ignoreClicked);
        praiseIv = (PraiseView) findViewById(R.id.praise_iv);
        publishTv = (TextView) findViewById(R.id.publish_tv);
        mPageAdapter = mCommentPresenter.getCommentDetailIPageAdapter();
        mPageListView.setPageListAdapter(mPageAdapter);
        // Entry animations: the sheet slides up from the bottom while the background fades in;
        // fillAfter false returns the views to their laid-out state when done.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottomdialog_in);
        animation.setFillAfter(false);
        mContentLayout.setAnimation(animation);
        mContentLayout.startAnimation(animation);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.fadein);
        animation2.setFillAfter(false);
        View backLayout = findViewById(R.id.bg_layout);
        backLayout.setAnimation(animation2);
        backLayout.startAnimation(animation2);

        // The praise view sends its request through the presenter's request object, hides its
        // count and uses an image size of 23.
        praiseIv.setRequest(mCommentPresenter.getCommentRequest(), null);
        praiseIv.setShowCount(false);
        praiseIv.setImageSize(23);
        // Each praise click is also passed to CommentDataManger with the token and the current
        // comment.
        praiseIv.setOnPraiseClickListener(this::onPraiseClicked);

    }

    /**
     * 根布局点击事件，关闭页面
     *
     * @param view
     */
    private void onBackClicked(View view) {
        onBackPressed();

    }

    /**
     * 点赞按钮点击事件
     *
     * @param view
     */
    private void onPraiseClicked(View view) {
        CommentDataManger.getInstance().zan(token, comment);
    }

    /**
     * 发表，回复按钮点击事件
     *
     * @param view
     */
    private void onPublishClicked(View view) {
        // Publishing needs a valid login; otherwise the login module runs and onLoginResult opens
        // the reply dialog only on RESULT_OK.
        if (AccountUtils.getInstance().isLoginVaild()) {
            showReplay();
        } else {
            ModuleHandler.login(this, null, this::onLoginResult);
        }
    }

    /**
     * 拦截内容区域的点击，避免触发根布局的关闭
     *
     * @param view
     */
    private static void ignoreClicked(View view) {

    }

    /**
     * 刷新评论结果
     *
     * @param comment
     */
    private void refreshCommentList(CommentDetailModel comment) {
        mCommentPresenter.refreshCommentList(comment);
    }

    /**
     * 操作弹窗按钮点击
     *
     * @param view
     */
    private void showOperateDialog(View view) {
        // Nothing to report until a load has set comment.
        if (comment == null) {
            return;
        }
        H5NewOperateModel model = new H5NewOperateModel();
        H5NewReportModel shareModel = new H5NewReportModel();
        shareModel.setDataId(comment.getReplyId());
        shareModel.setComment(comment.getContent());
        // The report carries the reply id, its text and this page's full route path as the link.
        shareModel.setDataLink(NaModuleRouter.getPageFullPath(context));
        shareModel.setDataType("5");
        model.setReportInfo(shareModel);
        NewsOperateDialog dialog = new NewsOperateDialog();
        dialog.show(this, model);
    }

    /**
     * 登录成功回调处理
     */
    private void onLoginResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            showReplay();
        }
    }

    /**
     * 刷新Head区域的条数
     *
     * @param isShow
     */
    private void setTotalCountViewStyle(boolean isShow) {
        if (isShow) {
            replayCountTv.setText("共" + totalCount + "条回复");
            // Height is toggled with the text: 31dp leaves room for the count line, 9dp keeps a
            // small gap when it is hidden. For totalCount 12 the text reads 共12条回复.
            replayCountTv.getLayoutParams().height = ScreenUtil.dip2px(31);
        } else {
            replayCountTv.setText("");
            replayCountTv.getLayoutParams().height = ScreenUtil.dip2px(9);
        }
    }

    /**
     * 回复弹窗
     */
    private void showReplay() {
        if (comment != null) {
            // After a reply the dialog calls back with a CommentDetailModel, which goes to the
            // presenter's refreshCommentList.
            mReplayCommentDialog.show(token, hintContent, comment, false, this::refreshCommentListAfterReply);
        }
    }

    /**
     * 回复按钮的点击跳转
     *
     * @param view
     */
    private void onReplyClicked(View view) {
        if (comment != null) {
            // Same dialog as showReplay but reached from the empty state; no login check happens
            // on this path.
            mReplayCommentDialog.show(token, hintContent, comment, false, this::refreshCommentList);
        }
    }

    /**
     * 刷新评论
     *
     * @param comment
     */
    private void refreshCommentListAfterReply(CommentDetailModel comment) {
        mCommentPresenter.refreshCommentList(comment);
    }

    /**
     * 关闭按钮的点击跳转
     *
     * @param view
     */
    private void onCloseClicked(View view) {
        onBackPressed();

    }

    @Override
    public void onFailed(int errorStatus, String errorMessage) {
    }

    @Override
    public void onSuccess(CommentModel commentModel) {
        // Header first, so comment is set before anything else reads it; then the one-time scroll
        // to the target reply.
        setHeadViewData(commentModel);
        toReplayItem(commentModel);


    }

    /**
     * 设置头部数据
     *
     * @param commentModel
     */
    private void setHeadViewData(CommentModel commentModel) {
        // Results without a comment leave the header, comment and totalCount untouched.
        if (commentModel != null && commentModel.getComment() != null) {
            comment = commentModel.getComment();
            // The nid from the launch parameters is written onto the comment, so the object passed
            // to praise, reply and report carries it.
            comment.setNid(nid);
            headIv.setImageURI(comment.getAvatar());
            nameTv.setText(comment.getUname());
            timeTv.setText(comment.getCreateTime());
            contentTv.setText(comment.getContent());
            praiseIv.setData(comment);
            ImageListModel imageListModel = comment.getImageList();
            mSuperImageView.setData(imageListModel);
            totalCount = commentModel.getTotal();
            // The count line shows only when the returned list is non-empty, even if the total is
            // positive.
            if (!ListUtil.isEmpty(commentModel.getList())) {
                setTotalCountViewStyle(true);
            } else {
                setTotalCountViewStyle(false);

            }
        }
    }

    /**
     * 刷新回复总条数
     *
     * @param count
     */
    @Override
    public void refreshTotalCount(int count) {
        // count is a delta, not a new total. From 1, a count of -1 gives 0 and hides the line;
        // from 0, +1 gives 1 and shows 共1条回复. A negative running total is also hidden.
        totalCount += count;
        if (totalCount <= 0) {
            setTotalCountViewStyle(false);
        } else {
            setTotalCountViewStyle(true);
        }
    }

    /**
     * 定位到对应的回复ID
     *
     * @param commentModel
     */
    private void toReplayItem(CommentModel commentModel) {
        // Only on the first result, with a target reply id and a non-empty list; the first reply
        // whose id matches wins.
        if (commentModel != null && isInit && !TextUtils.isEmpty(toReplayId)
                && !ListUtil.isEmpty(commentModel.getList())) {
            for (int i = 0; i < commentModel.getList().size(); i++) {
                if (StringUtil.isEquals(toReplayId, commentModel.getList().get(i).getReplyId())) {
                    // List positions include header views, so the header added in initView shifts
                    // the index: with one header and a match at i = 2, the selection is 3.
                    int index = i + mPageListView.getListView().getHeaderViewsCount();
                    mPageListView.getListView().setSelection(index);
                    break;
                }
            }

        }
        // Cleared even when no match was found, so later loads never jump.
        isInit = false;
    }

    @Override
    public void onBackPressed() {
        // Back press does not finish immediately; fillAfter true keeps the sheet off screen and
        // the background faded until the activity finishes.
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.bottomdialog_out);
        animation2.setFillAfter(true);
        animation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real back handling runs only when the slide-out ends, so the animation is
                // seen before the page closes.
                CommentDetailActivity.super.onBackPressed();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentLayout.setAnimation(animation2);
        mContentLayout.startAnimation(animation2);
        Animation animation3 = AnimationUtils.loadAnimation(getContext(), R.anim.fadeout);
        animation3.setFillAfter(true);
        View backLayout = findViewById(R.id.bg_layout);
        backLayout.setAnimation(animation3);
        backLayout.startAnimation(animation3);

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the presenter view and the animations.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    public Object getUiScreen() {
        return null;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void prepareContentView() {
    }

    @Override
    public void prepareFooterView() {
    }

    @Override
    public void prepareHeaderView() {
    }

    @Override
    public boolean translucentStateBar() {
        // Requests a translucent status bar from the base activity.
        return true;
    }
}
