/*
 * Renders home-feed items of type 2 as video cards. The holder is built once per row view, styling
 * the cover and setting its height from the screen width. Each bind then fills the title, time and
 * cover, and wires the operate view to share a link built from the item id. Tapping a card routes
 * to the expertClass detail page, passing the id and subtab.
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
import com.baidu.newbridge.net.BridgeGatewayApi
import com.baidu.xin.aiqicha.R

class HomeFlowVideoAdapter(isNewHome: Boolean) : BaseHomeFlowAdapter(isNewHome) {

    override fun getViewLayoutId(): Int {
        return R.layout.item_home_flow_video
    }

    override fun isItemType(model: HomeFlowItemModel?): Boolean {
        // Only non-null models whose type is 2 are claimed by this adapter.
        return model != null && model.type == 2
    }

    override fun createViewHolder(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
        width: Int,
    ): Any {
        val holder = ViewHolder(convertView)
        holder.videoIv.setDefaultImg(R.drawable.bg_default_img)
        holder.videoIv.setCorner(ScreenUtil.dip2px(5f))
        holder.videoIv.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP)
        // The cover height is (screen width − 22dp) × 0.5598. At 1080px wide and density 3, that
        // is (1080 − 66) × 0.5598 ≈ 567.6, truncated to 567px.
        val maxWidth =
            (ScreenUtil.getDisplayWidth(convertView?.context) - ScreenUtil.dip2px(22f)) * 0.5598f
        holder.videoIv.layoutParams.height = maxWidth.toInt()
        // A new layout pass is requested so the changed height takes effect.
        holder.videoIv.requestLayout()
        return holder
    }

    override fun adapterView(
        holder: Any?,
        model: HomeFlowItemModel?,
        convertView: View?,
        parent: ViewGroup?,
        width: Int,
    ) {
        // holder must be the ViewHolder returned by createViewHolder, or this cast throws.
        holder as ViewHolder
        holder.titleTv.text = model?.title
        holder.timeTv.text = model?.time
        holder.videoIv.setImageURI(model?.cover)
        // The share link is the gateway host plus the video page path, with the item id as dataId.
        val shareUrl =
            BridgeGatewayApi.getB2BHost() + "/m/publicwelfarevideo?dataId=" + model?.id
        setOperateClick(
            holder.operate,
            model,
            shareUrl,
            "分享一波重要知识点给你，快来看看吧！",
            model?.cover
        )
    }

    override fun onItemClick(context: Context?, model: HomeFlowItemModel?): Boolean {
        // The router result callback is ignored, and true marks the click as consumed.
        BARouter.start(
            context,
            BARouterModel("expertClass").apply {
                page = "detail"
                addParams("dataId", model?.id)
                addParams("secondClassify", model?.subtab)
            }
        ) { _, _ -> }
        return true
    }

    inner class ViewHolder(view: View?) {
        /**
         * Each field casts its lookup result, so a null view or a missing id throws when the
         * holder is created; the title id comes from another module's R class.
         */
        var operate: View = view?.findViewById<View>(R.id.news_operate) as View
        var titleTv: TextView =
            view?.findViewById<TextView>(com.baidu.crm.te.scan.R.id.title_tv) as TextView
        var videoIv: CornerImageView =
            view?.findViewById<CornerImageView>(R.id.video_cover_iv) as CornerImageView
        var timeTv: TextView = view?.findViewById<TextView>(R.id.item_time_tv) as TextView
    }
}
