/*
 * Binds a ranked list of RecommendFinanceModel records into item_finance rows, following the same
 * holder pattern as the company adapter. For each position, adapterView fills the row with the
 * entity logo or logo word, the entity name, the series, the investors, the amount and the funding
 * date. It also sets a two-digit rank number and a badge for the first three places. Tapping a row
 * opens the company detail for the record's pid.
 */
package com.baidu.newbridge.main.recommend.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.newbridge.main.recommend.model.RecommendFinanceModel
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.newbridge.view.imageview.TextHeadImage
import com.baidu.xin.aiqicha.R

class RecommendFinanceAdapter(context: Context?, list: MutableList<RecommendFinanceModel>?) : BridgeBaseAdapter<RecommendFinanceModel>(context, list) {
    override fun adapterView(viewHolder: Any, position: Int, view: View, parent: ViewGroup, viewType: Int) {
        // Binding errors, including a failed cast of the holder or item, are printed and dropped,
        // so the row keeps whatever was set before the failure.
        try {
            viewHolder as ViewHolder
            val item = getItem(position) as RecommendFinanceModel
            // When the inherited isScreen flag is set, no entLogo URL is used, only entLogoWord,
            // and the head text size is set to 10.
            if (isScreen) {
                viewHolder.logoIv.setHeadTextSize(10)
                viewHolder.logoIv.showHeadImg(null, item.entLogoWord)
            } else {
                viewHolder.logoIv.showHeadImg(item.entLogo, item.entLogoWord)
            }
            viewHolder.nameTv.text = item.entName
            // The series, investors, amount and date strings are shown exactly as the model holds
            // them, with no formatting here.
            viewHolder.financeTv.text = item.series
            viewHolder.organTv.text = item.investorAll
            viewHolder.moneyTv.text = item.financeAmount
            viewHolder.timeTv.text = item.fundingDate
            // The rank is 1-based and padded to two digits below 10. For example, position 0 gives
            // loc 1 and shows "01", position 9 gives loc 10 and shows "10", and position 120 shows
            // "121".
            val loc = position + 1
            if (loc < 10) {
                viewHolder.sortTv.text = "0$loc"
            } else {
                viewHolder.sortTv.text = "$loc"
            }
            // Positions 0 to 2 get separate badge drawables. From position 3 onward, every row
            // gets icon_recommend_4.
            when (position) {
                0 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_1)
                1 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_2)
                2 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_3)
                else -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_4)
            }
            viewHolder.layout.setOnClickListener { ModuleHandler.openCompanyDetail(mContext, item.pid) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createViewHolder(position: Int, convertView: View, parentView: ViewGroup, type: Int): Any? {
        return ViewHolder(convertView)
    }

    override fun getViewLayoutId(position: Int, type: Int): Int {
        return R.layout.item_finance
    }

    /**
     * Holds the row's child views, each looked up once when the holder is created.
     */
    inner class ViewHolder(view: View) {
        val image: ImageView
        val sortTv: TextView
        val nameTv: TextView
        val financeTv: TextView
        val organTv: TextView
        val moneyTv: TextView
        val timeTv: TextView
        val logoIv: TextHeadImage
        val layout: ConstraintLayout

        init {
            layout = view.findViewById(R.id.layout)
            logoIv = view.findViewById(R.id.logoIv)
            nameTv = view.findViewById(R.id.nameTv)
            financeTv = view.findViewById(R.id.financeTv)
            organTv = view.findViewById(R.id.organTv)
            moneyTv = view.findViewById(R.id.moneyTv)
            timeTv = view.findViewById(R.id.timeTv)
            sortTv = view.findViewById(R.id.sortTv)
            image = view.findViewById(R.id.image)
        }
    }
}
