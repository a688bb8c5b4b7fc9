/*
 * Renders a home-feed news item of the NEWS_BAI_JIA_HAO type that carries no images. The feed asks
 * isItemType whether this adapter owns an item, takes the layout from getViewLayoutId and a
 * ViewHolder from createViewHolder, then calls adapterView to fill the title, source, time,
 * relation strip and operate button. isNewHome, setTime and setOperateClick come from the base
 * class.
 */
package com.baidu.newbridge.main.home.view.hot.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.crm.utils.ListUtil
import com.baidu.newbridge.main.home.model.HomeFlowItemModel
import com.baidu.newbridge.main.home.view.hot.view.FlowRelationView
import com.baidu.xin.aiqicha.R

class HomeFlowBaiJiaHao0Adapter(isHomePage: Boolean) : HomeFlowNewsBaseAdapter(isHomePage) {
    inner class ViewHolder(view: View?) {
        /**
         * Each lookup is cast to a non-null type, so a layout missing any of these ids fails when
         * the holder is built.
         */
        var title: TextView = view?.findViewById<TextView>(R.id.news_title) as TextView
        var flowRelation: FlowRelationView = view?.findViewById<FlowRelationView>(R.id.flow_relation) as FlowRelationView
        var from: TextView = view?.findViewById<TextView>(R.id.news_from) as TextView
        var time: TextView = view?.findViewById<TextView>(R.id.news_time) as TextView
        var operate: View = view?.findViewById<View>(R.id.news_operate) as View
    }

    override fun isItemType(item: HomeFlowItemModel?): Boolean {
        // A null or empty image list matches; an item of this type with one or more images is
        // rejected.
        return item != null && NEWS_BAI_JIA_HAO == item.type && ListUtil.isEmpty(item.imgList)
    }

    override fun createViewHolder(position: Int, view: View?, parent: ViewGroup?, viewType: Int): Any? {
        return ViewHolder(view)
    }

    override fun getViewLayoutId(): Int {
        // Both layouts must define the same view ids, since one ViewHolder serves either.
        return if (isNewHome) {
            R.layout.item_home_new_flow_baijiahao_0
        } else {
            R.layout.item_home_flow_baijiahao_0
        }
    }

    override fun adapterView(`object`: Any?, itemModel: HomeFlowItemModel?, convertView: View?, parent: ViewGroup?, position: Int) {
        val viewHolder = `object` as ViewHolder
        viewHolder.title.text = itemModel?.title
        // A null or empty source hides the view instead of showing a blank label.
        viewHolder.from.visibility = if (TextUtils.isEmpty(itemModel?.publishSrc)) View.GONE else View.VISIBLE
        viewHolder.from.text = itemModel?.publishSrc
        // From here the model must be non-null; a null model gets past the lines above but throws
        // here.
        setTime(viewHolder.time, itemModel!!.publishTime)
        viewHolder.flowRelation.setData(itemModel.correlationInfo)
        setOperateClick(viewHolder.operate, itemModel, itemModel.detailUrl, null, null)
    }
}
