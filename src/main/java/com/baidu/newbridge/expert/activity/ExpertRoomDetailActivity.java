/*
 * Shows one expert lecture video with an author header, a paged comment list and a bottom bar for
 * reply, jump to comments, like and share. initActivity reads the launch params, passes them to
 * ExpertRoomPresenter and builds the header and bottom bar; the list and video view are wired only
 * when dataId is non-empty. initData shows the loading view and starts the presenter, and results
 * come back through the IExpertRoomView callbacks onDetailSuccess, onFailed, onCommentSuccess and
 * showCommentEmpty. Those callbacks fill replyCount and videoListCount, which later decide where
 * the jump-to-comments button scrolls. The video view is stopped in onStop and on every
 * startActivity, and destroyed in onDestroy.
 */
package com.baidu.newbridge.expert.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.imageview.CornerImageView;
import com.baidu.crm.customui.listview.page.PageListView;
import com.baidu.crm.te.share.BAShare;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.TimeUtils;
import com.baidu.newbridge.comment.manger.CommentDataManger;
import com.baidu.newbridge.comment.model.CommentDetailModel;
import com.baidu.newbridge.comment.view.PraiseView;
import com.baidu.newbridge.comment.view.empty.CommentEmptyView;
import com.baidu.newbridge.common.LoadingBaseActivity;
import com.baidu.newbridge.company.video.CompanyVideoView;
import com.baidu.newbridge.expert.ExpertRoomPresenter;
import com.baidu.newbridge.expert.model.ExpertRoomDetailModel;
import com.baidu.newbridge.expert.model.ExpertRoomItemModel;
import com.baidu.newbridge.expert.model.PraiseCountModel;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.net.BridgeGatewayApi;
import com.baidu.newbridge.view.imageview.TextHeadImage;
import com.baidu.newbridge.view.screenshot.IScreenShot;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExpertRoomDetailActivity extends LoadingBaseActivity implements IExpertRoomView<Object>, IScreenShot {
    /**
     * Backing store for _$_findCachedViewById, keyed by view id; a view is added only after
     * findViewById has found it.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    public TextView contentView;
    public CommentEmptyView commentEmptyView;
    /**
     * Required launch parameter; when it is empty the activity finishes during initActivity.
     */
    public String dataId;
    public TextView nameTv;
    public TextView positionTv;
    public TextHeadImage headIv;
    public TextView timeTv;
    public TextView titleTv;
    public View headView;
    public ExpertRoomPresenter presenter;
    public String subTab;
    /**
     * Reply count from the latest onCommentSuccess; a value of 0 makes callScrollToComments open
     * the reply dialog instead of scrolling.
     */
    public int replyCount;
    /**
     * Size of the detail model's list, used as the row offset in callScrollToComments; it stays 0
     * until a detail with a non-null list arrives.
     */
    public int videoListCount;
    public static final String KEY_SUB_TITLE = "secondClassify";
    /**
     * Also used as the query parameter name in the share URL built by callShareExpertRoom.
     */
    public static final String KEY_DATA_ID = "dataId";
    public static final String KEY_RECEIVER_ID = "receiverId";
    public static final String KEY_REPLAY_ID = "replayId";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_expert_room_detail;
    }

    @Override
    public void initActivity() {
        setTitleText("爱企查专家讲堂");
        presenter = new ExpertRoomPresenter(this);
        dataId = getStringParam(KEY_DATA_ID);
        subTab = getStringParam(KEY_SUB_TITLE);
        String replayId = getStringParam(KEY_REPLAY_ID);
        // The reply id goes to the presenter here and is read again in gotoCommendDetail.
        presenter.setParam(dataId, subTab, replayId);
        // Clicks on this right-hand icon are handled in onTitleRightTvClick.
        setTitleRightDrawable(getResources().getDrawable(
                R.drawable.icon_save_long_screenshot), 22, 20);
        // The header and bottom bar are built before the dataId check, so they exist even when the
        // activity finishes at once.
        initHeadView();
        initBottomVew();
        if (TextUtils.isEmpty(dataId)) {
            finish();
            // Returning here skips the list, video and comment-page setup, none of which can work
            // without a data id.
            return;
        }
        initListView();
        initVideoView();
        gotoCommendDetail();
    }

    @Override
    public void initData() {
        showPageLoadingView();
        presenter.start();
    }

    /**
     * Opens the comment page through the router, but only when both a receiver id and a reply id
     * were passed in. It forwards the title, the receiver id as parent id, the reply id, this
     * activity's toString() as token and dataId as object id, with no transition animation.
     */
    private void gotoCommendDetail() {
        String receiverId = getStringParam(KEY_RECEIVER_ID);
        String replayId = getStringParam(KEY_REPLAY_ID);
        if (TextUtils.isEmpty(receiverId) || TextUtils.isEmpty(replayId)) {
            return;
        }
        BARouterModel routerModel = new BARouterModel("expertClass");
        routerModel.setPage("comment");
        routerModel.addParams("KEY_TITLE", getTitle());
        routerModel.addParams("KEY_PARENT_ID", receiverId);
        routerModel.addParams("KEY_REPLAY_ID", replayId);
        routerModel.addParams("KEY_TOKEN", toString());
        routerModel.addParams("KEY_OBJECTID", dataId);
        routerModel.setAnim(0, 0);
        BARouter.start(this, routerModel);
    }

    @Override
    public void onCommentSuccess(PraiseCountModel model) {
        if (model == null) {
            return;
        }
        // Stored for callScrollToComments. A count of 0 shows a fixed label; counts above 9999 are
        // capped, so 12000 displays "1w+" while 42 displays "42".
        replyCount = model.getReplyCount();
        if (model.getReplyCount() == 0) {
            ((TextView) _$_findCachedViewById(R.id.replayCount)).setText("抢首评");
        } else {
            ((TextView) _$_findCachedViewById(R.id.replayCount)).setText(model.getReplyCount() > 9999 ? "1w+" : String.valueOf(model.getReplyCount()));
        }
        ((TextView) _$_findCachedViewById(R.id.replayCount)).setVisibility(View.VISIBLE);
        CommentDetailModel detailModel = new CommentDetailModel();
        // Only an updown value of 1 marks the praise view as liked; any other value leaves it
        // unliked.
        detailModel.setIsUped(model.getUpdown() == 1 ? "1" : "0");
        ((PraiseView) _$_findCachedViewById(R.id.prise)).setData(detailModel);
    }

    /**
     * The text reply button opens the reply dialog, replay1 scrolls to the comments, and share
     * builds a link. The praise view sends requests through the presenter's request object and
     * shows no count.
     */
    private void initBottomVew() {
        ((TextView) _$_findCachedViewById(R.id.replay)).setOnClickListener(v -> callOpenReplayDialog(this, v));
        ((ImageView) _$_findCachedViewById(R.id.replay1)).setOnClickListener(v -> callScrollToComments(this, v));
        ((PraiseView) _$_findCachedViewById(R.id.prise)).setRequest(presenter.getRequest(), null);
        ((PraiseView) _$_findCachedViewById(R.id.prise)).setShowCount(false);
        ((PraiseView) _$_findCachedViewById(R.id.prise)).setImageSize(25);
        ((PraiseView) _$_findCachedViewById(R.id.prise)).setImageRes(R.drawable.select_video_comment_zan);
        ((ImageView) _$_findCachedViewById(R.id.share)).setOnClickListener(v -> callShareExpertRoom(this, v));
    }

    private void initEmpty() {
        // A footer for the list, hidden until showCommentEmpty(true); tapping its button opens the
        // same reply dialog as the bottom bar.
        commentEmptyView = new CommentEmptyView(this);
        commentEmptyView.setEmptyBtnText("立即评论");
        commentEmptyView.setEmptyText("暂无评论，期待你的声音");
        commentEmptyView.setImageRes(R.drawable.img_question_comment_empty);
        commentEmptyView.setPadding(0, ScreenUtil.dip2px(40f), 0, ScreenUtil.dip2px(48f));
        commentEmptyView.setLineBackground(R.drawable.bg_boss_detail_card_bottom_disable);
        commentEmptyView.setOnEmptyClickListener(v -> callOpenReplayDialogFromEmpty(this, v));
        commentEmptyView.setVisibility(View.GONE);
    }

    private void initHeadView() {
        // Inflated without a parent because initListView adds it to the list as a header.
        headView = LayoutInflater.from(this).inflate(R.layout.head_expert_room_detail, null);
        // This id is resolved through a different module's R class than the other header views.
        titleTv = headView.findViewById(com.baidu.crm.te.scan.R.id.title_tv);
        nameTv = headView.findViewById(R.id.name_tv);
        positionTv = headView.findViewById(R.id.position_tv);
        headIv = headView.findViewById(R.id.head_iv);
        headIv.setDefaultAvatar(R.drawable.img_boss_default);
        headIv.setCorner(ScreenUtil.dip2px(45f));
        contentView = headView.findViewById(R.id.content_view);
        timeTv = headView.findViewById(R.id.time_tv);
    }

    private void initListView() {
        // Must run before addFootView, otherwise commentEmptyView would still be null when it is
        // added.
        initEmpty();
        ((PageListView) _$_findCachedViewById(R.id.page_list_view)).setShowAllLoad(false);
        // No videos and no comments keep the header: the empty state is the footer's commentEmptyView.
        ((PageListView) _$_findCachedViewById(R.id.page_list_view)).setShowEmpty(false);
        ((PageListView) _$_findCachedViewById(R.id.page_list_view)).addFootView(commentEmptyView);
        ((PageListView) _$_findCachedViewById(R.id.page_list_view)).addHeadView(headView);
        ((PageListView) _$_findCachedViewById(R.id.page_list_view)).getListView().setVerticalScrollBarEnabled(false);
        // The presenter attaches its adapter and paging to this list.
        presenter.setAdapter((PageListView) _$_findCachedViewById(R.id.page_list_view));
    }

    private void initVideoView() {
        ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).setCloseVisibility(View.GONE);
        ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).setViewClickListener(view -> callVideoViewClick(view));
        ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).setScreenChangeListener(isFullScreen -> callVideoScreenChange(this, isFullScreen));
    }

    /**
     * Full-screen playback hides the title bar, and leaving full screen restores it.
     */
    static final void callVideoScreenChange(ExpertRoomDetailActivity activity, boolean isFullScreen) {
        if (isFullScreen) {
            activity.mTitleBar.setVisibility(View.GONE);
        } else {
            activity.mTitleBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDetailSuccess(Object mode) {
        // Any object that is not an ExpertRoomDetailModel, or a model with a null detail, falls
        // through to onFailed(-1, ...), which shows the error page.
        if (mode instanceof ExpertRoomDetailModel) {
            ExpertRoomDetailModel detailModel = (ExpertRoomDetailModel) mode;
            if (detailModel.getDetail() != null) {
                ExpertRoomItemModel.ListModel listModel = detailModel.getDetail();
                ((CornerImageView) _$_findCachedViewById(R.id.image)).setImageURI(listModel.getCover());
                ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).setData(listModel.getSrc(), "爱企查专家讲堂:" + listModel.getTitle(), listModel.getCover(), true);
                titleTv.setText(listModel.getTitle());
                headIv.showHeadImg(listModel.getAuthorPhoto(), listModel.getAuthor());
                nameTv.setText(listModel.getAuthor());
                positionTv.setText(listModel.getAuthorTitle());
                if (!TextUtils.isEmpty(listModel.getContent())) {
                    contentView.setText(Html.fromHtml(listModel.getContent()));
                }
                // addTime is in seconds and is scaled to milliseconds for Date, e.g. 60 becomes
                // 60000 ms.
                timeTv.setText("发布时间 " + TimeUtils.formatDateText(new Date(listModel.getAddTime() * 1000L)));
                if (detailModel.getList() != null) {
                    videoListCount = detailModel.getList().size();
                }
                // Hides the loading view; the return keeps a successful load from reaching the
                // onFailed call below.
                setPageLoadingViewGone();
                return;
            }
        }
        onFailed(-1, "数据异常");
    }

    @Override
    public void onFailed(int code, String msg) {
        showPageErrorView(msg);
    }

    @Override
    public List<View> getScreenView() {
        // Views for the long screenshot, in capture order: first the image area, then the list's
        // inner ListView.
        List<View> list = new ArrayList<>();
        list.add((FrameLayout) _$_findCachedViewById(R.id.image_layout));
        list.add(((PageListView) _$_findCachedViewById(R.id.page_list_view)).getListView());
        return list;
    }

    @Override
    public void onTitleRightTvClick() {
        super.onTitleRightTvClick();
        // The long screenshot opens only after a detail model has loaded; otherwise the click does
        // nothing beyond the superclass handling.
        if (presenter.getExpertRoomDetailModel() != null) {
            ModuleHandler.openLongScreen(this, "爱企查专家讲堂", "更多内容详见视频");
        }
    }

    @Override
    public PageListView getListView() {
        return (PageListView) _$_findCachedViewById(R.id.page_list_view);
    }

    static final void callVideoViewClick(View v) {
    }

    @Override
    public String getUBCPageName() {
        return "expert_lecture_detail";
    }

    static final void callOpenReplayDialog(ExpertRoomDetailActivity it, View v) {
        it.presenter.showReplayDialog(null);
    }

    // Opens the reply dialog when there are no comments yet, otherwise jumps to the first comment
    static final void callScrollToComments(ExpertRoomDetailActivity it, View v) {
        // No comments means there is nowhere to scroll, so the reply dialog opens instead.
        if (it.replyCount == 0) {
            it.presenter.showReplayDialog(null);
            return;
        }
        // A synthetic ACTION_CANCEL first ends any touch or fling in progress so the selection
        // takes effect. The target position is videoListCount plus the header count; with 1 header
        // and 3 video rows the list selects position 4.
        try {
            ((PageListView) it._$_findCachedViewById(R.id.page_list_view)).getListView().dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
            ((PageListView) it._$_findCachedViewById(R.id.page_list_view)).getListView().setSelection(it.videoListCount + ((PageListView) it._$_findCachedViewById(R.id.page_list_view)).getListView().getHeaderViewsCount());
        } catch (Exception e) {
        }
    }

    static final void callShareExpertRoom(ExpertRoomDetailActivity it, View v) {
        // Share works only once the detail has loaded. The URL uses the detail's own data id
        // rather than the dataId field, and the share title is the detail title.
        if (it.presenter.getExpertRoomDetailModel() != null &&
                it.presenter.getExpertRoomDetailModel().getDetail() != null) {
            String url = BridgeGatewayApi.getB2BHost() + "/m/publicwelfarevideo?" + KEY_DATA_ID + "=" + (
                    it.presenter.getExpertRoomDetailModel() != null && it.presenter.getExpertRoomDetailModel().getDetail() != null ?
                            it.presenter.getExpertRoomDetailModel().getDetail().getDataId() : null);
            BAShare share = new BAShare(it);
            share.shareUrl(it.presenter.getExpertRoomDetailModel() != null &&
                    it.presenter.getExpertRoomDetailModel().getDetail() != null ? it.presenter.getExpertRoomDetailModel().getDetail().getTitle() : null,
                    "分享一波重要知识点给你，快来看看吧！", url, R.drawable.icon_share_logo);
        }
    }

    static final void callOpenReplayDialogFromEmpty(ExpertRoomDetailActivity it, View v) {
        it.presenter.showReplayDialog(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).onConfigurationChanged(newConfig);
        // Portrait shows the title bar and landscape hides it; any other orientation value leaves
        // it as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTitleBar.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // stayTime and startTime come from the base class. Each timestamp is truncated to whole
        // seconds before subtracting, so a start of 100500 ms and a current time of 160200 ms add
        // 160 - 100 = 60. The total goes back to the caller as the string extra "time" with
        // RESULT_OK.
        stayTime += System.currentTimeMillis() / 1000 - startTime / 1000;
        Intent intent = new Intent();
        intent.putExtra("time", String.valueOf(stayTime));
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void startActivity(Intent intent) {
        // Launching any activity through this method stops playback, so the video does not keep
        // running behind the new screen.
        super.startActivity(intent);
        ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).onStop();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).onStop();
    }

    @Override
    public void showCommentEmpty(boolean isEmpty) {
        // When the list is empty, the footer is shown and the count label is reset to the
        // first-comment label. When it is not empty, only the footer is hidden, and the count
        // label is left to onCommentSuccess.
        if (isEmpty) {
            commentEmptyView.setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.replayCount)).setText("抢首评");
            ((TextView) _$_findCachedViewById(R.id.replayCount)).setVisibility(View.VISIBLE);
        } else {
            commentEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).onDestroy();
        Map<String, Object> jsonObject = new LinkedHashMap<>();
        jsonObject.put("expert_time", ((CompanyVideoView) _$_findCachedViewById(R.id.video_view)).getCurrentTime());
        jsonObject.put("expert_video_tab", subTab);
        jsonObject.put("expert_video_id", dataId);
        // Deregisters this activity from the shared comment data manager.
        CommentDataManger.getInstance().onDestroy(this);
    }

    /**
     * Drops every cached view, so later lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    // Looks up a view by id and caches it once found
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }
}
