/*
 * Binds each row of a site-record result list to a LinkSearchItemModel, showing the site name,
 * organizer, legal person, URLs, domains, phones, emails, record time, record number and an
 * open-status tag. It overrides BridgeBaseAdapter hooks: one layout id, a ViewHolder built from
 * the inflated row, and adapterView, which fills that holder for a position. adapterView first
 * hides the optional views, then fills text and colors, then calls setClickListener.
 * setClickListener attaches handlers that open a dialog listing every value or a company or person
 * detail page. The isSearch flag decides whether em tags in names become red HTML highlights or
 * are stripped.
 */
package com.baidu.newbridge.linksearch.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.crm.customui.listview.page.BridgeBaseAdapter
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.StringUtil
import com.baidu.newbridge.company.model.CompanyInfoModel
import com.baidu.newbridge.linksearch.model.LinkSearchItemModel
import com.baidu.newbridge.linksearch.view.LinkMoreDialog
import com.baidu.newbridge.module.ModuleHandler
import com.baidu.newbridge.utils.click.ClickUtils
import com.baidu.xin.aiqicha.R

class LinkSearchAdapter(context: Context?, list: MutableList<LinkSearchItemModel>) :
    BridgeBaseAdapter<LinkSearchItemModel>(context, list) {
    /**
     * When true, em tags in names are turned into HTML colored #FF1111 and rendered with
     * Html.fromHtml; when false they are removed and plain text is shown. It is read on every
     * bind, so changing it affects rows bound afterwards.
     */
    var isSearch = false

    /**
     * The holder looks up every child view once; adapterView later receives it back as o and casts
     * it to ViewHolder.
     */
    override fun createViewHolder(position: Int, view: View, parent: ViewGroup?, viewType: Int): Any {
        return ViewHolder(view)
    }

    override fun getViewLayoutId(position: Int, viewType: Int): Int {
        // Every row uses the same layout, whatever the position or viewType.
        return R.layout.item_link_search

    }

    override fun adapterView(o: Any, position: Int, view: View, parent: ViewGroup?, viewType: Int) {

        val holder: ViewHolder = o as ViewHolder

        // Row views are reused, so the optional views are hidden first and each branch below shows
        // only what the current item needs.
        holder.moreUrlTv.visibility = View.GONE
        holder.line.visibility = View.GONE
        holder.tagTv.visibility = View.GONE
        holder.morePhoneTv.visibility = View.GONE
        holder.moreHostTv.visibility = View.GONE
        holder.moreEmailTv.visibility = View.GONE
        holder.moreUrlTv.visibility = View.GONE
        val item = getItem(position)

        // When getItem returns null, nothing else is bound, so only the hiding above changes the
        // row.
        if (item != null) {

            val model = item as LinkSearchItemModel
            if (isSearch) {
                holder.companyNameTv.text =
                    Html.fromHtml(StringUtil.replaceEmTag(model.siteName, "#FF1111"))
                // The color is chosen before the text is set: an empty pid means the organizer has
                // no detail page, so it gets dark or gray instead of link blue.
                setTextColor(TextUtils.isEmpty(model.pid), holder.organizerTv, model.entName)
                holder.organizerTv.text =
                    Html.fromHtml(
                        StringUtil.replaceEmTag(model.entName, "#FF1111")
                    )
                setTextColor(
                    TextUtils.isEmpty(model.personId),
                    holder.legalPersonTv,
                    model.legalPerson
                )
                holder.legalPersonTv.text =
                    Html.fromHtml(StringUtil.replaceEmTag(model.legalPerson, "#FF1111"))
            } else {
                holder.companyNameTv.text = StringUtil.replaceEmTagByEmpty(model.siteName)
                setTextColor(TextUtils.isEmpty(model.pid), holder.organizerTv, model.entName)
                holder.organizerTv.text = StringUtil.replaceEmTagByEmpty(model.entName)
                setTextColor(
                    TextUtils.isEmpty(model.personId),
                    holder.legalPersonTv,
                    model.legalPerson
                )
                holder.legalPersonTv.text = StringUtil.replaceEmTagByEmpty(model.legalPerson)
            }


            // Only the first URL is shown; the label beside it counts the others, so three URLs
            // give "更多 2" and a single URL hides the label.
            if (!ListUtil.isEmpty(model.siteUrl)) {
                holder.urlTv.setTextColor(Color.parseColor("#2972FA"))
                holder.urlTv.text = model.siteUrl[0]
                if (model.siteUrl.size > 1) {
                    holder.moreUrlTv.visibility = View.VISIBLE
                    holder.moreUrlTv.text = "更多 " + (model.siteUrl.size - 1)
                } else {
                    holder.moreUrlTv.visibility = View.GONE
                }
                holder.urlTv.setOnClickListener {
                    // Prefix a scheme when the site URL has none
                    val url = if (!model.siteUrl[0].startsWith("http")) {
                        "http://" + model.siteUrl[0]
                    } else {
                        model.siteUrl[0]
                    }
                    ClickUtils.openH5(mContext, url, "")
                }

            } else {
                // Gray "-" marks a row with no URL.
                holder.urlTv.setTextColor(Color.parseColor("#999999"))
                holder.urlTv.text = "-"
                holder.moreUrlTv.visibility = View.GONE
            }

            // Domains follow the same pattern as URLs: the first value in dark text, a count of
            // the rest, or a gray "-" when the list is empty.
            if (!ListUtil.isEmpty(model.domainName)) {
                holder.hostTv.text = model.domainName[0]
                if (model.domainName.size > 1) {
                    holder.moreHostTv.visibility = View.VISIBLE
                    holder.moreHostTv.text = "更多 " + (model.domainName.size - 1)
                } else {
                    holder.moreHostTv.visibility = View.GONE
                }
                holder.hostTv.setTextColor(Color.parseColor("#1F1F1F"))
            } else {
                holder.hostTv.text = "-"
                holder.moreHostTv.visibility = View.GONE
                holder.hostTv.setTextColor(Color.parseColor("#999999"))
            }

            if (!ListUtil.isEmpty(model.phoneinfo)) {
                // Only the first phone entry is shown; the full list is built in setClickListener
                // when the "more" label is tapped.
                val item = model.phoneinfo[0] as CompanyInfoModel.PhoneInfoItem
                holder.phoneTv.text = item.phone
                if (model.phoneinfo.size > 1) {
                    holder.morePhoneTv.visibility = View.VISIBLE
                    holder.morePhoneTv.text = "更多 " + (model.phoneinfo.size - 1)
                } else {
                    holder.morePhoneTv.visibility = View.GONE
                }
                holder.phoneTv.setTextColor(Color.parseColor("#1F1F1F"))
            } else {
                holder.phoneTv.text = "-"
                holder.morePhoneTv.visibility = View.GONE
                holder.phoneTv.setTextColor(Color.parseColor("#999999"))
            }

            if (!ListUtil.isEmpty(model.emailinfo)) {
                // Only the first email entry is shown, in the same way as phones.
                val item = model.emailinfo[0] as CompanyInfoModel.EmailInfo
                holder.emailTv.text = item.email
                if (model.emailinfo.size > 1) {
                    holder.moreEmailTv.visibility = View.VISIBLE
                    holder.moreEmailTv.text = "更多 " + (model.emailinfo.size - 1)
                } else {
                    holder.moreEmailTv.visibility = View.GONE
                }

                holder.emailTv.setTextColor(Color.parseColor("#1F1F1F"))
            } else {
                holder.emailTv.text = "-"
                holder.moreEmailTv.visibility = View.GONE
                holder.emailTv.setTextColor(Color.parseColor("#999999"))
            }

            // These two values are shown as given, with no "-" placeholder when they are empty.
            holder.timeTv.text = model.recordTime
            holder.recordTv.text = model.icpNo

            // The divider is hidden under the last row of mData only.
            if (position == mData.size - 1) {
                holder.line.visibility = View.GONE
            } else {
                holder.line.visibility = View.VISIBLE
            }
            // The tag appears only for a non-empty status other than "-"; "开业" is shown green and
            // any other status is shown red.
            if (!TextUtils.isEmpty(model.openStatus) && "-" != model.openStatus) {
                holder.tagTv.visibility = View.VISIBLE
                holder.tagTv.text = model.openStatus
                // Mutate so the color set per row does not leak into other rows sharing the resource
                val background =
                    mContext.resources.getDrawable(R.drawable.bg_company_tag).mutate() as GradientDrawable
                if ("开业" == model.openStatus) {
                    background.setColor(Color.parseColor("#1EA830"))
                    holder.tagTv.setTextColor(Color.parseColor("#1EA830"))
                } else {
                    background.setColor(Color.parseColor("#E42424"))
                    holder.tagTv.setTextColor(Color.parseColor("#E42424"))
                }
                holder.tagTv.setBackground(background)
                // The alpha is set after setBackground because it acts on the drawable now
                // attached. 23 out of 255 turns the fill into a faint tint of the text color.
                holder.tagTv.background.alpha = 23
            } else {
                holder.tagTv.visibility = View.GONE
            }

            // Listeners are set again on every bind so that they capture this row's model and not
            // the model that last used the reused view.
            setClickListener(holder, model)
        }
    }

    /**
     * The properties are non-null TextView and View types, so a missing id in item_link_search
     * makes construction throw instead of returning null.
     */
    inner class ViewHolder(view: View) {
        val companyNameTv: TextView = view.findViewById(R.id.companyNameTv)
        val urlTv: TextView = view.findViewById(R.id.urlTv)
        val moreUrlTv: TextView = view.findViewById(R.id.moreUrlTv)
        val timeTv: TextView = view.findViewById(R.id.timeTv)
        val organizerTv: TextView = view.findViewById(R.id.organizerTv)
        val tagTv: TextView = view.findViewById(R.id.tagTv)
        val legalPersonTv: TextView = view.findViewById(R.id.legalPersonTv)
        val phoneTv: TextView = view.findViewById(R.id.phoneTv)
        val morePhoneTv: TextView = view.findViewById(R.id.morePhoneTv)
        val emailTv: TextView = view.findViewById(R.id.emailTv)
        val moreEmailTv: TextView = view.findViewById(R.id.moreEmailTv)
        val hostTv: TextView = view.findViewById(R.id.hostTv)
        val moreHostTv: TextView = view.findViewById(R.id.moreHostTv)
        val recordTv: TextView = view.findViewById(R.id.recordTv)
        val line: View = view.findViewById(R.id.line)
    }

    /**
     * Each "more" label opens LinkMoreDialog with a type key and the full list, including the
     * first value already shown in the row. The labels are visible only when their list has more
     * than one entry.
     */
    private fun setClickListener(holder: ViewHolder, model: LinkSearchItemModel) {
        holder.moreUrlTv.setOnClickListener {
            val list = ArrayList<String>()
            for (url in model.siteUrl) {
                list.add(url)
            }
            LinkMoreDialog().show(mContext, "url", list)
        }
        holder.moreEmailTv.setOnClickListener {
            val list = ArrayList<String>()
            for (info in model.emailinfo) {
                list.add(info.email)
            }
            LinkMoreDialog().show(mContext, "email", list)
        }
        holder.moreHostTv.setOnClickListener {
            val list = ArrayList<String>()
            for (domain in model.domainName) {
                list.add(domain)
            }
            LinkMoreDialog().show(mContext, "domain", list)
        }
        holder.morePhoneTv.setOnClickListener {
            val list = ArrayList<String>()
            for (info in model.phoneinfo) {
                list.add(info.phone)
            }
            LinkMoreDialog().show(mContext, "phone", list)
        }
        holder.organizerTv.setOnClickListener {
            // 1: the organizer is a company, 2: the organizer is a person
            if (1 == model.prinType) {
                ModuleHandler.openCompanyDetail(mContext, model.pid)
            } else if (2 == model.prinType) {
                ModuleHandler.openBossDetail(mContext, model.personId, false, false)
            }
        }
        holder.legalPersonTv.setOnClickListener {
            // No check on personId is made here; only the color from setTextColor shows whether a
            // detail page exists.
            ModuleHandler.openBossDetail(mContext, model.personId, false, false)
        }

    }

    /**
     * With idEmpty false, the text is link blue #2972FA whatever it says. With idEmpty true, it is
     * dark #1F1F1F for real text and gray #999999 when it is empty or "-". For example, an empty
     * pid with entName "-" gives gray.
     */
    private fun setTextColor(
        idEmpty: Boolean, view: TextView,
        text: String?
    ) {
        if (idEmpty) {
            if (!TextUtils.isEmpty(text) && "-" != text) {
                view.setTextColor(Color.parseColor("#1F1F1F"))
            } else {
                view.setTextColor(Color.parseColor("#999999"))
            }
        } else {
            view.setTextColor(Color.parseColor("#2972FA"))
        }
    }

}
