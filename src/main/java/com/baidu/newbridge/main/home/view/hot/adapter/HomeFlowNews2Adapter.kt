/*
 * Fills a news feed row that shows a single image for items of type NEWS_NORMAL that carry one or
 * two images. createViewHolder builds a ViewHolder that looks up and keeps the row's views, and
 * adapterView casts the holder back and fills it from a HomeFlowItemModel. Time, keyword and
 * operate-button setup go through helpers inherited from HomeFlowNewsBaseAdapter.
 */
package com.baidu.newbridge.main.home.view.hot.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.main.home.model.HomeFlowItemModel
import com.baidu.newbridge.main.home.view.hot.view.KeyWordsView
import com.baidu.newbridge.main.home.view.hot.view.RelationCompanyView
import com.baidu.xin.aiqicha.R

/**
 * home热点新闻 1-2张图
 */
class HomeFlowNews2Adapter(isTest: Boolean) : HomeFlowNewsBaseAdapter(isTest) {

    override fun getViewLayoutId(): Int {
        return R.layout.item_home_new_flow_news_2
    }

    override fun createViewHolder(
        position: Int,
        view: View?,
        parent: ViewGroup?,
        viewType: Int
    ): Any {
        val viewHolder = ViewHolder(view)
        // The placeholder drawable and a 5dp corner are set once when the holder is created.
        viewHolder.image.setDefaultImg(R.drawable.bg_default_img)
        viewHolder.image.setCorner(ScreenUtil.dip2px(5f))
        return viewHolder
    }

    /**
     * A null imgList makes both size checks compare null, so the item is rejected. Three images
     * also fail, for example, while one or two pass.
     */
    override fun isItemType(item: HomeFlowItemModel?): Boolean {
        return item != null && NEWS_NORMAL == item.type
            && (item.imgList?.size == 1 || item.imgList?.size == 2)
    }

    override fun adapterView(
        viewHolder: Any?,
        item: HomeFlowItemModel?,
        convertView: View?,
        parent: ViewGroup?,
        position: Int
    ) {
        viewHolder as ViewHolder
        // The corner radius is set again on every bind, at 10.44dp converted to pixels.
        viewHolder.image.setCorner(ScreenUtil.dip2px(10.44f))
        // Only the first image is shown even when two are present. The same URL is also passed to
        // setOperateClick below.
        viewHolder.image.setImageURI(getImageUrl(item?.imgList?.get(0)))
        viewHolder.title.text = item?.title
        // The source label is hidden when publishSrc is null or empty, so no blank gap is left in
        // the row.
        viewHolder.from.visibility = if (TextUtils.isEmpty(item?.publishSrc)) View.GONE else View.VISIBLE
        viewHolder.from.text = item?.publishSrc
        setTime(viewHolder.time, item!!.publishTime)
        viewHolder.label.setData(item.correlationLabel)
        setCompanyData(viewHolder.keyWords, viewHolder.line, item)
        setOperateClick(
            viewHolder.operate,
            item,
            item.detailUrl,
            null,
            getImageUrl(item.imgList?.get(0))
        )
    }

    inner class ViewHolder(view: View?) {
        /**
         * Each lookup is cast to a non-null type, so a null view or a missing id throws when the
         * holder is built.
         */
        val image: CornerImageView = view?.findViewById<CornerImageView>(R.id.news_image) as CornerImageView
        val title: TextView = view?.findViewById<TextView>(R.id.news_title) as TextView
        val from: TextView = view?.findViewById<TextView>(R.id.news_from) as TextView
        val time: TextView = view?.findViewById<TextView>(R.id.news_time) as TextView
        val label: RelationCompanyView = view?.findViewById<RelationCompanyView>(R.id.news_label) as RelationCompanyView
        var keyWords: KeyWordsView = view?.findViewById<KeyWordsView>(R.id.key_words) as KeyWordsView
        var line: View = view?.findViewById<View>(com.baidu.poly.R.id.line) as View
        var operate: View = view?.findViewById<View>(R.id.news_operate) as View
    }

}
