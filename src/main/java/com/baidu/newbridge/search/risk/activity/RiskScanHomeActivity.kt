/*
 * Shows the risk-scan landing screen: a custom title bar whose left button closes the screen, a
 * search box that routes to the risk-scan search page, and a row of hot-search chips. initActivity
 * sets up the views and creates the presenter with this activity as its view. initData asks that
 * presenter for hot searches, and the result comes back through onSuccessList. Each
 * RiskScanHotSearchModel in the result becomes a chip added to hot_search_layout. Tapping a chip
 * runs a login check, then opens either the company risk H5 page or the person risk page, chosen
 * by hotType.
 */
package com.baidu.newbridge.search.risk.activity

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.titlebar.BGATitleBar
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.boss.risk.utils.BossRiskCheckManger
import com.baidu.newbridge.common.LoadingBaseActivity
import com.baidu.newbridge.company.utils.RiskCheckManger
import com.baidu.newbridge.login.LoginCheck
import com.baidu.newbridge.net.BridgeGatewayApi
import com.baidu.newbridge.order.pay.manger.PayType
import com.baidu.newbridge.search.normal.model.ConditionItemModel
import com.baidu.newbridge.search.risk.IRiskScanView
import com.baidu.newbridge.search.risk.model.RiskScanHotSearchModel
import com.baidu.newbridge.search.risk.presenter.RiskScanPresenter
import com.baidu.xin.aiqicha.R

class RiskScanHomeActivity : LoadingBaseActivity(), IRiskScanView {
    // 布局 activity_risk_scan_home 里的视图
    private val hot_search_layout: android.view.ViewGroup get() = findViewById(R.id.hot_search_layout)
    private val logo_iv: android.widget.ImageView get() = findViewById(R.id.logo_iv)
    private val search_layout: android.view.View get() = findViewById(R.id.search_layout)
    private val title_bar: com.baidu.crm.customui.titlebar.BGATitleBar get() = findViewById(R.id.title_bar)


    /**
     * Stays null until initActivity creates it; initData uses a safe call, so no hot searches are
     * requested while it is null.
     */
    var presenter: RiskScanPresenter? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_risk_scan_home
    }

    override fun getRiskScanContext(): Context {
        return context
    }

    override fun translucentStateBar(): Boolean {
        return true
    }

    override fun initActivity() {
        setLightStatusBar(true)
        setTitleBarGone()
        title_bar.setTitleLineGone()
        title_bar.addStatusBarHeight()
        changeLogoTopMargin(title_bar)
        title_bar.setDelegate(object : BGATitleBar.Delegate {
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickRightCtv() {

            }

            override fun onClickTitleCtv() {

            }

            override fun onClickRightSecondaryCtv() {

            }
        })
        presenter = RiskScanPresenter(this)
        search_layout.setOnClickListener {
            //点击搜索框跳转
            val model = BARouterModel("riskScan")
            model.page = "search"
            BARouter.start(this, model)
        }
    }

    override fun conditionResult(conditions: LinkedHashMap<String, ConditionItemModel>?) {
        super.conditionResult(conditions)
    }

    /**
     * Sets the logo's top margin to 93.96dp in pixels minus the title bar's layout height. For
     * example, 282 px minus a 150 px bar gives a 132 px margin. If the logo's params are not
     * LinearLayout.LayoutParams, the cast throws, the stack trace is printed and the margin is
     * left unchanged.
     */
    private fun changeLogoTopMargin(titleBar: BGATitleBar) {
        try {
            val params = findViewById<ImageView>(R.id.logo_iv).layoutParams
            val lp = params as LinearLayout.LayoutParams
            lp.topMargin = ScreenUtil.dip2px(93.96f) - titleBar.layoutParams.height
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun initData() {
        presenter?.hotSearch()
    }

    override fun onFailed(code: Int, type: Int, message: String?) {
        super.onFailed(code, type, message)
    }

    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
    }

    /**
     * A null or empty list returns before any chip is built. The counter i advances for every
     * item, not only for hot-search models, so the index passed on is the item's list position. If
     * the first item is not a RiskScanHotSearchModel, no chip gets the index-0 width cap.
     */
    override fun onSuccessList(list: MutableList<out Any>?) {
        super.onSuccess(list)
        if (ListUtil.isEmpty(list)) {
            return
        }
        var i = 0
        list?.forEach {
            if (it is RiskScanHotSearchModel) {
                createHotSearchItemView(i, it)
            }
            i++
        }
    }

    /**
     * Builds one chip: a horizontal LinearLayout 26.1dp tall holding a single-line TextView that
     * ellipsizes at the end. Nothing removes earlier chips, so each successful load appends
     * another set.
     */
    private fun createHotSearchItemView(index: Int, model: RiskScanHotSearchModel) {
        val linearLayout = LinearLayout(this)
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.setPadding(
            ScreenUtil.dip2px(6f), 0, ScreenUtil.dip2px(13f), 0
        )
        linearLayout.setVerticalGravity(Gravity.CENTER_VERTICAL)
        val layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dip2px(26.1f))
        val textView = TextView(this)
        textView.textSize = 12f
        textView.setTextColor(Color.parseColor("#000311"))
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.setPadding(ScreenUtil.dip2px(4f), 0, 0, 0)
        // Only index 0 limits its text to 12 ems and only index 1 gets a 7dp left margin; later
        // chips get neither.
        when (index) {
            0 -> textView.maxEms = 12
            1 -> layoutParams.leftMargin = ScreenUtil.dip2px(7f)
        }
        textView.text = model.hotWord
        linearLayout.addView(textView)
        linearLayout.layoutParams = layoutParams
        linearLayout.setBackgroundResource(R.drawable.bg_risk_scan_hot_search)
        linearLayout.setOnClickListener {
            // 登录后打开对应的风险扫描页
            LoginCheck.check { success ->
                if (success) {
                    // Any hotType other than 2 takes the company path. Its URL is the B2B host
                    // plus the path with hotId as pid, e.g. hotId 123 gives host +
                    // "/m/risk/index?from=0&pid=123&tab=0".
                    if (model.hotType != 2) {
                        val url: String =
                            BridgeGatewayApi.getB2BHost() + "/m/risk/index?from=0&pid=" + model.hotId + "&tab=0"
                        val companyPay = RiskCheckManger()
                        companyPay.openRiskH5(
                            context,
                            model.hotId,
                            url,
                            5101,
                            PayType.RISK_SCAN_COMPANY
                        )
                    } else {
                        // 人员风险扫描
                        val bossRiskCheckManger = BossRiskCheckManger()
                        bossRiskCheckManger.openBossRisk(
                            context,
                            model.hotId,
                            "self",
                            5101,
                            PayType.RISK_SCAN_PERSON
                        )
                    }
                }
            }
        }
        hot_search_layout.addView(linearLayout)
    }
}
