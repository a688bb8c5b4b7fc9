/*
 * Binds a feed item of type NEWS_BAI_JIA_HAO that has at least three images to a row showing a
 * title, source, time, relation view, three images and an operate control. Image width, height and
 * corner radius are worked out once, when the adapter is built, from the screen width. The
 * ViewHolder applies them when the row view is created, and adapterView fills in the data on each
 * bind. adapterView relies on isItemType having accepted the model, because it reads images 0 to 2
 * and asserts that the model is non-null.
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
import com.baidu.newbridge.main.home.view.hot.view.FlowRelationView
import com.baidu.xin.aiqicha.R

/**
 * @Description: 百家号系列-3张图样式使用
 */
class HomeFlowBaiJiaHao3Adapter(isRound: Boolean) : HomeFlowNewsBaseAdapter(isRound) {

    /**
     * The 5dp radius is used only in the non-round style; the round style replaces it in init.
     */
    private var roundCorner: Int = ScreenUtil.dip2px(5f)
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * Each image gets one third of the width left after the side space, and its height is two
     * thirds of that width. Example at density 3 with a 1080px screen, round style: (1080 - 99) /
     * 3 = 327, and (327 / 3) * 2 = 218. The integer division truncates before the doubling.
     */
    init {
        if (isRound) {
            imageWidth =
                (ScreenUtil.getDisplayWidth(NewBridgeApplication.context) - ScreenUtil.dip2px(
                    33f
                )) / 3
            imageHeight = (imageWidth / 3) * 2
            roundCorner = ScreenUtil.dip2px(10.44f)
        } else {
            imageWidth =
                (ScreenUtil.getDisplayWidth(NewBridgeApplication.context) - ScreenUtil.dip2px(
                    24f
                )) / 3
            imageHeight = (imageWidth / 3) * 2
        }
    }

    override fun isItemType(model: HomeFlowItemModel?): Boolean {
        // Requiring at least three entries is what makes the indexed reads of images 0 to 2 in
        // adapterView valid.
        return model != null && NEWS_BAI_JIA_HAO == model.type && !ListUtil.isEmpty(model.imgList) && model.imgList.size >= 3
    }

    override fun getViewLayoutId(): Int {
        // isNewHome comes from the base adapter and also picks the margin around image1.
        return if (isNewHome) {
            R.layout.item_home_new_flow_baijiahao_3
        } else {
            R.layout.item_home_flow_baijiahao_3
        }
    }

    override fun createViewHolder(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
        type: Int
    ): Any {
        return ViewHolder(convertView)
    }

    override fun adapterView(
        holder: Any?,
        model: HomeFlowItemModel?,
        convertView: View?,
        parent: ViewGroup?,
        type: Int
    ) {
        val vh = holder as ViewHolder
        vh.title.text = model?.title
        // The source row is hidden when there is no source text; the text is still assigned either
        // way.
        vh.from.visibility = if (TextUtils.isEmpty(model?.publishSrc)) View.GONE else View.VISIBLE
        vh.from.text = model?.publishSrc
        setTime(vh.time, model!!.publishTime)
        vh.flowRelation.setData(model?.correlationInfo)
        vh.image0.setImageURI(getImageUrl(model?.imgList!![0]))
        vh.image1.setImageURI(getImageUrl(model?.imgList!![1]))
        vh.image2.setImageURI(getImageUrl(model?.imgList!![2]))
        // The operate control gets the detail URL and the first image URL.
        setOperateClick(
            vh.operate,
            model,
            model?.detailUrl,
            null,
            getImageUrl(model?.imgList!![0])
        )
    }

    inner class ViewHolder(convertView: View?) {
        var title: TextView
        var from: TextView
        var time: TextView
        var image0: CornerImageView
        var image1: CornerImageView
        var image2: CornerImageView
        var operate: View
        var flowRelation: FlowRelationView

        /**
         * A non-null convertView is required, and every child view must exist in both layouts, or
         * the assertions throw.
         */
        init {
            title = convertView!!.findViewById<TextView>(R.id.news_title)!!
            flowRelation = convertView.findViewById<FlowRelationView>(R.id.flow_relation)!!
            from = convertView.findViewById<TextView>(R.id.news_from)!!
            time = convertView.findViewById<TextView>(R.id.news_time)!!
            image0 = convertView.findViewById<CornerImageView>(R.id.image0)!!
            image1 = convertView.findViewById<CornerImageView>(R.id.image1)!!
            image2 = convertView.findViewById<CornerImageView>(R.id.image2)!!
            operate = convertView.findViewById<View>(R.id.news_operate)!!

            // Only the two outer images are given rounded corners; image1 keeps square corners.
            image0.setCorner(
                roundCorner.toFloat(),
                0f,
                0f,
                roundCorner.toFloat()
            )
            image2.setCorner(0f, roundCorner.toFloat(), roundCorner.toFloat(), 0f)
            setImageView(image0)
            setImageView(image1)
            setImageView(image2)
            (image1.layoutParams as LinearLayout.LayoutParams).apply {
                if (isNewHome) {
                    leftMargin = ScreenUtil.dip2px(1.74f)
                    rightMargin = ScreenUtil.dip2px(1.74f)
                } else {
                    leftMargin = ScreenUtil.dip2px(1f)
                    rightMargin = ScreenUtil.dip2px(1f)
                }
            }
        }

        /**
         * Gives each image the shared fixed size, replacing its layout params, and sets the flow
         * scale type and the placeholder drawable.
         */
        private fun setImageView(imageView: CornerImageView) {
            imageView.apply {
                layoutParams = LinearLayout.LayoutParams(
                    imageWidth, imageHeight
                )
                setImgScaleType(ImageScaleTypes.ScaleType.FLOW_IMAGE)
                setDefaultImg(R.drawable.bg_default_img)
            }
        }
    }

}
