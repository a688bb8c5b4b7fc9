/*
 * Shows one comment and its replies in a bottom panel that slides up over a faded background. init
 * reads the intent parameters and hands them to VideoCommentPresenter, builds the header and reply
 * list with the presenter's adapter, and then starts the list. Data reaches onSuccess, which fills
 * the header from the comment detail and, on the first load only, scrolls to the reply named by
 * KEY_REPLAY_ID. Replying goes through ReplayCommentDialog after a login check, and new replies
 * are passed back to the presenter. Back presses play exit animations and finish the activity only
 * when the panel's slide-out ends.
 */
package com.baidu.newbridge.expert.activity;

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
import com.baidu.newbridge.comment.activity.ICommentView;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.model.CommentModel;
import com.baidu.newbridge.comment.model.ImageListModel;
import com.baidu.newbridge.comment.view.CommentFunctionDialog;
import com.baidu.newbridge.comment.view.PraiseView;
import com.baidu.newbridge.comment.view.ReplayCommentDialog;
import com.baidu.newbridge.comment.view.SuperImageView;
import com.baidu.newbridge.comment.view.listview.CommentReplayListView;
import com.baidu.newbridge.comment.view.text.CommentContentView;
import com.baidu.newbridge.main.dialog.NewsOperateDialog;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.utils.router.NaModuleRouter;
import com.baidu.newbridge.utils.user.AccountUtils;
import com.baidu.xin.aiqicha.R;

public class VideoCommentDetailActivity extends BaseFragActivity implements ICommentView<CommentModel> {

    public static final String TAG = "CommentDetailActivity";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_REPLAY_ID = "KEY_REPLAY_ID";
    public static final String KEY_PARENT_ID = "KEY_PARENT_ID";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_OBJECTID = "KEY_OBJECTID";
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Stays true until the first onSuccess, so the jump to the target reply in toReplayItem
     * happens once and later pages or refreshes never move the list.
     */
    public boolean isInit = true;
    public VideoCommentPresenter mCommentPresenter;
    //回复的id
    public String toReplayId;
    //头布局
    public View headView;
    //详情头像
    public CornerImageView headIv;
    //详情昵称
    public TextView nameTv;
    //详情内容
    public CommentContentView contentTv;
    //详情图片
    public SuperImageView mSuperImageView;
    //详情回复数
    public TextView replayCountTv;
    //详情创建时间
    public TextView timeTv;
    //详情点赞
    public PraiseView praiseIv;
    //详情回复
    public TextView publishTv;
    //回复列表
    public CommentReplayListView mPageListView;
    //回复数据列表适配器
    public VideoCommentPresenter.CommentDetailIPageAdapter mPageAdapter;
    //总数
    public int totalCount;
    //赞的对象
    public CommentDetailModel comment;
    //标题
    public String title;
    //父级的评论id
    public String parentId;
    //回复窗口
    public ReplayCommentDialog mReplayCommentDialog;
    //评论的token
    public String token;
    /**
     * The sliding panel. It gets a no-op click listener so taps inside it are consumed and never
     * reach root_view's close handler.
     */
    public ConstraintLayout mContentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_comment_detail;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init() {
        // Order matters: initView assigns publishTv and mPageListView, which initListener and
        // getData use.
        initView();
        initListener();
        getData();
    }

    @Override
    public void prepareHeaderView() {

    }

    @Override
    public void prepareContentView() {

    }

    @Override
    public void prepareFooterView() {

    }

    @Override
    public Object getUiScreen() {
        return null;
    }


    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public boolean translucentStateBar() {
        return true;
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Starts paging through the adapter that initView installed, so it must run after
        // initView.
        mPageListView.start();
    }

    /**
     * 初始化头布局
     */
    private void initHeadView() {
        // Inflated without a parent because addHeadView attaches it to the reply list afterwards.
        headView = LayoutInflater.from(VideoCommentDetailActivity.this).inflate(R.layout.head_view_video_comment_detail, null);
        //详情头像
        headIv = (CornerImageView) headView.findViewById(R.id.avatar_iv);
        headIv.setCorner(90);
        //详情昵称
        nameTv = (TextView) headView.findViewById(R.id.user_name_tv);
        //详情内容
        contentTv = (CommentContentView) headView.findViewById(R.id.content_tv);
        //详情图片
        mSuperImageView = (SuperImageView) headView.findViewById(R.id.pic_iv);
        //详情回复数
        replayCountTv = (TextView) headView.findViewById(R.id.replay_count_tv);
        //详情创建时间
        timeTv = (TextView) headView.findViewById(R.id.time_tv);
        //新闻的操作
        headView.findViewById(R.id.news_operate).setOnClickListener(this::onNewsOperateClick);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        //发表评论
        publishTv.setOnClickListener(this::onReplyButtonClick);
    }

    /**
     * 发表按钮点击
     *
     * @param view
     */
    private void onReplyButtonClick(View view) {
        // A logged-in user gets the reply dialog at once; otherwise the login flow runs and
        // onReplyResult continues it.
        if (AccountUtils.getInstance().isLoginVaild()) {
            showReplay();
        } else {
            ModuleHandler.login(VideoCommentDetailActivity.this, null, this::onReplyResult);
        }
    }

    /**
     * 登录返回处理
     *
     * @param resultCode
     * @param data
     */
    private void onReplyResult(int resultCode, Intent data) {
        // Any other result, such as a cancelled login, leaves the dialog closed.
        if (resultCode == RESULT_OK) {
            showReplay();
        }
    }

    /**
     * 新闻操作
     *
     * @param view
     */
    private void onNewsOperateClick(View view) {
        // comment is null until setHeadViewData runs, so the menu does nothing before data loads.
        if (comment == null) {
            return;
        }
        H5NewOperateModel model = new H5NewOperateModel();
        H5NewReportModel model1 = new H5NewReportModel();
        // The report info carries the reply id, the comment text and the current page path.
        model1.setDataId(comment.getReplyId());
        model1.setComment(comment.getContent());
        model1.setDataLink(NaModuleRouter.getPageFullPath(context));
        model1.setDataType("5");
        model.setReportInfo(model1);
        new NewsOperateDialog().show(this, model);

    }

    /**
     * 点赞按钮点击
     *
     * @param view
     */
    private void onPraiseClick(View view) {
        // Praise goes to the header comment, keyed by the comment token from the intent.
        CommentDataManger.getInstance()
                .zan(token, comment);
    }

    /**
     * 返回按钮点击
     *
     * @param view
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 关闭事件
     *
     * @param view
     */
    private void onCloseClick(View view) {
        // A tap outside the panel acts like back, so it also gets the exit animation.
        onBackPressed();
    }

    /**
     * 回复事件
     *
     * @param view
     */
    private void onReplyClick(View view) {
        // Used by the empty-state button. Unlike showReplay, it passes null instead of the
        // commenter's name.
        if (comment != null) {
            mReplayCommentDialog.show(token, null, comment, false, this::onCommentRefresh);
        }
    }


    /**
     * 初始化视图
     */
    private void initView() {
        mCommentPresenter = new VideoCommentPresenter(VideoCommentDetailActivity.this);
        // Every parameter is read as a string. The object id and type go only to the presenter.
        title = getStringParam(KEY_TITLE);
        toReplayId = getStringParam(KEY_REPLAY_ID);
        parentId = getStringParam(KEY_PARENT_ID);
        token = getStringParam(KEY_TOKEN);
        mCommentPresenter.setParam(title, parentId, token, getStringParam(KEY_OBJECTID), getStringParam(KEY_TYPE));
        // The dialog shares the presenter's request object, so its replies use the same request
        // setup as the list.
        mReplayCommentDialog = new ReplayCommentDialog(this, 1);
        mReplayCommentDialog.setCommentRequest(mCommentPresenter.getCommentRequest(), title);

        // The header must exist before addHeadView is called.
        initHeadView();
        mPageListView = (CommentReplayListView) findViewById(R.id.comment_detail_list_view);
        mPageListView.addHeadView(headView);
        mPageListView.setEmptyBtnText("发表回复");
        mPageListView.setEmptyText("暂无回复，期待你的声音");
        mPageListView.setImageRes(R.drawable.icon_empty_replay);
        mPageListView.setEmptyBtnClickListener(this::onReplyClick);

        //返回
        findViewById(R.id.back_iv).setOnClickListener(this::onBackClick);
        findViewById(R.id.root_view).setOnClickListener(this::onCloseClick);

        //内容布局
        mContentLayout = (ConstraintLayout) findViewById(R.id.content_layout);
        mContentLayout.setOnClickListener(VideoCommentDetailActivity::onEmptyClick);
        //点赞
        praiseIv = (PraiseView) findViewById(R.id.praise_iv);
        publishTv = (TextView) findViewById(R.id.publish_tv);
        // The adapter comes from the presenter, which supplies the list's pages.
        mPageAdapter = mCommentPresenter.getCommentDetailIPageAdapter();
        mPageListView.setPageListAdapter(mPageAdapter);

        //动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottomdialog_in);
        // The entry animation ends at the panel's layout position, so nothing needs to persist
        // after it.
        animation.setFillAfter(false);
        mContentLayout.setAnimation(animation);
        mContentLayout.startAnimation(animation);

        //灰色背景动画
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.fadein);
        animation.setFillAfter(false);
        View bg_layout = findViewById(R.id.bg_layout);
        bg_layout.setAnimation(animation);
        bg_layout.startAnimation(animation);

        //赞
        praiseIv.setShowCount(false);
        praiseIv.setImageSize(23);
        // The praise view shares the presenter's request object with the reply dialog.
        praiseIv.setRequest(mCommentPresenter.getCommentRequest(), null);
        praiseIv.setOnPraiseClickListener(this::onPraiseClick);
    }

    /**
     * 设置头布局数据
     */
    private void setHeadViewData(CommentModel data) {
        if (data != null && data.getComment() != null) {
            comment = data.getComment();
            headIv.setImageURI(comment.getAvatar());
            nameTv.setText(comment.getUname());
            timeTv.setText(comment.getCreateTime());
            // The text width is the screen width minus 62dp. For example, a 1080px screen at 3x
            // density gives 1080 - 186 = 894px.
            int padding = ScreenUtil.getDisplayWidth(this) - ScreenUtil.dip2px(62.0f);
            contentTv.setText(comment.getContent(), padding);
            // The long-press handler receives the whole model, so the dialog can edit its comment.
            contentTv.setOnCommentLongClickListener(view -> onHeadLongClick(data, view));
            praiseIv.setData(comment);
            ImageListModel imageList = comment.getImageList();
            mSuperImageView.setData(imageList);
            // The server total replaces any increments made by refreshTotalCount. For example, 12
            // locally becomes whatever the server now reports.
            totalCount = data.getTotal();
            setTotalCountViewStyle(true);
        }
    }


    /**
     * 详情内容长按
     *
     * @param data
     * @param convertView
     */
    private boolean onHeadLongClick(CommentModel data, View convertView) {
        // This changes the shared comment object by setting its nid and type before the dialog
        // sees it.
        data.getComment().setNid(getStringParam(KEY_OBJECTID));
        //视频为1
        data.getComment().setType("1");
        new CommentFunctionDialog(this)
                .show(data.getComment(), data.getComment().getContent());
        return true;
    }


    /**
     * 刷新评论
     *
     * @param data
     */
    private void onCommentRefresh(CommentDetailModel data) {
        // The reply just posted is handed to the presenter to update the list.
        mCommentPresenter.refreshCommentList(data);
    }


    /**
     * 内容布局点击，不做处理
     *
     * @param view
     */
    public static void onEmptyClick(View view) {

    }

    /**
     * 回复按钮点击
     */
    private void showReplay() {
        if (comment != null) {
            mReplayCommentDialog.show(token, comment.getUname(), comment, false, this::onCommentRefresh);
        }
    }


    /**
     * 定位到要回复的条目
     *
     * @param data
     */
    private void toReplayItem(CommentModel data) {
        // A jump needs data, the first load, a target id and a non-empty reply list.
        if (data != null && isInit && !TextUtils.isEmpty(toReplayId) && !ListUtil.isEmpty(data.getList())) {
            for (int i = 0; i < data.getList().size(); i++) {
                if (StringUtil.isEquals(toReplayId, data.getList().get(i).getReplyId())) {
                    // The header rows come before the replies. A match at index 2 with one header
                    // therefore selects position 3.
                    int position = i + mPageListView.getListView().getHeaderViewsCount();
                    mPageListView.getListView().setSelection(position);
                    break;
                }
            }
        }
        // Cleared even when no reply matched, so later loads never trigger a jump.
        isInit = false;
    }


    /**
     * 设置总数样式
     *
     * @param isAddCount
     */
    private void setTotalCountViewStyle(boolean isAddCount) {
        // For example, totalCount 12 gives "共12条回复".
        String countText = "共" + totalCount + "条回复";
        replayCountTv.setText(countText);
    }


    @Override
    public void onBackPressed() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottomdialog_out);
        // The panel stays at its off-screen end state until the activity finishes, so it does not
        // snap back into view.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The activity finishes here rather than at once, so the slide-out is visible.
                VideoCommentDetailActivity.super.onBackPressed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mContentLayout.setAnimation(animation);
        mContentLayout.startAnimation(animation);
        //灰色背景动画
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.fadeout);
        animation.setFillAfter(true);
        View bg_layout = findViewById(R.id.bg_layout);
        bg_layout.setAnimation(animation);
        bg_layout.startAnimation(animation);
    }

    @Override
    public void refreshTotalCount(int count) {
        // Adds the given delta to the counter and redraws it. For example, 12 and a count of 1
        // give 13.
        totalCount += count;
        setTotalCountViewStyle(true);
    }


    @Override
    public void onSuccess(CommentModel data) {
        // The header is filled first so comment is set. toReplayItem then runs on the same data.
        setHeadViewData(data);
        toReplayItem(data);
    }

    @Override
    public void onFailed(int errNo, String errMessage) {

    }

}
