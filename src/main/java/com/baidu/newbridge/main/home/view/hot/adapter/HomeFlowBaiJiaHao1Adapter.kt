/*
 * Turns a feed item of type NEWS_BAI_JIA_HAO that has one or two images into a row showing a
 * title, a related-info view, the first image, the source, the time and an operate control.
 * isItemType decides which models this adapter takes, createViewHolder looks up the views of a row
 * once, and adapterView fills them in. With isNewHome set, the row also has bottom copies of the
 * source, time and operate views. After FlowRelationView.setData runs, its visibility decides
 * which of the two sets is shown.
 */
package com.baidu.newbridge.main.home.view.hot.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.main.home.model.HomeFlowItemModel
import com.baidu.newbridge.main.home.view.hot.view.FlowRelationView
import com.baidu.newbridge.utils.SizeUtils
import com.baidu.xin.aiqicha.R

/**
 * @description: 百家号
 */
class HomeFlowBaiJiaHao1Adapter(newHome: Boolean) : HomeFlowNewsBaseAdapter(newHome) {

    override fun getViewLayoutId(): Int {
        // The layout picked here must contain every id that ViewHolder looks up, including the
        // bottom ids when isNewHome is true.
        return if (isNewHome) {
            R.layout.item_home_new_flow_baijiahao_1
        } else {
            R.layout.item_home_flow_baijiahao_1
        }
    }

    override fun isItemType(model: HomeFlowItemModel?): Boolean {
        // Accepts only 1 or 2 images. A list of 3 is rejected and an empty list fails the check,
        // so adapterView can always read imgList[0].
        return model != null && NEWS_BAI_JIA_HAO == model.type
                && !ListUtil.isEmpty(model.imgList) && model.imgList.size < 3
    }

    override fun createViewHolder(
        position: Int,
        convertView: View,
        viewGroup: ViewGroup,
        viewType: Int
    ): Any {
        return ViewHolder(convertView)
    }

    override fun adapterView(
        holder: Any?,
        model: HomeFlowItemModel?,
        convertView: View,
        viewGroup: ViewGroup,
        type: Int
    ) {
        // The cast throws if the holder is null or did not come from createViewHolder, and this
        // happens before the null-model check.
        holder as ViewHolder
        if (model == null) {
            return
        }
        holder.title.text = model.title
        holder.flowRelation.setData(model.correlationInfo)
        // Index 0 is in range because isItemType rejects empty image lists.
        holder.image.setImageURI(model.imgList[0])
        if (isNewHome) {
            if (holder.flowRelation.visibility == View.VISIBLE) {
                holder.fromBottom?.visibility =
                    if (TextUtils.isEmpty(model.publishSrc)) View.GONE else View.VISIBLE
                holder.fromBottom?.text = model.publishSrc
                holder.from.visibility = View.GONE
                holder.timeBottom?.visibility = View.VISIBLE
                holder.time.visibility = View.GONE
                // The !! throws if the new-home layout has no news_time_bottom view.
                setTime(holder.timeBottom!!, model.publishTime)
                holder.operateBottom?.visibility = View.VISIBLE
                holder.operate.visibility = View.GONE
                setOperateClick(holder.operateBottom, model, model.detailUrl, null,
                    getImageUrl(model.imgList[0]))
            } else {
                // With the relation view not visible, the top source, time and operate views are
                // shown instead.
                holder.fromBottom?.visibility = View.GONE
                holder.from.text = model.publishSrc
                holder.from.visibility = if (TextUtils.isEmpty(model.publishSrc)) View.GONE else View.VISIBLE
                holder.timeBottom?.visibility = View.GONE
                holder.time.visibility = View.VISIBLE
                setTime(holder.time, model.publishTime)
                holder.operateBottom?.visibility = View.GONE
                holder.operate.visibility = View.VISIBLE
                setOperateClick(holder.operate, model, model.detailUrl, null,
                    getImageUrl(model.imgList[0]))
            }
        } else {
            // The old layout has only the top views, so nothing is toggled here apart from the
            // source.
            holder.from.visibility = if (TextUtils.isEmpty(model.publishSrc)) View.GONE else View.VISIBLE
            holder.from.text = model.publishSrc
            setTime(holder.time, model.publishTime)
            setOperateClick(holder.operate, model, model.detailUrl, null,
                getImageUrl(model.imgList[0]))
        }
    }

    inner class ViewHolder(view: View?) {
        var title: TextView = view?.findViewById<TextView>(R.id.news_title) as TextView
        var flowRelation: FlowRelationView = view?.findViewById<FlowRelationView>(R.id.flow_relation) as FlowRelationView
        var image: CornerImageView = view?.findViewById<CornerImageView>(com.baidu.push.R.id.image) as CornerImageView
        var from: TextView = view?.findViewById<TextView>(R.id.news_from) as TextView
        var time: TextView = view?.findViewById<TextView>(R.id.news_time) as TextView
        /**
         * The bottom views are only looked up for the new home and stay null otherwise, which is
         * why adapterView reaches them through ?.
         */
        var fromBottom: TextView? = null
        var timeBottom: TextView? = null
        var operate: View = view?.findViewById<View>(R.id.news_operate) as View
        var operateBottom: View? = null

        init {
            if (isNewHome) {
                // The new home uses a 10.44dp corner radius and the old layout uses 5dp.
                image.setCorner(ScreenUtil.dip2px(10.44f))
                fromBottom = view?.findViewById(R.id.news_from_bottom)
                timeBottom = view?.findViewById(R.id.news_time_bottom)
                operateBottom = view?.findViewById(R.id.news_operate_bottom)
                SizeUtils.changeWH(image)
            } else {
                image.setCorner(ScreenUtil.dip2px(5f))
            }
        }
    }

}
