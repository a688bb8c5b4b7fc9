/*
 * A purchase-button view for a pay dialog that shows the price text, the agreement text, a
 * corporate-payment entry and an activity countdown, and starts payment through PayManger. Callers
 * feed it with setPayMoney, the public fields such as payDialogModel, enter and swanPage, and
 * onChangeStyle, whose svip flag drives styling, corporate-pay visibility and which end time the
 * countdown reads. A tap on payNum goes through payBtnClick: when the agreement checkbox is shown
 * but unchecked, a bottom dialog asks for consent first; otherwise doPayEvent runs directly. The
 * countdown runs as a TaskScheduler task named "pay_down_time", which is cancelled on detach and
 * restarted on reattach.
 */
package com.baidu.newbridge.order.pay.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.crm.customui.baseview.BaseView
import com.baidu.crm.customui.dialog.DialogConfig
import com.baidu.crm.customui.dialog.DialogUtils
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.PeriodicTask
import com.baidu.newbridge.main.mine.view.LightingAnimationView
import com.baidu.newbridge.order.pay.dialog.IOnPayListener
import com.baidu.newbridge.order.pay.manger.OnPayListener
import com.baidu.newbridge.order.pay.manger.PayManger
import com.baidu.newbridge.order.pay.model.PayDialogModel
import com.baidu.newbridge.order.pay.model.PayGoodsData
import com.baidu.newbridge.order.pay.model.PayTextModel
import com.baidu.newbridge.order.pay.view.listener.IPayStyleView
import com.baidu.newbridge.utils.ImageUtils
import com.baidu.newbridge.utils.click.ClickUtils
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.xin.aiqicha.R
import com.example.pollingmanager.thread.TaskScheduler

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * class describe：支付模版
 */
class PayBtnView : BaseView, IPayStyleView {

    /**
     * 点击购买按钮的动作
     */
    private fun payBtnClick(v: View?) {
        // The consent step applies only when setAgreeContent showed the checkbox (display type 3)
        // and it is still unchecked.
        if (findViewById<ImageView>(R.id.checkBox).visibility == View.VISIBLE &&
            !findViewById<ImageView>(R.id.checkBox).isSelected
        ) {
            // With no agreement data, no dialog opens and the method returns before the click
            // tracking below, so nothing is recorded.
            if (ListUtil.isEmpty(descList)) return
            val view = LayoutInflater.from(context).inflate(
                R.layout.dialog_pay_btn_renew_sure, null
            )
            val agreeTv = view.findViewById<TextView>(R.id.agree_tv)
            // Clickable, prefixed and first-style spans: the linked entries use the fixed
            // "#1C5BFF" color instead of the other getClickSpan overload.
            agreeTv.text = getAgreeSpan(true, 0, true)
            agreeTv.movementMethod = LinkMovementMethod.getInstance()
            agreeTv.highlightColor = resources.getColor(android.R.color.transparent)
            view.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
                huaWeiDialog?.dismiss()
            }
            val agreeAndOpen = view.findViewById<TextView>(R.id.agree_and_open_tv)
            // Pays, then toggles the page checkbox from unchecked to checked, so a later tap skips
            // this dialog and pays directly.
            agreeAndOpen.setOnClickListener {
                doPayEvent(it)
                clickCheckHuaWei()
                huaWeiDialog?.dismiss()
            }
            if (isSvipPro) {
                agreeAndOpen.isSelected = true
            }
            val dialogConfig = DialogConfig()
            dialogConfig.setContentView(view)
            dialogConfig.setTransBg(true)
            dialogConfig.setFullScreen(true)
            // The dialog is kept in huaWeiDialog so the close and agree handlers above can dismiss
            // it.
            huaWeiDialog = DialogUtils.showBottomDialog(context, dialogConfig)
        } else {
            doPayEvent(v)
        }
        // 记录埋点
        val params: MutableMap<String, Any?> = HashMap()
        // Tracking runs for both the consent-dialog path and the direct-pay path; vip_type is "1"
        // for the svip style and "0" otherwise.
        params["pay_type"] = ubcDialogType
        if (isSvipPro) {
            params["vip_type"] = "1"
        } else {
            params["vip_type"] = "0"
        }
        // A non-empty swanPage takes priority as the tracking target; otherwise the view's context
        // is used.
        if (!TextUtils.isEmpty(swanPage)) {
            UBCTrackUtils.traceClick(
                swanPage, "pay_btn", params
            )
        } else {
            UBCTrackUtils.traceClick(context!!, "pay_btn", params)
        }
    }

    private fun doPayEvent(v: View?) {
        // Without payDialogModel, the tap does nothing here, and viewClickListener is not notified
        // either.
        if (null != payDialogModel) {
            viewClickListener?.onClick(v)
            // A new PayManger is built and configured for every tap from the current field values,
            // so changes to these fields take effect on the next payment.
            val manger = PayManger()
            manger.setUbcDialogType(ubcDialogType)
            manger.setIsPopupV2(payDialogModel!!.isPopupV2)
            manger.setPopUp(payDialogModel!!.isPopUp)
            dialogLoadingView?.let { manger.setDialogLoadingView(it) }
            manger.setExtraData(extraData)
            manger.setShowToast(showSuccessDialog)
            manger.setShowDialogInNextPage(showDialogInNextPage)
            manger.pay(context, selectData, enter, object : OnPayListener {
                override fun onPay(status: Int, msg: String?) {
                    // orderId is read back from the manager inside the callback, so it is only
                    // current after a result has arrived.
                    orderId = manger.order
                    payResultListener?.onPay(status)
                    // Status 0 means success, matching PayResultListener; any other value is
                    // tracked as pay_fail.
                    if (status == 0) {
                        if (!TextUtils.isEmpty(swanPage)) {
                            UBCTrackUtils.traceShow(
                                swanPage, "pay_success",
                                "type", ubcDialogType
                            )
                        } else {
                            UBCTrackUtils.traceShow(
                                context!!, "pay_success",
                                "type", ubcDialogType
                            )
                        }
                    } else {
                        if (!TextUtils.isEmpty(swanPage)) {
                            UBCTrackUtils.traceShow(
                                swanPage, "pay_fail",
                                "type", ubcDialogType
                            )
                        } else {
                            UBCTrackUtils.traceShow(
                                context!!, "pay_fail",
                                "type", ubcDialogType
                            )
                        }
                    }
                }

                // Forwards the dismissal of the result dialog to onPayListener when one is set.
                override fun resultDialogDismiss() {
                    onPayListener?.resultDialogDismiss()
                }
            })
        }
    }

    /**
     * 协议文案
     */
    private fun getAgreeSpan(
        isClickEnable: Boolean,
        displayType: Int,
        isFirst: Boolean
    ): SpannableStringBuilder {
        // Only the first inner list of descList is rendered; the others are ignored.
        if (ListUtil.isEmpty(descList)) return SpannableStringBuilder()
        val sbd = SpannableStringBuilder()

        for (model in descList!![0]) {
            // In the non-clickable mode, entries mentioning the auto-renew agreement are dropped
            // unless displayType is 3. setAgreeContent passes a type other than 3, so they are
            // always dropped there.
            if (!(isClickEnable || 3 == displayType) && model.text.contains("《自动续费协议》")) {
                continue
            }
            // In the clickable mode, the first entry that reaches this point while the builder is
            // still empty is replaced by the fixed "please read and agree" prefix instead of its
            // own text. For example, entries [A, 《B》, C] render as prefix + 《B》 + C.
            if (sbd.length == 0 && isClickEnable) {
                sbd.append("请阅读并同意")
                continue
            }
            // Entries without showAppUrl are plain text; the rest become click spans that open
            // their URL with the entry text as title.
            if (TextUtils.isEmpty(model.showAppUrl)) {
                sbd.append(model.text)
            } else {
                if (isFirst) {
                    sbd.append(
                        SpanStringUtils.getClickSpan(
                            model.text, "#1C5BFF", {
                                ClickUtils.openH5AutoB2BUrl(context, model.showAppUrl, model.text)
                            }
                        )
                    )
                } else {
                    sbd.append(
                        SpanStringUtils.getClickSpan(
                            model.text, 1, 1, {
                                ClickUtils.openH5AutoB2BUrl(context, model.showAppUrl, model.text)
                            }
                        )
                    )
                }
            }
        }
        return sbd
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Wires the layout after inflation: payNum starts the purchase flow and corporatePayLayout
     * opens the QR-code dialog.
     */
    override fun init(context: Context) {
        btnTipTv = findViewById(R.id.btnTipTv)
        btnNoticeIv = findViewById(R.id.btnNoticeIv)
        findViewById<LightingAnimationView>(R.id.lighting_btn).run {
            setRadius(ScreenUtil.dip2px(12F))
            setDuration(1000)
        }
        findViewById<TextView>(R.id.payNum).setOnClickListener { payBtnClick(it) }
        findViewById<LinearLayout>(R.id.corporatePayLayout).setOnClickListener {
            showCorporatePayDialog()
        }
    }

    override fun onChangeStyle(svip: Boolean) {
        findViewById<TextView>(R.id.payHintText).isSelected = svip
        findViewById<TextView>(R.id.payNum).isSelected = svip
        // isSvipPro must be set before the two calls at the end, because both read it to pick
        // visibility and the countdown end time.
        isSvipPro = svip
        if (svip) {
            findViewById<LightingAnimationView>(R.id.lighting_btn)
                .setColors(
                    intArrayOf(
                        0xFFFFFF,
                        0x33FFFFFF,
                        0x99FFFFFF.toInt(),
                        0x99FFFFFF.toInt(),
                        0x33FFFFFF,
                        0xFFFFFF
                    )
                )
        } else {
            findViewById<LightingAnimationView>(R.id.lighting_btn)
                .setColors(
                    intArrayOf(
                        0xFFF4E5,
                        0x33FFF4E5,
                        0x99FFFFFF.toInt(),
                        0x99FFFFFF.toInt(),
                        0x33FFF4E5,
                        0xFFF4E5
                    )
                )
        }
        // Re-evaluated here because the corporate entry is only shown in the svip style.
        changeCorporatePayLayoutVisibility()
        // Runs with isStart true, so any running countdown is cancelled and restarted for the end
        // time that matches the new style.
        setDownTimeShow()
    }

    fun showCenterStyle() {
        // INVISIBLE keeps the spacer's 20dp height in the layout while hiding its content; bottom
        // padding of btn_layout is removed.
        findViewById<View>(R.id.view1).visibility = View.INVISIBLE
        findViewById<View>(R.id.view1).layoutParams.height = ScreenUtil.dip2px(20f)
        findViewById<ConstraintLayout>(R.id.btn_layout).setPadding(
            findViewById<ConstraintLayout>(R.id.btn_layout).paddingLeft,
            findViewById<ConstraintLayout>(R.id.btn_layout).paddingTop,
            findViewById<ConstraintLayout>(R.id.btn_layout).paddingRight, 0
        )
    }

    override fun getLayoutId(context: Context): Int {
        return R.layout.view_pay_btn
    }

    lateinit var btnTipTv: TextView

    lateinit var btnNoticeIv: ImageView

    var corporatePayDialog: Dialog? = null

    // 是否是首页的支付框
    private var isHomeDialog = false

    /**
     * Only swaps the btn_layout background; the stored flag is not read anywhere else in this
     * class.
     */
    fun setIsHomeDialog(isHomeDialog: Boolean) {
        this.isHomeDialog = isHomeDialog
        if (isHomeDialog) {
            findViewById<ConstraintLayout>(R.id.btn_layout).setBackgroundResource(R.drawable.bg_boss_detail_card_disable)
        } else {
            findViewById<ConstraintLayout>(R.id.btn_layout).setBackgroundResource(R.drawable.bg_pay_dialog)
        }
    }

    var isSvipPro = false

    // 购买按钮的协议数据
    var descList: List<List<PayTextModel>>? = null

    /**
     * Optional loading view passed on to PayManger in doPayEvent when it is non-null.
     */
    var dialogLoadingView: View? = null
        get() = field
        // 弹出的支付框，要显示加载的loading框就直接传递进来
        set(dialogLoadingView) {
            field = dialogLoadingView
        }

    // 支付需要的字段
    var enter = 0
    /**
     * Passed unchanged to PayManger together with enter on each payment.
     */
    var extraData: String? = null

    /**
     * Holds the consent bottom dialog opened from payBtnClick so its buttons can dismiss it.
     */
    var huaWeiDialog: Dialog? = null

    /**
     * Result callback invoked from doPayEvent with the raw PayManger status.
     */
    interface PayResultListener {
        /**
         * 支付后的结果
         *
         * @param result     0 成功，非0失败
         */
        fun onPay(result: Int)
    }

    /**
     * 支付成功/失败 ，弹窗消失之后的回调
     */
    var onPayListener: IOnPayListener? = null

    // 返回支付后的订单号
    var orderId: Long = 0

    /**
     * 购买弹窗需要的数据
     */
    var payDialogModel: PayDialogModel? = null

    /**
     * Receives the payment status before tracking runs.
     */
    var payResultListener: PayResultListener? = null

    /**
     * 购买按钮选中的价格数据
     */
    var selectData: PayGoodsData? = null

    // 支付成功后是否在下一个页面中显示支付状态
    var showDialogInNextPage = false

    // 支付结果提示使用
    var showSuccessDialog = false

    // UBC需要的字段
    var swanPage: String? = null
    /**
     * Sent to PayManger and used as pay_type/type in every tracking call.
     */
    var ubcDialogType: String? = null

    /**
     * Notified at the start of each payment attempt, before PayManger runs.
     */
    var viewClickListener: View.OnClickListener? = null

    /**
     * The corporate-pay entry needs both a non-empty duiGong (the QR image source) and the svip
     * style.
     */
    private fun changeCorporatePayLayoutVisibility() {
        if (TextUtils.isEmpty(selectData?.duiGong) || !isSvipPro) {
            findViewById<LinearLayout>(R.id.corporatePayLayout).visibility = GONE
        } else {
            findViewById<LinearLayout>(R.id.corporatePayLayout).visibility = VISIBLE
        }
    }

    /**
     * Keeps the checkbox image and its selected state in sync; payBtnClick reads the selected
     * state to decide whether consent is still needed.
     */
    private fun clickCheckHuaWei() {
        if (findViewById<ImageView>(R.id.checkBox).isSelected) {
            findViewById<ImageView>(R.id.checkBox).setImageResource(R.drawable.icon_pay_uncheck)
            findViewById<ImageView>(R.id.checkBox).isSelected = false
        } else {
            findViewById<ImageView>(R.id.checkBox).setImageResource(R.drawable.icon_pay_check)
            findViewById<ImageView>(R.id.checkBox).isSelected = true
        }
    }

    // 显示持续时间
    private fun getDayStr(expireTime: Long): String? {
        // 到期时间戳-当前时间戳>0表示没有到期
        val leftTime: Long = expireTime - System.currentTimeMillis()
        // A past end time yields null, which setDownTimeShow treats as "hide countdown".
        if (leftTime < 0) return null
        // Remaining time under one full day stays "0", which switches the caller to the hh:mm:ss
        // display.
        var expireDay: Long = 0
        // 满1天
        if (leftTime >= 1000 * 60 * 60 * 24) {
            // Partial days round up: 1 day 3 h left gives 2, exactly 2 days gives 2, and 23 h
            // gives "0".
            if (leftTime % (1000 * 60 * 60 * 24) == 0L) {
                expireDay = leftTime / (1000 * 60 * 60 * 24)
            } else {
                // 如果余数不等于0，需要再加1天
                expireDay = leftTime / (1000 * 60 * 60 * 24) + 1
            }
        }
        return expireDay.toString()
    }

    private fun getHourString(endTime: Long): String {
        val hourStr: String
        val dateLong = endTime - System.currentTimeMillis()
        // Total hours, not modulo 24; it is only shown when less than a day remains, so it stays
        // within 0–23. For 5 h 3 min 7 s left, this gives "05".
        val dateHour = dateLong / 1000 / 60 / 60
        hourStr = if (dateHour <= 0) {
            "00"
        } else if (dateHour < 10) {
            "0$dateHour"
        } else {
            "$dateHour"
        }
        return hourStr
    }

    private fun getMinuteString(endTime: Long): String {
        val minuteStr: String
        val dateLong = endTime - System.currentTimeMillis()
        // Minutes within the current hour: for 5 h 3 min 7 s left, the remainder 3 min 7 s gives
        // "03".
        val dataMinute = dateLong % (1000 * 60 * 60) / 1000 / 60
        minuteStr = if (dataMinute <= 0) {
            "00"
        } else if (dataMinute < 10) {
            "0$dataMinute"
        } else {
            "$dataMinute"
        }
        return minuteStr
    }

    private fun getSecondString(endTime: Long): String {
        val secondStr: String
        val dateLong = endTime - System.currentTimeMillis()
        // Seconds within the current minute, "07" in the example above; a negative remainder after
        // expiry is shown as "00".
        val dateSecond = dateLong % (1000 * 60 * 60) % (1000 * 60) / 1000
        secondStr = if (dateSecond <= 0) {
            "00"
        } else if (dateSecond < 10) {
            "0$dateSecond"
        } else {
            "$dateSecond"
        }
        return secondStr
    }

    /**
     * 设置提示
     *
     * @param selectData 购买按钮的数据
     */
    @SuppressLint("SetTextI18n")
    fun setPayMoney(selectData: PayGoodsData?, descList: List<List<PayTextModel>>?) {
        // A null selectData leaves all state and views unchanged, including descList.
        if (selectData == null) {
            return
        }
        // descList must be stored before setAgreeContent, which reads it.
        this.descList = descList
        this.selectData = selectData
        // A selected coupon's button text takes priority over the base button text.
        if (selectData.selectCoupon == null) {
            findViewById<TextView>(R.id.payNum).text = selectData.buttonname
        } else {
            findViewById<TextView>(R.id.payNum).text = selectData.selectCoupon.buttonname
        }
        setAgreeContent(selectData.displaytype)
        changeCorporatePayLayoutVisibility()
    }

    private fun setAgreeContent(type: Int) {
        // Both views are hidden first, so empty agreement data leaves neither showing.
        findViewById<ImageView>(R.id.checkBox).visibility = View.GONE
        findViewById<TextView>(R.id.agreeTv).visibility = View.GONE
        // Type 3 uses the checkbox consent flow; every other type shows read-only agreement text
        // without the prefix.
        if (3 == type) { // 华为支付
            showHuaWeiAgree()
            return
        }
        if (ListUtil.isEmpty(descList)) return
        findViewById<TextView>(R.id.agreeTv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.agreeTv).text = getAgreeSpan(false, type, false)
        findViewById<TextView>(R.id.agreeTv).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.agreeTv).highlightColor = resources.getColor(
            android.R.color.transparent
        )
    }

    // 是否重新开启倒计时，默认true
    fun setDownTimeShow(isStart: Boolean = true) {
        // Only a fresh start cancels the existing task; ticks call with false so they neither
        // cancel nor reschedule the running task.
        if (isStart) TaskScheduler.getInstance().cancelTask("pay_down_time")
        var endDate: String? = null
        // The svip style reads pVipActiveEndTime and the normal style reads activeEndTime; without
        // payDialogModel the countdown is hidden.
        if (isSvipPro) {
            if (payDialogModel != null) {
                endDate = payDialogModel!!.pVipActiveEndTime
            }
        } else {
            if (payDialogModel != null) {
                endDate = payDialogModel!!.activeEndTime
            }
        }
        if (!TextUtils.isEmpty(endDate)) {
            // An unparseable date gives 0, which lies in the past, so getDayStr returns null and
            // the countdown is hidden.
            val time = stringToLongTime(endDate, "yyyy-MM-dd HH:mm:ss")
            val expireInfo = getDayStr(time)
            if (TextUtils.isEmpty(expireInfo)) {
                findViewById<LinearLayout>(R.id.down_time_layout).visibility = View.GONE
                TaskScheduler.getInstance().cancelTask("pay_down_time")
            } else {
                // "0" means under one day remains, so the time is shown as hours, minutes and
                // seconds.
                if (expireInfo == "0") {
                    findViewById<LinearLayout>(R.id.down_time_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.down_time_tv).text = "活动仅剩"
                    val hour = getHourString(time)
                    val minute = getMinuteString(time)
                    val second = getSecondString(time)
                    // When the countdown reaches 00:00:00, the layout is hidden and the periodic
                    // task is cancelled. The task is also cancelled once the end time has passed.
                    if (hour == "00" && minute == "00" && second == "00") {
                        findViewById<LinearLayout>(R.id.down_time_layout).visibility = View.GONE
                        TaskScheduler.getInstance().cancelTask("pay_down_time")
                    } else {
                        findViewById<TextView>(R.id.hour_tv).text = hour
                        findViewById<TextView>(R.id.minute_tv).text = minute
                        findViewById<TextView>(R.id.second_tv).text = second
                        if (isStart) {
                            // Only the initial call schedules the task; if a day or more remains,
                            // no task is scheduled and the day text stays until the next
                            // setDownTimeShow call.
                            startDownTime()
                        }
                        findViewById<LinearLayout>(R.id.time_layout).visibility = View.VISIBLE
                    }
                } else {
                    // With one day or more left, only the rounded-up day count is shown and the
                    // hh:mm:ss row is hidden.
                    findViewById<LinearLayout>(R.id.down_time_layout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.time_layout).visibility = View.GONE
                    findViewById<TextView>(R.id.down_time_tv).text = "活动仅剩 $expireInfo 天"
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.down_time_layout).visibility = View.GONE
        }
    }

    /**
     * Builds a new bottom dialog on each tap; long-pressing the QR image offers to save the
     * duiGong image.
     */
    private fun showCorporatePayDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_corporate_pay, null)
        val confirmBtn = view.findViewById<TextView>(R.id.confirmBtn)
        val qrCodeIv = view.findViewById<CornerImageView>(R.id.qrCodeIv)
        qrCodeIv.setCorner(ScreenUtil.dip2px(10F))
        qrCodeIv.setImageURI(selectData?.duiGong)
        confirmBtn.isSelected = true
        qrCodeIv.setOnLongClickListener {
            ImageUtils.showSaveDialog(selectData?.duiGong, context)
            true
        }
        confirmBtn.setOnClickListener {
            corporatePayDialog?.dismiss()
        }
        view.findViewById<ImageView>(R.id.closeLayout).setOnClickListener {
            corporatePayDialog?.dismiss()
        }
        val dialogConfig = DialogConfig()
        dialogConfig.setContentView(view)
        dialogConfig.setTransBg(true)
        dialogConfig.setFullScreen(true)
        corporatePayDialog = DialogUtils.showBottomDialog(context, dialogConfig)
        // Tracking follows the same swanPage-first rule as the pay button.
        if (!TextUtils.isEmpty(swanPage)) {
            UBCTrackUtils.traceClick(swanPage, "public-pay-click")
        } else {
            UBCTrackUtils.traceClick(context, "public-pay-click")
        }
    }

    /**
     * Used for display type 3: shows clickable, prefixed agreement text plus a checkbox, and both
     * toggle the consent state.
     */
    private fun showHuaWeiAgree() {
        if (ListUtil.isEmpty(descList)) return
        findViewById<TextView>(R.id.agreeTv).text = getAgreeSpan(true, 0, false)
        findViewById<TextView>(R.id.agreeTv).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.agreeTv).highlightColor = resources.getColor(
            android.R.color.transparent
        )
        findViewById<ImageView>(R.id.checkBox).visibility = View.VISIBLE
        findViewById<TextView>(R.id.agreeTv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.agreeTv).setOnClickListener { clickCheckHuaWei() }
        findViewById<ImageView>(R.id.checkBox).setOnClickListener { clickCheckHuaWei() }
    }

    /**
     * Set only by onDetachedFromWindow, so the first attach does not start a countdown by itself.
     */
    private var downTimeDetached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the countdown after a detach, because the detach cancelled the task.
        if (downTimeDetached) {
            downTimeDetached = false
            setDownTimeShow()
        }
    }

    override fun onDetachedFromWindow() {
        // The task is a named entry in the TaskScheduler singleton, so it keeps firing unless
        // cancelled when the view leaves the window.
        TaskScheduler.getInstance().cancelTask("pay_down_time")
        downTimeDetached = true
        super.onDetachedFromWindow()
    }

    private fun startDownTime() {
        // First tick after 1000 ms, then every 1000 ms; every PayBtnView shares the task name
        // "pay_down_time".
        TaskScheduler.getInstance().scheduleAtFixedRate(
            "pay_down_time", 1000, 1000,
            object : PeriodicTask<Any?>() {
                override fun onSuccess(any: Any?) {
                    super.onSuccess(any)
                    // Each tick re-renders with isStart false, updating the digits and hiding the
                    // layout and cancelling the task once they reach 00:00:00.
                    setDownTimeShow(false)
                }

                override fun runTask(task: PeriodicTask<Any?>?) {
                    onTaskSuccess(task)
                }
            })
    }

    /**
     * Returns epoch milliseconds in the device's default time zone, or 0 for null, empty or
     * unparseable input. For example, "2000-01-01 00:00:00" parses to local midnight of that day.
     */
    private fun stringToLongTime(strTime: String?, formatType: String?): Long {
        var date: Date?
        var timeLong: Long = 0
        if (null == strTime || strTime.isEmpty()) return 0
        try {
            date = SimpleDateFormat(formatType, Locale.getDefault()).parse(strTime)
            timeLong = date!!.time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timeLong
    }
}
