/*
 * Loads paged invoice data into the view in one of two modes: orders that can still be invoiced,
 * or past invoice records. Each start method installs one of two inner page adapters on the view's
 * page list and then starts it, and the page list calls that adapter's requestPageData to reach
 * the matching private request method. The apply path runs a chain of up to two steps through
 * ProcedureManger: a filter request, then the order list. The ApplyInvoiceAdapter built by the
 * apply adapter is kept in a field so that getApplyInvoiceList and notifyAdapter can reach it.
 */
package com.baidu.newbridge.main.mine.invoice.presenter

import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.customui.listview.page.IPageListAdapter
import com.baidu.crm.customui.listview.page.OnPageDataListener
import com.baidu.crm.library.OnProcedureListener
import com.baidu.crm.library.Procedure
import com.baidu.crm.library.ProcedureManger
import com.baidu.crm.utils.ListUtil
import com.baidu.newbridge.common.LoadingBaseActivity
import com.baidu.newbridge.main.mine.invoice.IInvoiceView
import com.baidu.newbridge.main.mine.invoice.adapter.ApplyInvoiceAdapter
import com.baidu.newbridge.main.mine.invoice.adapter.InvoiceRecordAdapter
import com.baidu.newbridge.main.mine.invoice.event.InvoiceSelectedEvent
import com.baidu.newbridge.main.mine.invoice.model.InvoiceFilterModel
import com.baidu.newbridge.main.mine.invoice.model.InvoiceRecordItemModel
import com.baidu.newbridge.main.mine.invoice.model.InvoiceRecordModel
import com.baidu.newbridge.main.mine.invoice.request.InvoiceRequest
import com.baidu.newbridge.order.model.OrderListModel
import com.baidu.newbridge.order.model.OrderModel
import com.baidu.newbridge.order.request.OrderRequest
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import org.greenrobot.eventbus.EventBus

/**
 * tabType defaults to "1" and is passed unchanged to the filter request, the order request, the
 * apply adapter and each posted event.
 */
class InvoicePresenter(view: IInvoiceView, tabType: String = "1") {
    /**
     * Stays null until ApplyListAdapter.createAdapter runs, and record mode never sets it.
     */
    var applyInvoiceAdapter: ApplyInvoiceAdapter? = null
    val view: IInvoiceView = view
    val tabType: String = tabType
    private var orderListRequest: OrderRequest = OrderRequest(view.getViewContext())
    private var invoiceRequest: InvoiceRequest = InvoiceRequest(view.getViewContext())
    var applyListAdapter: ApplyListAdapter = ApplyListAdapter()
    var recordListAdapter: RecordListAdapter = RecordListAdapter()

    fun autoRefresh() {
        view.getPageListView().autoRefresh()
    }

    /**
     * Returns null while no apply adapter has been created yet.
     */
    fun getApplyInvoiceList(): MutableList<OrderListModel>? {
        return applyInvoiceAdapter?.data
    }

    fun notifyAdapter() {
        applyInvoiceAdapter?.notifyDataSetChanged()
    }

    /**
     * 开始请求可申请发票页面列表数据
     */
    fun startRequestApplyInvoiceList() {
        // The adapter is set before start so that the page list uses this adapter's
        // requestPageData for its page loads.
        view.getPageListView().setPageListAdapter(applyListAdapter)
        view.getPageListView().start()
    }

    /**
     * 开始请求发票记录列表
     */
    fun startRequestInvoiceRecord() {
        view.getPageListView().setPageListAdapter(recordListAdapter)
        view.getPageListView().start()
    }

    /**
     * 可申请发票适配器
     */
    inner class ApplyListAdapter: IPageListAdapter<OrderListModel> {
        override fun createAdapter(list: MutableList<OrderListModel>?): BridgeBaseAdapter<OrderListModel> {
            // Kept on the presenter so that getApplyInvoiceList and notifyAdapter work on the list
            // shown in the view.
            applyInvoiceAdapter =
                ApplyInvoiceAdapter(view.getViewContext(), list, tabType)
            return applyInvoiceAdapter!!
        }

        override fun requestPageData(page: Int, listener: OnPageDataListener<OrderListModel>) {
            requestApplyInvoiceList(page, listener)
        }
    }

    /**
     * 发票记录适配器
     */
    inner class RecordListAdapter: IPageListAdapter<InvoiceRecordItemModel> {
        override fun createAdapter(list: MutableList<InvoiceRecordItemModel>?): BridgeBaseAdapter<InvoiceRecordItemModel> {
            return InvoiceRecordAdapter(view.getViewContext(), list)
        }

        override fun requestPageData(page: Int, listener: OnPageDataListener<InvoiceRecordItemModel>) {
            requestInvoiceRecord(page, listener)
        }
    }

    /**
     * 可申请发票列表请求
     */
    private fun requestApplyInvoiceList(
        page: Int,
        listener: OnPageDataListener<OrderListModel>
    ) {
        val procedureManger = ProcedureManger()
        procedureManger.addProcedure(object : Procedure() {
            override fun enterProcedure(`object`: Any?): Boolean {
                // Gates the filter step: true only for page 1 while the selected company id is
                // "0", so page 2 or any other company gives false.
                return page == 1 && "0" == view.getSelectCompanyId()
            }

            override fun doProcedure(`object`: Any?) {
                invoiceRequest.filter(tabType,
                    object : NetworkRequestCallBack<InvoiceFilterModel?>() {
                        override fun onSuccess(model: InvoiceFilterModel?) {
                            if (model == null) {
                                // A null filter model fails the chain with this message, and
                                // showFilter is not called.
                                procedureFailure("服务异常")
                                return
                            }
                            view.showFilter(model)
                            // Passes the filter model on, but the order step below never reads its
                            // argument.
                            nextProcedure(model)
                        }

                        // The chain is failed first, and then the view is told to show no filter.
                        override fun onFail(message: String?) {
                            procedureFailure(message)
                            view.showFilter(null)
                        }
                    })
            }
        })

        procedureManger.addProcedure(object : Procedure() {
            override fun doProcedure(`object`: Any?) {
                val params: MutableMap<String, Any> =
                    LinkedHashMap()
                // Fixed query values: invoiceid "0" and status "3", with the company taken from
                // the view and a page size of "999".
                params["invoiceid"] = "0"
                params["company"] = view.getSelectCompanyId()
                params["status"] = "3"
                orderListRequest.requestInvoiceList(
                    page,
                    "999",
                    tabType,
                    params,
                    object : NetworkRequestCallBack<OrderModel?>() {
                        override fun onSuccess(model: OrderModel?) {
                            if (model == null) {
                                // Sends a null body through this callback's own onFail with code
                                // -1, so the chain fails with this message.
                                onFail(-1, "数据异常")
                                return
                            }
                            // Moves the chain on first, and calls view.onSuccess only when the
                            // returned list is non-empty.
                            nextProcedure(model)
                            if (!ListUtil.isEmpty(model.list)) {
                                view.onSuccess()
                            }
                        }

                        override fun onFail(code: Int, message: String?) {
                            procedureFailure(message)
                        }
                    })
            }
        })
        procedureManger.setOnProcedureListener(object : OnProcedureListener() {
            override fun onSuccess(`object`: Any?) {
                // The cast works because the order step passes its OrderModel on as the chain's
                // result.
                listener.onSuccess(`object` as OrderModel)
                // After each successful page, an event with a null list and this tabType is posted
                // on the default EventBus.
                val event = InvoiceSelectedEvent()
                event.list = null
                event.tabType = tabType
                EventBus.getDefault().post(event)
            }

            override fun onFailure(`object`: Any?) {
                // The listener always gets code 1, and the message is the failure object's text or
                // null.
                listener.onFail(1, `object`?.toString())
            }

            override fun onFinish(`object`: Any?) {
                // Hides the page loading view only when the view's context is a
                // LoadingBaseActivity.
                if (view.getViewContext() is LoadingBaseActivity) {
                    (view.getViewContext() as LoadingBaseActivity).setPageLoadingViewGone()
                }
            }
        })
        // No request is sent until start is called, after both steps and the listener have been
        // added.
        procedureManger.start()
    }

    /**
     * 发票记录列表请求
     */
    private fun requestInvoiceRecord(
        page: Int,
        listener: OnPageDataListener<InvoiceRecordItemModel>
    ) {
        // Records are loaded in a single request, with no filter step and no event.
        invoiceRequest.invoiceRecord(page, object : NetworkRequestCallBack<InvoiceRecordModel?>() {
            override fun onSuccess(model: InvoiceRecordModel?) {
                if (model == null) {
                    // A null body is reported through onFail with code -1, so the listener gets a
                    // failure in place of data.
                    onFail(-1, "数据异常")
                    return
                }
                if (!ListUtil.isEmpty(model.list)) {
                    view.onSuccess()
                }
                listener.onSuccess(model)
            }

            override fun onFail(code: Int, message: String?) {
                // Runs the base callback's handling before the listener gets the same code and
                // message.
                super.onFail(code, message)
                listener.onFail(code, message)
            }
        })
    }

}
