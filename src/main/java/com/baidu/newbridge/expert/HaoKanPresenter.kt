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
import com.baidu.newbridge.expert.adapter.HaoKanVideoAdapter
import com.baidu.newbridge.expert.model.ExpertCommentModel
import com.baidu.newbridge.expert.model.ExpertDetailListModel
import com.baidu.newbridge.expert.model.HaoKanDetailModel
import com.baidu.newbridge.expert.model.PraiseCountModel
import com.baidu.newbridge.expert.request.ExpertRoomRequest
import com.baidu.newbridge.utils.net.NetworkRequestCallBack

/**
 * 好看视频页的 presenter：第一页取视频详情与相关视频，再分页取评论，合成一个列表；评论增删时更新评论数与空态
 */
class HaoKanPresenter(private var expertRoomView: IExpertRoomView<Any>) {

    var haoKanDetailModel: HaoKanDetailModel? = null
    private val request: ExpertRoomRequest = ExpertRoomRequest(expertRoomView.getViewContext())
    private var praiseCountModel: PraiseCountModel? = null

    //与评论列表共用
    private val commentList: ArrayList<CommentDetailModel> = ArrayList()
    private lateinit var haoKanVideoAdapter: HaoKanVideoAdapter

    private var dataId: String? = null
    private var objId: String? = null
    private var tab: String? = null
    private var subTab: String? = null
    private var replayId: String? = null

    init {
        // 好看视频的评论按它自己的类型提交
        request.setType(CommentType.HAO_KAN_VIDEO.type)
        val activity = expertRoomView.getViewContext() as Activity
        CommentDataManger.getInstance().setCommentData(activity, commentList)
        CommentDataManger.getInstance().addListener(activity) { list, type, result ->
            if (haoKanDetailModel == null) {
                return@addListener
            }
            if (list == null) {
                haoKanVideoAdapter.notifyDataSetChanged()
            } else {
                haoKanVideoAdapter.data = mergeList(list as List<CommentDetailModel>, haoKanDetailModel)
            }
            if (type == CommentDataManger.TYPE_ADD_COMMENT || type == CommentDataManger.TYPE_ADD_REPLY) {
                showEmpty(false)
                requestCount()
            }
            if (type == CommentDataManger.TYPE_DELETE_COMMENT || type == CommentDataManger.TYPE_DELETE_REPLY) {
                result?.let {
                    praiseCountModel?.apply {
                        if (replyCount > 0) {
                            // 删掉的评论连同它的回复一起减掉
                            replyCount = replyCount - NumberUtils.parserInt(it.replyCount, 0) - 1
                            if (replyCount <= 0) {
                                showEmpty(true)
                            }
                        }
                    }
                }
                requestCount()
            }
        }
    }

    /**
     * 相关视频在前、评论在后，每次返回新列表
     */
    private fun mergeList(comment: List<CommentDetailModel>?, model: HaoKanDetailModel?): MutableList<IQuestionItem> {
        val result: MutableList<IQuestionItem> = ArrayList()
        if (model != null && !ListUtil.isEmpty(model.list)) {
            result.addAll(model.list)
        }
        if (comment != null) {
            result.addAll(comment)
        }
        return result
    }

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

    inner class DetailCompanyTask : CompanyTask() {
        override fun startTask() {
            request.getHaoKanVideoDetail(dataId, tab, subTab, object : NetworkRequestCallBack<HaoKanDetailModel>() {
                override fun onSuccess(model: HaoKanDetailModel?) {
                    if (model == null) {
                        onTaskFail("服务异常")
                        return
                    }
                    haoKanDetailModel = model
                    onTaskSuccess()
                }

                override fun onFail(errorNo: Int, msg: String?) {
                    super.onFail(errorNo, msg)
                    onTaskFail(msg)
                }
            })
        }
    }

    inner class CommentCompanyTask(private val page: Int) : CompanyTask() {
        var commentModel: ExpertCommentModel? = null
        override fun startTask() {
            request.requestCommentList(page, object : NetworkRequestCallBack<ExpertCommentModel>() {
                override fun onSuccess(model: ExpertCommentModel?) {
                    if (model == null) {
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

    private fun setCommentData(data: ExpertCommentModel?, detailModel: HaoKanDetailModel?): ExpertDetailListModel {
        val result = ExpertDetailListModel()
        result.list = mergeList(data?.list, detailModel)
        data?.let {
            if (it.list != null) {
                commentList.addAll(it.list)
            }
            result.isOver = it.isOver
        }
        return result
    }

    fun showEmpty(empty: Boolean) {
        expertRoomView.showCommentEmpty(empty)
    }

    private fun getVideoDetail(page: Int, listener: OnPageDataListener<IQuestionItem>) {
        val manger = CompanyTaskManger()
        var detailTask: DetailCompanyTask? = null
        val task = CommentCompanyTask(page)
        // 只有第一页取详情
        if (page == 1) {
            detailTask = DetailCompanyTask()
            manger.addTask(detailTask)
        }
        manger.addTask(task)
        manger.setCompanyListener(object : CompanyListener {
            override fun onLoadSuccess() {
                if (detailTask != null) {
                    expertRoomView.onDetailSuccess(haoKanDetailModel)
                    commentList.clear()
                    listener.onSuccess(setCommentData(task.commentModel, haoKanDetailModel))
                } else {
                    listener.onSuccess(setCommentData(task.commentModel, null))
                }
                // 定位到要看的回复一次
                if (!TextUtils.isEmpty(replayId)) {
                    haoKanVideoAdapter.data?.let {
                        var selection = 0
                        for (data in it) {
                            if (data is CommentDetailModel && replayId.equals(data.replyId)) {
                                val listView = expertRoomView.getListView().listView
                                listView.setSelection(selection + listView.headerViewsCount)
                                break
                            }
                            selection++
                        }
                        replayId = null
                    }
                }
            }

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

        override fun createAdapter(data: MutableList<IQuestionItem>?): BridgeBaseAdapter<IQuestionItem> {
            haoKanVideoAdapter = HaoKanVideoAdapter(expertRoomView.getViewContext(), data)
            haoKanVideoAdapter.showMore = false
            haoKanVideoAdapter.title = haoKanDetailModel?.selected?.title
            haoKanVideoAdapter.commentRequest = request
            haoKanVideoAdapter.presenter = this@HaoKanPresenter
            haoKanVideoAdapter.itemClickListener = View.OnClickListener { }
            haoKanVideoAdapter.moreClickListener = View.OnClickListener { }
            return haoKanVideoAdapter
        }

        override fun requestPageData(page: Int, loadDataListener: OnPageDataListener<IQuestionItem>) {
            getVideoDetail(page, loadDataListener)
        }
    }

    /**
     * 须在 start() 前调用：详情和评论请求都用这些值
     */
    fun setParam(dataId: String?, objId: String?, tab: String?, subTab: String?, replayId: String?) {
        this.dataId = dataId
        this.objId = objId
        this.tab = tab
        this.subTab = subTab
        this.replayId = replayId
        request.setObjId(objId)
    }

    fun getRequest(): ExpertRoomRequest {
        return request
    }

    fun showReplayDialog(model: CommentDetailModel?) {
        // 详情没回来前不开回复框
        if (haoKanDetailModel == null) {
            return
        }
        val dialog = ReplayCommentDialog(expertRoomView.getViewContext(), 1)
        dialog.setCommentRequest(request, haoKanDetailModel?.selected?.title)
        val name = model?.getUname() ?: "与大家分享你的看法"
        dialog.show("${expertRoomView.getViewContext()}", name, model, false) {
            if (model == null) {
                try {
                    expertRoomView.getListView().listView.smoothScrollToPosition(1000)
                } catch (e: Exception) {
                }
            }
        }
    }

    fun start() {
        expertRoomView.getListView().start()
        requestCount()
    }
}
