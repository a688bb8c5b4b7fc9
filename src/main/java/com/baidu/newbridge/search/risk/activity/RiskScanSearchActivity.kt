/*
 * Runs the risk-scan search screen, where a company or person name is typed into search_edit or a
 * history entry is tapped in risk_scan_search_view. Both routes end at the riskScan "resultList"
 * page with the text under KEY_CONTENT. Typed text goes through the two-argument jump, which
 * rejects it when shorter than two characters, then routes, saves history and clears the box. A
 * history tap calls the one-argument jump directly, skipping the length check and the history
 * save, then drops focus. The history list is reloaded in every onResume.
 */
package com.baidu.newbridge.search.risk.activity

import com.baidu.barouter.BARouter
import com.baidu.barouter.model.BARouterModel
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.common.LoadingBaseActivity
import com.baidu.newbridge.search.normal.listener.OnSearchEditListener
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils
import com.baidu.xin.aiqicha.R

class RiskScanSearchActivity : LoadingBaseActivity(), OnSearchEditListener {
    // 布局 activity_risk_scan_search 里的视图
    private val risk_scan_search_view: com.baidu.newbridge.search.normal.view.risk.RiskScanSearchView get() = findViewById(R.id.risk_scan_search_view)
    private val search_edit: com.baidu.newbridge.search.normal.view.SearchEditText get() = findViewById(R.id.search_edit)


    companion object {
        // Parameter name under which the result page receives the search text.
        const val KEY_CONTENT = "searchKey"
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_risk_scan_search
    }

    override fun getUBCPageName(): String {
        return "risk_scan_middle_page"
    }

    override fun initActivity() {
        setTitleText("风险扫描")
        search_edit.setHint("输入公司/人员名称")
        // 设置搜索输入框监听
        search_edit.setOnSearchListener(this)
        // 设置监听，用于查看历史记录
        risk_scan_search_view.setSearchHistoryClickListener {
            jump(it)
            search_edit.clearFocus()
        }
    }

    override fun initData() {

    }

    override fun onSendClick(content: String?) {
        jump(content, true)

    }

    override fun onTextChanged(text: String?) {

    }

    /**
     * 验证跳转
     */
    private fun jump(searchKey: String?, isManual: Boolean) {
        // "a" (length 1) is rejected and "ab" is accepted; the toast only shows when isManual is
        // true.
        if (searchKey.isNullOrEmpty() || searchKey.length <= 1) {
            if (isManual) {
                ToastUtil.showToastCenter("请输入至少两个字符")
            }
            return
        }
        // 跳转
        jump(searchKey)
        // 保存记录，更新
        risk_scan_search_view.saveHistory(searchKey)
        // 清空输入框
        search_edit.setText("")
    }

    /**
     * 跳转结果页
     */
    private fun jump(input: String) {
        val model = BARouterModel("riskScan")
        model.page = "resultList"
        model.addParams(KEY_CONTENT, input)
        BARouter.start(context, model)
        // Passing 0 for both animations starts the result page without a transition animation.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // 重置历史记录列表
        risk_scan_search_view.setHistoryData()
    }

    override fun hasFocusListener() {
        // Records a "searchbox" click event for this page when the search box reports focus.
        UBCTrackUtils.traceClick(this, "searchbox")
    }

}
