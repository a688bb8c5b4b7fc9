/*
 * Binds news items that have no images to list rows, building on HomeFlowNewsBaseAdapter.
 * isItemType accepts only items of type NEWS_NORMAL whose imgList ListUtil reports as empty.
 * getViewLayoutId picks the layout from isNewHome. createViewHolder binds the child views once per
 * row. adapterView fills them on every bind and hands the time, company keywords and share control
 * to inherited helpers.
 */
package com.baidu.newbridge.main.home.view.hot.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.crm.utils.ListUtil
import com.baidu.newbridge.activity.model.H5NewReportModel
import com.baidu.newbridge.main.home.model.HomeFlowItemModel
import com.baidu.newbridge.main.home.view.hot.view.KeyWordsView
import com.baidu.newbridge.main.home.view.hot.view.RelationCompanyView
import com.baidu.xin.aiqicha.R

class HomeFlowNews1Adapter : HomeFlowNewsBaseAdapter {
    constructor(isNewHome: Boolean) : super(isNewHome) {
    }

    override fun adapterView(
        holder: Any?,
        item: HomeFlowItemModel?,
        convertView: View?,
        parent: ViewGroup?,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        viewHolder.title.text = item?.title
        // The source line is hidden when publishSrc is null or empty, so no blank gap is left.
        viewHolder.from.visibility =
            if (TextUtils.isEmpty(item?.publishSrc)) View.GONE else View.VISIBLE
        viewHolder.from.text = item?.publishSrc
        // The !! makes a null item throw here, with no catch. After this line, item is treated as
        // non-null.
        setTime(viewHolder.time, item!!.publishTime)
        viewHolder.labels.setData(item.correlationLabel)
        setCompanyData(viewHolder.keyWords, viewHolder.line, item)
        val dl = H5NewReportModel()
        dl.dataId = item.threadId
        // Unlike the video card, the share control gets the item's detailUrl, with no share text
        // and no cover.
        setOperateClick(viewHolder.operate, item, item.detailUrl, null, null)
    }

    override fun createViewHolder(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
        type: Int
    ): Any? {
        return ViewHolder(convertView)
    }

    override fun getViewLayoutId(): Int {
        return if (isNewHome) {
            R.layout.item_home_new_flow_news_1
        } else {
            R.layout.item_home_flow_news_1
        }
    }

    override fun isItemType(item: HomeFlowItemModel?): Boolean {
        return item != null && NEWS_NORMAL == item.type
                && ListUtil.isEmpty(item.imgList)
    }

    /**
     * Each child is looked up once. A null view or a missing id makes the cast throw.
     */
    inner class ViewHolder(view: View?) {
        var title: TextView = view?.findViewById<TextView>(R.id.news_title) as TextView
        var from: TextView = view?.findViewById<TextView>(R.id.news_from) as TextView
        var time: TextView = view?.findViewById<TextView>(R.id.news_time) as TextView
        var labels: RelationCompanyView = view?.findViewById<RelationCompanyView>(R.id.news_label) as RelationCompanyView
        var keyWords: KeyWordsView = view?.findViewById<KeyWordsView>(R.id.key_words) as KeyWordsView
        var line: View = view?.findViewById<View>(R.id.line) as View
        var operate: View = view?.findViewById<View>(R.id.news_operate) as View
    }
}
