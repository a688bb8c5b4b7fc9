/*
 * Binds each BossDynamicItemModel in the list to an item_boss_dynamic row, showing the change
 * date, a type line and an expandable content block. The type line is rebuilt on every bind from
 * the HTML fragments parsed out of dataType: plain text, clickable "em" names that open company
 * details, then a risk-level icon. Row position sets the padding and whether the dashed top line
 * shows, so rows read as one continuous timeline. Clicking the content opens the item's wiseUrl in
 * an H5 page. Expanding or collapsing the content flips the model's isOpen flag and redraws the
 * whole list.
 */
package com.baidu.newbridge.boss.dynamic.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.boss.dynamic.model.BossDynamicItemModel
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.newbridge.monitor.view.DynamicContentView
import com.baidu.newbridge.monitor.view.listener.OnOpenMoreClickListener
import com.baidu.newbridge.net.BridgeGatewayApi
import com.baidu.newbridge.utils.click.ClickUtils
import com.baidu.newbridge.utils.html.HTMLData
import com.baidu.newbridge.utils.html.HTMLParserUtils
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.newbridge.view.line.VerticalDashedLine
import com.baidu.xin.aiqicha.R

class BossDynamicAdapter(context: Context, list: List<BossDynamicItemModel>) :
    BridgeBaseAdapter<BossDynamicItemModel>(
        context, list
    ) {

    /**
     * The holder built here is handed back as the untyped holder in adapterView, which casts it to
     * ViewHolder.
     */
    override fun createViewHolder(
        position: Int,
        convertView: View,
        parent: ViewGroup?,
        viewType: Int
    ): Any {
        return ViewHolder(convertView)
    }

    override fun adapterView(
        holder: Any,
        position: Int,
        convertView: View,
        parent: ViewGroup?,
        viewType: Int
    ) {
        holder as ViewHolder
        // The first row never shows the dashed top line and gets a 2dp top inset. A one-item list
        // also needs the 13dp bottom inset, since its only row is also the last.
        if (position == 0) {
            if (mData.size == 1) {
                holder.rootLayout.setPadding(
                    0,
                    ScreenUtil.dip2px(2f),
                    0,
                    ScreenUtil.dip2px(13f)
                )
            } else {
                holder.rootLayout.setPadding(0, ScreenUtil.dip2px(2f), 0, 0)
            }
            holder.topLine.visibility = View.GONE
        } else if (position == mData.size - 1) {
            holder.rootLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(13f))
            holder.topLine.visibility = View.VISIBLE
        } else {
            holder.rootLayout.setPadding(0, 0, 0, 0)
            holder.topLine.visibility = View.VISIBLE
        }
        holder.typeTv.visibility = View.GONE
        // LinkMovementMethod is required for the click spans added below to receive taps.
        holder.typeTv.movementMethod = LinkMovementMethod.getInstance()

        val monitorModel: BossDynamicItemModel? = getItem(position) as? BossDynamicItemModel
        monitorModel?.let {
            holder.timeTv.text = it.changeDate
            // An empty parse result leaves the type line hidden.
            val htmlDataList: List<HTMLData> = HTMLParserUtils.parser(it.dataType)
            val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
            if (!ListUtil.isEmpty(htmlDataList)) {
                holder.typeTv.visibility = View.VISIBLE
                for (htmlData in htmlDataList) {
                    // Fragments with no node name become plain dark text. Any node other than "em"
                    // is dropped.
                    if (TextUtils.isEmpty(htmlData.node)) {
                        spannableStringBuilder.append(
                            SpanStringUtils.getString(
                                htmlData.text,
                                "#000311"
                            )
                        )
                    } else if ("em" == htmlData.node) {
                        // The click span captures this fragment, so each name opens the company
                        // for its own pid.
                        spannableStringBuilder.append(
                            SpanStringUtils.getClickSpan(
                                htmlData.text,
                                "#1C5BFF"
                            ) {
                                openCompanyDetail(htmlData)
                            }
                        )
                    }
                }
                // The space separates the text from the risk icon. If riskLevel matches none of
                // the four strings below, no icon is added.
                spannableStringBuilder.append(" ")
                if ("提示" == it.riskLevel) {
                    spannableStringBuilder.append(
                        SpanStringUtils.getImg(
                            mContext,
                            R.drawable.icon_label_ti_shi,
                            38
                        )
                    )
                } else if ("警示" == it.riskLevel) {
                    spannableStringBuilder.append(
                        SpanStringUtils.getImg(
                            mContext,
                            R.drawable.icon_label_jing_shi,
                            38
                        )
                    )
                } else if ("高风险" == it.riskLevel) {
                    spannableStringBuilder.append(
                        SpanStringUtils.getImg(
                            mContext,
                            R.drawable.icon_label_gao_feng_xian,
                            38
                        )
                    )
                } else if ("利好" == it.riskLevel) {
                    spannableStringBuilder.append(
                        SpanStringUtils.getImg(
                            mContext,
                            R.drawable.icon_label_li_hao,
                            38
                        )
                    )
                }
                holder.typeTv.text = spannableStringBuilder
            } else {
                holder.typeTv.visibility = View.GONE
            }

            val contentData = it.contentData
            contentData.spanType = 3
            // The listener is replaced on every bind, so it always refers to the model now shown
            // in this row.
            contentData.setOnClickListener {
                itemClick(monitorModel)
            }
            // The tag is refreshed on each bind, so the open/close callbacks below change the
            // model currently bound to this recycled view.
            holder.dynamicContentView.tag = it
            // For example, a 1080px display at density 3 gives 1080 - 138 = 942px.
            holder.dynamicContentView.setMeWidth(ScreenUtil.getDisplayWidth(mContext) - ScreenUtil.dip2px(46f));
            contentData.textSize = 12
            holder.dynamicContentView.setTextColor(
                mContext.resources.getColor(R.color._000311)
            )
            holder.dynamicContentView.setEventLayoutBackground(R.drawable.bg_dialog_condition_search_edt)
            holder.dynamicContentView.setData(contentData)
            holder.dynamicContentView.setOnOpenMoreClickListener(object : OnOpenMoreClickListener {
                override fun onClose() {
                    // The flag is stored on the model, and notifyDataSetChanged rebinds all rows,
                    // so the change survives view recycling.
                    val tag = holder.dynamicContentView.tag as BossDynamicItemModel
                    tag.isOpen = false
                    notifyDataSetChanged()
                }

                override fun onOpen() {
                    val tag = holder.dynamicContentView.tag as BossDynamicItemModel
                    tag.isOpen = true
                    notifyDataSetChanged()
                }

            })

        }
    }

    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        return R.layout.item_boss_dynamic
    }

    /**
     * Looks up the row's views once when the holder is created, so later binds reuse them without
     * further findViewById calls.
     */
    internal inner class ViewHolder(convertView: View) {
        val timeTv: TextView = convertView.findViewById(R.id.time_tv)
        val typeTv: TextView = convertView.findViewById(R.id.type_tv)
        val rootLayout: ConstraintLayout = convertView.findViewById(R.id.root_view)
        val dynamicContentView: DynamicContentView = convertView.findViewById(R.id.dynamic_content)
        val topLine: VerticalDashedLine = convertView.findViewById(R.id.top_line)
    }

    /**
     * 打开公司详情
     */
    private fun openCompanyDetail(htmlData: HTMLData) {
        var pidStr: String? = null
        if (!ListUtil.isEmpty(htmlData.attribute)) {
            // The "pid" attribute may be absent, and pidStr stays null when the attribute map is
            // empty. Either way, ModuleHandler is still called.
            pidStr = htmlData.attribute["pid"] as String?
        }
        ModuleHandler.openCompanyDetail(mContext, pidStr)
    }

    private fun itemClick(monitorModel: BossDynamicItemModel?) {
        monitorModel?.let {
            // The "-" value is treated the same as an empty URL, so no page opens.
            if (!TextUtils.isEmpty(it.wiseUrl) && "-" != it.wiseUrl) {
                var url: String = it.wiseUrl
                // Relative paths get the gateway host prefixed. For example, "/m/a" becomes the
                // host followed by "/m/a", while a URL already starting with the host is left as
                // it is.
                if (!url.startsWith(BridgeGatewayApi.getB2BHost())) {
                    url = BridgeGatewayApi.getB2BHost() + url
                }
                ClickUtils.openH5(mContext, url, "")
            }
        }
    }
}
