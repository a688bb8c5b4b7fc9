/*
 * Binds a ranked list of CompanyHotListItemModel entries into rows built from
 * item_recommend_person. getViewLayoutId names the row layout, createViewHolder wraps the row view
 * in a ViewHolder that keeps its child views, and adapterView fills those views for each position.
 * Each row shows a logo or logo word, the name, an optional tag image, a 1-based rank number and a
 * rank badge. Tapping a row opens the company detail for the item's pid.
 */
package com.baidu.newbridge.main.recommend.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.newbridge.search.hotlist.model.CompanyHotListItemModel
import com.baidu.newbridge.view.imageview.TextHeadImage
import com.baidu.xin.aiqicha.R

class RecommendCompanyAdapter(context: Context?, list: MutableList<CompanyHotListItemModel>) : BridgeBaseAdapter<CompanyHotListItemModel>(context, list) {
    var type: String = "0"
    @SuppressLint("SetTextI18n")
    override fun adapterView(viewHolder: Any, position: Int, view: View, parent: ViewGroup, viewType: Int) {
        // Any exception while binding is printed and swallowed, so a failing row keeps whatever
        // was set before the failure instead of crashing the list.
        try {
            // This cast smart-casts viewHolder for the rest of the block. It throws if the holder
            // is not this adapter's ViewHolder, and the catch below handles that.
            viewHolder as ViewHolder
            val item = getItem(position) as CompanyHotListItemModel
            // When the inherited isScreen flag is set, no logo URL is passed, only logoWord, and
            // the head text size is set to 10.
            if (isScreen) {
                viewHolder.logoIv.setHeadTextSize(10)
                viewHolder.logoIv.showHeadImg(null, item.logoWord)
            } else {
                viewHolder.logoIv.showHeadImg(item.logo, item.logoWord)
            }
            viewHolder.nameTv.text = item.name
            setLabel(viewHolder.tagIv, item.tag)
            // The rank is 1-based, so position 0 shows "1" and position 9 shows "10".
            viewHolder.sortTv.text = "${position + 1}"
            // Only positions 0, 1 and 2 get their own badge drawables. Every later position shares
            // the fourth drawable.
            when (position) {
                0 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_person_1)
                1 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_person_2)
                2 -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_person_3)
                else -> viewHolder.image.setBackgroundResource(R.drawable.icon_recommend_person_4)
            }
            // Each bind sets a new listener that captures this item, so a recycled row opens the
            // company it currently shows.
            viewHolder.layout.setOnClickListener { ModuleHandler.openCompanyDetail(mContext, item.pid) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createViewHolder(position: Int, convertView: View, parentView: ViewGroup, type: Int): Any? {
        return ViewHolder(convertView)
    }

    override fun getViewLayoutId(position: Int, type: Int): Int {
        return R.layout.item_recommend_person
    }

    /**
     * Looks up each child view once per row view, so adapterView can reuse the fields without
     * searching the view tree again.
     */
    inner class ViewHolder(view: View) {
        val image: ImageView
        val sortTv: TextView
        val nameTv: TextView
        val logoIv: TextHeadImage
        val tagIv: CornerImageView
        val layout: ConstraintLayout

        init {
            layout = view.findViewById(R.id.layout)
            logoIv = view.findViewById(R.id.logoIv)
            nameTv = view.findViewById(R.id.nameTv)
            tagIv = view.findViewById(R.id.tagIv)
            sortTv = view.findViewById(R.id.sortTv)
            image = view.findViewById(R.id.image)
        }
    }

    /**
     * A null or empty label hides the tag with GONE, so it takes no space. Any other label loads
     * an image whose file name is the label plus ".png".
     */
    private fun setLabel(tagIv: CornerImageView, label: String?) {
        if (!TextUtils.isEmpty(label)) {
            tagIv.setImageURI("https://cdn.example/app/tabs/$label.png")
            tagIv.visibility = View.VISIBLE
        } else {
            tagIv.visibility = View.GONE
        }
    }

}
