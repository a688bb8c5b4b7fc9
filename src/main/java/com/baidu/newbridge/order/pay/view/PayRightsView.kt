package com.baidu.newbridge.order.pay.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.crm.customui.baseview.BaseView
import com.baidu.crm.customui.imageview.FrescoUtils
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.StringUtil
import com.baidu.newbridge.order.pay.adapter.PayRightsAdapter
import com.baidu.newbridge.order.pay.model.PayDialogModel
import com.baidu.newbridge.order.pay.model.PayGoodsData
import com.baidu.newbridge.order.pay.model.PayRightsItemModel
import com.baidu.newbridge.utils.click.ClickUtils
import com.baidu.newbridge.utils.html.HTMLParserUtils
import com.baidu.xin.aiqicha.R

/**
 * 显示套餐权益，套餐中没有时使用弹窗数据中的权益
 */
class PayRightsView : BaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    )

    /**
     * Each of these getters calls findViewById on every access, so nothing is cached and the
     * lookup always reflects the current inflated layout.
     */
    private val rights_image: ImageView get() = findViewById(R.id.rights_image)
    private val rights_title: TextView get() = findViewById(R.id.rights_title)
    private val more_layout: View get() = findViewById(R.id.more_layout)
    private val grid_view: GridView get() = findViewById(R.id.grid_view)

    /**
     * Horizontal allowance in dp that is converted with dip2px and subtracted from the screen
     * width when sizing the single-right image; init resets it to 34.
     */
    var space = 34

    override fun init(context: Context?) {
        space = 34
    }

    override fun getLayoutId(context: Context?): Int {
        return R.layout.view_pay_rights
    }

    fun setRightsData(payGoodsData: PayGoodsData, payDialogModel: PayDialogModel) {
        setRight(payGoodsData, payDialogModel)
    }

    /**
     * Package rights take priority over the dialog's rights; once a source is chosen, one right
     * shows a banner image and two or more show a grid.
     */
    private fun setRight(data: PayGoodsData, model: PayDialogModel) {
        var rights = data.rights
        if (rights == null || ListUtil.isEmpty(rights.data)) {
            //套餐和弹窗数据中都没有权益则不显示权益
            if (model.rights == null || ListUtil.isEmpty(model.rights.data)) {
                // With no rights from either source, every child and the view itself are hidden,
                // and the method returns before any listener or adapter is set.
                rights_image.visibility = View.GONE
                rights_title.visibility = View.GONE
                more_layout.visibility = View.GONE
                grid_view.visibility = View.GONE
                visibility = View.GONE
                return
            }
            rights = model.rights
        }
        visibility = View.VISIBLE
        if (rights != null && rights.data.size == 1) {
            rights_image.visibility = View.VISIBLE
            val params =
                rights_image.layoutParams as LinearLayout.LayoutParams
            // The image width is the display width minus the image's padding, its margins and the
            // dp allowance.
            val width =
                ScreenUtil.getDisplayWidth(context) - rights_image.paddingLeft - rights_image.paddingRight - params.leftMargin - params.rightMargin - ScreenUtil.dip2px(
                    space.toFloat()
                )
            // The height is set only when the layout gives no fixed positive height, which covers
            // wrap_content and match_parent: a 900 px width gives a 450 px placeholder until the
            // bitmap arrives.
            if (params.height <= 0) {
                params.height = width / 2
            }
            val icon =
                (rights.data[0] as PayRightsItemModel).icon
            // The tag holds the URL of the last image that loaded, so an unchanged icon is not
            // fetched again; a failed load leaves the tag null, so the next call retries.
            if (rights_image.tag == null || !StringUtil.isEquals(
                    icon, rights_image.tag.toString()
                )
            ) {

                FrescoUtils.loadBitmap(
                    context, icon
                ) { bitmap -> onRightImageLoaded(params, width, this, icon, bitmap) }
            }
            grid_view.visibility = View.GONE
            more_layout.visibility = View.GONE
            rights_title.visibility = View.VISIBLE
            rights_title.text = HTMLParserUtils.getHTMLText(rights.getTitleV2())
        } else if (rights != null) {
            rights_image.visibility = View.GONE
            grid_view.visibility = View.VISIBLE
            more_layout.visibility = View.VISIBLE
            rights_title.visibility = View.VISIBLE
            rights_title.text = HTMLParserUtils.getHTMLText(rights.getTitleV2())
            grid_view.adapter =
                PayRightsAdapter(context, rights.data)
            more_layout.setOnClickListener { v -> onMoreClick(this, v) }
        }
    }

    companion object {
        internal fun onRightImageLoaded(
            params: LinearLayout.LayoutParams, width: Int, view: PayRightsView, iconUrl: String?,
            bitmap: Bitmap?
        ) {
            if (bitmap != null) {
                // The height keeps the bitmap's aspect ratio at the computed width using integer
                // math: a 600×300 bitmap at 900 px wide gives 300*900/600 = 450.
                params.height = bitmap.height * width / bitmap.width
            }
            view.rights_image.tag = if (bitmap != null) iconUrl else null
            view.rights_image.setImageBitmap(bitmap)
        }

        /**
         * The member-center H5 page opens with its page title, regardless of which view was
         * clicked.
         */
        internal fun onMoreClick(view: PayRightsView, v: View?) {
            ClickUtils.openH5AutoB2BUrl(view.context, "/m/usercenter/member", "超级会员特权")
        }

    }

}
