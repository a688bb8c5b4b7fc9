/*
 * Binds expert room video entries to recycled list rows, showing a cover, title, author, time and
 * formatted play count, and opens the expert class detail page on tap. The base adapter calls
 * getViewLayoutId and createViewHolder to inflate and wrap a row, then adapterView to fill it. The
 * holder keeps the item it was last bound to, so a tap routes with that row's current data. After
 * routing starts, an optional itemClickListener is notified.
 */
package com.baidu.newbridge.expert.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.customui.recycle.RecycleBaseAdapter
import com.baidu.crm.utils.NumberUtils
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.ImageScaleTypes
import com.baidu.newbridge.comment.adapter.IQuestionItem
import com.baidu.newbridge.expert.ExpertRoomPresenter
import com.baidu.newbridge.expert.model.ExpertRoomItemModel
import com.baidu.xin.aiqicha.R

class ExpertVideoNewAdapter(context: Context, list: MutableList<IQuestionItem>) : RecycleBaseAdapter<IQuestionItem>(context, list) {
    var presenter: ExpertRoomPresenter? = null
    var itemClickListener:View.OnClickListener? = null
    var title:String? = null

    /**
     * Binding runs inside try/catch. If the list entry is not a ListModel, the cast throws and the
     * row keeps only the image styling applied before it.
     */
    override fun adapterView(o: Any?, i: Int, view: View?, viewGroup: ViewGroup?, i2: Int) {
        try {
            val holder = o as? ViewHolder
            holder?.image?.setDefaultImg(R.drawable.bg_default_img)
            holder?.image?.setCorner(ScreenUtil.dip2px(5f))
            holder?.image?.setImgScaleType(ImageScaleTypes.ScaleType.DEFAULT)
            val item = getItem(i) as ExpertRoomItemModel.ListModel
            holder?.item = item
            holder?.image?.setImageURI(item.thumb)
            holder?.titleTv?.text = item.title
            holder?.positionTv?.setText(item.author)
            holder?.timeTv?.text = item.time
            holder?.countTv?.text = "播放" + getPlayCount(item.viewed) + "次"
            // Screen mode hides the cover image and the time
            if (isScreen) {
                holder?.image?.visibility = View.GONE
                holder?.timeTv?.visibility = View.GONE
            } else {
                holder?.image?.visibility = View.VISIBLE
                holder?.timeTv?.visibility = View.VISIBLE
            }
            // Only the first row gets the top-card background, so the rows read as one stacked
            // card.
            if (i == 0) {
                holder?.layout?.setBackgroundResource(R.drawable.bg_boss_detail_card_top)
            } else {
                holder?.layout?.setBackgroundResource(R.drawable.bg_boss_detail_card_normal)
            }
            // The listener reads the item from the holder when clicked rather than capturing it
            // now, so a recycled row routes with whatever was bound to it last.
            holder?.layout?.setOnClickListener { clickedView ->
                val model = BARouterModel("expertClass")
                model.page = "detail"
                val clickedHolder = o as ViewHolder
                model.addParams("dataId", clickedHolder.item?.dataId)
                model.addParams("secondClassify", clickedHolder.item?.subTab)
                // The route result callback is ignored. The external listener then receives the
                // tapped layout view.
                BARouter.start(mContext, model) { _, _ -> }
                itemClickListener?.onClick(clickedView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createViewHolder(i: Int, view: View?, viewGroup: ViewGroup?, i2: Int): Any {
        return ViewHolder(view)
    }

    override fun getViewLayoutId(i: Int, i2: Int): Int {
        return R.layout.item_export_room
    }

    /**
     * Counts of 10000 or more are shown in units of 万 using float division, so "25000" becomes
     * "2.5万" and "10000" becomes "1.0万". Smaller counts are shown as the plain integer.
     */
    private fun getPlayCount(playNum: String): String {
        val num = NumberUtils.parserInt(playNum)
        return if (num >= 10000) {
            (num / 10000f).toString() + "万"
        } else num.toString()
    }

    inner class ViewHolder(itemView: View?) {
        /**
         * Each lookup is a hard cast, so a null itemView or a missing or differently typed view
         * throws when the holder is created.
         */
        val image: CornerImageView = itemView?.findViewById<View>(R.id.expert_video_iv) as CornerImageView
        val titleTv: TextView = itemView?.findViewById<View>(R.id.title_tv) as TextView
        val timeTv: TextView = itemView?.findViewById<View>(R.id.time_tv) as TextView
        val positionTv: TextView = itemView?.findViewById<View>(R.id.position_tv) as TextView
        val countTv: TextView = itemView?.findViewById<View>(R.id.count_tv) as TextView
        val layout: ConstraintLayout = itemView?.findViewById<View>(R.id.layout) as ConstraintLayout
        var item: ExpertRoomItemModel.ListModel? = null
    }
}
