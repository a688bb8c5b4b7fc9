/*
 * Shows one person's dynamic records as a paged list, with filter tabs, a header that holds the
 * result count and an export button, an empty view, and a pay footer. initFragment builds the
 * presenter, the tabs, the header and the empty view, then asks for the tab options. intData
 * starts the list request. The presenter calls back onConditionSuccess, onSuccess and onFailed. A
 * click inside a tab rebuilds the selections of every tab, passes the one for that tab's key to
 * the presenter, fetches a new count and refreshes that tab's OK button. Confirming a tab reloads
 * the list only when hasRights is true; otherwise the list scrolls to the pay area.
 */
package com.baidu.newbridge.boss.dynamic.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.commonkit.httprequester.internal.GsonHelper
import com.baidu.crm.customui.listview.page.PageListView
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.boss.dynamic.IBossDynamicView
import com.baidu.newbridge.boss.dynamic.model.BossDynamicModel
import com.baidu.newbridge.boss.dynamic.presenter.BossDynamicPresenter
import com.baidu.newbridge.boss.dynamic.request.param.BossDynamicExportParam
import com.baidu.newbridge.boss.dynamic.view.BossDynamicFootView
import com.baidu.newbridge.boss.newboss.NewBossDetailActivity
import com.baidu.newbridge.common.LoadingBaseFragment
import com.baidu.newbridge.order.pay.model.PayDialogModel
import com.baidu.newbridge.search.export.type.ExportType
import com.baidu.newbridge.search.normal.condition.ConditionView
import com.baidu.newbridge.search.normal.condition.item.ConditionRiskView
import com.baidu.newbridge.search.normal.condition.key.ConditionKey
import com.baidu.newbridge.search.normal.model.ConditionItemModel
import com.baidu.newbridge.search.normal.model.ConditionItemModel.ConditionSubItemModel
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.xin.aiqicha.R
import java.util.HashMap

/**
 * Serves as its own IBossDynamicView, so the presenter made in initFragment reports results back
 * to this instance.
 */
class BossDynamicFragment : LoadingBaseFragment(), IBossDynamicView {

    /**
     * Created in initFragment and read with safe calls elsewhere, except in intData, which
     * requires that it is already set.
     */
    var presenter: BossDynamicPresenter? = null
    var headView: View? = null
    var tipTv: TextView? = null
    private var emptyTipTv: TextView? = null
    private var emptyMonitorTv: TextView? = null
    /**
     * Created on demand by getFooterView and cleared in onDestroy, so after a destroy the next
     * access builds a new footer.
     */
    private var footerView: BossDynamicFootView? = null

    /**
     * Set from data.total in onSuccess and from each count request; it feeds the OK button text
     * and the export "count" parameter.
     */
    var totalCount: Int = 0
    /**
     * Nullable and false by default; the condition-select listener starts a request only when this
     * is exactly true, so null behaves like false.
     */
    private var hasRights: Boolean? = false
    /**
     * Set by the host; while it is null, a tap on the add-monitor text does nothing.
     */
    var monitorClickListener: MonitorClickListener? = null
    var updateHeadContentListener: UpdateHeadContentListener? = null
    /**
     * Read from the activity's "personId" parameter; when it is empty, intData sends no list
     * request.
     */
    var personId: String? = null
    /**
     * Filled from the person head in onSuccess and sent as "q" when exporting, so before the first
     * success it is null.
     */
    var personName: String? = null

    /**
     * 添加payView
     */
    private fun addFootView() {
        // The pay button layout is cleared and the footer is detached from any parent first, so a
        // repeated onSuccess without rights does not add them twice; showPayView runs only after
        // the pay dialog request succeeds.
        try {
            val btnLayout = view?.findViewById<LinearLayout>(R.id.pay_btn_layout)
            btnLayout?.removeAllViews()
            (getFooterView()?.parent as? ViewGroup)?.removeView(getFooterView())
            getFooterView()?.requestPayDialog(object :
                NetworkRequestCallBack<PayDialogModel>() {
                override fun onSuccess(t: PayDialogModel?) {
                    showPayView()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * tab选择条件后，筛选数据
     */
    private fun filterData(
        conditionKey: ConditionKey,
        selectList: List<List<ConditionSubItemModel>>,
        conditionView: ConditionRiskView
    ) {
        // Keeps only sub-items whose key matches this tab and whose value is not "all". An isAll
        // item with options adds each option value except its own; for example, value "x" with
        // options "x","y","z" adds "y" and "z". Any other item adds its own value when that value
        // is not empty, and duplicates are skipped.
        val selectData = mutableListOf<String>()
        selectList.forEach {
            it.forEach { subData ->
                if (TextUtils.equals(conditionKey.key, subData.getKey()) && "all" != subData.value) {
                    if (subData.isAll && !ListUtil.isEmpty(subData.options)) {
                        subData.options.forEach { options ->
                            if (options.value != null && !selectData.contains(options.value) && ! TextUtils.equals(subData.value, options.value)) {
                                selectData.add(options.value!!)
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(subData.value) && !selectData.contains(subData.value)) {
                            selectData.add(subData.value!!)
                        }
                    }
                }
            }
        }
        // An empty selection becomes null, which clears this filter in the presenter; otherwise
        // the list is serialized with GsonHelper.
        val selectStr = when {
            selectData.size == 0 -> null
            else -> GsonHelper.toJson(selectData)
        }
        if ("level" == conditionKey.key) {
            presenter?.setRiskLevel(selectStr)
        } else if ("type" == conditionKey.key) {
            presenter?.setDataType(selectStr)
        } else if ("date" == conditionKey.key) {
            // The date filter takes only the first selected value, as a raw string rather than
            // serialized, and null when nothing is selected.
            presenter?.setChangeDate(if (selectData.size == 0) null else selectData[0])
        } else if ("object" == conditionKey.key) {
            presenter?.setObject(selectStr)
        }

        // The count is re-requested with the updated filters; a null count becomes 0 before the OK
        // button of this tab is refreshed.
        presenter?.requestBossDynamicCount(object : NetworkRequestCallBack<Int>() {
            override fun onSuccess(count: Int?) {
                totalCount = count ?: 0
                setOkBtnData(totalCount, conditionView)
            }
        })
    }

    /**
     * 获取FootView
     */
    private fun getFooterView(): BossDynamicFootView? {
        if (footerView == null) {
            footerView = BossDynamicFootView(mActivity)
        }
        return footerView
    }


    /**
     * 获取分层数据
     */
    private fun getSelectList(): MutableList<MutableList<ConditionSubItemModel>> {
        // Builds one flattened list per tab whose multiConditionSubItemModels is not empty; tabs
        // with no selection add nothing, so the outer list can be shorter than the number of tabs.
        val selectList = mutableListOf<MutableList<ConditionSubItemModel>>()
        val conditionView = requireView().findViewById<ConditionView>(R.id.condition_view)
        for ((_, value) in conditionView.viewMap.entries) {
            (value as ConditionRiskView).multiConditionSubItemModels.let {
                if (!ListUtil.isEmpty(it)) {
                    val newItem = mutableListOf<ConditionSubItemModel>()
                    it.forEach { its ->
                        newItem.addAll(its)
                    }
                    selectList.add(newItem)
                }
            }
        }
        return selectList
    }


    /**
     * 初始化conditionView
     */
    private fun initConditionView() {
        //关联对象
        val etObj = ConditionRiskView(mActivity)
        //提示等级
        val levelView = ConditionRiskView(mActivity)
        //动态类型
        val typeView = ConditionRiskView(mActivity)
        //发生时间
        val dateView = ConditionRiskView(mActivity)
        etObj.setChangeOkSelect(false)
        levelView.setChangeOkSelect(false)
        typeView.setChangeOkSelect(false)
        dateView.setChangeOkSelect(false)

        requireView().findViewById<ConditionView>(R.id.condition_view).tabView.setTabStyle(
            35,
            12
        )
        // The "object" tab is added only for the "unionIntel" tag, so a self-intel fragment has
        // three tabs: level, type and date.
        val isUnionIntel = "unionIntel" == fragmentTag
        if (isUnionIntel) {
            requireView().findViewById<ConditionView>(R.id.condition_view)
                .addConditionView("object", "关联对象", etObj)
        }
        requireView().findViewById<ConditionView>(R.id.condition_view)
            .addConditionView("level", "提示等级", levelView)
        requireView().findViewById<ConditionView>(R.id.condition_view)
            .addConditionView("type", "动态类型", typeView)
        requireView().findViewById<ConditionView>(R.id.condition_view)
            .addConditionView("date", "发生时间", dateView)
        requireView().findViewById<ConditionView>(R.id.condition_view)
            .setConditionTabClickListener { tabKey ->
                // 刷新当前tab的按钮数据并打点
                val clickId: String? = if ("level" == tabKey) {
                    setOkBtnData(totalCount, levelView)
                    if (isUnionIntel) "about_level" else "self_level"
                } else if ("type" == tabKey) {
                    setOkBtnData(totalCount, typeView)
                    if (isUnionIntel) "about_dynamic_type" else "self_type"
                } else if ("date" == tabKey) {
                    setOkBtnData(totalCount, dateView)
                    if (isUnionIntel) "about_event_select" else "self_time"
                } else if ("object" == tabKey) {
                    setOkBtnData(totalCount, etObj)
                    if (isUnionIntel) "about_obj" else null
                } else {
                    null
                }
                UBCTrackUtils.traceClick(mActivity, clickId)
            }

        requireView().findViewById<ConditionView>(R.id.condition_view)
            .setOnConditionSelectListener {
                if (hasRights == true) {
                    presenter?.startRequest(requireView().findViewById<PageListView>(R.id.list_view))
                } else {
                    // 无权限时滚动到付费区域
                    requireView().findViewById<PageListView>(R.id.list_view).listView?.apply {
                        // Scrolls so that the position count - footerViewsCount, the first footer,
                        // which holds the pay view when added, sits at the top.
                        smoothScrollToPositionFromTop(count - footerViewsCount, 0)
                    }
                }
            }

        // Every tab gets the same handlers: a condition click or a reset rebuilds the selections
        // of all tabs and refilters by that tab's key, and a reset first resets the tab label.
        for ((key, value) in requireView().findViewById<ConditionView>(R.id.condition_view).viewMap.entries) {
            val riskView = value as ConditionRiskView
            riskView.setOnConditionClickListener { _, _ ->
                val selectList = getSelectList()
                filterData(key, selectList, riskView)
            }
            riskView.setOnResetClickListener {
                val selectList = getSelectList()
                requireView().findViewById<ConditionView>(R.id.condition_view).resetTabView(key.key)
                filterData(key, selectList, riskView)
            }
        }
    }


    /**
     * The empty-state hint and the add-monitor text appear only when the host is
     * NewBossDetailActivity and the person is not monitored; in every other case both stay hidden.
     */
    fun changeMonitor(isMonitor: Boolean) {
        if (mActivity is NewBossDetailActivity) {
            if (isMonitor) {
                emptyTipTv?.visibility = View.GONE
                emptyMonitorTv?.visibility = View.GONE
            } else {
                emptyMonitorTv?.visibility = View.VISIBLE
                emptyTipTv?.visibility = View.VISIBLE
            }
        } else {
            emptyTipTv?.visibility = View.GONE
            emptyMonitorTv?.visibility = View.GONE
        }

    }

    /**
     * Returns the condition bar, the list and the footer layout, in that order.
     */
    fun getScreenShotView(): MutableList<View> {
        val views = mutableListOf<View>()
        val conditionView = requireView().findViewById<ConditionView>(R.id.condition_view)
        views.add(conditionView)
        val listView = requireView().findViewById<PageListView>(R.id.list_view)
        views.add(listView)
        val footer = requireView().findViewById<LinearLayout>(R.id.footer)
        views.add(footer)
        return views
    }

    override fun initFragment() {
        setTitleBarGone()
        personId = getActStringParam("personId")

        presenter = BossDynamicPresenter(this)
        presenter?.setPersonId(personId)

        // The tag chooses the presenter's intelType and the maximum tab width, 72dp for union and
        // 100dp for self.
        if ("unionIntel" == fragmentTag) {
            presenter?.intelType = "unionIntel"
            requireView().findViewById<ConditionView>(R.id.condition_view).setTabMaxWidth(ScreenUtil.dip2px(72f))
        } else {
            presenter?.intelType = "selfIntel"
            requireView().findViewById<ConditionView>(R.id.condition_view).setTabMaxWidth(ScreenUtil.dip2px(100f))
        }

        // Runs after the presenter exists and the intel type is set, since the tab listeners call
        // into the presenter.
        initConditionView()

        headView = LayoutInflater.from(mActivity).inflate(R.layout.head_boss_dynamic, null)
        tipTv = headView?.findViewById(R.id.tip_count_tv)
        headView?.findViewById<TextView>(R.id.export_tv)?.setOnClickListener {
            // Filters the presenter has not set are exported as "all", and personId is added to
            // the condition only when it is not empty.
            val model = BARouterModel("export")
            model.addParams("count", totalCount)
            model.addParams("exportFrom", "老板情报动态")
            val searchKey = HashMap<String, String?>()
            searchKey["q"] = personName
            model.addParams("searchKey", GsonHelper.toJson(searchKey))
            val condition = HashMap<String, String>()
            val exportCondition = BossDynamicExportParam()
            exportCondition.setIntelType(presenter?.intelType ?: "selfIntel")
            exportCondition.setObjectType(presenter?.`object` ?: "all")
            exportCondition.setRiskLevel(presenter?.riskLevel ?: "all")
            exportCondition.setDataType(presenter?.dataType ?: "all")
            exportCondition.setChangeDate(presenter?.changeDate ?: "all")
            condition["f"] = GsonHelper.toJson(exportCondition)
            if (!TextUtils.isEmpty(personId)) {
                condition["personId"] = personId!!
            }
            model.addParams("condition", GsonHelper.toJson(condition))
            model.addParams("type", ExportType.BOSS_DYNAMIC.type)
            model.addParams("payEntry", "18904")
            BARouter.start(mActivity, model)
            UBCTrackUtils.traceClick(mActivity, "export")
        }

        requireView().findViewById<PageListView>(R.id.list_view).addHeadView(headView)

        val emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_boss_dynamic, null)
        emptyTipTv = emptyView.findViewById(R.id.text2)
        emptyMonitorTv = emptyView.findViewById(R.id.add_monitor_tv)
        requireView().findViewById<PageListView>(R.id.list_view).setCustomEmptyView(emptyView)
        requireView().findViewById<PageListView>(R.id.list_view).setShowAllLoad(false)
        // The list height is fixed to the display height minus a constant dp offset.
        requireView().findViewById<PageListView>(R.id.list_view).layoutParams.height =
            ScreenUtil.getDisplayHeight(mActivity) - ScreenUtil.dip2px(218.22f)

        emptyMonitorTv?.setOnClickListener {
            monitorClickListener?.onMonitorClick(true)
        }
        // The returned options reach onConditionSuccess, which fills the tabs.
        presenter?.requestConditionData()
    }

    override fun intData() {
        if (!TextUtils.isEmpty(personId)) {
            // The `!!` throws if initFragment has not created the presenter yet.
            presenter!!.startRequest(requireView().findViewById<PageListView>(R.id.list_view))
        }
    }

    override fun onConditionSuccess(suggestList: Map<String?, ConditionItemModel>) {
        requireView().findViewById<ConditionView>(R.id.condition_view).setData(suggestList)
    }

    override fun onDestroy() {
        super.onDestroy()
        (getFooterView()?.parent as? ViewGroup)?.removeView(getFooterView())
        footerView = null
    }

    override fun onFailed(errorCode: Int, errorMsg: String?) {
        // On failure the host header gets no logo, no name and a not-monitored state.
        updateHeadContentListener?.updateHeadContentListener(null, null, false)
    }

    /**
     * Any data that is not a BossDynamicModel is ignored.
     */
    override fun onSuccess(data: Any?) {
        if (data is BossDynamicModel) {
            hasRights = data.hasRights
            // The label shows totalNum, while the tag and totalCount take total, so the two can
            // differ.
            tipTv?.text = "相关结果(${data.totalNum})"
            tipTv?.tag = data.total
            totalCount = data.total
            val head = data.personHead
            personName = head?.personName
            updateHeadContentListener?.updateHeadContentListener(
                head?.logo,
                head?.personName,
                head?.isMonitor == 1
            )
            changeMonitor(head?.isMonitor == 1)
            // Without rights the pay footer is requested; with rights the pay button layout is
            // emptied and hidden and the footer is detached, which undoes an earlier showPayView.
            if (!data.hasRights) {
                addFootView()
            } else {
                try {
                    view?.findViewById<LinearLayout>(R.id.pay_btn_layout)?.removeAllViews()
                    view?.findViewById<LinearLayout>(R.id.pay_btn_layout)?.visibility =
                        View.GONE
                    (getFooterView()?.parent as? ViewGroup)?.removeView(getFooterView())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     *  打开购买付费内容的
     */
    private fun showPayView() {
        // Attaches the footer to the list, refreshes the adapter, shows the pay button layout and,
        // when the footer has a pay button, adds that button to the layout.
        requireView().findViewById<PageListView>(R.id.list_view)
            .addFootView(getFooterView())
        presenter?.bossDynamicAdapter?.notifyDataSetChanged()
        view?.findViewById<LinearLayout>(R.id.pay_btn_layout)?.visibility = View.VISIBLE
        val payBtnView = getFooterView()?.payBtnView
        if (payBtnView != null) {
            requireView().findViewById<LinearLayout>(R.id.pay_btn_layout)
                .addView(payBtnView)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_boss_dynamic
    }


    /**
     * The NotCallBack setters update the OK button without firing listeners. For example, 120
     * gives "查看 120 条结果" and an enabled button, 0 gives a disabled button, and 150000 is capped to
     * "查看 99999+ 条结果".
     */
    private fun setOkBtnData(count: Int, conditionView: ConditionRiskView) {
        var okTxt = "查看 $count 条结果"
        if (count > 99999) {
            okTxt = "查看 99999+ 条结果"
        }
        conditionView.changeOkTextNotCallBack(okTxt)
        conditionView.changeOkSelectNotCallBack(count > 0)
        conditionView.changeOkEnableNotCallBack(count > 0)
    }


    /**
     * Implemented by the host to show the person's logo, name and monitor state from onSuccess and
     * onFailed.
     */
    interface UpdateHeadContentListener {
        fun updateHeadContentListener(logo: String?, personName: String?, isMonitor: Boolean)
    }

    /**
     * Called with true when the add-monitor text in the empty view is tapped.
     */
    interface MonitorClickListener {
        fun onMonitorClick(hasRight: Boolean)
    }


}
