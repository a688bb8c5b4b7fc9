/*
 * Shows the orders that can be invoiced in a paged list, lets the user tick orders one at a time
 * (reported through SelectedOrdersEvent) or all at once, filters them by company, and opens the
 * invoice-creation page with the chosen orders. InvoiceApplyPresenter loads the data and calls
 * back showFilter, onSuccess and getSelectCompanyId. Every selection change goes through
 * refreshSelection, which rebuilds selectedList, selectedMoney and invoiceNum; the apply button
 * then passes these on. intData does nothing until initFragment has created the presenter, and the
 * EventBus registration made in initFragment is released in onDestroy.
 */
package com.baidu.newbridge.main.mine.invoice.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.listview.page.PageListView
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.InvoiceApplyPresenter
import com.baidu.newbridge.InvoiceApplyView
import com.baidu.crm.utils.GsonUtils
import com.baidu.newbridge.PageRouter
import com.baidu.newbridge.SelectedOrdersEvent
import com.baidu.newbridge.common.LoadingBaseFragment
import com.baidu.newbridge.main.mine.invoice.activity.MyInvoiceActivity
import com.baidu.newbridge.main.mine.invoice.model.InvoiceFilterModel
import com.baidu.newbridge.main.mine.invoice.view.InvoiceCompanySelectView
import com.baidu.newbridge.order.model.OrderListModel
import com.baidu.newbridge.order.pay.view.YuanTextView
import com.baidu.newbridge.search.normal.model.ConditionItemModel
import com.baidu.xin.aiqicha.R
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开发票-申请发票
 */
class ApplyInvoiceFragment : LoadingBaseFragment(), InvoiceApplyView {
    /**
     * Created in initFragment; until then every presenter?. call does nothing.
     */
    var presenter: InvoiceApplyPresenter? = null
    /**
     * Decimal sum of the selected orders' prices as text, written only by refreshSelection, for
     * example "0" when nothing is selected.
     */
    var selectedMoney: String? = null
    /**
     * Non-null only when exactly one order is selected and that order has invoice status 4 and a
     * non-empty invoice number.
     */
    var invoiceNum: String? = null
    /**
     * Ids of the selected orders, cleared and rebuilt on every refreshSelection and sent as JSON
     * under orderIds.
     */
    val selectedList = mutableListOf<String>()

    override fun getPageListView(): PageListView {
        return requireView().findViewById<PageListView>(R.id.pageListView)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_apply_invoice
    }

    override fun initFragment() {
        setTitleBarGone()
        requireView().findViewById<YuanTextView>(R.id.moneyTv).setYuanSize(1f)
        requireView().findViewById<PageListView>(R.id.pageListView).setShowAllLoad(false)
        requireView().findViewById<PageListView>(R.id.pageListView).setEnableRefresh(true)
        requireView().findViewById<PageListView>(R.id.pageListView).setEmpty("", "抱歉，暂无可开票的订单")
        presenter = InvoiceApplyPresenter(this)
        EventBus.getDefault().register(this)
        // The button's selected state works as its enabled flag, so clicks are ignored until
        // refreshSelection finds at least one selected order.
        requireView().findViewById<TextView>(R.id.applyBtn).setSelected(false)
        requireView().findViewById<TextView>(R.id.applyBtn).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.applyBtn).isSelected) {
                val model = BARouterModel("order")
                model.setPage("invoiceCreate")
                model.addParams("orderIds", GsonUtils.toJson(selectedList))
                // Passes the same company filter value that getSelectCompanyId gives the
                // presenter.
                model.addParams("companyValue", requireView().findViewById<InvoiceCompanySelectView>(R.id.conditionView).getSelectItemValue())
                model.addParams("invoiceNum", invoiceNum)
                model.addParams("value", selectedMoney)
                // The created page's result comes back through onInvoiceCreated.
                PageRouter.jumpForResult(mActivity, model) { resultCode, data -> onInvoiceCreated(resultCode, data) }
            }
        }
        requireView().findViewById<TextView>(R.id.allCheck).setOnClickListener {
            val list = presenter?.getOrderList()
            // Toggling happens only when the presenter has orders; selectAll marks them and
            // refreshSelection then recomputes the totals from that same list.
            if (!ListUtil.isEmpty(list)) {
                requireView().findViewById<TextView>(R.id.allCheck).setSelected(!requireView().findViewById<TextView>(R.id.allCheck).isSelected())
                presenter?.selectAll(requireView().findViewById<TextView>(R.id.allCheck).isSelected())
                refreshSelection(list)
            }
        }
        requireView().findViewById<InvoiceCompanySelectView>(R.id.conditionView).setOnSelectChangeListener {
            // Any company change reloads the list, and the presenter reads the new company through
            // getSelectCompanyId.
            onConditionSelected(it)
        }
    }

    override fun intData() {
        presenter?.loadData()
    }

    private fun onInvoiceCreated(resultCode: Int, data: Intent?) {
        // 刷新数据
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK triggers the reload and the tab switch, and the host activity must be
            // MyInvoiceActivity for the cast.
            presenter?.refresh()
            (activity as MyInvoiceActivity).changeTabAndRefresh()
        }
    }

    /**
     * 选择公司
     */
    private fun onConditionSelected(model: ConditionItemModel.ConditionSubItemModel?) {
        presenter?.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because refreshSelection writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEvent(event: SelectedOrdersEvent) {
        refreshSelection(event.getOrderList())
    }

    override fun getSelectCompanyId(): String {
        return requireView().findViewById<InvoiceCompanySelectView>(R.id.conditionView).getSelectItemValue()
    }

    override fun showFilter(model: InvoiceFilterModel?) {
        requireView().findViewById<InvoiceCompanySelectView>(R.id.conditionView).setData(model?.getFacets()?.getCompany())
        // The check runs after setData, so the margin follows the selector's visibility at that
        // point: 0 when it is hidden, 40dp to sit below it when it is shown.
        if (requireView().findViewById<InvoiceCompanySelectView>(R.id.conditionView).getVisibility() != View.VISIBLE) {
            var params = requireView().findViewById<PageListView>(R.id.pageListView).getLayoutParams() as ConstraintLayout.LayoutParams
            params.topMargin = 0
            requireView().findViewById<PageListView>(R.id.pageListView).requestLayout()
        } else {
            var params = requireView().findViewById<PageListView>(R.id.pageListView).getLayoutParams() as ConstraintLayout.LayoutParams
            params.topMargin = ScreenUtil.dip2px(40f)
            requireView().findViewById<PageListView>(R.id.pageListView).requestLayout()
        }
    }

    override fun onSuccess() {
        // The bottom bar with the totals and the apply button appears only after a successful
        // load.
        requireView().findViewById<ConstraintLayout>(R.id.bottom_view).setVisibility(View.VISIBLE)
    }

    /**
     * Example: two of two orders are selected, priced "12.50" and "7.5": money is 20.00, the count
     * is 2, allCheck is selected, applyBtn is selected and invoiceNum is cleared because more than
     * one order is chosen.
     */
    fun refreshSelection(list: MutableList<OrderListModel>?) {
        selectedList.clear()
        var money = BigDecimal("0")
        invoiceNum = null
        var selectCount = 0
        if (!ListUtil.isEmpty(list)) {
            for (item in list!!) {
                if (item.isSelected()) {
                    // BigDecimal keeps the prices exact, and getStrprice must return a parseable
                    // decimal string.
                    money = money.add(BigDecimal(item.getStrprice()))
                    ++selectCount
                    selectedList.add(item.getOrderid())
                    if (item.getInvoiceStatus() == 4 && !TextUtils.isEmpty(item.getInvoiceNum())) {
                        invoiceNum = item.getInvoiceNum()
                    }
                }
            }
            // All-check is selected only when every item in the list is selected; a null or empty
            // list clears it.
            requireView().findViewById<TextView>(R.id.allCheck).setSelected(selectCount == list.size)
        } else {
            requireView().findViewById<TextView>(R.id.allCheck).setSelected(false)
        }
        selectedMoney = money.toString()
        requireView().findViewById<YuanTextView>(R.id.moneyTv).setText(money.toString())
        requireView().findViewById<TextView>(R.id.selectCountTv).setText("已选${selectCount}个订单")
        requireView().findViewById<TextView>(R.id.applyBtn).setSelected(selectCount >= 1)
        // The invoice number is kept only when a single order is selected.
        if (selectedList.size > 1) {
            invoiceNum = null
        }
    }
}
