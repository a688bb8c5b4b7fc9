/*
 * Renders a news feed entry that has at least three images as a title, source, time,
 * related-company labels and a row of three equally sized thumbnails. Image size and corner radius
 * are computed once per adapter in the constructor, depending on isNewHome. The ViewHolder applies
 * them when it is created, and adapterView then fills in the text and image URLs for each bound
 * model.
 */
package com.baidu.newbridge.main.home.view.hot.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.ImageScaleTypes
import com.baidu.newbridge.application.NewBridgeApplication
import com.baidu.newbridge.main.home.model.HomeFlowItemModel
import com.baidu.newbridge.main.home.view.hot.view.KeyWordsView
import com.baidu.newbridge.main.home.view.hot.view.RelationCompanyView
import com.baidu.xin.aiqicha.R

/**
 * 类描述：3张图
 */
class HomeFlowNews3Adapter(isNewHome: Boolean) : HomeFlowNewsBaseAdapter(isNewHome) {
    private var roundCorner = ScreenUtil.dip2px(5f)
    /**
     * Splits the screen width, minus 24dp, into three. For example, at 1080px wide with 24dp equal
     * to 72px, each thumbnail is 336px wide.
     */
    private var imageWidth = (ScreenUtil.getDisplayWidth(NewBridgeApplication.context) - ScreenUtil.dip2px(24f)) / 3
    private var imageHeight = 0

    init {
        if (isNewHome) {
            // The new home layout reserves 31.58dp instead of 24dp and uses a larger 10.44dp
            // radius, overriding both defaults set above.
            imageWidth = (ScreenUtil.getDisplayWidth(NewBridgeApplication.context) - ScreenUtil.dip2px(31.58f)) / 3
            roundCorner = ScreenUtil.dip2px(10.44f)
        }
        // Integer division runs before the multiply, so the height is about two thirds of the
        // width: 336 / 3 * 2 = 224, while a width of 337 also gives 224.
        imageHeight = imageWidth / 3 * 2
    }


    override fun getViewLayoutId(): Int {
        return if (isNewHome) R.layout.item_home_new_flow_news_3 else R.layout.item_home_flow_news_3
    }

    override fun createViewHolder(position: Int, itemView: View?, parent: ViewGroup?, type: Int): Any {
        return ViewHolder(itemView)
    }

    /**
     * Only normal news items with three or more images match; any images past the third are never
     * shown.
     */
    override fun isItemType(model: HomeFlowItemModel?): Boolean {
        return (model != null && NEWS_NORMAL == model.type
                && !ListUtil.isEmpty(model.imgList) && model.imgList.size >= 3)
    }

    override fun adapterView(viewHolder: Any?, model: HomeFlowItemModel?, itemView: View?, parent: ViewGroup?, position: Int) {
        val holder = viewHolder as ViewHolder
        holder.title.text = model?.title
        holder.from.visibility = if (TextUtils.isEmpty(model?.publishSrc)) View.GONE else View.VISIBLE
        holder.from.text = model?.publishSrc
        // Throws if the model is null, even though the lines above tolerate a null model.
        setTime(holder.time, model!!.publishTime)
        holder.labels.setData(model.correlationLabel)
        setCompanyData(holder.keyWords, holder.line, model)
        val imgList = model.imgList
        holder.image0.setImageURI(getImageUrl(imgList[0]))
        holder.image1.setImageURI(getImageUrl(imgList[1]))
        holder.image2.setImageURI(getImageUrl(imgList[2]))
        // The first image's URL is passed as the extra argument alongside the detail URL.
        setOperateClick(holder.operate, model, model.detailUrl, null, getImageUrl(imgList[0]))
    }

    inner class ViewHolder(view: View?) {
        var title: TextView = view?.findViewById<TextView>(R.id.news_title) as TextView
        var from: TextView = view?.findViewById<TextView>(R.id.news_from) as TextView
        var time: TextView = view?.findViewById<TextView>(R.id.news_time) as TextView
        var image0: CornerImageView = view?.findViewById<CornerImageView>(R.id.image0) as CornerImageView
        var image1: CornerImageView = view?.findViewById<CornerImageView>(R.id.image1) as CornerImageView
        var image2: CornerImageView = view?.findViewById<CornerImageView>(R.id.image2) as CornerImageView
        var labels: RelationCompanyView = view?.findViewById<RelationCompanyView>(R.id.news_label) as RelationCompanyView
        var keyWords: KeyWordsView = view?.findViewById<KeyWordsView>(R.id.key_words) as KeyWordsView
        var line: View = view?.findViewById<View>(com.baidu.poly.R.id.line) as View
        var operate: View = view?.findViewById<View>(R.id.news_operate) as View

        init {
            // Only image0 and image2 get the radius, in complementary argument positions, while
            // the middle image stays square, so the row reads as one rounded strip.
            image0.setCorner(roundCorner.toFloat(), 0f, 0f, roundCorner.toFloat())
            image1.setCorner(0)
            image2.setCorner(0f, roundCorner.toFloat(), roundCorner.toFloat(), 0f)
            setImageView(image0)
            setImageView(image1)
            setImageView(image2)
            // Adds a 1dp gap on each side of the middle image. This must run after setImageView
            // has replaced the layout params, or the margins would be lost.
            val paramImg = image1.layoutParams as LinearLayout.LayoutParams
            paramImg.leftMargin = ScreenUtil.dip2px(1f)
            paramImg.rightMargin = ScreenUtil.dip2px(1f)
        }

        private fun setImageView(imageView: CornerImageView) {
            imageView.layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
            imageView.setImgScaleType(ImageScaleTypes.ScaleType.CENTER_CROP)
            imageView.setDefaultImg(R.drawable.bg_default_img)
        }


    }
}
