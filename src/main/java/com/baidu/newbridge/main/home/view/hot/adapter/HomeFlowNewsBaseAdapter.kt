/*
 * Shared helpers for home-feed news adapters. Clicks open the item's detail URL as an H5 page and
 * log a tracking event chosen by the host activity type. Subclasses call the binding helpers while
 * filling their rows: one normalises image URLs, one hides surplus child views, one toggles
 * keywords and divider margins for company items, and one formats a timestamp in seconds relative
 * to today.
 */
package com.baidu.newbridge.main.home.view.hot.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.date.DateUtil
import com.baidu.newbridge.company.ui.CompanyNewsListActivity
import com.baidu.newbridge.fast.MainFastActivity
import com.baidu.newbridge.main.home.model.HomeFlowItemModel
import com.baidu.newbridge.main.home.view.hot.view.KeyWordsView
import com.baidu.newbridge.utils.click.ClickUtils
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import java.util.Calendar
import java.util.Date

abstract class HomeFlowNewsBaseAdapter(isNewHome: Boolean) : BaseHomeFlowAdapter(isNewHome) {

    var isNewHome = isNewHome

    companion object {
        /**
         * 资讯类型：百家号
         */
        var NEWS_BAI_JIA_HAO = 5

        /**
         * 资讯类型：正常新闻
         */
        var NEWS_NORMAL = 1
    }

    fun getImageUrl(url: String?): String {
        return if (TextUtils.isEmpty(url)) {
            ""
        } else if (!url!!.startsWith("http")) {
            "https:$url"
        } else url
    }

    /**
     * The open callback ignores its result, and returning true marks the click as handled.
     */
    override fun onItemClick(context: Context?, model: HomeFlowItemModel?): Boolean {
        ClickUtils.openH5AutoB2BUrl(context, model?.detailUrl, "新闻资讯") { _, _ -> }
        // The event depends on the context's class: the home screen, the company news list, or any
        // other context.
        if (context is MainFastActivity) {
            UBCTrackUtils.traceClick(context, "home", "home_hot_news")
        } else if (context is CompanyNewsListActivity) {
            UBCTrackUtils.traceClick(context, "list")
        } else {
            UBCTrackUtils.traceClick(context, "news_item")
        }
        return true
    }

    /**
     * 隐藏从 index 开始的多余子 view
     */
    fun removeOverView(index: Int, viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        // If index is at least childCount the loop does nothing, and children hidden here are not
        // made visible again by this method.
        for (i in index until childCount) {
            viewGroup.getChildAt(i)?.visibility = View.GONE
        }
    }

    /**
     * 设置企业信息
     */
    fun setCompanyData(keyWords: KeyWordsView, line: View, item: HomeFlowItemModel) {
        // Keywords show only for a company item with a non-empty keyword list; every other case
        // hides the view.
        if (!ListUtil.isEmpty(item.keywords) && item.isCompany) {
            keyWords.visibility = View.VISIBLE
            keyWords.bindData(item.keywords)
        } else {
            keyWords.visibility = View.GONE
        }
        // Margins change only for company items, and the line's layoutParams must be
        // MarginLayoutParams or the cast throws.
        if (item.isCompany) {
            val marginLayoutParams = line.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.leftMargin = ScreenUtil.dip2px(15f)
            marginLayoutParams.rightMargin = ScreenUtil.dip2px(15f)
        }
    }

    fun setTime(textView: TextView, ts: Long?) {
        // A null timestamp leaves whatever text the view already had.
        if (ts == null) {
            return
        }
        // 时间显示规则：
        // 1、当前日期：只显示时分 HH:mm
        // 2、本年非当前日：显示月日 MM-dd
        // 3、非本年：显示年月日，不显示“时分” yyyy-MM-dd
        val curr_c = Calendar.getInstance()
        // ts is in seconds and is turned into milliseconds, so 1700000000 becomes 1700000000000.
        val tsl = ts * 1000
        val created_c = Calendar.getInstance()
        created_c.time = Date(tsl)
        // Only the same year, month and day gives HH:mm. Any other day in the same year gives
        // MM-dd, whether or not the month matches.
        if (curr_c[Calendar.YEAR] == created_c[Calendar.YEAR]) {
            // ------- 如果年是今年 ------
            if (curr_c[Calendar.MONTH] == created_c[Calendar.MONTH]) {
                // ------- 当月 ------
                if (curr_c[Calendar.DAY_OF_MONTH] == created_c[Calendar.DAY_OF_MONTH]) {
                    // ------- 当天 ------
                    textView.text = DateUtil.longToStringTime(tsl, "HH:mm")
                } else {
                    // ------- 非当天 ------
                    textView.text = DateUtil.longToStringTime(tsl, "MM-dd")
                }
            } else {
                // 非本月
                textView.text = DateUtil.longToStringTime(tsl, "MM-dd")
            }
        } else {
            // 非本年
            textView.text = DateUtil.longToStringTime(tsl, "yyyy-MM-dd")
        }
    }
}
