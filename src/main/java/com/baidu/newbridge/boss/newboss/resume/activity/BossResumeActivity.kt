/*
 * Shows one boss's resume: a head image and name, a count line, a filter bar, a sort panel and a
 * paged list, all fed by a presenter that reports results through onSuccess. initActivity wires
 * the views and sets the person id and entry on the presenter; initData then asks for the person
 * header and the first list page. Filter and sort choices are merged into one shared string map,
 * serialized to JSON into the presenter's f field, and each change restarts the list request. The
 * first list response fills the filter bar and sort panel from its facets; later responses only
 * refresh the count line.
 */
package com.baidu.newbridge.boss.newboss.resume.activity

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.commonkit.httprequester.internal.GsonHelper
import com.baidu.crm.customui.recycle.PageRecycleView
import com.baidu.crm.splash.R
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.application.swan.utils.SwanPageUtils
import com.baidu.newbridge.boss.newboss.resume.IBossResume
import com.baidu.newbridge.boss.newboss.resume.model.BossResumeInfoModel
import com.baidu.newbridge.boss.newboss.resume.model.BossResumeListModel
import com.baidu.newbridge.boss.newboss.resume.model.BossResumeSortModel
import com.baidu.newbridge.boss.newboss.resume.presenter.BossResumePresenter
import com.baidu.newbridge.boss.newboss.resume.view.BossResumeSortView
import com.baidu.newbridge.common.LoadingBaseActivity
import com.baidu.newbridge.search.normal.condition.ConditionView
import com.baidu.newbridge.search.normal.condition.item.SingleListView
import com.baidu.newbridge.search.normal.model.ConditionItemModel
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.newbridge.view.imageview.TextHeadImage
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * 老板履历页面
 */
class BossResumeActivity : LoadingBaseActivity(), IBossResume {

    /**
     * Created in initActivity; initData and every filter or sort change call into it, so it must
     * exist before those run.
     */
    private var presenter: BossResumePresenter? = null
    private var recyclerView: PageRecycleView? = null
    private var nameTv: TextView? = null
    private var countTv: TextView? = null
    private var headIv: TextHeadImage? = null
    private var conditionView: ConditionView? = null
    private var sortView: BossResumeSortView? = null
    private var sortIv: ImageView? = null
    /**
     * Read from the intent; used both by the presenter's requests and by the graph report link.
     */
    private var personId: String? = null
    /**
     * Stays null until the first list response arrives, so it works as a once-only flag: the
     * filter bar and sort panel are built from that first response and never rebuilt by filtered
     * reloads.
     */
    private var facets: LinkedHashMap<String, BossResumeListModel.FacetBean>? = null

    /**
     * Holds "sortType" plus one entry per condition key with the selected value; it is turned into
     * JSON and set on the presenter before each start().
     */
    private var filter: MutableMap<String, String> = HashMap()

    override fun initActivity() {
        setTitleText("老板履历")
        setTitleLineGone()

        personId = getStringParam(INTENT_PERSON_ID)

        presenter = BossResumePresenter(this)

        headIv = findViewById(R.id.head_iv)
        nameTv = findViewById(R.id.name_tv)
        countTv = findViewById(R.id.count_tv)
        sortIv = findViewById(com.baidu.xin.aiqicha.R.id.sort_iv)
        sortView = findViewById(com.baidu.xin.aiqicha.R.id.sort_view)
        recyclerView = findViewById(R.id.recycler_view)
        conditionView = findViewById(R.id.condition_view)

        // Must be set before initData runs, since both initial requests go through the presenter.
        presenter?.personId = personId

        // 设置入口
        presenter?.enter = getActIntEntry(2127)

        headIv?.setCorner(ScreenUtil.dip2px(7.83f))

        sortIv?.setOnClickListener {
            BossResumeActivity.toggleSortView(this, it)
        }

        sortView?.setSortListener(object : BossResumeSortView.SortListener {
            override fun onSort(sort: String?) {
                // A null or empty sort removes the key and clears the icon's selected state, so
                // the JSON sent no longer carries a sort.
                if (!TextUtils.isEmpty(sort)) {
                    filter["sortType"] = sort!!
                    sortIv?.isSelected = true
                } else {
                    filter.remove("sortType")
                    sortIv?.isSelected = false
                }
                // f is assigned before start() so the reload uses the updated filter.
                presenter?.f = GsonHelper.toJson(filter)
                presenter?.start()
            }
        })

        val analysisTv = findViewById<TextView>(com.baidu.xin.aiqicha.R.id.analysis_tv)
        analysisTv.setOnClickListener {
            BossResumeActivity.openGraphReport(this, it)
        }

        // Only registers the four tabs; their options arrive later through setData in onSuccess.
        intiConditionView()
    }

    override fun getLayoutResId(): Int = com.baidu.xin.aiqicha.R.layout.activity_boss_resume

    override fun getUBCPageName(): String = "boss_resume"

    override fun initData() {
        presenter?.getPersonInfo()
        presenter?.start()
    }

    override fun getRecycleView(): PageRecycleView? = recyclerView

    /**
     * Routes by result type: list pages update the menus and count line, while the info model
     * fills the header.
     */
    override fun onSuccess(data: Any?) {
        if (data is BossResumeListModel) {
            // Menus are built once; after a filter or sort reload, facets is already set and the
            // user's selections stay in place.
            if (facets == null) {
                facets = data.facets
                val conditionMap = getConditionMap(facets)
                // An empty map leaves the condition view without data.
                if (!ListUtil.isEmpty(conditionMap)) {
                    conditionView?.setData(conditionMap)
                }
                // The "sortType" facet also feeds the sort panel, grouped by setSortViewData.
                setSortViewData(facets?.get("sortType"))
            }
            // Runs on every list response, so the count line follows the current filter.
            createStatisticsText(data.total, data.riskTotal)
        } else if (data is BossResumeInfoModel) {
            headIv?.showHeadImg(data.personhead?.logo, data.personhead?.personName)
            nameTv?.text = data.personhead?.personName
        }
    }

    override fun onFail(errCode: Int, errMsg: String?) { }

    /**
     * A null total shows "0"; the risk part is appended only when riskTotal is above zero.
     * Example: total 12, riskTotal 3 gives "TA的所有企业共 12 家，存在相关风险的企业 3 家" with both numbers in red;
     * a riskTotal of 0 or null leaves only the first part.
     */
    private fun createStatisticsText(total: Int?, riskTotal: Int?) {
        val builder = SpannableStringBuilder()
        builder.append("TA的所有企业共 ").append(SpanStringUtils.getString(total?.toString() ?: "0", "#FF3333")).append(" 家")
        riskTotal?.let {
            if (it > 0) {
                builder.append("，存在相关风险的企业 ")
                    .append(SpanStringUtils.getString("$it", "#FF3333")).append(" 家")
            }
        }
        countTv?.text = builder
    }

    /**
     * Turns each facet into a condition item, keeping facet order through the LinkedHashMap. Null
     * or empty facets give an empty map, and a null facet entry is skipped.
     */
    private fun getConditionMap(facets: LinkedHashMap<String, BossResumeListModel.FacetBean>?): Map<String, ConditionItemModel> {
        val map = LinkedHashMap<String, ConditionItemModel>()
        if (ListUtil.isEmpty(facets) || facets == null) {
            return map
        }
        for ((key, value) in facets) {
            if (value == null) {
                continue
            }
            val itemModel = ConditionItemModel()
            val list = ArrayList<ConditionItemModel.ConditionSubItemModel>()
            var subItem: ConditionItemModel.ConditionSubItemModel
            value.values?.let {
                if (!ListUtil.isEmpty(it)) {
                    for ((index, item) in it.withIndex()) {
                        subItem = ConditionItemModel.ConditionSubItemModel()
                        // A count is appended in brackets, so a name "A" with count 5 shows as
                        // "A(5)".
                        if (item.count != null) {
                            subItem.name = (item.name ?: "") + "(${item.count})"
                        } else {
                            subItem.name = item.name ?: ""
                        }
                        subItem.value = item.value
                        // The first option of every facet starts checked and flagged as the all
                        // option, which makes it the default selection.
                        if (index == 0) {
                            subItem.setChecked(true)
                            subItem.setAll(true)
                        }
                        list.add(subItem)
                    }
                }
            }

            // A facet with null or empty values still gets an entry, with an empty option list.
            itemModel.values = list
            map[key] = itemModel
        }
        return map
    }

    /**
     * The tab keys here are the same keys written into filter by applyConditionFilter and matched
     * by traceConditionTab.
     */
    private fun intiConditionView() {
        conditionView?.addConditionView(KEY_EXPERIENCE, "全部履历", SingleListView(this).apply {
            setShowImgStyle(true)
        })
        conditionView?.addConditionView(KEY_INVEST_APPOINT, "投资/任职", SingleListView(this).apply {
            setShowImgStyle(true)
        })
        conditionView?.addConditionView(KEY_REG_STATUS, "登记状态", SingleListView(this).apply {
            setShowImgStyle(true)
        })
        conditionView?.addConditionView(KEY_RISK, "风险信息", SingleListView(this).apply {
            setShowImgStyle(true)
        })

        conditionView?.setOnConditionSelectListener { selectMap ->
            BossResumeActivity.applyConditionFilter(this, selectMap)
        }

        conditionView?.setConditionTabClickListener { key ->
            BossResumeActivity.traceConditionTab(this, key)
        }
    }

    /**
     * Builds the sort panel by splitting each option name on a space into a group and a label. For
     * example, "time asc" becomes the option "asc" under the group "time". Names that do not split
     * into exactly two parts are skipped. Groups keep their first-seen order.
     */
    private fun setSortViewData(facetBean: BossResumeListModel.FacetBean?) {
        facetBean?.values?.let {
            if (!ListUtil.isEmpty(it)) {
                val sortMap = LinkedHashMap<String, MutableList<BossResumeSortModel>>()
                for (item in it) {
                    val nameStrings= item.name?.split(" ")
                    if (!nameStrings.isNullOrEmpty() && nameStrings.size == 2) {
                        // Later options of an existing group are appended to that group's list.
                        if (sortMap.containsKey(nameStrings[0])) {
                            val list = sortMap[nameStrings[0]]
                            val model = BossResumeSortModel()
                            model.name = nameStrings[1]
                            model.value = item.value
                            list?.add(model)
                        } else {
                            val list = mutableListOf<BossResumeSortModel>()
                            val model = BossResumeSortModel()
                            model.name = nameStrings[1]
                            model.value = item.value
                            list.add(model)
                            sortMap[nameStrings[0]] = list
                        }
                    }
                }
                // Called only when the sortType facet has values; otherwise the sort panel gets no
                // data.
                sortView?.setData(sortMap)
            }
        }
    }

    companion object {
        /**
         * 老板标识
         */
        const val INTENT_PERSON_ID = "personId"

        /**
         * 全部履历
         */
        const val KEY_EXPERIENCE = "experience"
        /**
         * 投资/任职
         */
        const val KEY_INVEST_APPOINT = "invest_appoint"
        /**
         * 登记状态
         */
        const val KEY_REG_STATUS = "reg_status"
        /**
         * 风险信息
         */
        const val KEY_RISK = "risk"

        /**
         * 主要埋点
         * 条件筛选置顶切换
         */
        fun traceConditionTab(activity: BossResumeActivity, key: String?) {
            // A null or unknown key is traced with the first tab's label.
            val value: String = when(key) {
                KEY_EXPERIENCE -> "全部履历"
                KEY_INVEST_APPOINT -> "投资/任职"
                KEY_REG_STATUS -> "登记状态"
                KEY_RISK -> "风险信息"
                else -> "全部履历"
            }
            UBCTrackUtils.traceClick(activity, "filter", "tab", value)
        }

        /**
         * 切换排序视图显示
         */
        fun toggleSortView(activity: BossResumeActivity, view: View) {
            val sortView = activity.sortView
            // When sortView is null, the else branch's safe call leaves nothing changed.
            if (sortView != null && sortView.visibility == View.VISIBLE) {
                sortView.visibility = View.GONE
            } else {
                sortView?.visibility = View.VISIBLE
            }
        }

        /**
         * 条件筛选
         */
        fun applyConditionFilter(activity: BossResumeActivity, selectMap: MutableMap<String, List<ConditionItemModel.ConditionSubItemModel>>?) {
            try {
                // The map is rebuilt from scratch on every selection, keeping only the sort key.
                // Only condition keys present in selectMap end up in it.
                val sortType = activity.filter["sortType"]
                activity.filter.clear()
                sortType?.let { activity.filter["sortType"] = it }
                selectMap?.let {
                    for ((key, item) in selectMap) {
                        // Only the first selected option counts, and only when its value is
                        // non-empty. For example, selecting value "1" under "risk" with a sort "s"
                        // gives {"sortType":"s","risk":"1"}.
                        if (!ListUtil.isEmpty(item) && !TextUtils.isEmpty(item[0].value)) {
                            activity.filter[key] = item[0].value!!
                        }
                    }
                }
                // The serialized map replaces the presenter's filter, and start() reloads the list
                // with it.
                val filterString = GsonHelper.toJson(activity.filter)
                activity.presenter?.f = filterString
                activity.presenter?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 主要埋点
         * 进入图谱报告
         */
        fun openGraphReport(activity: BossResumeActivity, view: View) {
            // The graph page address is derived from personId and passed as INTENT_SWAN_URL on the
            // "swan" route. The click is tracked after navigation starts.
            val bossResume = SwanPageUtils.getBossResume(activity.personId)
            val model = BARouterModel("swan").apply {
                addParams("INTENT_SWAN_URL", bossResume)
            }
            BARouter.start(activity, model)
            UBCTrackUtils.traceClick(activity, "graph_report")
        }
    }
}
