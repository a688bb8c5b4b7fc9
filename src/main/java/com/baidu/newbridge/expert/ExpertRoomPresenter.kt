/*
 * Drives an expert room screen: it loads a detail model and pages of comments, merges them into
 * one list of question items for a paged list view, and keeps the reply count and empty state in
 * step with comment edits. setParam supplies the ids that the request and the detail task read.
 * setAdapter installs ListAdapter, whose page requests run getVideoDetail through a
 * CompanyTaskManger and hand the merged result back to the list. commentList is one instance
 * shared with CommentDataManger, whose listener rebuilds the adapter data when comments change.
 * The listener and the reply-jump code both use expertVideoAdapter, which is assigned only in
 * createAdapter.
 */
package com.baidu.newbridge.expert

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.customui.listview.page.IPageListAdapter
import com.baidu.crm.customui.listview.page.OnPageDataListener
import com.baidu.crm.customui.listview.page.PageListView
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.NumberUtils
import com.baidu.crm.utils.company.CompanyListener
import com.baidu.crm.utils.company.CompanyTask
import com.baidu.crm.utils.company.CompanyTaskManger
import com.baidu.newbridge.comment.adapter.IQuestionItem
import com.baidu.newbridge.comment.manger.CommentDataManger
import com.baidu.newbridge.comment.model.CommentDetailModel
import com.baidu.newbridge.comment.view.ReplayCommentDialog
import com.baidu.newbridge.expert.activity.IExpertRoomView
import com.baidu.newbridge.expert.adapter.ExpertVideoAdapter
import com.baidu.newbridge.expert.model.ExpertCommentModel
import com.baidu.newbridge.expert.model.ExpertDetailListModel
import com.baidu.newbridge.expert.model.ExpertRoomDetailModel
import com.baidu.newbridge.expert.model.PraiseCountModel
import com.baidu.newbridge.expert.request.ExpertRoomRequest
import com.baidu.newbridge.utils.net.NetworkRequestCallBack

/**
 * The view's getViewContext must return an Activity, because init casts it to one to register with
 * CommentDataManger.
 */
class ExpertRoomPresenter(private var expertRoomView: IExpertRoomView<Any>) {

    /**
     * Set only when the detail task succeeds. While it is null, comment-change events and
     * showReplayDialog are ignored.
     */
    var expertRoomDetailModel: ExpertRoomDetailModel? = null
    val request: ExpertRoomRequest = ExpertRoomRequest(expertRoomView.getViewContext())
    /**
     * Holds the latest count from requestCount. The delete branch lowers replyCount locally before
     * a new request replaces the model.
     */
    private var praiseCountModel: PraiseCountModel? = null

    //与评论列表共用listModel
    private val commentList: ArrayList<CommentDetailModel> = ArrayList()
    /**
     * Assigned in createAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var expertVideoAdapter: ExpertVideoAdapter


    private var dataId: String? = null
    private var subTab: String? = null
    /**
     * The reply to jump to once a page has loaded; it is cleared after a single search of the
     * adapter data.
     */
    private var replayId: String? = null


    init {
        expertRoomView.run {
            val activity = getViewContext() as Activity
            // Registers the same commentList instance that setCommentData appends to, so the
            // manager and the presenter see the same comments.
            CommentDataManger.getInstance().setCommentData(activity, commentList)
            CommentDataManger.getInstance().addListener(activity) { list, type, result ->
                if (expertRoomDetailModel == null) {
                    return@addListener
                }
                if (list == null) {
                    expertVideoAdapter.notifyDataSetChanged()
                } else {
                    // Rebuilds the data with the detail items first, followed by the manager's
                    // comments.
                    expertVideoAdapter.data = mergeList(list as List<CommentDetailModel>, expertRoomDetailModel)
                }
                if (type == 0 || type == 1) {//发评论成功
                    showEmpty(false)
                    requestCount()
                }
                if (type == 2 || type == 3) {//评论/回复 删除
                    result?.let {
                        praiseCountModel?.apply {
                            if (replyCount > 0) {
                                // Removes the deleted comment plus its own replies. For example, a
                                // total of 4 minus a comment whose replyCount is "3" gives
                                // 4-3-1=0, so the empty state is shown. Text that does not parse
                                // counts as 0.
                                val count = NumberUtils.parserInt(it.replyCount, 0)
                                replyCount = replyCount - count - 1
                                if (replyCount <= 0) {
                                    showEmpty(true)


                                    //自动滚动到列表底部
                                    val msgListView = expertRoomView.getListView().listView
                                    // Targets a position past the adapter's item count so the list
                                    // scrolls to its end.
                                    val lastIndex = expertVideoAdapter.count + 2
                                    msgListView.smoothScrollToPosition(lastIndex)

                                }
                            }
                        }
                    }
                    // Runs after the local adjustment so the server value overwrites the estimate.
                    requestCount()
                }
            }
        }
    }

    /**
     * Detail items always come before comments. A null or empty detail list, or null comments,
     * just leaves that part out.
     */
    private fun mergeList(cmoment: List<CommentDetailModel>?, model: ExpertRoomDetailModel?): MutableList<IQuestionItem> {
        val result: MutableList<IQuestionItem> = ArrayList()
        if (model != null && !ListUtil.isEmpty(model.list)) {
            result.addAll(model.list)
        }
        if (cmoment != null) {
            result.addAll(cmoment)
        }
        return result
    }

    /**
     * A null model is ignored. Otherwise the view is notified, the model is stored and the empty
     * state follows replyCount == 0.
     */
    private fun requestCount() {
        request.requestPraiseCount(object : NetworkRequestCallBack<PraiseCountModel>() {
            override fun onSuccess(model: PraiseCountModel?) {
                model?.let {
                    expertRoomView.onCommentSuccess(it)
                    praiseCountModel = it
                    showEmpty(it.replyCount == 0)
                }
            }

        })
    }


    /**
     * Fetches the detail by dataId and subTab. It stores the model before onTaskSuccess so the
     * manager's success callback can read it, and it treats a null model as a failure.
     */
    inner class DetailCompanyTask : CompanyTask() {
        override fun startTask() {

            request.getVideoDetail(dataId, subTab, object : NetworkRequestCallBack<ExpertRoomDetailModel>() {
                override fun onSuccess(model: ExpertRoomDetailModel?) {
                    if (model == null) {
                        onTaskFail("服务异常")
                        return
                    }
                    expertRoomDetailModel = model
                    onTaskSuccess()
                }

                override fun onFail(errorNo: Int, msg: String?) {
                    super.onFail(errorNo, msg)
                    onTaskFail(msg)

                }
            })
        }
    }


    /**
     * Loads one comment page and keeps the result in commentModel for the manager's success
     * callback to read.
     */
    inner class CommentCompanyTask(private val page: Int) : CompanyTask() {
        var commentModel: ExpertCommentModel? = null
        override fun startTask() {
            request.requestCommentList(page, object : NetworkRequestCallBack<ExpertCommentModel>() {
                override fun onSuccess(model: ExpertCommentModel?) {
                    if (model == null) {
                        // Calls the one-argument onFail below, so a null body ends the task as
                        // failed.
                        onFail("服务异常")
                        return
                    }
                    commentModel = model
                    onTaskSuccess()
                }

                override fun onFail(msg: String?) {
                    onTaskFail(msg)
                }
            })
        }

    }

    /**
     * Appends the page's comments to the shared commentList and builds the page result. If data is
     * null, isOver keeps its default. Passing null detail puts detail items only into page 1.
     */
    private fun setCommentData(data: ExpertCommentModel?, detailModel: ExpertRoomDetailModel?): ExpertDetailListModel {
        val result = ExpertDetailListModel()
        result.list = mergeList(data?.list, detailModel)
        data?.let {
            commentList.addAll(it.list)
            result.isOver = it.isOver
        }
        return result
    }


    fun showEmpty(empty: Boolean) {
        expertRoomView.showCommentEmpty(empty)
    }

    /**
     * Page 1 runs the detail and comment tasks together; later pages run only the comment task.
     * detailTask being non-null is what marks the first page in the callbacks.
     */
    fun getVideoDetail(page: Int, listener: OnPageDataListener<IQuestionItem>) {
        val manger = CompanyTaskManger()
        var detailTask: DetailCompanyTask? = null
        val task = CommentCompanyTask(page)
        if (page == 1) {
            detailTask = DetailCompanyTask()
            manger.addTask(detailTask)
        }
        manger.addTask(task)
        manger.setCompanyListener(object : CompanyListener {
            override fun onLoadSuccess() {
                if (detailTask != null) {
                    expertRoomView.onDetailSuccess(expertRoomDetailModel)
                }

                //规则 只有第一页才需要获取详情

                if (detailTask != null) {
                    // Clearing first keeps a reload of page 1 from duplicating comments in the
                    // shared list.
                    commentList.clear()
                    listener.onSuccess(setCommentData(task.commentModel, expertRoomDetailModel))
                } else {
                    val detailModel = setCommentData(task.commentModel, null)
                    listener.onSuccess(detailModel)
                }
                // selection counts every item, including detail items, and is offset by the header
                // count. For example, a match at index 3 with one header calls setSelection(4).
                // replayId is cleared only if the adapter data is non-null.
                if (!TextUtils.isEmpty(replayId)) {
                    expertVideoAdapter.data?.let {
                        var selection = 0
                        for (data in it) {
                            if (data is CommentDetailModel) {
                                if (replayId.equals(data.replyId)) {
                                    val listView = expertRoomView.getListView().listView
                                    listView.setSelection(selection + listView.headerViewsCount)
                                    break
                                }
                            }
                            selection++
                        }
                        replayId = null
                    }
                }

            }

            // The same message goes to the list and to the view, with error code -1.
            override fun onLoadFail(msg: Any?) {
                listener.onFail(-1, msg?.toString())
                expertRoomView.onFailed(-1, msg?.toString())
            }

        })
        manger.startTask()

    }


    fun setAdapter(pageListView: PageListView) {
        pageListView.setPageListAdapter(ListAdapter())

    }

    inner class ListAdapter : IPageListAdapter<IQuestionItem> {

        /**
         * The title comes from the detail model and is null if that model has not loaded yet. The
         * presenter and request are handed to the adapter for its own comment actions.
         */
        override fun createAdapter(data: MutableList<IQuestionItem>?): BridgeBaseAdapter<IQuestionItem> {
            expertVideoAdapter = ExpertVideoAdapter(expertRoomView.getViewContext(), data ?: ArrayList())
            expertVideoAdapter.showMore = true
            expertVideoAdapter.title = expertRoomDetailModel?.detail?.title
            expertVideoAdapter.commentRequest = request
            expertVideoAdapter.presenter = this@ExpertRoomPresenter
            expertVideoAdapter.itemClickListener = View.OnClickListener { }
            expertVideoAdapter.moreClickListener = View.OnClickListener { }

            return expertVideoAdapter
        }

        /**
         * Every page the list asks for goes through getVideoDetail.
         */
        override fun requestPageData(page: Int, loadDataListener: OnPageDataListener<IQuestionItem>) {
            getVideoDetail(page, loadDataListener)
        }
    }

    /**
     * Call this before start, because the request's object id and the detail task read these
     * values.
     */
    fun setParam(dataId: String?, subTab: String?, replayId: String?) {
        this.dataId = dataId
        this.subTab = subTab
        this.replayId = replayId
        request.setObjId(dataId)
    }


    /**
     * Does nothing until the detail has loaded. A null model opens a top-level comment with a
     * prompt text instead of a reply to a user.
     */
    fun showReplayDialog(model: CommentDetailModel?) {
        if (expertRoomDetailModel == null) {
            return
        }
        val dialog = ReplayCommentDialog(expertRoomView.getViewContext()
                , 1)
        dialog.setCommentRequest(request, expertRoomDetailModel?.detail?.title)
        val name = if (model == null) {
            "与大家分享你的收获"
        } else {
            model.getUname()
        }
        dialog.show("${expertRoomView.getViewContext()}", name, model, false) {
            //回复主问题，滚动至底部
            if (model == null) {
                try {
                    expertRoomView.getListView().listView.smoothScrollToPosition(1000)
                } catch (e: Exception) {

                }
            }
        }

    }

    /**
     * Starts the list's first page load and fetches the counts at the same time.
     */
    fun start() {
        expertRoomView.getListView().start()
        requestCount()
    }


}
