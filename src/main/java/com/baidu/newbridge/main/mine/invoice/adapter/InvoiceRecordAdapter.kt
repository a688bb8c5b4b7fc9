/*
 * Binds invoice request records into list rows: getItemViewType picks one of six row types from
 * the invoice type code, customer type and status code, and getViewLayoutId turns that type into a
 * row layout. createViewHolder wraps the inflated row, and adapterView fills it. adapterView first
 * hides every optional view, then shows only those the record has data for. mData and mContext
 * come from BridgeBaseAdapter and are read by both the type lookup and the binding.
 */
package com.baidu.newbridge.main.mine.invoice.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.newbridge.main.mine.invoice.model.InvoiceRecordItemModel
import com.baidu.newbridge.order.pay.view.YuanTextView
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.xin.aiqicha.R

class InvoiceRecordAdapter(context: Context, list: MutableList<InvoiceRecordItemModel>?) : BridgeBaseAdapter<InvoiceRecordItemModel>(context, list) {

    /**
     * These values are the row types returned by getItemViewType. They must stay between 0 and
     * getViewTypeCount() - 1, because Android list adapters require view types in that range.
     */
    companion object {
        const val TYPE_0 = 0// 企业，未驳回（及其他发票类型）
        const val TYPE_1 = 1// 非企业，未驳回
        const val TYPE_2 = 2// 发票类型 2、4，未驳回
        const val TYPE_3 = 3// 企业，已驳回
        const val TYPE_4 = 4// 非企业，已驳回
        const val TYPE_5 = 5// 发票类型 2、4，已驳回
    }

    /**
     * Looks up each row view once per inflated layout. Every field is declared non-null, so all
     * six row layouts must contain every one of these ids; if one is missing, building the holder
     * throws.
     */
    inner class ViewHolder(view: View) {
        val titleTv: TextView = view.findViewById(R.id.titleTv)
        val invoiceStatusTv: TextView = view.findViewById(R.id.invoiceStatusTv)
        val invoiceNumberTv: TextView = view.findViewById(R.id.invoiceNumberTv)
        val applyTimeTv: TextView = view.findViewById(R.id.applyTimeTv)
        val rejectLayout: LinearLayout = view.findViewById(R.id.rejectLayout)
        val rejectTv: TextView = view.findViewById(R.id.rejectTv)
        val line5: View = view.findViewById(R.id.line5)
        val companyNameTv: TextView = view.findViewById(R.id.companyNameTv)
        val taxPayerNumber: TextView = view.findViewById(R.id.taxPayerNumber)
        val companyRegisterAddressTv: TextView = view.findViewById(R.id.companyRegisterAddressTv)
        val companyRegisterPhoneTv: TextView = view.findViewById(R.id.companyPhoneTv)
        val bankTv: TextView = view.findViewById(R.id.bankTv)
        val bankNumberTv: TextView = view.findViewById(R.id.bankNumberTv)
        val remarkTv: TextView = view.findViewById(R.id.remarkTv)
        val addressLayout: LinearLayout = view.findViewById(R.id.addressLayout)
        val addressTv: TextView = view.findViewById(R.id.addressTv)
        val contactTv: TextView = view.findViewById(R.id.contactTv)
        val contactPhoneTv: TextView = view.findViewById(R.id.contactPhoneTv)
        val lineView: View = view.findViewById(R.id.lineView)
        val moneyTv: YuanTextView = view.findViewById(R.id.moneyTv)
        val lookInvoiceDetailTv: TextView = view.findViewById(R.id.lookInvoiceDetailTv)
        val line: View = view.findViewById(R.id.line)

    }

    /**
     * Returns the label as plain text, followed by the value coloured #1F1F1F. A null or empty
     * value gives the label alone, so ("备注：", null) yields just "备注：".
     */
    private fun getTextContent(title: String, msg: String?): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(title)
        if (!TextUtils.isEmpty(msg)) {
            val spannableString = SpanStringUtils.getString(msg, "#1F1F1F")
            stringBuilder.append(spannableString)
        }
        return stringBuilder
    }


    /**
     * Always sets the status text, but changes colour, background and visibility only for codes 2,
     * 3, 4 and 5. For any other code, including null, the view keeps the GONE state that
     * adapterView set just before calling this, so the text stays hidden.
     */
    private fun setInvoiceStatus(status: String?, statusCode: String?, invoiceStatusTv: TextView) {
        invoiceStatusTv.text = status
        when (statusCode) {
            "2"
            -> {
                invoiceStatusTv.visibility = View.VISIBLE
                invoiceStatusTv.setTextColor(Color.parseColor("#1EA830"))
                invoiceStatusTv.background = mContext.resources.getDrawable(R.drawable.bg_invoice_status_green)
            }
            "3"
            , "4"// 4：已驳回
            -> {
                invoiceStatusTv.visibility = View.VISIBLE
                invoiceStatusTv.setTextColor(Color.parseColor("#999999"))
                invoiceStatusTv.background = mContext.resources.getDrawable(R.drawable.bg_invoice_status_gray)
            }
            "5"
            -> {
                invoiceStatusTv.visibility = View.VISIBLE
                invoiceStatusTv.setTextColor(Color.parseColor("#FF1111"))
                invoiceStatusTv.background = mContext.resources.getDrawable(R.drawable.bg_invoice_status_red)
            }
        }
    }

    /**
     * Hides the view for null or empty text and shows it otherwise. Callers set the text
     * separately afterwards, so a hidden field still holds its label.
     */
    private fun setTextViewVisibility(textView: TextView, text: String?) {
        if (TextUtils.isEmpty(text)) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Rows are reused through convertView, so the first block resets every optional view to GONE.
     * Without it, a row bound earlier with a reject reason or mailing address would keep showing
     * it for the next record.
     */
    override fun adapterView(holder: Any, position: Int, convertView: View, parent: ViewGroup, viewType: Int) {
        val qZViewHolder = holder as ViewHolder
        qZViewHolder.rejectLayout.visibility = View.GONE
        qZViewHolder.rejectTv.visibility = View.GONE
        qZViewHolder.line5.visibility = View.GONE

        qZViewHolder.addressLayout.visibility = View.GONE
        qZViewHolder.addressTv.visibility = View.GONE
        qZViewHolder.contactTv.visibility = View.GONE
        qZViewHolder.contactPhoneTv.visibility = View.GONE
        qZViewHolder.lineView.visibility = View.GONE

        qZViewHolder.taxPayerNumber.visibility = View.GONE
        qZViewHolder.companyRegisterAddressTv.visibility = View.GONE
        qZViewHolder.companyRegisterPhoneTv.visibility = View.GONE
        qZViewHolder.bankTv.visibility = View.GONE
        qZViewHolder.bankNumberTv.visibility = View.GONE
        qZViewHolder.lookInvoiceDetailTv.visibility = View.GONE
        qZViewHolder.invoiceStatusTv.visibility = View.GONE
        qZViewHolder.line.visibility = View.GONE
        qZViewHolder.remarkTv.visibility = View.GONE

        val model = getItem(position) as InvoiceRecordItemModel
        qZViewHolder.moneyTv.setYuanSize(1f)
        // The divider shows under every row except the last. For example, with three records,
        // position 2 hides it and positions 0 and 1 show it.
        if (position == mData.size - 1) {
            qZViewHolder.line.visibility = View.GONE
        } else {
            qZViewHolder.line.visibility = View.VISIBLE
        }

        // Only invoice type code "1" puts the customer type in the title, giving
        // "invoiceType-customerType（invoiceForm）". Every other code gives
        // "invoiceType（invoiceForm）". A null field prints as "null" in the template.
        if ("1" == model.invoiceTypeCode) {
            qZViewHolder.titleTv.text = "${model.invoiceType}-${model.customerType}（${model.invoiceForm}）"
        } else {
            qZViewHolder.titleTv.text = "${model.invoiceType}（${model.invoiceForm}）"
        }
        setInvoiceStatus(model.status, model.statusCode, qZViewHolder.invoiceStatusTv)

        qZViewHolder.invoiceNumberTv.text = getTextContent("发票申请编号：", model.invoiceNum)
        qZViewHolder.applyTimeTv.text = getTextContent("申请时间：", model.addTime)

        // Status "4" is the rejected state. Only that status shows the reject block with the
        // reason. This matches getItemViewType, which picks a rejected layout for the same code.
        if ("4" == model.statusCode) {
            qZViewHolder.rejectLayout.visibility = View.VISIBLE
            qZViewHolder.rejectTv.visibility = View.VISIBLE
            qZViewHolder.line5.visibility = View.VISIBLE
            qZViewHolder.rejectTv.text = getTextContent("驳回理由：", model.reason)
        } else {
            qZViewHolder.rejectLayout.visibility = View.GONE
            qZViewHolder.rejectTv.visibility = View.GONE
            qZViewHolder.line5.visibility = View.GONE
        }

        // Uses an exact string match, so any other customer type, or null, gets the 发票抬头 label
        // instead of 企业名称.
        val isEnterprise = model.customerType == "企业"

        if (isEnterprise) {
            qZViewHolder.companyNameTv.text = getTextContent("企业名称：", model.invoiceInfo?.name)

        } else {
            qZViewHolder.companyNameTv.text = getTextContent("发票抬头：", model.invoiceInfo?.name)
        }
        // Each tax and bank field is hidden when its value is null or empty. Its label-only text
        // is still written, but it never shows.
        setTextViewVisibility(qZViewHolder.taxPayerNumber, model.invoiceInfo?.taxpayerNum)
        qZViewHolder.taxPayerNumber.text = getTextContent("纳税人识别号：", model.invoiceInfo?.taxpayerNum)
        setTextViewVisibility(qZViewHolder.companyRegisterAddressTv, model.invoiceInfo?.regAddress)
        qZViewHolder.companyRegisterAddressTv.text = getTextContent("企业注册地址：", model.invoiceInfo?.regAddress)
        setTextViewVisibility(qZViewHolder.companyRegisterPhoneTv, model.invoiceInfo?.regPhone)
        qZViewHolder.companyRegisterPhoneTv.text = getTextContent("企业注册电话：", model.invoiceInfo?.regPhone)

        setTextViewVisibility(qZViewHolder.bankTv, model.invoiceInfo?.bankName)
        qZViewHolder.bankTv.text = getTextContent("开户银行：", model.invoiceInfo?.bankName)

        setTextViewVisibility(qZViewHolder.bankNumberTv, model.invoiceInfo?.bankNum)
        qZViewHolder.bankNumberTv.text = getTextContent("银行账号：", model.invoiceInfo?.bankNum)

        setTextViewVisibility(qZViewHolder.remarkTv, model.invoiceInfo?.remark)
        qZViewHolder.remarkTv.text = getTextContent("备注：", model.invoiceInfo?.remark)

        qZViewHolder.moneyTv.text = model.strSumPrice

        // The detail link shows only for status codes 3 and 5.
        if ("3" == model.statusCode || "5" == model.statusCode) {
            qZViewHolder.lookInvoiceDetailTv.visibility = View.VISIBLE
        } else {
            qZViewHolder.lookInvoiceDetailTv.visibility = View.GONE
        }

        val mailInfo = model.mailInfo
        // The mailing block shows only when the mail info and all three of its fields are
        // non-null. Empty strings still count as present here, unlike the setTextViewVisibility
        // checks above, which hide empty text.
        if (mailInfo == null || mailInfo.address == null || mailInfo.linkName == null || mailInfo.linkPhone == null) {
            qZViewHolder.addressLayout.visibility = View.GONE
            qZViewHolder.addressTv.visibility = View.GONE
            qZViewHolder.contactTv.visibility = View.GONE
            qZViewHolder.contactPhoneTv.visibility = View.GONE
            qZViewHolder.lineView.visibility = View.GONE
        } else {
            qZViewHolder.addressLayout.visibility = View.VISIBLE
            qZViewHolder.addressTv.visibility = View.VISIBLE
            qZViewHolder.contactTv.visibility = View.VISIBLE
            qZViewHolder.contactPhoneTv.visibility = View.VISIBLE
            qZViewHolder.lineView.visibility = View.VISIBLE
            qZViewHolder.addressTv.text = getTextContent("邮寄地址：", mailInfo.address)
            qZViewHolder.contactTv.text = getTextContent("联系人：", mailInfo.linkName)
            qZViewHolder.contactPhoneTv.text = getTextContent("联系电话：", mailInfo.linkPhone)
        }

        // The listener is replaced on every bind and captures this row's model. A reused row
        // therefore opens the invoiceDetail page of the "order" route with the current record's
        // invoiceNum as invoiceId.
        qZViewHolder.lookInvoiceDetailTv.setOnClickListener {
            val barRouterModel = BARouterModel("order")
            barRouterModel.setPage("invoiceDetail")
            barRouterModel.addParams("invoiceId", model.invoiceNum)
            BARouter.start(mContext, barRouterModel)
        }
    }

    /**
     * The holder is built from the already inflated convertView, so its lookups run against the
     * layout chosen for this position's view type.
     */
    override fun createViewHolder(position: Int, convertView: View, parent: ViewGroup, viewType: Int): Any {
        return ViewHolder(convertView)
    }

    /**
     * Six covers TYPE_0 through TYPE_5. The count must stay above the largest type value.
     */
    override fun getViewTypeCount(): Int {
        return 6
    }

    /**
     * Invoice type codes "2" and "4" give the special layouts, and codes "1" and "5" split by
     * enterprise or not. Status "4" picks the rejected variant. For example, type "2" with status
     * "4" gives TYPE_5. Type "1" with a non-enterprise customer and status "2" gives TYPE_1. Any
     * other invoice type code, or a null item, gives TYPE_0.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position]?.let {

            if ("4" == it.invoiceTypeCode || "2" == it.invoiceTypeCode) {
                if ("4" == it.statusCode) {
                    TYPE_5
                } else {
                    TYPE_2
                }
            } else if ("5" == it.invoiceTypeCode || "1" == it.invoiceTypeCode) {
                if ("企业" == it.customerType) {
                    if ("4" == it.statusCode) {
                        TYPE_3
                    } else {
                        TYPE_0
                    }
                } else {
                    if ("4" == it.statusCode) {
                        TYPE_4
                    } else {
                        TYPE_1
                    }
                }
            } else {
                TYPE_0
            }
        } ?: TYPE_0
    }

    /**
     * TYPE_0, and any value not listed, falls back to item_invoice_record. Types 1 to 5 each have
     * their own numbered layout.
     */
    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        return when (viewType) {
            TYPE_1 -> {
                R.layout.item_invoice_record_1
            }
            TYPE_2 -> {
                R.layout.item_invoice_record_2
            }
            TYPE_3 -> {
                R.layout.item_invoice_record_3
            }
            TYPE_4 -> {
                R.layout.item_invoice_record_4
            }
            TYPE_5 -> {
                R.layout.item_invoice_record_5
            }
            else -> {
                R.layout.item_invoice_record
            }
        }
    }
}
