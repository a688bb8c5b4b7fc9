/*
 * Loads the available invoice types from the server and shows one ApplyInvoiceView page per type
 * inside a TabPagerView. initData starts requestTabs, which shows the loading view. On success it
 * shows either an empty view or the built tabs, and on failure it shows an error view. buildTabs
 * adds every tab before sizing and setting the adapter, then hides the loading view and styles the
 * tab strip. The title's right text opens the invoice record page through BARouter.
 */
package com.baidu.newbridge.main.mine.invoice.activity

import android.graphics.Color
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.common.LoadingBaseActivity
import com.baidu.newbridge.main.mine.invoice.model.InvoiceTabItemModel
import com.baidu.newbridge.main.mine.invoice.model.InvoiceTabModel
import com.baidu.newbridge.main.mine.invoice.request.InvoiceRequest
import com.baidu.newbridge.main.mine.invoice.view.ApplyInvoiceView
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.xin.aiqicha.R
import com.baidu.newbridge.company.view.tab.TabPagerView

/**
 * 我的发票页面
 */
class MyInvoiceActivity : LoadingBaseActivity() {
    /**
     * Looks the view up again on each access, so it only works once the layout from getLayoutResId
     * is in place.
     */
    private val tabPagerView: TabPagerView get() = findViewById(R.id.tabPagerView)

    /**
     * Created on first use, with this activity passed in.
     */
    private val invoiceRequest: InvoiceRequest by lazy {
        InvoiceRequest(this)
    }

    companion object {
        const val MEMBER = "1"
        const val GLOBAL = "2"

        const val TAB_TEXT_SIZE = 14 //tab字体大小
        const val TAB_ITEM_HEIGHT = 30 //tab item行高
        const val TAB_LINE_WIDTH = 20 //tab底部线条长度
        const val TAB_LINE_HEIGHT = 2 //tab底部线条高度
        /**
         * Float because it goes through ScreenUtil.dip2px; 6 dp becomes pixels for the strip's
         * bottom padding.
         */
        const val TAB_BOTTOM_PADDING = 6f //tab bar底部间距
    }

    override fun getUBCPageName(): String {
        return "mine_invoice"
    }

    override fun initActivity() {
        setTitleLineGone()
        setTitleText("我的发票")
        setTitleRightText("发票记录")
    }

    override fun initData() {
        requestTabs()
    }

    private fun requestTabs() {
        showPageLoadingView()
        invoiceRequest.getInvoiceTab(object :
            NetworkRequestCallBack<InvoiceTabModel>() {
            override fun onSuccess(target: InvoiceTabModel?) {
                // Null or empty tabs both end here, so the !! in the else branch never sees null.
                if (target == null || ListUtil.isEmpty(target.tabs)) {
                    showPageEmptyView("暂无可开票类型")
                } else {
                    buildTabs(target.tabs!!)
                }
            }

            override fun onFail(errNo: Int, errMsg: String?) {
                showPageErrorView(errMsg)
            }
        })
    }

    private fun buildTabs(list: List<InvoiceTabItemModel>) {
        list.forEach {
            // The item's value as a string is both the tab key and the page's tabType, tying each
            // page to its tab.
            val tabKey = it.value.toString()
            val invoiceView = ApplyInvoiceView()
            invoiceView.tabType = tabKey
            tabPagerView.addTabView(tabKey, it.name,
                invoiceView)
        }
        tabPagerView.setSize(
            TAB_TEXT_SIZE,
            TAB_TEXT_SIZE,
            TAB_LINE_WIDTH,
            TAB_LINE_HEIGHT,
            TAB_ITEM_HEIGHT
        )
        // Called only after the loop has added every tab.
        tabPagerView.setAdapter(this)
        setPageLoadingViewGone()
        val stv =
            tabPagerView.tabView
        stv.setPadding(
            0,
            0,
            0,
            ScreenUtil.dip2px(TAB_BOTTOM_PADDING)
        )
        stv.setBackgroundColor(Color.WHITE)
        stv.selectBold(false)
        stv.setStyle(
            R.color.color_select_tab_new1,
            R.drawable.bg_select_tab_line_new
        )
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_invoice
    }

    override fun onTitleRightTvClick() {
        val router =
            BARouterModel("order")
        router.setPage("invoiceRecord")
        BARouter.start(this, router)
    }

    /**
     * Does not switch tabs or reload; it only opens the invoice record page, like the title's
     * right text.
     */
    fun changeTabAndRefresh() {
        onTitleRightTvClick()
    }

}
