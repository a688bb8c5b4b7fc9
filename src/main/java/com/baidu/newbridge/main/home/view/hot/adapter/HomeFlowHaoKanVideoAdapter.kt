/*
 * Shows home-feed items of type 4 as video cards and opens a detail page when one is tapped. The
 * class overrides BaseHomeFlowAdapter. isItemType decides which items this adapter takes.
 * createViewHolder binds the child views of a new row and sets the cover height. adapterView fills
 * in the text, cover, labels and share control each time a row is bound. The isNewHome flag is set
 * in the constructor and selects the layout, corner radius, side margin and aspect ratio together.
 */
package com.baidu.newbridge.main.home.view.hot.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.ImageScaleTypes
import com.baidu.newbridge.main.home.model.HomeFlowItemModel
import com.baidu.newbridge.main.home.view.hot.view.RelationCompanyView
import com.baidu.newbridge.net.BridgeGatewayApi
import com.baidu.xin.aiqicha.R

open class HomeFlowHaoKanVideoAdapter : BaseHomeFlowAdapter {
    /**
     * Read every time a layout is chosen or a holder is created, so if it changes, only rows
     * inflated afterwards follow the new value.
     */
    var isNewHome = false

    constructor(
        isNewHome: Boolean
    ) : super(isNewHome) {
        this.isNewHome = isNewHome
    }

    override fun isItemType(item: HomeFlowItemModel?): Boolean {
        return item != null && item.type == 4
    }

    override fun getViewLayoutId(): Int {
        return if (isNewHome) {
            R.layout.item_home_new_flow_hao_kan_video
        } else {
            R.layout.item_home_flow_hao_kan_video
        }
    }

    override fun createViewHolder(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
        type: Int
    ): Any? {
        val viewHolder = ViewHolder(convertView)
        viewHolder.videoIv.setDefaultImg(R.drawable.bg_default_img)
        viewHolder.videoIv.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP)
        val ratio: Float
        val width: Float
        // The new-home branch uses a larger corner, a wider side margin and a slightly different
        // ratio than the old layout.
        if (isNewHome) {
            viewHolder.videoIv.setCorner(ScreenUtil.dip2px(10.44F))
            width = (ScreenUtil.getDisplayWidth(convertView?.context) - ScreenUtil.dip2px(34F)).toFloat()
            ratio = 0.5631F
        } else {
            viewHolder.videoIv.setCorner(ScreenUtil.dip2px(5F))
            width = (ScreenUtil.getDisplayWidth(convertView?.context) - ScreenUtil.dip2px(22F)).toFloat()
            ratio = 0.5621F
        }
        // The cover width is the screen width minus the margin, and the height is that width times
        // the ratio, truncated by toInt. Example: a 1080 px screen with a 100 px margin gives a
        // width of 980 and a height of 551.
        val height = width * ratio
        viewHolder.videoIv.layoutParams.height = height.toInt()
        return viewHolder
    }

    override fun onItemClick(context: Context?, item: HomeFlowItemModel?): Boolean {
        jump(item, context, false)
        return true
    }

    override fun adapterView(
        holder: Any?,
        item: HomeFlowItemModel?,
        convertView: View?,
        parent: ViewGroup?,
        position: Int
    ) {
        try {
            // The cast throws if the holder is not this adapter's ViewHolder. The catch below
            // prints the error, and the row keeps whatever was set before the failure.
            val viewHolder = holder as ViewHolder
            viewHolder.titleTv.text = item?.title
            viewHolder.timeTv.text = item?.time
            viewHolder.fromTv.text = item?.author
            viewHolder.videoIv.setImageURI(item?.cover)
            viewHolder.labelView.setData(item?.correlationLabel)
            // With an item, the query becomes, for example,
            // dataId=7&type=4&firstClassify=a&secondClassify=b&objid=t. Null fields appear as the
            // text "null". Without an item, the URL ends at "dataId=".
            var url = BridgeGatewayApi.getB2BHost() + "/m/haokanvideo?dataId="
            item?.let {
                url += "${it.id}&type=4&" +
                        "firstClassify=${it.firstClassify}&" +
                        "secondClassify=${it.secondClassify}&" +
                        "objid=${it.threadId}"
            }
            setOperateClick(
                viewHolder.operate,
                item,
                url,
                "分享这个热门视频给你，快来看看吧！",
                item?.cover
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the item's id, classifications and threadId to the haoKanDetail page. KEY_SCROLL is
     * false from the only caller shown.
     */
    private fun jump(item: HomeFlowItemModel?, context: Context?, scroll: Boolean) {
        val routerModel = BARouterModel("expertClass")
        routerModel.setPage("haoKanDetail")
        routerModel.addParams("KEY_DATA_ID", item?.id)
        routerModel.addParams("KEY_SUB_TITLE", item?.secondClassify)
        routerModel.addParams("KEY_TITLE", item?.firstClassify)
        routerModel.addParams("KEY_OBJ_ID", item?.threadId)
        routerModel.addParams("KEY_SCROLL", scroll)
        // The result of the detail page is ignored
        BARouter.start(context, routerModel) { _, _ -> }
    }

    /**
     * Looks up every child once per row. If the view is null or an id is missing, the cast throws
     * and no holder is made.
     */
    inner class ViewHolder(view: View?) {
        var titleTv: TextView = view?.findViewById<TextView>(R.id.title_tv) as TextView
        var videoIv: CornerImageView = view?.findViewById<CornerImageView>(R.id.video_iv) as CornerImageView
        var timeTv: TextView = view?.findViewById<TextView>(R.id.timeTv) as TextView
        var fromTv: TextView = view?.findViewById<TextView>(R.id.fromTv) as TextView
        var labelView: RelationCompanyView = view?.findViewById<RelationCompanyView>(R.id.labelView) as RelationCompanyView
        var operate: View = view?.findViewById<View>(R.id.news_operate) as View
    }
}
