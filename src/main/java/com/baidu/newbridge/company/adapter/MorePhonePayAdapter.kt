/*
 * Shows a company's phone numbers as list rows, with the last position always given a footer
 * layout that has no bound data. Each phone row masks any starred part of the number with an
 * inline image and shows a mobile or landline icon, an optional source line and an optional
 * same-phone-company count. Taps go through small nested listener classes into companion
 * functions. Tapping the number dials only from the first row, the hide button opens a hide
 * dialog, and the count area forwards to the externally set clickListener. Both pid and
 * clickListener are read when a click happens, not when a row is bound.
 */
package com.baidu.newbridge.company.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.utils.NumberUtils
import com.baidu.crm.utils.function.CallUtils
import com.baidu.newbridge.company.dialog.EmailOrPhoneHideDialog
import com.baidu.newbridge.company.model.CompanyInfoModel
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.xin.aiqicha.R

class MorePhonePayAdapter(
    context: Context,
    list: MutableList<CompanyInfoModel.PhoneInfoItem>
) : BridgeBaseAdapter<CompanyInfoModel.PhoneInfoItem>(context, list) {

    /**
     * Set by the owner to receive taps on any row's same-phone-company area; while null, those
     * taps do nothing.
     */
    var clickListener: View.OnClickListener? = null

    /**
     * 企业id
     */
    var pid: String? = null

    override fun getItemViewType(position: Int): Int {
        // The last position always gets the footer type, so the final list item is never drawn as
        // a phone row; with 3 items, positions 0 and 1 are phone rows and 2 is the footer.
        return if (position == mData.size - 1) {
            TYPE_1
        } else {
            TYPE_0
        }
    }

    /**
     * Must stay equal to the number of distinct values getItemViewType can return, so view
     * recycling keeps the two layouts apart.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        return if (viewType == TYPE_1) {
            R.layout.item_more_phone_foot
        } else R.layout.item_more_phone
    }

    override fun createViewHolder(
        position: Int,
        view: View,
        parent: ViewGroup?,
        viewType: Int
    ): Any {
        return if (viewType == TYPE_1) {
            ViewHolder1(view)
        } else ViewHolder0(view)

    }

    override fun adapterView(
        viewHolder: Any?,
        position: Int,
        convertView: View,
        parent: ViewGroup?,
        viewType: Int
    ) {
        if (viewType == TYPE_0) {
            val holder0 = viewHolder as ViewHolder0
            val item = getItem(position) as CompanyInfoModel.PhoneInfoItem

            val phone = item.phone

            if (phone.contains("*")) {
                // Everything from the first '*' to the last '*' is replaced by one image span,
                // including any plain characters between them; e.g. "138****5678" becomes "138" +
                // image + "5678".
                val firstIndex = phone.indexOf("*")
                val lastIndex = phone.lastIndexOf("*")

                val spannableString = SpannableStringBuilder()

                val first = phone.substring(0, firstIndex)
                spannableString.append(first)
                spannableString.append(
                    SpanStringUtils.getImg(mContext, R.drawable.icon_zhe_zhao)
                )
                // Skips the tail when the number ends with '*', as nothing follows the mask.
                if (lastIndex + 1 < phone.length) {
                    val last = phone.substring((lastIndex + 1), phone.length)
                    spannableString.append(last)
                }
                holder0.phoneTv.text = spannableString
            } else {
                holder0.phoneTv.text = phone
            }

            // The hide button appears only on the first row, and only when that item's hideButton
            // flag is 1.
            if (item.hideButton == 1 && position == 0) {
                holder0.hideTv.visibility = View.VISIBLE
            } else {
                holder0.hideTv.visibility = View.GONE
            }

            if (1 == item.isMobile) {
                holder0.image.setImageResource(R.drawable.company_mobile_phone)
            } else {
                holder0.image.setImageResource(R.drawable.company_phone)
            }

            // The count block shows only when more than one company shares the number; the text is
            // built by NumberUtils.getMaxNumStr with 99 as its limit argument.
            if (item.phoneCompCount > 1) {
                holder0.sameLayout.visibility = View.VISIBLE
                val count = NumberUtils.getMaxNumStr(item.phoneCompCount, 99)
                holder0.sameTv.text = "同电话企业 $count"
            } else {
                holder0.sameLayout.visibility = View.GONE
            }

            if (TextUtils.isEmpty(item.desc)) {
                holder0.fromTv.visibility = View.GONE
            } else {
                holder0.fromTv.visibility = View.VISIBLE
                holder0.fromTv.text = item.desc
            }

            // Listeners are rebuilt on every bind because row views are recycled; each new
            // listener captures this row's position, phone and item, so a reused view never acts
            // on an earlier row's data.
            holder0.sameLayout.setOnClickListener(SameLayoutClickListener(this))

            holder0.phoneTv.setOnClickListener(
                MorePhonePayClickListener(position, this, phone)
            )

            holder0.hideTv.setOnClickListener(
                PhonePayClickListener(
                    this, item
                )
            )
        }
    }

    private class SameLayoutClickListener(adapter: MorePhonePayAdapter) : View.OnClickListener {

        private val adapter = adapter

        override fun onClick(v: View) {
            forwardClick(adapter, v)
        }
    }

    private class PhonePayClickListener(adapter: MorePhonePayAdapter, item: CompanyInfoModel.PhoneInfoItem) :
        View.OnClickListener {

        private val adapter = adapter
        private val item = item

        override fun onClick(v: View) {
            showHideDialog(adapter, item, v)
        }

    }

    /**
     * The captured phone is the raw item value, so a masked number is passed on with its asterisks
     * still in it.
     */
    private class MorePhonePayClickListener(
        position: Int,
        adapter: MorePhonePayAdapter,
        phone: String
    ) : View.OnClickListener {

        private val position = position
        private val adapter = adapter
        private val phone = phone

        override fun onClick(v: View) {
            callPhone(position, adapter, phone, v)
        }
    }


    inner class ViewHolder0(view: View) {
        val image: ImageView = view.findViewById(R.id.image)
        val phoneTv: TextView = view.findViewById(R.id.phoneTv)
        val hideTv: TextView = view.findViewById(R.id.hide)
        val fromTv: TextView = view.findViewById(R.id.from_Tv)
        val sameTv: TextView = view.findViewById(R.id.same_phone_company_tv)
        val sameLayout: LinearLayout = view.findViewById(R.id.sameLayout)
    }

    /**
     * The footer row has no views to bind, and adapterView does nothing for TYPE_1.
     */
    inner class ViewHolder1(view: View) {

    }

    companion object {
        const val TYPE_0 = 0
        const val TYPE_1 = 1

        // Only the first number in the list can be dialed directly
        private fun callPhone(
            position: Int,
            adapter: MorePhonePayAdapter,
            phone: String,
            v: View
        ) {
            // Taps on any later row are silently ignored.
            if (position == 0) {
                CallUtils.call(adapter.mContext, phone)
            }
        }

        private fun showHideDialog(
            adapter: MorePhonePayAdapter,
            item: CompanyInfoModel.PhoneInfoItem,
            v: View
        ) {
            // The adapter's pid is read at click time and may still be null if the owner never set
            // it; the item's unmasked-or-masked phone value is passed unchanged.
            EmailOrPhoneHideDialog().show(
                adapter.mContext,
                adapter.pid,
                item.phone,
                "TYPE_HIDE_PHONE"
            )
        }

        private fun forwardClick(adapter: MorePhonePayAdapter, v: View) {
            // The listener is looked up on each click, so one set after binding still takes
            // effect.
            adapter.clickListener?.onClick(v)
        }
    }
}
