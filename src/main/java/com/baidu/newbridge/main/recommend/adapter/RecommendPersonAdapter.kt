/*
 * Binds person hot-list models into rows of a ranked list. Each row shows an avatar or its text
 * fallback, the name, an optional tag image, a 1-based rank and a rank background, and opens the
 * person's detail page on tap. BridgeBaseAdapter drives the flow: createViewHolder wraps the row
 * view in a ViewHolder, and adapterView then fills that holder for the item at the given position.
 * setLabel shows or hides the tag view.
 */
package com.baidu.newbridge.main.recommend.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.baidu.crm.customui.imageview.CornerImageView
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.newbridge.search.hotlist.model.PersonHotListItemModel
import com.baidu.newbridge.view.imageview.TextHeadImage
import com.baidu.xin.aiqicha.R

/**
 * 推荐人物
 */
class RecommendPersonAdapter(context: Context?, list: MutableList<PersonHotListItemModel>) :
    BridgeBaseAdapter<PersonHotListItemModel>(context, list) {

    override fun getViewLayoutId(position: Int, viewType: Int) = R.layout.item_recommend_person
    override fun adapterView(
        viewHolder: Any,
        position: Int,
        convertView: View,
        parent: ViewGroup,
        viewType: Int
    ) {
        // Any exception while casting or binding is caught and printed, so a bad item can leave
        // the row partly filled instead of crashing the list.
        try {
            val holder = viewHolder as ViewHolder
            val model = getItem(position) as PersonHotListItemModel
            // When isScreen is true, the logo URL is ignored and only logoWord is drawn, at text
            // size 10.
            if (isScreen) {
                holder.logoIv.setHeadTextSize(10)
                holder.logoIv.showHeadImg(null, model.logoWord)
            } else {
                holder.logoIv.showHeadImg(model.logo, model.logoWord)
            }
            holder.nameTv.text = model.personName
            setLabel(holder.tagIv, model.tag)
            // The rank is 1-based, so position 0 shows "1".
            holder.sortTv.text = (position + 1).toString()
            // Positions 0 to 2 each get their own background, and every later position, such as 3
            // or 10, shares icon_recommend_person_4.
            when (position) {
                0 -> {
                    holder.image.setBackgroundResource(R.drawable.icon_recommend_person_1)
                }
                1 -> {
                    holder.image.setBackgroundResource(R.drawable.icon_recommend_person_2)
                }
                2 -> {
                    holder.image.setBackgroundResource(R.drawable.icon_recommend_person_3)
                }
                else -> {
                    holder.image.setBackgroundResource(R.drawable.icon_recommend_person_4)
                }
            }
            // The listener is set again on each bind, so a recycled view opens the current model's
            // personId.
            convertView.setOnClickListener {
                ModuleHandler.openBossDetail(mContext, model.personId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createViewHolder(
        position: Int,
        convertView: View,
        parent: ViewGroup,
        viewType: Int
    ): Any = ViewHolder(convertView)

    /**
     * The tag value becomes a file name with ".png" under a fixed base address. An empty or null
     * tag hides the view with GONE, so it takes no space.
     */
    private fun setLabel(iv: CornerImageView, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            iv.setImageURI("https://cdn.example/app/tabs/" + url + ".png")
            iv.visibility = View.VISIBLE
        } else {
            iv.visibility = View.GONE
        }
    }

    /**
     * Looks up the five child views once per row view, so rebinding a recycled row reuses them
     * without calling findViewById again.
     */
    inner class ViewHolder(convertView: View) {
        val image: ImageView = convertView.findViewById(R.id.image) as ImageView
        val sortTv: TextView = convertView.findViewById(R.id.sortTv) as TextView
        val nameTv: TextView = convertView.findViewById(R.id.nameTv) as TextView
        val tagIv: CornerImageView = convertView.findViewById(R.id.tagIv) as CornerImageView
        val logoIv: TextHeadImage = convertView.findViewById(R.id.logoIv) as TextHeadImage
    }

}
