/*
 * Binds each recommended row as a title, a "more" button and a nested horizontal list of that
 * row's items, fed by a per-holder ExpertVideoRecommendSubAdapter. A more-button click stamps the
 * row's tab onto the item view and then calls moreClickListener, so whoever sets that listener
 * reads the tab from the view's tag. Each holder keeps its layout manager, spacing and sub adapter
 * across rebinds.
 */
package com.baidu.newbridge.expert.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.crm.customui.recycle.RecycleBaseAdapter
import com.baidu.crm.splash.R
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.expert.model.ExpertRoomItemModel
import com.baidu.newbridge.view.RightSpacesItemDecoration

class ExpertVideoRecommendAdapter(context: Context?, dataList: MutableList<ExpertRoomItemModel>?) :
    RecycleBaseAdapter<ExpertRoomItemModel>(context, dataList) {
    /**
     * Optional; while null, more-button clicks still set the tag but do nothing else.
     */
    var moreClickListener: View.OnClickListener? = null

    override fun createViewHolder(position: Int, view: View?, parent: ViewGroup?, viewType: Int): Any {
        return ViewHolder(view)
    }

    override fun adapterView(viewHolder: Any?, position: Int, view: View?, parent: ViewGroup?, viewType: Int) {
        try {
            val holder = viewHolder as ViewHolder
            val model = getItem(position)

            if (model != null) {
                // Only the first row gets the bottom-label background; every later row uses the
                // selector.
                if (position == 0) {
                    holder.layout.setBackgroundResource(R.drawable.bg_lable_item_bottom)
                } else {
                    holder.layout.setBackgroundResource(R.drawable.selector_lable_item)
                }
                holder.titleTv.text = model.getSubTab()
                // A holder builds its sub adapter on first bind; later binds swap the new row's
                // list into the same adapter.
                if (holder.adapter == null) {
                    val adapter = ExpertVideoRecommendSubAdapter(mContext, model.getList())
                    holder.horizontalView.adapter = adapter
                    holder.adapter = adapter
                } else {
                    holder.adapter?.setDataList(model.getList())
                    holder.adapter?.notifyDataSetChanged()
                    // Resets the horizontal offset so a reused row does not open scrolled to where
                    // the previous row left it.
                    holder.horizontalView.scrollToPosition(0)
                }
                // The item view carries the tab so the listener knows which tab to open
                holder.moreTv.setOnClickListener {
                    view?.tag = model.getTab()
                    moreClickListener?.onClick(view)
                }
                holder.adapter?.setItemClick { }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        return com.baidu.xin.aiqicha.R.layout.item_expert_room_recomment
    }

    inner class ViewHolder(view: View?) {
        val layout: ConstraintLayout
        var adapter: ExpertVideoRecommendSubAdapter? = null
        val titleTv: TextView
        val moreTv: TextView
        val horizontalView: RecyclerView

        init {
            // Each lookup is cast without a null check, so the layout must contain all four ids
            // with these view types.
            layout = view?.findViewById<View>(com.baidu.xin.aiqicha.R.id.view_layout) as ConstraintLayout
            titleTv = view?.findViewById<View>(com.baidu.crm.te.scan.R.id.title_tv) as TextView
            moreTv = view?.findViewById<View>(com.baidu.xin.aiqicha.R.id.more_tv) as TextView
            horizontalView = view?.findViewById<View>(com.baidu.xin.aiqicha.R.id.view_layout_view) as RecyclerView
            val layoutManage = LinearLayoutManager(mContext)
            layoutManage.orientation = LinearLayoutManager.HORIZONTAL
            horizontalView.layoutManager = layoutManage
            horizontalView.isNestedScrollingEnabled = false
            // Added here, once per holder, so rebinding does not stack extra spacing.
            horizontalView.addItemDecoration(
                RightSpacesItemDecoration(
                    ScreenUtil.dip2px(11f)
                )
            )
        }
    }
}
