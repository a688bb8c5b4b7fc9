/*
 * Runs the supplier keyword search screen: a search box, a history tag list and a hot-search tag
 * list, each of which leads to the supplier result list. initActivity sets up the views and
 * listeners, and initData asks the presenter for hot searches. onResume reloads history every time
 * the screen returns. The presenter answers through the supplierHistorySearch and
 * supplierHotSearch callbacks, which fill the two views. Tag clicks and the send button both go
 * through startSearch.
 */
package com.baidu.newbridge.search.supplier.activity

import android.text.TextUtils
import android.widget.TextView
import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.ViewUtils
import com.baidu.location.BDLocation
import com.baidu.newbridge.common.LoadingBaseActivity
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener
import com.baidu.newbridge.search.normal.model.ConditionItemModel
import com.baidu.newbridge.search.supplier.presenter.SupplierPresenter
import com.baidu.xin.aiqicha.R

class SupplierSearchActivity : LoadingBaseActivity(), ISupplierView {
    // 布局 activity_supplier_search 里的视图
    private val root_view: android.view.View get() = findViewById(R.id.root_view)
    private val search_edit: com.baidu.newbridge.search.normal.view.SearchEditText get() = findViewById(R.id.search_edit)
    private val search_history_view: com.baidu.newbridge.search.normal.view.SearchHistoryView get() = findViewById(R.id.search_history_view)
    private val search_hot_view: com.baidu.newbridge.search.normal.view.SearchHistoryView get() = findViewById(R.id.search_hot_view)

    companion object {
        const val KEY_SEARCH_CONTENT: String = "searchKey"
        const val HINT: String = "输入商品、品类、供应商名称"
    }

    /**
     * Built with this activity as its view, so presenter results come back through the supplier*
     * overrides below.
     */
    val presenter: SupplierPresenter = SupplierPresenter(this)

    override fun getLayoutResId(): Int = R.layout.activity_supplier_search

    override fun initActivity() = with(this) {
        setTitleText("找商宝")
        search_edit.setHint("输入商品、品类、供应商名称")
        search_edit.setMaxLength(50, "请输入50个字以内")
        search_history_view.setTitle("搜索历史")
        search_history_view.showDelete(true)
        search_history_view.setMaxLines(10)
        // Tags are capped at the display width minus a 15dp margin; for example, 1080px at density
        // 3 gives 1080 - 45 = 1035px.
        search_history_view.setMaxWidth(ScreenUtil.getDisplayWidth(this) - ScreenUtil.dip2px(15F))
        search_hot_view.setTitle("热搜发现")
        search_hot_view.setMaxLines(10)
        search_hot_view.setMaxWidth(ScreenUtil.getDisplayWidth(this) - ScreenUtil.dip2px(15F))

        search_history_view.setOnDeleteListener { presenter.clearHistorySearch() }
        // The clicked item is cast to TextView, so an item that is not a TextView would throw
        // ClassCastException.
        search_history_view.setOnItemClickListener { startSearch((it as TextView).text.toString()) }
        search_hot_view.setOnItemClickListener { startSearch((it as TextView).text.toString()) }

        search_edit.setOnSearchListener(object : OnSearchEditListener {
            override fun onSendClick(keyword: String?) {
                if (TextUtils.isEmpty(keyword)) {
                    // 输入为空时，若提示文字已不是默认提示，则以提示文字搜索
                    if (HINT != search_edit.searchEdit.hint) {
                        startSearch(search_edit.searchEdit.hint.toString())
                    } else {
                        // The box is empty and the hint is the default, so startSearch returns at
                        // once without navigating; only the text is cleared.
                        startSearch(keyword)
                        search_edit.setText("")
                    }
                } else {
                    startSearch(keyword)
                    search_edit.setText("")
                }
                ViewUtils.hideSoftInput(search_edit)
            }

            override fun onTextChanged(content: String?) {
            }
        })
        root_view.setOnClickListener { ViewUtils.hideSoftInput(search_edit) }
        // A searchKey passed in becomes the hint, so pressing send on an empty box searches that
        // value. A passed value equal to HINT counts as the default.
        getStringParam(KEY_SEARCH_CONTENT).let {
            if (!TextUtils.isEmpty(it)) {
                search_edit.setHint(it)
            }
        }
        // with returns its last expression, so Unit keeps initActivity's return type.
        Unit
    }


    override fun onResume() {
        super.onResume()
        // Reloading history on every resume shows searches saved before the result page opened.
        presenter.supplierHistorySearch()
    }

    override fun initData() {
        presenter.supplierHotSearch()
    }

    fun startSearch(keyword: String?) {
        // The trim applies only to this check: null, empty or whitespace-only keywords stop here,
        // but the untrimmed keyword is routed and saved.
        if (TextUtils.isEmpty(keyword?.trim())) {
            return
        }
        // 跳转供应商搜索结果列表
        BARouter.start(this, BARouterModel("supplier").apply {
            page = "list"
            addParams(KEY_SEARCH_CONTENT, keyword)
        })
        // 存储搜索历史记录
        presenter.saveHistory(keyword)
    }

    override fun supplierCompanyCount(count: Int) {
        super.supplierCompanyCount(count)
    }

    /**
     * The presenter's list replaces whatever the history view showed before.
     */
    override fun supplierHistorySearch(list: MutableList<String>) {
        super.supplierHistorySearch(list)
        search_history_view.setData(list)
    }

    override fun supplierHotSearch(list: MutableList<String>) {
        super.supplierHotSearch(list)
        search_hot_view.setData(list)
    }

    override fun supplierCondition(conditionList: MutableList<ConditionItemModel>?) {
        super.supplierCondition(conditionList)
    }

    override fun mapLocationSuccess(location: BDLocation?) {
        super.mapLocationSuccess(location)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
