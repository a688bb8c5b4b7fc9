/*
 * Binds order rows for an invoice-application list, where tapping a row toggles its selection and
 * only orders with the same cmsType as the already selected ones can be picked together. Selection
 * state lives on each OrderListModel in the shared mData, so every bind reads it again to decide
 * whether the row is dimmed. The click listener flips that flag, refreshes the whole list and
 * posts an InvoiceSelectedEvent carrying the full list and tab type over EventBus. Tab type "2"
 * picks a different row layout and shows the company name when present.
 */
package com.baidu.newbridge.main.mine.invoice.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.main.mine.invoice.event.InvoiceSelectedEvent
import com.baidu.newbridge.order.model.OrderListModel
import com.baidu.newbridge.order.pay.view.YuanTextView
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.xin.aiqicha.R
import org.greenrobot.eventbus.EventBus

class ApplyInvoiceAdapter(
    context: Context?,
    list: List<OrderListModel>?,
    tabType: String = "1"
) : BridgeBaseAdapter<OrderListModel>(context, list) {
    /**
     * Copied from the constructor argument; "2" switches the layout and company-name display, and
     * any other value uses the default layout.
     */
    private var tabType = ""

    init {
        this.tabType = tabType
    }

    /**
     * Returns the cmsType of the first selected item in mData order, or null when nothing is
     * selected or mData is null; e.g. items with cmsType 3 (selected) and 5 give 3.
     */
    private fun getActiveType(): Int? {
        mData?.forEach {
            if (it.isSelected) {
                return it.cmsType
            }
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    public override fun adapterView(
        holder: Any?,
        position: Int,
        view: View?,
        parent: ViewGroup?,
        viewType: Int
    ) {
        val viewHolder = holder as ViewHolder
        val model = getItem(position) as OrderListModel
        viewHolder.selectIv.isSelected = false
        // Title is the name followed by periodtrans inside full-width parentheses.
        viewHolder.titleTv.text = model.name + "（" + model.periodtrans + "）"
        viewHolder.orderNumberTv.text = model.orderid
        viewHolder.timeTv.text = model.ordertime
        viewHolder.moneyTv.text = model.strprice
        viewHolder.selectIv.isSelected = model.isSelected

        val companyName = model.companyName
        // findViewById gave null here when the inflated layout has no companyNameTv, so the block
        // is skipped and the label keeps its layout visibility.
        if (viewHolder.companyNameTv != null) {
            if (tabType == "2" && !TextUtils.isEmpty(companyName)) {
                viewHolder.companyNameLabel?.visibility = android.view.View.VISIBLE
                viewHolder.companyNameTv?.visibility = android.view.View.VISIBLE
                viewHolder.companyNameTv?.text = companyName
            } else {
                viewHolder.companyNameLabel?.visibility = android.view.View.GONE
                viewHolder.companyNameTv?.visibility = android.view.View.GONE
            }
        }
        // 是否可与已选订单合并开票
        val select = getActiveType()?.let { it == model.cmsType } ?: true
        // With nothing selected every row is selectable; otherwise only matching rows are. E.g.
        // active type 3 and row type 5 give false, so the row drops to half opacity.
        viewHolder.contentLayout.alpha = if (select) 1F else 0.5F

        // The listener keeps the bind-time flag, which stays current because every click calls
        // notifyDataSetChanged and all rows rebind.
        viewHolder.layout.setOnClickListener(
            InvoiceItemClickListener2(select, model, viewHolder, this)
        )
        // The divider is hidden on the first row only.
        if (position == 0) {
            viewHolder.line.visibility = View.GONE
        } else {
            viewHolder.line.visibility = View.VISIBLE
        }
    }

    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        return if (this.tabType == "2"){
            R.layout.item_apply_invoice_global
        }else{
            R.layout.item_apply_invoice
        }
    }

    override fun createViewHolder(position: Int, view: View, parent: ViewGroup?, viewType: Int): Any? {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) {
        lateinit var layout: View

        var companyNameTv : TextView? = null // 订单来源公司
        var companyNameLabel : TextView? = null // 订单来源公司Label

        lateinit var selectIv: ImageView
        lateinit var titleTv: TextView
        lateinit var orderNumberTv: TextView
        lateinit var timeTv: TextView
        lateinit var moneyTv: YuanTextView
        lateinit var line: View

        // 内容布局
        lateinit var contentLayout: View

        init {
            selectIv = view.findViewById(R.id.selectIv)
            layout = view.findViewById(R.id.layout)
            contentLayout = view.findViewById(R.id.contentLayout)
            titleTv = view.findViewById(R.id.titleTv)
            orderNumberTv = view.findViewById(R.id.orderNumberTv)
            timeTv = view.findViewById(R.id.timeTv)
            moneyTv = view.findViewById(R.id.moneyTv)
            line = view.findViewById(R.id.line)

            // These may be null, so they are nullable rather than lateinit.
            companyNameTv = view.findViewById(R.id.companyNameTv)
            companyNameLabel = view.findViewById(R.id.companyNameLabel)
        }
    }

    /**
     * haveActiveOrder holds the select value from adapterView, meaning the row may be combined
     * with the current selection, not that a selection exists.
     */
    private class InvoiceItemClickListener2(
        var haveActiveOrder: Boolean, var model: OrderListModel,
        var holder: ViewHolder, var adapter: ApplyInvoiceAdapter
    ) : android.view.View.OnClickListener {
        override fun onClick(v: View) {
            if (!haveActiveOrder) {
                ToastUtil.showToastCenter("当前所选订单无法合并开票\n请单独开票")
                return
            }
            // The icon is updated at once, then the full refresh lets other rows recompute their
            // dimming; deselecting the last chosen order makes every row selectable again. The
            // event carries all of mData, selected or not.
            model.isSelected = !model.isSelected
            holder.selectIv.isSelected = model.isSelected
            adapter.notifyDataSetChanged()
            val event = InvoiceSelectedEvent()
            event.setList(adapter.mData)
            event.setTabType(adapter.tabType)
            EventBus.getDefault().post(event)
            UBCTrackUtils.traceClick(adapter.mContext, "list_item")
        }
    }
}
