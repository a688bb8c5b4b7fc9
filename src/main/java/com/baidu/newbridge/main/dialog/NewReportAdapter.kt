/*
 * Lists report names as tappable rows and keeps a single selection in each model's isSelect flag.
 * The base adapter inflates item_news_report_layout, gets a ViewHolder from createViewHolder and
 * binds it in adapterView. A tap clears all flags, marks the tapped model and redraws the list,
 * then forwards the tap to onClickListener and, inside MainFastActivity, logs a click.
 */
package com.baidu.newbridge.main.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.newbridge.fast.MainFastActivity
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.xin.aiqicha.R

class NewReportAdapter(context: Context?, list: List<NewReportModel>?) : BridgeBaseAdapter<NewReportModel>(context, list) {
    /**
     * Set from the constructor argument in init, and checked at tap time to decide whether a
     * tracking event is sent.
     */
    var context: Context? = null
    var onClickListener: View.OnClickListener? = null
        get() = field
        set(onClickListener) {
            field = onClickListener
        }

    override fun createViewHolder(position: Int, view: View?, parent: ViewGroup?, viewType: Int): Any? {
        // The view must be non-null here, or this throws.
        return ViewHolder(view!!)
    }

    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        return R.layout.item_news_report_layout
    }

    override fun adapterView(`object`: Any?, position: Int, view: View?, parent: ViewGroup?, viewType: Int) {
        if (`object` is ViewHolder) {
            val model = getItem(position) as NewReportModel
            val viewHolder: ViewHolder = `object`
            viewHolder.nameTv.setText(model.name)
            // The row's selected styling follows the model flag, so it survives redraws.
            viewHolder.nameTv.setSelected(model.isSelect)
            viewHolder.nameTv.setOnClickListener {
                // Only the clicked report stays selected
                mData.forEach { item -> item.isSelect = false }
                model.isSelect = true
                // A full redraw is needed so the previously selected row drops its selected state
                // too.
                notifyDataSetChanged()
                // Receives the name TextView, not the row root; if no listener is set, a tap only
                // changes the selection.
                onClickListener?.onClick((`object` as ViewHolder).nameTv)
                val context = this.context
                if (context is MainFastActivity) {
                    UBCTrackUtils.traceClick(context, "home", "home_selected_report_item")
                }
            }
        }
    }

    inner class ViewHolder(view: View) {
        val nameTv: TextView = view.findViewById<View>(com.baidu.swan.arch.R.id.name) as TextView
    }

    init {
        this.context = context
    }
}
