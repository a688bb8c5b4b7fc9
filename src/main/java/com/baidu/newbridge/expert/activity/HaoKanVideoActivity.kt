/*
 * Shows one video detail screen. It reads the intent extras, passes them to HaoKanPresenter, and
 * then draws what the presenter reports back through the IExpertRoomView callbacks. initActivity
 * sets up the head view and the bottom bar before the list, because the list adds headView and the
 * bottom actions use both prise and headView. If dataId is empty, the activity finishes without
 * setting up the list or the video. initData starts the presenter. onDetailSuccess and
 * onCommentSuccess store videoListCount and replyCount, and replayComment uses them to either open
 * a reply dialog or scroll to the comments.
 */
package com.baidu.newbridge.expert.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.imageview.AImageView
import com.baidu.crm.customui.listview.page.PageListView
import com.baidu.crm.te.share.BAShare
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.activity.model.H5NewOperateModel
import com.baidu.newbridge.activity.model.H5NewReportModel
import com.baidu.newbridge.comment.manger.CommentDataManger
import com.baidu.newbridge.comment.model.CommentDetailModel
import com.baidu.newbridge.comment.view.PraiseView
import com.baidu.newbridge.comment.view.empty.CommentEmptyView
import com.baidu.newbridge.common.LoadingBaseActivity
import com.baidu.newbridge.company.video.CompanyVideoView
import com.baidu.newbridge.expert.CommentType
import com.baidu.newbridge.expert.HaoKanPresenter
import com.baidu.newbridge.expert.model.HaoKanDetailModel
import com.baidu.newbridge.expert.model.PraiseCountModel
import com.baidu.newbridge.expert.view.HaoKanHeadView
import com.baidu.newbridge.main.dialog.NewsOperateDialog
import com.baidu.newbridge.net.BridgeGatewayApi
import com.baidu.newbridge.utils.router.NaModuleRouter
import com.baidu.xin.aiqicha.R

class HaoKanVideoActivity : LoadingBaseActivity(), IExpertRoomView<Any> {
    /**
     * Created in initActivity. Being lateinit, any use before that throws.
     */
    private lateinit var presenter: HaoKanPresenter
    override fun getLayoutResId(): Int {
        return R.layout.activity_hao_kan_video
    }

    private var objId: String? = null
    private var dataId: String? = null
    private var subTab: String? = null
    private var tab: String? = null
    private var scroll: Boolean = false

    private lateinit var headView: HaoKanHeadView

    // 布局里的各个 view
    private val video_view: CompanyVideoView get() = findViewById(R.id.video_view)
    /**
     * Each of these properties calls findViewById on every read instead of caching the view.
     */
    private val page_list_view: PageListView get() = findViewById(R.id.page_list_view)
    private val replayCount: TextView get() = findViewById(R.id.replayCount)
    private val prise: PraiseView get() = findViewById(R.id.prise)
    private val replay: View get() = findViewById(R.id.replay)
    private val replay1: View get() = findViewById(R.id.replay1)
    private val share: View get() = findViewById(R.id.share)
    private val image: AImageView get() = findViewById(R.id.image)

    override fun initActivity() {
        setTitleText("精选看点")
        // mutate() gives this drawable its own state, so the color filter tints only the title
        // icon and not other users of the same resource.
        val icon = resources.getDrawable(R.drawable.icon_news_operate).mutate()
        icon.setColorFilter(Color.parseColor("#1F1F1F"), PorterDuff.Mode.SRC_ATOP)
        setTitleRightDrawable(icon, 20, 20)

        presenter = HaoKanPresenter(this)
        objId = getStringParam(KEY_OBJ_ID)
        dataId = getStringParam(KEY_DATA_ID)
        subTab = getStringParam(KEY_SUB_TITLE)
        tab = getStringParam(KEY_TITLE)
        scroll = getBooleanParam(KEY_SCROLL)
        // The reply id goes to the presenter without being kept in a field. gotoCommendDetail
        // reads it again from the extras.
        presenter.setParam(dataId, objId, tab, subTab, getStringParam(KEY_REPLAY_ID))
        initHeadView()
        initBottomVew()
        // Head and bottom views are already set up at this point, even when the activity is about
        // to finish. Without a dataId, the list, the video and the comment-page jump are all
        // skipped.
        if (TextUtils.isEmpty(dataId))
            finish()
        else {
            initListView()
            initVideoView()
            gotoCommendDetail()
        }
    }

    /**
     * The title-bar icon opens the operate dialog. Its report info carries this page's dataId and
     * full router path, and the cast assumes context is a BaseFragActivity.
     */
    override fun onTitleRightTvClick() {
        val model = H5NewOperateModel()
        val report = H5NewReportModel()
        report.dataId = dataId
        report.dataLink = NaModuleRouter.getPageFullPath(context)
        report.dataType = "3"
        model.reportInfo = report
        val dialog = NewsOperateDialog()
        dialog.show(context as BaseFragActivity, model)
    }

    /**
     * 跳转评论详情
     */
    private fun gotoCommendDetail() {
        val receiverId = getStringParam(KEY_RECEIVER_ID)
        val replayId = getStringParam(KEY_REPLAY_ID)
        // The comment page opens on top of this one only when both receiver and reply ids were
        // passed. If either is empty, nothing happens.
        if (!TextUtils.isEmpty(receiverId) &&
            !TextUtils.isEmpty(replayId)) {
            val model = BARouterModel("expertClass")
            model.page = "comment"
            model.addParams("KEY_TYPE", CommentType.HAO_KAN_VIDEO.type)
            model.addParams("KEY_TITLE", getTitle())
            model.addParams("KEY_PARENT_ID", receiverId)
            model.addParams("KEY_REPLAY_ID", replayId)
            // Passes this instance's toString() as the token. setAnim(0, 0) is given zero for both
            // animation arguments.
            model.addParams("KEY_TOKEN", toString())
            model.addParams("KEY_OBJECTID", objId)
            model.setAnim(0, 0)
            BARouter.start(this, model)
        }
    }

    private fun initVideoView() {
        video_view.setCloseVisibility(View.GONE)
        video_view.setViewClickListener { }
        video_view.setScreenChangeListener {
            // In full screen the title bar is hidden, and it is shown again when the player leaves
            // full screen.
            if (it) {
                mTitleBar.visibility = View.GONE
            } else {
                mTitleBar.visibility = View.VISIBLE
            }
        }
    }


    override fun initData() {
        showPageLoadingView()
        presenter.start()
    }

    override fun getListView(): PageListView {
        return page_list_view
    }

    /**
     * Last reply count from onCommentSuccess. It stays 0 until then, so replayComment opens the
     * reply dialog instead of scrolling.
     */
    private var replyCount: Int = 0
    override fun onCommentSuccess(model: PraiseCountModel?) {
        if (model == null) {
            return
        }
        replyCount = model.replyCount
        // For example, 0 shows "抢首评", 9999 shows "9999", and 12345 shows "1w+".
        if (model.replyCount == 0) {
            replayCount.setText("抢首评")
        } else {
            replayCount.setText(if (model.replyCount > 9999) "1w+" else model.replyCount.toString())
        }
        replayCount.visibility = View.VISIBLE
        val model1 = CommentDetailModel()
        // Only updown equal to 1 counts as praised. The same state is pushed to both the bottom
        // PraiseView and the head view.
        model1.isUped = if (model.updown == 1) "1" else "0"
        prise.setData(model1)
        headView.setPraiseStatus(if (model.updown == 1) true else false)
        headView.setCommentData(model.replyCount)
    }

    private fun initHeadView() {
        headView = HaoKanHeadView(this)
        // The head's praise action is forwarded as a click on the bottom PraiseView. That sends
        // the request there, and its click listener then updates the head's status.
        headView.setFunctionListener({ shareUrl() }, { replayComment() }, { prise.performClick() })
    }

    private fun initBottomVew() {
        // replay always opens an empty reply dialog, while replay1 goes through replayComment.
        replay.setOnClickListener { presenter.showReplayDialog(null) }
        replay1.setOnClickListener { replayComment() }
        prise.setRequest(presenter.getRequest(), null)
        prise.setShowCount(false)
        prise.setImageSize(25)
        prise.setImageRes(R.drawable.select_video_comment_zan)
        share.setOnClickListener { shareUrl() }
        prise.setOnPraiseClickListener { headView.setPraiseStatus(prise.isSelected) }
    }

    /**
     * Size of the detail's list. It is used as the row offset when jumping to the comments.
     */
    private var videoListCount = 0

    override fun onDetailSuccess(obj: Any?) {
        if (obj is HaoKanDetailModel) {
            // The loading view is cleared only when selected is present. Otherwise it stays on
            // screen.
            if (obj.selected != null) {

                val bean = obj.selected
                //配图详情信息
                image.setImageURI(bean.cover)
                video_view.setData(bean.src, "精选看点:" + bean.title, bean.cover, true)
                headView.setData(obj.selected)
                if (obj.list != null) {
                    videoListCount = obj.list.size
                    // The scroll extra jumps to the comments once the list size is known.
                    // replayComment then acts on whatever replyCount has been stored so far.
                    if (scroll)
                        replayComment()
                }
                setPageLoadingViewGone()
            }
        }
    }

    private fun replayComment() {
        if (replyCount == 0) {
            presenter.showReplayDialog(null)
        } else {
            try {
                // Sends a synthetic cancel event first, so any touch in progress on the list ends
                // before the selection jumps.
                page_list_view.listView.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                    )
                )
                // The target row is list items plus headers. For example, 5 items and 1 header
                // select row 6. Any exception here is swallowed.
                page_list_view.listView.setSelection(videoListCount + page_list_view.listView.headerViewsCount)
            } catch (e: Exception) {
            }
        }
    }

    private fun shareUrl() {
        if (presenter.haoKanDetailModel?.selected != null) {
            // The link is the gateway host plus the selected item's dataId, fixed type=4, both
            // classify values and objId.
            var url = BridgeGatewayApi.getB2BHost() + "/m/haokanvideo?dataId="
            presenter.haoKanDetailModel?.selected?.apply {
                url = url + this.dataId + "&type=4&firstClassify=" + this.firstClassify + "&secondClassify=" + this.secondClassify + "&objid=" + this.objId
            }

            BAShare(this).shareUrl(
                presenter.haoKanDetailModel?.selected?.title,
                "分享这个热门视频给你，快来看看吧！",
                url, R.drawable.icon_share_logo
            )
        }
    }

    private lateinit var commentEmptyView: CommentEmptyView
    /**
     * Created hidden and added as a list footer. showCommentEmpty toggles it.
     */
    private fun initEmpty() {
        commentEmptyView = CommentEmptyView(this)
        commentEmptyView.setEmptyBtnText("立即评论")
        commentEmptyView.setEmptyText("暂无评论，期待你的声音")
        commentEmptyView.setImageRes(R.drawable.img_question_comment_empty)
        commentEmptyView.setPadding(0, ScreenUtil.dip2px(40f), 0, ScreenUtil.dip2px(48f))
        commentEmptyView.setLineBackground(R.drawable.bg_boss_detail_card_bottom_disable)
        commentEmptyView.setOnEmptyClickListener { presenter.showReplayDialog(null) }
        commentEmptyView.visibility = View.GONE
    }

    private fun initListView() {
        initEmpty()
        page_list_view.setShowAllLoad(false)
        page_list_view.setShowLoading(false)
        // Footer and header must be added before presenter.setAdapter binds the list.
        page_list_view.addFootView(commentEmptyView)
        page_list_view.addHeadView(headView)
        page_list_view.listView.isVerticalScrollBarEnabled = false
        presenter.setAdapter(page_list_view)
    }

    override fun showCommentEmpty(show: Boolean) {
        if (show) {
            commentEmptyView.visibility = View.VISIBLE
            // The counter text is reset to "抢首评" here, but replyCount itself is left unchanged.
            replayCount.setText("抢首评")
            replayCount.visibility = View.VISIBLE
        } else {
            commentEmptyView.visibility = View.GONE
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        showPageErrorView(msg)
    }

    /**
     * Launching any activity from this screen also stops playback.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        video_view.onStop()
    }

    override fun onStop() {
        super.onStop()
        video_view.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        video_view.onDestroy()
        val pageData = mutableMapOf<String, Any?>()
        pageData["expert_time"] = video_view.currentTime
        pageData["expert_video_tab"] = subTab
        pageData["expert_video_id"] = dataId
        // Passes this activity to CommentDataManger's onDestroy.
        CommentDataManger.getInstance().onDestroy(this)
    }

    override fun onBackPressed() {
        // stayTime and startTime come from the base class, and whole seconds are added. For
        // example, startTime 1000500 ms and now 1010200 ms gives 1010 - 1000 = 10. The total is
        // returned as the "time" string extra.
        stayTime += System.currentTimeMillis() / 1000 - startTime / 1000
        val intent = Intent()
        intent.putExtra("time", stayTime.toString())
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    companion object {
        /**
         * Intent extra keys read in initActivity and gotoCommendDetail.
         */
        const val KEY_OBJ_ID = "KEY_OBJ_ID"
        const val KEY_DATA_ID = "KEY_DATA_ID"
        const val KEY_SUB_TITLE = "KEY_SUB_TITLE"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_SCROLL = "KEY_SCROLL"
        const val KEY_REPLAY_ID = "KEY_REPLAY_ID"
        const val KEY_RECEIVER_ID = "KEY_RECEIVER_ID"
    }
}
