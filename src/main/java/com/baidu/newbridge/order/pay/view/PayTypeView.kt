/*
 * Shows a horizontally scrolling list of purchasable options and keeps one of them as the current
 * selection. Below the list it shows extra rows for that selection: a renewal tip, a coupon or
 * time-discount row, and a customer-service QR entry. setData prepares each item's default coupon,
 * builds the adapter and applies the starting selection. Item clicks and coupon-dialog dismissals
 * update selectPayData, rerun setSkuOtherContent, notify onItemClickListener and send tracking
 * events. showCenterBtn repoints the tip views to the pay button, so it takes effect only for
 * setSkuOtherContent calls made after it.
 */
package com.baidu.newbridge.order.pay.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.crm.customui.baseview.BaseView
import com.baidu.crm.customui.dialog.CustomAlertDialog
import com.baidu.crm.customui.dialog.DialogUtils
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.te.share.listener.OnImgDownloadListener
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.company.view.HorizontalView
import com.baidu.newbridge.order.pay.adapter.PayValueAdapter
import com.baidu.newbridge.order.pay.coupon.CouponDialog
import com.baidu.newbridge.order.pay.dialog.PayDialog
import com.baidu.newbridge.order.pay.model.CouponItemModel
import com.baidu.newbridge.order.pay.model.PayGoodsData
import com.baidu.newbridge.utils.ImageUtils
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.xin.aiqicha.R

/**
 * 支付类型选择
 */
class PayTypeView : BaseView {

    /**
     * Assigned only when setData receives a non-empty list; scrollCenter indexes into it.
     */
    var dataList: List<PayGoodsData>?=null
    var adapter: PayValueAdapter? = null
    /**
     * Turns into vip_type "1" or "0" in tracking and is handed to the adapter inside setData, so
     * set it before setData.
     */
    var isPro = false
    var payDialog: PayDialog? = null
    /**
     * Sent as pay_type in every tracking map built here.
     */
    var ubcDialogType: String? = null
    var appSid: String? = null
    /**
     * When non-empty, tracking events are reported against this page instead of the view's
     * context.
     */
    var swanPage: String? = null
    /**
     * 选中的value对象
     */
    var selectPayData: PayGoodsData? = null
    /**
     * Targets for the renewal tip; init points them at this layout's views, and showCenterBtn
     * switches them to the pay button's views.
     */
    var curNoticeIv: ImageView? = null
    var curBtnTipTv: TextView? = null
    lateinit var payBtnView: PayBtnView
    /**
     * Read only when a notice icon is tapped, so the dialog shows the renewInfo of the last
     * selection that had a non-empty renewdesc, or the default text set in init.
     */
    var dialogMessage: String? = null
    var isInDialog = false

    var eventName: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(context: Context?): Int {
        return R.layout.view_pay_type
    }

    override fun init(context: Context?) {
        payBtnView = findViewById(R.id.center_pay_btn_view)
        dialogMessage =
            "1.权益有效期最后1天自动续费\n2. 扣费前发送通知，扣费过程公开透明\n3. 开通后可随时关闭，关闭后不影响当期权益使用";
        // 自动续费说明弹窗
        val renewNoticeClickListener = View.OnClickListener {
            val dialog = CustomAlertDialog(this.context)
            dialog.setTitle("自动续费说明")
            dialog.setMessage(dialogMessage, true)
            dialog.setPositiveButton("我知道了", null)
            dialog.show()
        }
        findViewById<ImageView>(R.id.notice_iv)
            .setOnClickListener(renewNoticeClickListener)
        // Both notice icons share one listener, so either place opens the same explanation.
        payBtnView.btnNoticeIv.setOnClickListener(renewNoticeClickListener)
        curBtnTipTv = findViewById(R.id.tipTv)
        curNoticeIv = findViewById(R.id.notice_iv)

        // Hidden at start; setSkuOtherContent hides it again whenever the shown item has no
        // coupons.
        findViewById<PayCouponView>(R.id.coupon_layout).visibility = View.GONE
        findViewById<PayCouponView>(R.id.coupon_layout).setOnClickListener {
            val dialog = CouponDialog()
            // The chosen coupon is stored on the selection before setSkuOtherContent runs, so the
            // coupon row and the listener both see the new coupon.
            dialog.setOnDialogDismissListener { model ->
                this.selectPayData?.selectCoupon = model
                setSkuOtherContent(this.selectPayData)
                onItemClickListener?.onItemClickListener(this.selectPayData)
                payDialog?.reShow()
                adapter?.notifyDataSetChanged()
            }
            dialog.show(this.context, payDialog, this.selectPayData?.couponlist)
        }
    }

    /**
     * Refreshes the extra rows for dataList[index] and scrolls to it without changing
     * selectPayData; an index outside the list throws, and a null dataList passes null, which
     * hides the tip.
     */
    fun scrollCenter(index: Int) {
        setSkuOtherContent(dataList?.get(index))
        findViewById<HorizontalView>(R.id.horizontalView)
            .scrollCenter(index)
    }

    /**
     * With a null or empty item, the tip is hidden, the coupon row is hidden, the time row gets
     * null, and the service row is hidden; the outer container stays visible only if some row is
     * still visible.
     */
    private fun setSkuOtherContent(selectPayData: PayGoodsData?) {
        if (TextUtils.isEmpty(selectPayData?.renewdesc)) {
            curBtnTipTv?.visibility = GONE
            curNoticeIv?.visibility = GONE
        } else {
            curBtnTipTv?.visibility = VISIBLE
            curNoticeIv?.visibility = VISIBLE
            curBtnTipTv?.setText(selectPayData?.renewdesc)
            // This is the only place dialogMessage changes after init, and it can become null when
            // renewInfo is missing.
            dialogMessage = selectPayData?.renewInfo
            if (!TextUtils.isEmpty(selectPayData?.renewDescColor)) {
                // Color.parseColor throws IllegalArgumentException for strings it can't parse,
                // such as one without a leading '#'.
                curBtnTipTv?.setTextColor(Color.parseColor(selectPayData?.renewDescColor))
            } else {
                curBtnTipTv?.setTextColor(Color.parseColor("#848691"))
            }
        }

        if (!ListUtil.isEmpty(selectPayData?.couponlist)) {
            //优惠券
            findViewById<PayTimeDelView>(R.id.time_del_layout).visibility =
                GONE
            findViewById<PayCouponView>(R.id.coupon_layout).setCoupon(
                selectPayData?.selectCoupon,
                this.selectPayData
            )
        } else {
            findViewById<PayCouponView>(R.id.coupon_layout).visibility = GONE
            findViewById<PayTimeDelView>(R.id.time_del_layout)
                .setCoupon(selectPayData)
        }
        if (!TextUtils.isEmpty(selectPayData?.contactUrl)) {
            // The divider sits between the discount rows and the service row, so it shows only
            // when one of the discount rows is visible.
            if (findViewById<PayCouponView>(R.id.coupon_layout).visibility == View.VISIBLE ||
                findViewById<PayTimeDelView>(R.id.time_del_layout).visibility == View.VISIBLE
            ) {
                findViewById<View>(R.id.zhe_kou_line1).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.zhe_kou_line1).visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.ke_fu).visibility = View.VISIBLE
            // A new click listener is set on every call and captures this item's contactUrl.
            findViewById<LinearLayout>(R.id.ke_fu)
                .setOnClickListener { showQRCodeDialog(selectPayData?.contactUrl) }
        } else {
            findViewById<View>(R.id.zhe_kou_line1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ke_fu).visibility = View.GONE
        }
        // Example: no coupons, the time row hidden by its setCoupon, and no contactUrl hides the
        // whole discount container.
        if (findViewById<PayCouponView>(R.id.coupon_layout).visibility == View.VISIBLE ||
            findViewById<PayTimeDelView>(R.id.time_del_layout).visibility == View.VISIBLE || findViewById<LinearLayout>(
                R.id.ke_fu
            ).visibility == View.VISIBLE
        ) {
            findViewById<LinearLayout>(R.id.layout_zhe_kou).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.layout_zhe_kou).visibility = View.GONE
        }
    }

    /**
     * Loads the QR image from url into a transparent dialog, offers saving on long press and logs
     * a show event.
     */
    private fun showQRCodeDialog(url: String?) {
        val dialog = CustomAlertDialog(context)
        dialog.setBackground(com.baidu.crm.te.scan.R.color.transparent)
        dialog.setHintTitle()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_wechat_qr_code, null)
        val qrCodeIv = view.findViewById<View>(R.id.qr_code_iv) as CornerImageView
        qrCodeIv.setCorner(ScreenUtil.dip2px(10.875f))
        qrCodeIv.setImageURI(url)
        // 长按保存二维码
        qrCodeIv.setOnLongClickListener {
            showSaveDialog(url)
            true
        }
        view.findViewById<View>(R.id.close_view).setOnClickListener { dialog.dismiss() }
        dialog.setView(view)
        dialog.show()
        val map: MutableMap<String, Any?> = HashMap()
        map["pay_type"] = ubcDialogType
        // vip_type follows isPro: "1" for pro, otherwise "0".
        if (isPro) {
            map["vip_type"] = "1"
        } else {
            map["vip_type"] = "0"
        }
        if (!TextUtils.isEmpty(swanPage)) {
            UBCTrackUtils.traceShow(swanPage, "ke_fu_qr_code_dialog", map)
        } else {
            UBCTrackUtils.traceShow(context, "ke_fu_qr_code_dialog", map)
        }
    }

    private fun showSaveDialog(url: String?) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_save_image, null)
        val dialog = DialogUtils.showBottomDialog(context, view, "取消", false)
        // The sheet closes right after the download starts; the toast appears only if the download
        // calls onSuccess.
        view.findViewById<View>(R.id.save).setOnClickListener {
            ImageUtils.saveImageFromUrl(context, url, object : OnImgDownloadListener() {
                override fun onSuccess(bitmap: Bitmap?) {
                    ToastUtil.showToastCenter("图片已保存到相册")
                }
            })
            dialog.dismiss()
        }
        // Any exception here, including a null window, is only printed, and the dialog stays
        // usable without the extra padding.
        try {
            val window = dialog.window
            window!!.decorView.findViewById<TextView>(com.baidu.crm.splash.R.id.cancel_btn)
                .setPadding(0, ScreenUtil.dip2px(10f), 0, ScreenUtil.dip2px(10f))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * payDialog and the selection are stored before the empty check, so they are kept even when
     * the list is empty and nothing is built.
     */
    fun setData(
        dataList: List<PayGoodsData>?, selectPayData: PayGoodsData?, payDialog: PayDialog?
    ) {
        this.payDialog = payDialog
        this.selectPayData = selectPayData
        if (ListUtil.isEmpty(dataList)) {
            return
        }
        //开通默认使用券
        for (payData in dataList!!) {
            var selectCoupon: CouponItemModel? = null
            if (!ListUtil.isEmpty(payData.couponlist)) {
                selectCoupon = payData.couponlist?.get(0)
                for (couponModel in payData.couponlist) {
                    if (couponModel.ishow == 1) {
                        selectCoupon = couponModel
                    }
                    // Every coupon's desc is overwritten with the item's tickname followed by its
                    // perioddesc.
                    couponModel.desc = payData.tickname + payData.perioddesc
                }
            }
            selectCoupon?.select = true
            payData.selectCoupon = selectCoupon
        }
        this.dataList = dataList
        findViewById<HorizontalView>(R.id.horizontalView).setTitleVisibility(View.GONE)
        findViewById<HorizontalView>(R.id.horizontalView).setContentLeftPadding(0)
        findViewById<HorizontalView>(R.id.horizontalView).addFooterView(TextView(context), 10)
        adapter = PayValueAdapter(context, dataList)
        adapter?.setSvipPro(isPro)
        // The new selection is matched by identity, so only the tapped object is marked selected
        // before the list redraws.
        adapter?.setOnItemClickListener { obj: Any, _: Int ->
            for (payData in dataList) {
                payData.setSelect(payData === obj)
            }
            adapter!!.notifyDataSetChanged()
            // The click object is cast to PayGoodsData; the listener runs after the extra rows are
            // refreshed.
            val payData = obj as PayGoodsData
            this.selectPayData = payData
            setSkuOtherContent(payData)
            onItemClickListener?.onItemClickListener(payData)
            val map: MutableMap<String, Any?> = HashMap()
            map["pay_type"] = ubcDialogType
            if (isPro) {
                map["vip_type"] = "1"
            } else {
                map["vip_type"] = "0"
            }
            if (!TextUtils.isEmpty(swanPage)) {
                UBCTrackUtils.traceClick(swanPage, "pay_sku", map)
            } else {
                UBCTrackUtils.traceClick(context, "pay_sku", map)
            }
        }
        findViewById<HorizontalView>(R.id.horizontalView)
            .setSelfTouch(true)
        findViewById<HorizontalView>(R.id.horizontalView).setAdapter(null, adapter)
        // With no given selection, the first item becomes selectPayData, but its select flag is
        // not changed here.
        if (this.selectPayData == null) {
            this.selectPayData = this.dataList?.get(0)
        }
        setSkuOtherContent(this.selectPayData)
    }


    /**
     * Only the background changes now; the adapter gets isPro only when setData runs.
     */
    fun setSvipPro(isPro: Boolean) {
        this.isPro = isPro
        if (isPro) {
            setBackgroundResource(R.drawable.bg_pay_dialog_left_top)
        } else {
            setBackgroundResource(R.drawable.bg_pay_dialog_right_top)
        }
    }

    /**
     * Hides the layout's own tip and notice icon and redirects later updates to the pay button's
     * views; call it before setData so the first refresh uses the button.
     */
    fun showCenterBtn() {
        payBtnView.visibility = VISIBLE
        findViewById<TextView>(R.id.tipTv).visibility = GONE
        findViewById<ImageView>(R.id.notice_iv).visibility = GONE
        curNoticeIv = payBtnView.btnNoticeIv
        curBtnTipTv = payBtnView.btnTipTv
    }

    /**
     * Called with the current item after a list tap or after the coupon dialog closes.
     */
    interface OnItemClickListener {
        fun onItemClickListener(selectPayData: PayGoodsData?)
    }

    var onItemClickListener: OnItemClickListener? = null

}
