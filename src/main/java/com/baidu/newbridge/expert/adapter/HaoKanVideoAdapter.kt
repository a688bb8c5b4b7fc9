/*
 * Shows a mixed list of video entries and their comments, choosing a row layout and holder for
 * each position from the item's view type. View types 2 and 3 are video rows, with 3 adding a
 * "show more" footer. Every other type is a comment row. getItemViewType picks the type,
 * getViewLayoutId inflates the matching layout, createViewHolder builds a holder and wires its
 * click handlers once, and adapterView binds data each time a row is shown. The page counter,
 * presenter and commentRequest are shared by all rows. Row listeners read the holder's bound item
 * when clicked, not when they are created.
 */
package com.baidu.newbridge.expert.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.dialog.CustomAlertDialog
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.ImageScaleTypes
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.activity.model.H5NewOperateModel
import com.baidu.newbridge.activity.model.H5NewReportModel
import com.baidu.newbridge.comment.adapter.IQuestionItem
import com.baidu.newbridge.comment.model.CommentDetailModel
import com.baidu.newbridge.comment.view.CommentFunctionDialog
import com.baidu.newbridge.comment.view.PraiseView
import com.baidu.newbridge.comment.view.SuperImageView
import com.baidu.newbridge.comment.view.comment.ReplayCommentView
import com.baidu.newbridge.comment.view.text.CommentContentView
import com.baidu.newbridge.comment.manger.CommentDataManger
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.newbridge.expert.CommentType
import com.baidu.newbridge.expert.HaoKanPresenter
import com.baidu.newbridge.expert.activity.HaoKanVideoActivity
import com.baidu.newbridge.expert.model.HaoKanItemModel
import com.baidu.newbridge.expert.request.ExpertRoomRequest
import com.baidu.newbridge.main.dialog.NewsOperateDialog
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.newbridge.utils.router.NaModuleRouter
import com.baidu.newbridge.utils.user.AccountUtils
import com.baidu.xin.aiqicha.R

class HaoKanVideoAdapter(context: Context, list: MutableList<IQuestionItem>?) :
    BridgeBaseAdapter<IQuestionItem>(context, list) {
    /**
     * 标题
     */
    var title: String? = null
    /**
     * 是否显示加载更多
     */
    var showMore: Boolean = false
    /**
     * 加载更多的点击事件
     */
    var moreClickListener: View.OnClickListener? = null
    /**
     * Called after the detail page has been started from a video row click.
     */
    var itemClickListener: View.OnClickListener? = null
    /**
     * Opens the reply dialog for a comment row. Replies are silently skipped while this is null.
     */
    var presenter: HaoKanPresenter? = null
    /**
     * Supplies the objId used for navigation and long-press, and performs comment deletion. It is
     * handed to PraiseView when each comment holder is created, so assign it before rows are
     * built.
     */
    var commentRequest: ExpertRoomRequest? = null
    /**
     * Cycles from 1 up to maxPage and back to 1 on each "more" click. The current value is also
     * reflected in the arrow's selected state.
     */
    var page = 1
    var maxPage = 3

    /**
     * With showMore on, a type-2 video becomes type 3 when it is the last item or the next item is
     * a comment. For example, in [video, video, comment] position 0 stays 2 and position 1 becomes
     * 3, so the footer sits under the last video before the comments.
     */
    override fun getItemViewType(position: Int): Int {
        val questionItem = getItem(position) as IQuestionItem
        if (showMore && questionItem.viewType == 2) {
            //展示加载更多要目
            return if (position + 1 < count && (getItem(position + 1) as IQuestionItem).viewType != 0) {
                2
            } else {
                3
            }
        }
        return questionItem.viewType
    }

    /**
     * Both video types share ViewHolder. The comment holder needs a non-null itemView.
     */
    override fun createViewHolder(position: Int, itemView: View?, parent: ViewGroup?, type: Int): Any {
        return when (type) {
            2 -> createHolder(itemView)
            3 -> createHolder(itemView)
            else -> ViewHolderComment(itemView!!)
        }

    }

    /**
     * Any exception while binding one row is caught and printed, so a mismatched item type does
     * not crash the list.
     */
    override fun adapterView(holder: Any?, position: Int, itemView: View?, parent: ViewGroup?, type: Int) {
        try {
            when (type) {
                2 -> adapterVideoData(holder, position)
                3 -> adapterVideoData(holder, position)
                else -> {
                    // A comment starts a new card when it is at position 0 or the previous item is
                    // not a comment (viewType 0), which picks the top background.
                    var isFirst = true
                    if (position > 0) {
                        val preItem = getItem(position - 1) as IQuestionItem
                        isFirst = preItem.viewType != 0
                    }
                    val viewHolder = holder as ViewHolderComment
                    val detailModel = getItem(position) as CommentDetailModel
                    adapterComment(viewHolder, detailModel, isFirst, position == count - 1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requires the item at this position to be a HaoKanItemModel.
     */
    private fun adapterVideoData(holder: Any?, position: Int) {
        val viewHolder = holder as ViewHolder
        val questionItem = getItem(position) as HaoKanItemModel
        // Stored so the click listener, attached once in createHolder, navigates with the
        // currently bound item after the view is recycled.
        viewHolder.item = questionItem
        viewHolder.image.setImageURI(questionItem.cover)
        viewHolder.titleTv.text = questionItem.title
        viewHolder.fromTv.text = questionItem.author
        viewHolder.timeTv.text = questionItem.time
        viewHolder.countTv.text = "${getPlayCount(questionItem.playCount)}次播放"

        // INVISIBLE hides the cover and play overlay but keeps their space, so the row height does
        // not change.
        if (isScreen) {
            viewHolder.image.visibility = View.INVISIBLE
            viewHolder.playLayout.visibility = View.INVISIBLE
        } else {
            viewHolder.image.visibility = View.VISIBLE
            viewHolder.playLayout.visibility = View.VISIBLE
        }
        // Only the first list position gets the rounded-top card background.
        if (position == 0) {
            viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_top)
        } else {
            viewHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal)
        }

        // Selected once page has reached maxPage, which is exactly when the next "more" click
        // resets page to 1.
        viewHolder.arrowIv.isSelected = page >= maxPage
    }

    private fun adapterComment(
        holder: ViewHolderComment,
        model: CommentDetailModel,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        // In this mode the network avatar is not loaded and the local default image is shown
        // instead.
        if (isScreen()) {
            holder.circleImageView.setImageResource(R.drawable.img_boss_default)
        } else {
            holder.circleImageView.setImageURI(model.avatar)
        }
        // The text is laid out against the display width minus 30dp, matching the horizontal room
        // the content view gets in the row.
        val width = ScreenUtil.getDisplayWidth(mContext) - ScreenUtil.dip2px(30f)
        holder.content.setText(model.content, width)
        holder.name.text = model.uname
        holder.time.text = model.createTime
        holder.replayList.setData(model)
        holder.zan.setData(model)
        // Kept on the holder because every listener set up in ViewHolderComment's init reads it at
        // click time.
        holder.detailModel = model
        if (isFirst) {
            holder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_top_disable)
        } else {
            holder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal_disable)
        }
        // Only a model whose isDel is exactly the string "1" shows the delete button.
        if ("1" == model.isDel) {
            holder.delete.visibility = View.VISIBLE
        } else {
            holder.delete.visibility = View.GONE
        }
        holder.image.setData(model.imageList)
    }

    /**
     * 播放量超过一万时以“万”为单位显示
     */
    private fun getPlayCount(count: Int): String {
        // Uses float division without rounding, so 12345 becomes "1.2345万", 10000 becomes "1.0万",
        // and 9999 stays "9999".
        if (count >= 10000) {
            return "${count.toFloat() / 10000}万"
        }
        return count.toString()
    }

    override fun getViewLayoutId(position: Int, type: Int): Int {
        return when (type) {
            2 -> R.layout.item_hao_kan
            3 -> R.layout.item_hao_kan_show_more
            else -> R.layout.item_video_detail_comment_view
        }

    }

    /**
     * Declares four view types, 0 through 3, which covers the comment type 0 and the video types 2
     * and 3.
     */
    override fun getViewTypeCount(): Int {
        return 4
    }

    /**
     * Runs once per created row view, so the listeners here live as long as the view and read
     * holder.item rather than a captured item.
     */
    private fun createHolder(itemView: View?): ViewHolder {
        val holder = ViewHolder(itemView)
        holder.image.setDefaultImg(R.drawable.bg_default_img)
        holder.image.setCorner(ScreenUtil.dip2px(5f))
        holder.image.setImgScaleType(ImageScaleTypes.ScaleType.VIDEO_COVER)
        // With maxPage 3, successive clicks move page 1→2→3→1. The new page is stored under
        // tag_first so moreClickListener can read it from the clicked view.
        holder.moreLayout?.setOnClickListener {
            if (page < maxPage) {
                page++
            } else {
                page = 1
            }
            it.setTag(R.id.tag_first, page)
            moreClickListener?.onClick(it)
        }
        // Finishing an open HaoKanVideoActivity before starting the detail route means the new
        // detail screen replaces it instead of stacking on top.
        itemView?.setOnClickListener {
            //如果当前activity是HaoKanVideoActivity关闭
            val activity = BaseFragActivity.getLastActivity()
            if (activity is HaoKanVideoActivity) {
                activity.finish()
            }
            val model = BARouterModel("expertClass")
            model.page = "haoKanDetail"
            // If the row has not been bound yet, holder.item is null and all four parameters are
            // passed as null.
            model.addParams("KEY_DATA_ID", holder.item?.dataId)
            model.addParams("KEY_SUB_TITLE", holder.item?.secondClassify)
            model.addParams("KEY_TITLE", holder.item?.firstClassify)
            model.addParams("KEY_OBJ_ID", holder.item?.objId)
            BARouter.start(mContext, model)
            itemClickListener?.onClick(it)
        }
        return holder

    }

    inner class ViewHolder(itemView: View?) {
        /**
         * 图片
         */
        val image: CornerImageView

        /**
         * 标题
         */
        val titleTv: TextView

        /**
         * 时间
         */
        val timeTv: TextView

        /**
         * 来源
         */
        val fromTv: TextView

        /**
         * 播放量
         */
        val countTv: TextView

        /**
         * 更多操作
         */
        val moreLayout: RelativeLayout?

        val arrowIv: ImageView
        val layout: ConstraintLayout
        val playLayout: LinearLayout

        /**
         * 对应的数据
         */
        var item: HaoKanItemModel? = null

        /**
         * Both video layouts go through this holder, so each of these IDs must exist in
         * item_hao_kan and item_hao_kan_show_more, or the casts throw.
         */
        init {
            image = itemView?.findViewById<View>(R.id.expert_video_iv) as CornerImageView
            titleTv = itemView?.findViewById<View>(R.id.title_tv) as TextView
            timeTv = itemView?.findViewById<View>(R.id.time_tv) as TextView
            fromTv = itemView?.findViewById<View>(R.id.from_tv) as TextView
            countTv = itemView?.findViewById<View>(R.id.count_tv) as TextView
            moreLayout = itemView?.findViewById<View>(R.id.more_lr) as RelativeLayout
            arrowIv = itemView?.findViewById<View>(R.id.arrow_iv) as ImageView
            layout = itemView?.findViewById<View>(R.id.layout) as ConstraintLayout
            playLayout = itemView?.findViewById<View>(R.id.playLayout) as LinearLayout
        }
    }

    /**
     * Each instance wires all its listeners in init. Those listeners act on detailModel, which
     * adapterComment replaces on every bind.
     */
    inner class ViewHolderComment(view: View) {
        val circleImageView: CornerImageView
        val name: TextView
        val itemLayout: View
        val content: CommentContentView
        val image: SuperImageView
        val time: TextView
        val zan: PraiseView
        val delete: TextView
        val replay: TextView
        val replayList: ReplayCommentView
        val layout: View
        val operate: View
        var detailModel: CommentDetailModel? = null

        init {
            circleImageView = view.findViewById(R.id.tou_xiang)
            name = view.findViewById(R.id.name)
            itemLayout = view.findViewById(R.id.item_layout)
            content = view.findViewById(R.id.content)
            image = view.findViewById(R.id.image)
            time = view.findViewById(R.id.time)
            zan = view.findViewById(R.id.zan)
            delete = view.findViewById(R.id.delete)
            replay = view.findViewById(R.id.replay)
            replayList = view.findViewById(R.id.replay_list)
            layout = view.findViewById(R.id.layout)
            operate = view.findViewById(R.id.news_operate)
            circleImageView.setCorner(ScreenUtil.dip2px(100f))
            circleImageView.setDefaultImg(R.drawable.img_boss_default)
            //长按响应
            val longClickListener = View.OnLongClickListener {
                // Before opening the function dialog, this writes the request's objId into the
                // model's nid and sets its type to "1". Returning true consumes the long press.
                if (detailModel != null) {
                    detailModel!!.nid = commentRequest?.objId
                    detailModel!!.type = "1"
                    val personUtils = CommentFunctionDialog(mContext)
                    personUtils.show(detailModel, detailModel?.content)
                }
                true
            }
            // Builds a report for this comment with the reply id, the current page path and
            // dataType "5". It needs mContext to be a BaseFragActivity.
            operate.setOnClickListener {
                val operateModel = H5NewOperateModel()
                val reportModel = H5NewReportModel()
                reportModel.dataId = detailModel?.replyId
                reportModel.dataLink = NaModuleRouter.getPageFullPath(mContext)
                reportModel.dataType = "5"
                reportModel.comment = detailModel?.content
                operateModel.reportInfo = reportModel
                val newsOperateDialog = NewsOperateDialog()
                newsOperateDialog.show(mContext as BaseFragActivity, operateModel)
            }
            layout.setOnLongClickListener(longClickListener)
            // A long press on the text goes through the same handler as a long press on the row,
            // so both behave the same way.
            content.setOnCommentLongClickListener {
                longClickListener.onLongClick(it)
                true
            }
            replay.setOnClickListener { replay() }
            //评论跳转响应
            val listener = View.OnClickListener {
                // The token is mContext.toString(), the same key that the delete success path
                // passes to CommentDataManger. setAnim(0, 0) opens the comment page with no
                // transition.
                val model = BARouterModel("expertClass")
                model.page = "comment"
                model.addParams("KEY_TYPE", CommentType.HAO_KAN_VIDEO.type)
                model.addParams("KEY_TITLE", title)
                model.addParams("KEY_PARENT_ID", detailModel?.replyId)
                model.addParams("KEY_TOKEN", mContext.toString())
                model.addParams("KEY_OBJECTID", commentRequest?.objId)
                model.setAnim(0, 0)
                BARouter.start(mContext, model)
            }
            content.setOnCommentClickListener(listener)
            layout.setOnClickListener(listener)
            replayList.setOnClickListener(listener)
            // Receives the commentRequest value held when this holder is created. A later
            // reassignment does not reach existing holders.
            zan.setRequest(commentRequest, this@HaoKanVideoAdapter)
            // 点击删除按钮之前先进行登陆
            delete.setOnClickListener {
                // When not logged in, the login flow runs first, and the delete dialog appears
                // only if login returns RESULT_OK.
                if (AccountUtils.getInstance().isLoginVaild) {
                    clickDelete()
                } else {
                    ModuleHandler.login(mContext, null) { resultCode, _ ->
                        if (resultCode == Activity.RESULT_OK) {
                            clickDelete()
                        }
                    }
                }
            }
        }

        /**
         * Only the positive button leads to delete(). Cancel just closes the dialog.
         */
        private fun clickDelete() {
            val dialog = CustomAlertDialog(mContext)
            dialog.setTitle("删除提示")
            dialog.setMessage("确定删除此评论吗？")
            dialog.setNegativeButton("取消", null)
            dialog.setPositiveButton("确定") { dialog, which -> delete() }
            dialog.show()
        }

        /**
         * The loading dialog goes up before the request. Both callbacks dismiss it.
         */
        private fun delete() {
            (mContext as BaseFragActivity).showDialog(null)
            if (commentRequest != null) {
                // Captured so the success callback removes the comment that was deleted, even if
                // this holder is rebound while the request is pending.
                val model = detailModel
                commentRequest?.requestDelete(detailModel!!.nid, detailModel?.replyId,
                    object : NetworkRequestCallBack<Any>() {
                        override fun onSuccess(t: Any?) {
                            (mContext as BaseFragActivity).dismissDialog()
                            ToastUtil.showToastCenter("删除成功")
                            // Removes the comment from the shared data manager under this screen's
                            // token.
                            CommentDataManger.getInstance().delete(mContext.toString(), null, model)
                        }

                        // A failure only dismisses the loading dialog and shows no message.
                        override fun onFail(statusCode: Int, errorMsg: String) {
                            (mContext as BaseFragActivity).dismissDialog()
                        }
                    })
            }
        }

        /**
         * Does nothing when no comment is bound.
         */
        private fun replay() {
            if (null == detailModel) return
            presenter?.showReplayDialog(detailModel)
        }
    }
}
