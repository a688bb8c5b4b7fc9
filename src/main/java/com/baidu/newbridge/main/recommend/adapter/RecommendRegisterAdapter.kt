/*
 * Binds each RecommendRegisterModel in a ranked list to one item view, showing the logo, name,
 * tags, legal person, capital, start date, a two-digit rank, a rank badge and a monitor toggle.
 * createViewHolder wraps the layout named by getViewLayoutId in a ViewHolder, and adapterView
 * fills it for each position. The monitor text view's tag holds the model currently bound to that
 * row. The asynchronous callbacks from the company detail page and from MonitorManger always
 * update the model, but they update the view only if it still shows that same model.
 */
package com.baidu.newbridge.main.recommend.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.newbridge.main.recommend.model.RecommendRegisterModel
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.newbridge.monitor.utils.MonitorManger
import com.baidu.newbridge.search.normal.view.tag.CompanyTagView
import com.baidu.newbridge.view.imageview.TextHeadImage
import com.baidu.xin.aiqicha.R

/**
 * 新注册推荐榜单
 */
class RecommendRegisterAdapter(context: Context?, list: List<RecommendRegisterModel?>?) : BridgeBaseAdapter<RecommendRegisterModel?>(context, list) {
    /**
     * 榜单类型，默认为 "1"
     */
    var recommendType: String = "1"

    /**
     * Any exception while binding stops the rest of this row's binding and is only printed, so the
     * row may keep values from an earlier item.
     */
    public override fun adapterView(holder: Any, i: Int, view: View, adapter: ViewGroup, type: Int) {
        try {
            val viewHolder = holder as ViewHolder
            val model = getItem(i) as RecommendRegisterModel
            // When the inherited isScreen flag is set, the logo is drawn from the logo word alone,
            // in a smaller text size.
            if (isScreen) {
                viewHolder.logoIv.setHeadTextSize(10)
                viewHolder.logoIv.showHeadImg(null, model.entLogoWord)
            } else {
                viewHolder.logoIv.showHeadImg(model.entLogo, model.entLogoWord)
            }
            viewHolder.nameTv.text = model.entName
            // Views are reused, so the tag view is reset before new labels are set, and this
            // avoids stale tags from a previous row.
            viewHolder.tagView.setMaxLines(2)
            viewHolder.tagView.reset()
            viewHolder.tagView.setEnabled(false)
            if (isScreen) {
                // INVISIBLE rather than GONE keeps the tag area's space in the layout.
                viewHolder.tagView.setVisibility(View.INVISIBLE)
            } else {
                viewHolder.tagView.setVisibility(View.VISIBLE)
                viewHolder.tagView.setData(model.newLabels)
            }
            viewHolder.text1.text = model.personTitle
            // The legal person is shown in blue only when a person id exists, and in dark text
            // otherwise.
            if (TextUtils.isEmpty(model.getPersonId())) {
                viewHolder.legalPersonTv.setTextColor(mContext.resources.getColor(R.color._FF1F1F1F))
            } else {
                viewHolder.legalPersonTv.setTextColor(mContext.resources.getColor(R.color.select_text_color_blue))
            }
            viewHolder.legalPersonTv.setText(model.getLegalPerson())
            viewHolder.moneyTv.text = model.regCapital
            viewHolder.timeTv.text = model.startDate
            // The rank is one-based and padded to two digits: position 0 shows "01", and position
            // 9 shows "10".
            if (i + 1 < 10) {
                viewHolder.sortTv.text = "0" + (i + 1)
            } else {
                viewHolder.sortTv.text = (i + 1).toString()
            }
            // A null state hides the toggle. A state of 0 means not monitored, and any other value
            // means monitored.
            val state: Int? = model.isMonitor()
            // The tag marks which model this recycled view currently shows, so callbacks can check
            // it by identity.
            viewHolder.monitorTv.tag = model
            if (state != null) {
                viewHolder.monitorTv.setVisibility(View.VISIBLE)
                if (state == 0) {
                    viewHolder.monitorTv.setSelected(false)
                    viewHolder.monitorTv.text = "+监控"
                } else {
                    viewHolder.monitorTv.setSelected(true)
                    viewHolder.monitorTv.text = "已监控"
                }
            } else {
                viewHolder.monitorTv.setVisibility(View.GONE)
            }
            // Only the first three positions get their own badge, and all later ranks share one.
            when (i) {
                0 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_1)
                1 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_2)
                2 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_3)
                else -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_4)
            }
            viewHolder.legalPersonTv.setOnClickListener {
                ModuleHandler.openBossDetail(mContext, model.getPersonId(), false,
                        true)
            }
            viewHolder.layout.setOnClickListener {
                // 从企业详情返回时同步监控状态
                ModuleHandler.openCompanyDetail(mContext, model.getPid()) { _, data ->
                    val monitorState = data.getBooleanExtra("INTENT_MONITOR_STATE", false)
                    // The model is updated even if the row has since been rebound to another item.
                    model.setMonitor(if (monitorState) 1 else 0)
                    // The view is updated only while it still displays this model.
                    if (viewHolder.monitorTv.tag === model) {
                        viewHolder.monitorTv.setSelected(monitorState)
                        viewHolder.monitorTv.setText(if (monitorState) "已监控" else "+监控")
                    }
                }
            }
            viewHolder.monitorTv.setOnClickListener {
                // A selected toggle ignores taps, so this path can only turn monitoring on, and
                // the value passed below is always true.
                if (viewHolder.monitorTv.isSelected()) {
                    return@setOnClickListener
                }
                val model1 = MonitorManger()
                // Type "1" sends enter code 17, and type "2" sends 10. Any other type leaves the
                // enter code unset.
                if ("1" == recommendType) {
                    model1.setEnter(17)
                } else if ("2" == recommendType) {
                    model1.setEnter(10)
                }
                model1.changeMonitorState(mContext, model.getPid(),
                        !viewHolder.monitorTv.isSelected()) { monitorState ->
                    if (viewHolder.monitorTv.tag === model) {
                        viewHolder.monitorTv.setSelected(monitorState)
                        viewHolder.monitorTv.setText(if (monitorState) "已监控" else "+监控")
                    }
                    // The model is updated after the view, whether or not the view was still bound
                    // to this model.
                    model.setMonitor(if (monitorState) 1 else 0)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each inflated row gets one ViewHolder, and adapterView receives it back as the holder.
     */
    public override fun createViewHolder(i: Int, view: View, adapter: ViewGroup, viewType: Int): Any {
        return ViewHolder(view)
    }

    /**
     * Every position and view type uses the same item layout.
     */
    public override fun getViewLayoutId(i: Int, type: Int): Int {
        return R.layout.item_recommend_register
    }

    /**
     * Looks up each child view once by id, so binding does not repeat findViewById calls.
     */
    inner class ViewHolder(view: View) {
        val image: ImageView
        val sortTv: TextView
        val nameTv: TextView
        val monitorTv: TextView
        val text1: TextView
        val legalPersonTv: TextView
        val moneyTv: TextView
        val timeTv: TextView
        val logoIv: TextHeadImage
        val tagView: CompanyTagView
        val layout: ConstraintLayout

        init {
            image = view.findViewById(R.id.image)
            sortTv = view.findViewById(R.id.sortTv)
            nameTv = view.findViewById(R.id.nameTv)
            monitorTv = view.findViewById(R.id.monitorTv)
            text1 = view.findViewById(R.id.text1)
            legalPersonTv = view.findViewById(R.id.legalPersonTv)
            moneyTv = view.findViewById(R.id.moneyTv)
            timeTv = view.findViewById(R.id.timeTv)
            logoIv = view.findViewById(R.id.logoIv)
            tagView = view.findViewById(R.id.tagView)
            layout = view.findViewById(R.id.layout)
        }
    }
}
