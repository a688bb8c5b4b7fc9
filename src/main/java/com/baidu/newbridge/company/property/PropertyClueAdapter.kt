/*
 * Binds each ClueItemModel to one clue row in a list: event time, status title, an optional
 * "key：name" line, an optional colored trend tag, an optional explanation block and a nested list
 * of clue content. On every bind the optional views are first hidden, then shown again only when
 * the model carries data for them, so a recycled row keeps nothing from the item it showed before.
 * The two public flags are read at bind and tap time, so they change rows bound after they are
 * set. Taps open either an in-app route or an H5 page and each records a UBC click event.
 */
package com.baidu.newbridge.company.property

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.crm.customui.recycle.RecycleBaseAdapter
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.company.property.model.ClueItemModel
import com.baidu.newbridge.company.property.model.ClueItemObjModel
import com.baidu.newbridge.utils.click.ClickUtils
import com.baidu.newbridge.utils.router.ServiceOpenAppRouter
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.xin.aiqicha.R

class PropertyClueAdapter(context: Context, list: List<ClueItemModel>) :
    RecycleBaseAdapter<ClueItemModel>(context, list) {
    /**
     * When false, the explanation block stays hidden even for items that have explain text.
     */
    var isShowJieDd = true
    /**
     * Chooses the tracking name logged on a name tap: "company_name" when true, "person_name" when
     * false.
     */
    var isCompany = true
    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        return R.layout.item_proterty_clue
    }

    override fun adapterView(holder: Any?, position: Int, view: View, parent: ViewGroup?, viewType: Int) {
        val itemModel = getItem(position) as ClueItemModel
        val viewHolder = holder as ViewHolder
        // Reset every optional view to hidden before binding, because the holder may still show
        // views from a previous item.
        viewHolder.arrowIv.setVisibility(View.GONE)
        viewHolder.investTv.setVisibility(View.GONE)
        viewHolder.tagTv.setVisibility(View.GONE)
        viewHolder.desLayout.setVisibility(View.GONE)
        // Only the first row gets 14dp of top padding; other rows set it back to zero in case this
        // holder was the first row earlier.
        if (position == 0) {
            viewHolder.itemLayout.setPadding(0, ScreenUtil.dip2px(14f), 0, 0)
        } else {
            viewHolder.itemLayout.setPadding(0, 0, 0, 0)
        }
        viewHolder.timeTv.text = itemModel.eventtime
        viewHolder.titleTv.text = itemModel.status
        val obj = itemModel.obj
        if (obj != null) {
            viewHolder.investTv.visibility = View.VISIBLE
            val sb = SpannableStringBuilder()
            // A null or empty key is skipped, so the line then starts with the colon, for example
            // key null and name "X" gives "：X".
            appendStr(sb, obj.key)
            sb.append("：")
            val content = obj.content
            if (content != null) {
                val investName = content.name
                // The name is colored blue only when it has a link, marking it as tappable;
                // without a content object the value reads "-".
                if (!TextUtils.isEmpty(content.link)) {
                    appendStr(sb, SpanStringUtils.getString(investName, "#1C5BFF"))
                } else {
                    appendStr(sb, investName)
                }
            } else {
                sb.append("-")
            }

            viewHolder.investTv.text = sb
        } else {
            viewHolder.investTv.visibility = View.GONE
        }
        viewHolder.investTv.setOnClickListener {
            // The link is read from the model at tap time, and the click is logged after the
            // router is started.
            ServiceOpenAppRouter().start(mContext, itemModel.obj?.content?.link, false)
            UBCTrackUtils.traceClick(mContext, if (isCompany) "company_name" else "person_name")
        }
        if (TextUtils.isEmpty(itemModel.trend)) {
            viewHolder.tagTv.visibility = View.GONE
        } else {
            viewHolder.tagTv.visibility = View.VISIBLE
            viewHolder.tagTv.text = itemModel.trend
            viewHolder.tagTv.setTextColor(Color.parseColor(itemModel.color))
            val tagBg =
                mContext.resources.getDrawable(R.drawable.bg_company_tag).mutate() as GradientDrawable
            tagBg.setColor(Color.parseColor(itemModel.color))
            viewHolder.tagTv.background = tagBg
            // Alpha 23 out of 255 leaves the background a faint tint of the same color as the
            // text.
            viewHolder.tagTv.background.alpha = 23
        }
        if (TextUtils.isEmpty(itemModel.explain) || !isShowJieDd) {
            viewHolder.desLayout.visibility = View.GONE
        } else {
            viewHolder.desLayout.visibility = View.VISIBLE
            viewHolder.clueDesTv.text = itemModel.explain
        }
        // The arrow shows only when a detail URL exists, matching when a content tap opens a page.
        if (TextUtils.isEmpty(itemModel.detailUrl)) {
            viewHolder.arrowIv.visibility = View.GONE
        } else {
            viewHolder.arrowIv.visibility = View.VISIBLE
        }
        viewHolder.contentLayout.setOnClickListener {
            // The listener is set on every row, so taps on rows without a detail URL are ignored
            // here.
            if (TextUtils.isEmpty(itemModel.detailUrl)) {
                return@setOnClickListener
            }
            ClickUtils.openH5(mContext, itemModel.detailUrl, "")
            UBCTrackUtils.traceClick(mContext, "list")
        }
        setContentData(viewHolder.contentLayout, itemModel.content)
    }

    /**
     * Appends only non-empty text, so missing parts leave no placeholder.
     */
    private fun appendStr(builder: SpannableStringBuilder, str: CharSequence?) {
        if (str == null || TextUtils.isEmpty(str)) {
            return
        }
        builder.append(str)
    }

    override fun createViewHolder(position: Int, convertView: View, parent: ViewGroup?, viewType: Int): Any {
        return ViewHolder(convertView)
    }

    /**
     * An empty list clears the layout's child views so a recycled row shows no old entries;
     * otherwise the list goes to ClueContentLayout.setData.
     */
    private fun setContentData(contentLayout: ClueContentLayout, content: List<ClueItemObjModel>?) {
        if (ListUtil.isEmpty(content)) {
            contentLayout.removeAllViews()
        } else {
            contentLayout.setData(content!!)
        }
    }

    /**
     * Looks up each view by id once when the holder is created, so adapterView only binds data.
     */
    inner class ViewHolder(convertView: View) {
        val itemLayout: View
        val timeTv: TextView
        val titleTv: TextView
        val tagTv: TextView
        val investTv: TextView
        val clueDesTv: TextView

        //中间的线索内容
        val contentLayout: ClueContentLayout
        val arrowIv: ImageView
        val desLayout: ConstraintLayout

        init {
            itemLayout = convertView.findViewById(R.id.item_layout)
            timeTv = convertView.findViewById(R.id.timeTv)
            titleTv = convertView.findViewById(R.id.titleTv)
            tagTv = convertView.findViewById(R.id.tagTv)
            investTv = convertView.findViewById(R.id.investTv)
            clueDesTv = convertView.findViewById(R.id.clueDesTv)
            contentLayout = convertView.findViewById(R.id.contentLayout)
            arrowIv = convertView.findViewById(R.id.arrowIv)
            desLayout = convertView.findViewById(R.id.desLayout)
        }
    }
}
