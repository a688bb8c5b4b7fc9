/*
 * Shows expert-room video cards and user comments in one list built on BridgeBaseAdapter.
 * getItemViewType picks the row kind from each item's viewType, getViewLayoutId and
 * createViewHolder inflate and wrap the matching layout, and adapterView binds the item. Video
 * rows use ViewHolder and open the expertClass detail route. Comment rows use ViewHolderComment,
 * which wires reply, praise, report, long-press and delete actions. Set commentRequest and
 * presenter before comment rows are first created, because the praise view receives commentRequest
 * once, when its holder is built.
 */
package com.baidu.newbridge.expert.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.dialog.CustomAlertDialog
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.utils.NumberUtils
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.ImageScaleTypes
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.activity.model.H5NewOperateModel
import com.baidu.newbridge.activity.model.H5NewReportModel
import com.baidu.newbridge.comment.adapter.IQuestionItem
import com.baidu.newbridge.comment.manger.CommentDataManger
import com.baidu.newbridge.comment.model.CommentDetailModel
import com.baidu.newbridge.comment.view.CommentFunctionDialog
import com.baidu.newbridge.comment.view.PraiseView
import com.baidu.newbridge.comment.view.SuperImageView
import com.baidu.newbridge.comment.view.comment.ReplayCommentView
import com.baidu.newbridge.comment.view.text.CommentContentView
import com.baidu.newbridge.expert.ExpertRoomPresenter
import com.baidu.newbridge.expert.activity.ExpertRoomDetailActivity
import com.baidu.newbridge.expert.model.ExpertRoomItemModel
import com.baidu.newbridge.expert.request.ExpertRoomRequest
import com.baidu.newbridge.main.dialog.NewsOperateDialog
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.newbridge.utils.router.NaModuleRouter
import com.baidu.newbridge.utils.user.AccountUtils
import com.baidu.xin.aiqicha.R

/**
 * 专家视频
 */
class ExpertVideoAdapter(context: Context, list: List<IQuestionItem>) : BridgeBaseAdapter<IQuestionItem>(context, list) {

    var itemClickListener: View.OnClickListener? = null
    var moreClickListener: View.OnClickListener? = null
    var title: String? = null
    /**
     * Read when each comment holder is created, for the praise view, and again when a comment is
     * long-pressed, opened or deleted, so set it before the list is first shown.
     */
    var commentRequest: ExpertRoomRequest? = null
    /**
     * When true, getItemViewType turns a video card into type 3, the layout with the "more" row,
     * if it ends a run of video cards.
     */
    var showMore = false
    /**
     * Used only by replay(); while it is null, the reply button does nothing.
     */
    var presenter: ExpertRoomPresenter? = null

    /**
     * Types 2 and 3 both bind as video cards; every other type binds as a comment. isTop is true
     * for position 0 or when the previous item's raw viewType is non-zero. Example: for [video,
     * comment, comment], position 1 is top and position 2 is not. Exceptions, such as a failed
     * cast, are caught and printed, so a bad item leaves its row unbound instead of crashing the
     * list.
     */
    override fun adapterView(holder: Any?, position: Int, view: View?, parent: ViewGroup?, viewType: Int) {
        try {
            if (2 == viewType) {
                adapterVideoData(holder, position)
            } else if (3 == viewType) {
                adapterVideoData(holder, position)
            } else {
                val isTop: Boolean = if (position > 0) {
                    val item = getItem(position - 1) as IQuestionItem
                    item.viewType != 0
                } else {
                    true
                }
                val isBottom = position == count - 1
                val mHolder = holder as ViewHolderComment
                val mModel = getItem(position) as CommentDetailModel
                adapterComment(mHolder, mModel, isTop, isBottom)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 创建 ViewHolder
     *
     * @param pos         position 位置
     * @param convertView 视图
     * @param parent      父类
     * @param viewType    VIEW 类型
     * @return ViewHolder
     */
    override fun createViewHolder(pos: Int, convertView: View?, parent: ViewGroup?, viewType: Int): Any? {
        // Types 2 and 3 share one holder class. Any other type needs a non-null convertView, or
        // the !! throws.
        return if (2 == viewType) createHolder(convertView)
        else if (3 == viewType) createHolder(convertView)
        else
            ViewHolderComment(convertView!!)
    }

    /**
     * 创建 ViewHolder
     *
     * @param convertView 视图
     * @return ViewHolder
     */
    private fun createHolder(convertView: View?): ViewHolder {
        // Listeners are attached only once per holder. The item click reads holder.item when
        // tapped, so a recycled row that has been rebound with a new item opens that new item.
        val holder = ViewHolder(convertView)
        holder.image.setDefaultImg(R.drawable.bg_default_img)
        holder.image.setCorner(ScreenUtil.dip2px(5f))
        holder.image.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP)
        // The "more" view exists only when the layout has it, since the lookup may return null. It
        // opens the default expertClass page and then notifies moreClickListener.
        holder.moreLayout?.setOnClickListener {
            //专家直播间更多
            val model = BARouterModel("expertClass")
            BARouter.start(mContext, model)
            moreClickListener?.onClick(it)
        }
        convertView?.setOnClickListener {
            // If the top activity is already a room detail page, it is finished before the new
            // detail route starts.
            val activity = BaseFragActivity.getLastActivity()
            if (activity is ExpertRoomDetailActivity) {
                //关闭直播间
                activity.finish()
            }
            //专家专栏点击
            val model = BARouterModel("expertClass")
            model.setPage("detail")
            model.addParams("dataId", holder.item?.dataId)
            model.addParams("secondClassify", holder.item?.subTab)
            BARouter.start(mContext, model) { _, _ -> }
            itemClickListener?.onClick(it)
        }
        return holder
    }

    /**
     * Android's list recycling needs every type from getItemViewType to be below this count, so
     * types 0 to 3 are allowed.
     */
    override fun getViewTypeCount(): Int {
        return 4
    }

    override fun getViewLayoutId(pos: Int, type: Int): Int {
        return when (type) {
            2 -> R.layout.item_export_room
            3 -> R.layout.item_export_room_show_more
            else -> R.layout.item_video_detail_comment_view
        }
    }

    /**
     * Only a type-2 item changes its type, and only when showMore is on. It stays 2 if a next item
     * exists and that item's viewType is non-zero; otherwise it becomes 3. Example: for [2, 2, 0],
     * position 0 stays 2 and position 1 becomes 3. A type-2 item in the last position also becomes
     * 3.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as IQuestionItem
        if (showMore) {
            if (item.viewType == 2) {
                return if (position + 1 < count && (getItem(position + 1) as IQuestionItem).viewType != 0) {
                    2
                } else {
                    3
                }
            }
        }
        return item.viewType
    }

    /**
     * When isScreen() is true, the default avatar is shown instead of the remote one. The comment
     * text is laid out at display width minus 30dp. The top card background marks the first
     * comment after a non-comment item. The delete button shows only when isDel is exactly "1".
     */
    private fun adapterComment(holder: ViewHolderComment, model: CommentDetailModel, isTop: Boolean, isBottom: Boolean) {
        if (isScreen()) {
            holder.circleImageView.setImageResource(R.drawable.img_boss_default)
        } else {
            holder.circleImageView.setImageURI(model.avatar)
        }
        val maxWidth = ScreenUtil.getDisplayWidth(mContext) - ScreenUtil.dip2px(30f)
        holder.content.setText(model.content, maxWidth)
        holder.name.text = model.uname
        holder.time.text = model.createTime
        holder.replayList.setData(model)
        holder.zan.setData(model)
        // The holder's click and long-click handlers act on this field, so it must be updated on
        // every bind.
        holder.detailModel = model
        if (isTop) {
            holder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_top_disable)
        } else {
            holder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal_disable)
        }
        if ("1" == model.isDel) {
            holder.delete.visibility = View.VISIBLE
        } else {
            holder.delete.visibility = View.GONE
        }
        holder.image.setData(model.imageList)
    }

    /**
     * Only absolute position 0 gets the top card background. A video card at any other position
     * gets the normal one, even if a comment comes just before it.
     */
    private fun adapterVideoData(holder: Any?, position: Int) {
        val mHolder = holder as ViewHolder
        val item = getItem(position) as ExpertRoomItemModel.ListModel
        mHolder.item = item
        mHolder.image.setImageURI(item.thumb)
        mHolder.titleTv.text = item.title
        mHolder.positionTv.text = item.author
        mHolder.timeTv.text = item.time
        mHolder.countTv.text = "播放" + getPlayCount(item.viewed) + "次"
        if (isScreen) {
            mHolder.image.visibility = View.GONE
            mHolder.timeTv.visibility = View.GONE
        } else {
            mHolder.image.visibility = View.VISIBLE
            mHolder.timeTv.visibility = View.VISIBLE
        }
        if (position == 0) {
            mHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_top)
        } else {
            mHolder.layout.setBackgroundResource(R.drawable.bg_boss_detail_card_normal)
        }
    }

    /**
     * Counts of 10000 or more are divided by 10000 as a float and given the 万 suffix. Example:
     * "12345" becomes "1.2345万", and "9999" stays "9999".
     */
    private fun getPlayCount(count: String): String {
        val num = NumberUtils.parserInt(count)
        return if (num >= 10000) {
            "${num / 10000f}万"
        } else {
            "$num"
        }
    }

    /**
     * Every view except moreLayout is cast to a non-null type, so a missing id throws while the
     * holder is created.
     */
    inner class ViewHolder(view: View?) {
        val image: CornerImageView = view?.findViewById<View>(R.id.expert_video_iv) as CornerImageView
        val titleTv: TextView = view?.findViewById<View>(R.id.title_tv) as TextView
        val timeTv: TextView = view?.findViewById<View>(R.id.time_tv) as TextView
        val positionTv: TextView = view?.findViewById<View>(R.id.position_tv) as TextView
        val countTv: TextView = view?.findViewById<View>(R.id.count_tv) as TextView
        val moreLayout: RelativeLayout? = view?.findViewById(R.id.relativeLayout7)
        val layout: ConstraintLayout = view?.findViewById<View>(R.id.layout) as ConstraintLayout
        var item: ExpertRoomItemModel.ListModel? = null
    }

    inner class ViewHolderComment(view: View) {
        val circleImageView: CornerImageView = view.findViewById(R.id.tou_xiang)
        val name: TextView = view.findViewById(R.id.name)
        val itemLayout: View = view.findViewById(R.id.item_layout)
        val newsOperate: View = view.findViewById(R.id.news_operate)
        val content: CommentContentView = view.findViewById(R.id.content)
        val image: SuperImageView = view.findViewById(R.id.image)
        val time: TextView = view.findViewById(R.id.time)
        val zan: PraiseView = view.findViewById(R.id.zan)
        val delete: TextView = view.findViewById(R.id.delete)
        val replay: TextView = view.findViewById(R.id.replay)
        val replayList: ReplayCommentView = view.findViewById(R.id.replay_list)
        val layout: View = view.findViewById(R.id.layout)

        init {
            circleImageView.setCorner(ScreenUtil.dip2px(100f))
            circleImageView.setDefaultImg(R.drawable.img_boss_default)
            // Before the function dialog opens, this writes commentRequest's objId into the bound
            // model's nid and sets its type to "1". The bound model object itself is changed, not
            // a copy.
            val dialogClick: View.OnLongClickListener = View.OnLongClickListener { _ ->
                if (detailModel != null) {
                    detailModel?.nid = commentRequest?.objId
                    detailModel!!.type = "1"
                    val dialog = CommentFunctionDialog(mContext)
                    dialog.show(detailModel, detailModel?.content)
                }
                true
            }
            newsOperate.setOnClickListener {
                showOperateDialog()
            }
            this.layout.setOnLongClickListener(dialogClick)
            // A long press on the text runs the same handler as a long press on the card.
            content.setOnCommentLongClickListener(View.OnLongClickListener {
                dialogClick.onLongClick(it)
                true
            })
            replay.setOnClickListener {
                replay()
            }
            // Opens the comment page for this comment's replyId. The token is mContext.toString(),
            // the same key later passed to CommentDataManger.delete after a successful delete.
            val onClickListener = View.OnClickListener {
                val model = BARouterModel("expertClass")
                model.setPage("comment")
                model.addParams("KEY_TITLE", title)
                model.addParams("KEY_PARENT_ID", detailModel?.replyId)
                model.addParams("KEY_TOKEN", mContext.toString())
                model.addParams("KEY_OBJECTID", commentRequest?.objId)
                model.setAnim(0, 0)
                BARouter.start(mContext, model)
            }
            content.setOnCommentClickListener(onClickListener)
            this.layout.setOnClickListener(onClickListener)
            replayList.setOnClickListener(onClickListener)
            // commentRequest is passed here only once. Changing the adapter's field later does not
            // update praise views that already exist.
            zan.setRequest(commentRequest, this@ExpertVideoAdapter)
            delete.setOnClickListener {
                // A logged-out user is sent to login first. The confirm dialog appears only when
                // login returns RESULT_OK.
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

        var detailModel: CommentDetailModel? = null

        private fun clickDelete() {
            val dialog = CustomAlertDialog(mContext)
            dialog.setTitle("删除提示")
            dialog.setMessage("确定删除此评论吗？")
            dialog.setNegativeButton("取消", null)
            dialog.setPositiveButton("确定") { _, _ ->
                delete()
            }
            dialog.show()
        }

        private fun delete() {
            // mContext must be a BaseFragActivity, or the cast throws. The loading dialog is
            // dismissed on both success and failure.
            val activity = mContext as BaseFragActivity
            activity.showDialog(null)
            // The model is captured before the request starts, so the success callback removes the
            // comment that was shown at tap time, even if the row has been rebound since.
            val model = detailModel
            commentRequest?.requestDelete(this.detailModel!!.nid, this.detailModel?.replyId, object :
                    NetworkRequestCallBack<Any>() {
                override fun onSuccess(data: Any?) {
                    val activity = mContext as BaseFragActivity
                    activity.dismissDialog()
                    ToastUtil.showToastCenter("删除成功")
                    CommentDataManger.getInstance().delete(mContext.toString(), null, model)
                }

                override fun onFail(errCode: Int, errorMsg: String) {
                    val activity = mContext as BaseFragActivity
                    activity.dismissDialog()
                }
            })
        }

        private fun replay() {
            // Does nothing if no comment is bound yet or if presenter is null.
            val model = detailModel ?: return
            presenter?.showReplayDialog(model)
        }

        private fun showOperateDialog() {
            // The report payload holds the comment's replyId, its text and the full path of the
            // current page. It is shown through NewsOperateDialog, so mContext must be a
            // BaseFragActivity.
            val operateInfo = H5NewOperateModel()
            val reportInfo = H5NewReportModel()
            reportInfo.dataId = detailModel?.replyId
            reportInfo.comment = detailModel?.content
            reportInfo.dataLink = NaModuleRouter.getPageFullPath(mContext)
            reportInfo.dataType = "5"

            operateInfo.reportInfo = reportInfo
            val dialog = NewsOperateDialog()
            dialog.show(mContext as BaseFragActivity, operateInfo)
        }
    }
}
