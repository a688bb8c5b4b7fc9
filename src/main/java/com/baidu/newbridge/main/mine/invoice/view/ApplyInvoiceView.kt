/*
 * Fragment view for the 待开发票 tab. It lists orders through InvoicePresenter into a PageListView,
 * lets the user select orders of one cmsType and routes the selection to the invoiceCreate page.
 * initFragment binds the views, builds the presenter with tabType and registers on EventBus, and
 * initData starts the first request. Selection changes come from InvoiceSelectedEvent or the
 * select-all click, and both go through calculateMoney. That method rebuilds selectedList,
 * selectedMoney and invoiceNum and toggles applyBtn, and the apply click reads this state. The
 * EventBus registration made in initFragment is released in onDestroy.
 */
package com.baidu.newbridge.main.mine.invoice.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.barouter.BARouter
import com.baidu.barouter.fast.BaseFastFragmentView
import com.baidu.barouter.model.BARouterModel
import com.baidu.commonkit.httprequester.internal.GsonHelper
import com.baidu.crm.customui.listview.page.PageListView
import com.baidu.crm.utils.ListUtil
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.main.mine.invoice.IInvoiceView
import com.baidu.newbridge.main.mine.invoice.activity.MyInvoiceActivity
import com.baidu.newbridge.main.mine.invoice.event.InvoiceSelectedEvent
import com.baidu.newbridge.main.mine.invoice.model.InvoiceFilterModel
import com.baidu.newbridge.main.mine.invoice.presenter.InvoicePresenter
import com.baidu.newbridge.order.model.OrderListModel
import com.baidu.newbridge.order.pay.view.YuanTextView
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.xin.aiqicha.R
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc   : 待开发票
 */
class ApplyInvoiceView: BaseFastFragmentView(), IInvoiceView {

    private var pageListView:PageListView? = null

    var allCheck: TextView? = null
    var applyBtn:View? = null
    var moneyTv:YuanTextView? = null
    var selectCountTv: TextView? = null
    var bottomView: View? = null
    var conditionView: InvoiceCompanySelectView? = null

    var presenter: InvoicePresenter? = null

    /**
     * Passed to the presenter when initFragment runs and compared with each InvoiceSelectedEvent,
     * so a change must happen before initFragment to reach the presenter.
     */
    var tabType = "1"

    /**
     * 仅选中一个订单时保留的发票号
     */ 
    var invoiceNum: String? = null
    /**
     * 当前选中的金额
     */ 
    var selectedMoney: String? = null
    /**
     * 选中的订单id
     */
    private val selectedList: MutableList<String> = mutableListOf()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_apply_invoice 
    }
    override fun getViewContext(): Context {
        return mActivity
    }

    override fun initFragment(activity: BaseFragActivity) {
        moneyTv = findViewById(R.id.moneyTv)
        pageListView = findViewById(R.id.pageListView)
        allCheck = findViewById(R.id.allCheck)
        applyBtn = findViewById(R.id.applyBtn)
        selectCountTv = findViewById(R.id.selectCountTv)
        bottomView = findViewById(R.id.llBottom)
        conditionView = findViewById(R.id.conditionView)


        moneyTv?.setYuanSize(1f)

        pageListView?.setShowAllLoad(false)
        pageListView?.setEnableRefresh(true)
        pageListView?.setEmpty("","抱歉，暂无可开票的订单")

        // The presenter keeps the tabType value it gets here, so a later change to tabType does
        // not reach it.
        presenter = InvoicePresenter(this,tabType)
        // Paired with unregister in onDestroy, and receiveEvent only gets events while this
        // registration holds.
        EventBus.getDefault().register(this)
        // The selected state serves as the enabled flag the click listener checks, and
        // calculateMoney sets it once at least one order is selected.
        applyBtn?.isSelected = false
        applyBtn?.setOnClickListener {
            if (applyBtn?.isSelected == true) {
                val model = BARouterModel("order")
                model.page = "invoiceCreate"
                // The ids are sent as a JSON array string, for example ["a","b"].
                model.addParams("orderIds",GsonHelper.toJson(selectedList))
                model.addParams("companyValue",conditionView?.selectItemValue)
                // without an invoice to take the details from, none is named (a null would be asked for as "null")
                invoiceNum?.let { model.addParams("invoiceNum", it) }
                // The BigDecimal sum as a string, from the last calculateMoney run.
                model.addParams("value",selectedMoney)
                // Only RESULT_OK triggers the reload and the tab change, and any other result
                // leaves the list and selection as they were.
                BARouter.start(mActivity,model) { resultCode, data ->
                    if (resultCode == BaseFragActivity.RESULT_OK) {
                        //发票开具成功，需要刷新
                        presenter?.autoRefresh()
                        (mActivity as? MyInvoiceActivity)?.changeTabAndRefresh()
                    }
                }
                UBCTrackUtils.traceClick(mActivity,"issuance")
            }
        }

        allCheck?.setOnClickListener {
            presenter?.getApplyInvoiceList()?.let { dataList ->
                if (!ListUtil.isEmpty(dataList)) {
                    // The cmsType of the first selected order limits what select-all picks, so
                    // this button never selects orders of different types together.
                    val selectType = getActiveType(dataList)
                    val typeCount = selectType?.let { dataList.count { it.cmsType == selectType } } ?: 0
                    val selectedCount = dataList.count { it.isSelected }
                    // For types [1,1,2] with only the first selected, selectType is 1, typeCount
                    // is 2 and selectedCount is 1, so both type-1 orders get selected. A second
                    // click finds 2 == 2 and clears everything. With nothing selected, selectType
                    // is null and the first item's type is used.
                    if (selectType == null  || selectedCount != typeCount) {
                        val type = selectType ?: dataList.get(0).cmsType
                        dataList.forEach {
                            it.isSelected = it.cmsType == type
                        }
                    } else {
                        dataList.forEach {
                            it.isSelected = false
                        }
                    }
                    // The flags were changed directly, so the list is redrawn and the totals are
                    // recomputed here, because no event comes from this path.
                    presenter?.notifyAdapter()
                    calculateMoney(dataList)
                }
            }
            UBCTrackUtils.traceClick(mActivity,"all_list")
        }

        conditionView?.setOnSelectChangeListener {
            // Totals are recomputed from whatever list the presenter holds when the filter
            // changes.
            presenter?.startRequestApplyInvoiceList()
            calculateMoney(presenter?.getApplyInvoiceList())
        }
    }

    override fun initData() {
        presenter?.startRequestApplyInvoiceList()
    }

    override fun setPageLoadingViewGone() {

    }

    override fun showPageEmptyView() {
    }

    override fun showPageEmptyView(text: String?) {
    }

    override fun showPageErrorView() {
    }

    override fun showPageErrorView(text: String?) {
    }

    override fun showPageErrorView(text: String?, flag: Boolean, code: Int) {
    }

    override fun showPageLoadingView() {
    }

    override fun showPageEmptyBlackView(image: String?, title: String?) {
    }

    override fun showPageEmptyBlackView(image: String?, title: String?, btn: String?) {
    }

    override fun showLoadDialog() {
    }

    override fun dismissLoadDialog() {
    }

    override fun closeActivity() {
    }

    override fun getPageListView(): PageListView {
        // Throws if called before initFragment has bound pageListView.
        return pageListView!!
    }

    /**
     * 数据加载成功后显示底部栏
     */
    override fun onSuccess() {
        // Nothing in this view hides the bottom bar again after a successful load.
        bottomView?.visibility = View.VISIBLE
    }

    /**
     * @return 第一个选中订单的类型
     */
    private fun getActiveType(list: MutableList<OrderListModel>?): Int? {
        // Null when the list is null or nothing is selected.
        return list?.firstOrNull { it.isSelected }?.cmsType
    }

    override fun getSelectCompanyId(): String {
        // Falls back to "0" when there is no condition view or it has no value.
        return conditionView?.selectItemValue ?: "0"
    }

    /**
     * 计算总价
     */
    private fun calculateMoney(list: MutableList<OrderListModel>?) {
        // Selection state is cleared first so that orders no longer selected do not carry over.
        selectedList.clear()
        invoiceNum = null
        var totalMoney = BigDecimal("0")
        var dataSize = 0
        list?.let {
            if (!ListUtil.isEmpty(list)) {
                list.forEach {
                    if (it.isSelected) {
                        // BigDecimal keeps cents exact, for example "0.10" + "0.20" gives "0.30".
                        // A strprice that is not numeric throws NumberFormatException.
                        totalMoney = totalMoney.add(BigDecimal(it.strprice))
                        dataSize++
                        selectedList.add(it.orderid)
                        // Only an order with invoiceStatus 4 and a non-empty invoiceNum supplies
                        // the number.
                        if (it.invoiceStatus == 4 && !TextUtils.isEmpty(it.invoiceNum)) {
                            invoiceNum = it.invoiceNum
                        }
                    }
                }
            }
        }
        updateAllCheckIcon(list,dataSize)
        selectedMoney = totalMoney.toString()
        moneyTv?.text = selectedMoney
        selectCountTv?.text = "已选${dataSize}个订单"
        // A null or empty list gives a total of "0", the text "已选0个订单" and a deselected button.
        applyBtn?.isSelected = !(dataSize < 1)
        // invoiceNum survives only when exactly one order is selected, and with two or more it is
        // dropped even if one of them had a number.
        if (selectedList.size > 1) {
            invoiceNum = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(event: InvoiceSelectedEvent) {
        // An event with a null tabType is accepted by every tab, and one carrying another tab's
        // type is ignored.
        if (event.tabType != null && event.tabType != tabType) {
            return
        }
        calculateMoney(event.list)
    }

    override fun showFilter(filterModel: InvoiceFilterModel?) {
        conditionView?.setData(filterModel?.facets?.company)
        pageListView?.let {
            if (conditionView?.visibility == View.VISIBLE) {
                // Assumes the list sits in a ConstraintLayout, and a cast to any other parent type
                // throws ClassCastException.
                val params = it.getLayoutParams() as ConstraintLayout.LayoutParams
                // The list is pushed below the visible condition bar by the bar's height, or by 0
                // if that height is missing.
                params.topMargin = conditionView?.selectLayoutHeight ?: 0
                it.requestLayout()
            } else {
                val params = it.getLayoutParams() as ConstraintLayout.LayoutParams
                params.topMargin = 0
                it.requestLayout()
            }
        }
    }

    private fun setAllCheckIcon(resId: Int) {
        allCheck?.setCompoundDrawablesWithIntrinsicBounds(resId,0,0,0)
    }

    /**
     * Types [1,1,2] with both type-1 orders selected give 2 == 2 with another type present, so the
     * icon is check_true_1. [1,1] fully selected gives check_true, and a partial selection gives
     * check_false.
     */
    private fun updateAllCheckIcon(list: MutableList<OrderListModel>?, activeCount: Int) {
        val selectType = getActiveType(list)
        // The null and empty check also lets list.count below treat list as non-null.
        if (selectType == null || list.isNullOrEmpty() || ListUtil.isEmpty(list)) {
            setAllCheckIcon(R.drawable.multi_list_checkbox_check_false)
            return
        }
        val thisTypeCount = list.count { it.cmsType == selectType }
        val allSelected = activeCount == thisTypeCount
        // True when orders of another cmsType exist that select-all leaves unselected.
        val hasOtherType = thisTypeCount < list.size
        if (allSelected && hasOtherType) {
            setAllCheckIcon(R.drawable.multi_list_checkbox_check_true_1)
        } else if (allSelected && !hasOtherType) {
            setAllCheckIcon(R.drawable.multi_list_checkbox_check_true)
        } else {
            setAllCheckIcon(R.drawable.multi_list_checkbox_check_false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
