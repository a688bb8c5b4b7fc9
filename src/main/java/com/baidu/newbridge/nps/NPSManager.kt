/*
 * Decides when to show a scored feedback survey, runs its chain of bottom-sheet dialogs and
 * submits the answers. Dwell time comes in through pageStop or countUserCenter. countTime adds it
 * to a per-activity daily total in the persisted NpsStatisticsModel, and checkShowDialog calls
 * showScoreDialog once a total reaches the configured threshold. showScoreDialog fetches the
 * survey content and hands it to createScoreDialog. The chosen score is routed to a branch shown
 * by showReasonDialog, which may continue to showPhoneDialog. curScore and curPage are shared
 * state that commit reads, so both must be set before any commit for that survey.
 */
package com.baidu.newbridge.nps

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.baidu.barouter.manger.BAModuleManger
import com.baidu.crm.customui.auto.AutoLayoutView
import com.baidu.crm.customui.auto.AutoViewConfig
import com.baidu.crm.customui.dialog.DialogConfig
import com.baidu.crm.customui.dialog.DialogUtils
import com.baidu.crm.customui.loading.ViewLoading
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.NumberUtils
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.StringUtil
import com.baidu.crm.utils.ViewUtils
import com.baidu.crm.utils.date.DateUtil
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.config.manger.CommentConfigManger
import com.baidu.newbridge.config.model.NpsModel
import com.baidu.newbridge.fast.MainFastActivity
import com.baidu.newbridge.nps.adapter.NpsItemAdapter
import com.baidu.newbridge.nps.input.LengthInputFilter
import com.baidu.newbridge.nps.model.NpsStatisticsModel
import com.baidu.newbridge.nps.model.question.NpsBranchModel
import com.baidu.newbridge.nps.model.question.NpsDataModel
import com.baidu.newbridge.nps.model.question.NpsOptionsInputModel
import com.baidu.newbridge.nps.model.question.NpsQuestionItemModel
import com.baidu.newbridge.nps.request.NPSRequest
import com.baidu.newbridge.nps.request.NpsCommitParams
import com.baidu.newbridge.utils.data.manger.DataManger
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.newbridge.utils.user.AccountUtils
import com.baidu.xin.aiqicha.R
import java.util.HashMap

class NPSManager private constructor() {

    companion object {

        /**
         * Lazily created singleton; Kotlin's default lazy is synchronized, so only one instance is
         * built.
         */
        val instance: NPSManager by lazy { NPSManager() }

        /**
         * Global switch: every public entry point, each dialog builder and commit return early
         * when it is false.
         */
        var isOpen = true

    }

    /**
     * Set when a fetch starts; cleared only by a failed or empty fetch, reset or setPreShowDialog.
     * The dismiss paths shown here leave it set, so later showScoreDialog calls return until one
     * of those runs.
     */
    private var isPreShowDialog = false
    /**
     * Scene string sent as triggerScenePage; set just before showScoreDialog runs.
     */
    private var curPage: String? = null

    private var npsModel: NpsModel? = null
        get() {
            // Loads from the comment config on first access; if the config has no nps entry the
            // field stays null and the lookup is retried on every read.
            if (field == null) {
                val configModel = CommentConfigManger.getInstance().configModel
                field = configModel?.nps
            }
            return field
        }

    /**
     * -1 means no score was picked; commit uses this to skip empty submissions.
     */
    private var curScore: Int = -1

    /**
     * Restored from DataManger when the singleton is built; any change must be followed by
     * saveData to survive a restart.
     */
    private var data: NpsStatisticsModel =
        DataManger.getInstance().get(NpsStatisticsModel::class.java) ?: NpsStatisticsModel()

    /**
     * Gate shared by the automatic triggers: the switch must be on, config present, and
     * data.checkTime must accept the frequency parsed as an integer.
     */
    private fun checkNps(): Boolean {
        if (!isOpen) {
            return false
        }
        if (npsModel == null) {
            return false
        }
        if (!data.checkTime(NumberUtils.parserInt(npsModel?.frequency))) {
            return false
        }
        return true
    }

    private fun checkShowDialog(time: Int?, curPage: String?) {
        // The configured time is multiplied by 1000 before the compare: a config time of "30"
        // needs an accumulated time of at least 30000.
        if (checkNps() && time != null && time >= NumberUtils.parserInt(npsModel?.time) * 1000) {
            this.curPage = curPage
            showScoreDialog()
        }
    }

    /**
     * Builds the submission from the shared curScore/curPage, the selected reason options and the
     * visible input text, and sends it unless there is nothing to report. A non-null callBack is
     * passed on as a flag to commitNPS and also enables the thank-you toast.
     */
    private fun commit(
        isEnd: Boolean,
        adapter: NpsItemAdapter?,
        branchID: String,
        editText: EditText?,
        phone: String?,
        callBack: NetworkRequestCallBack<Void>?
    ) {
        if (!isOpen) {
            return
        }
        val params = NpsCommitParams()
        // SVIP accounts are filed under a separate survey id and user type "2"; all others use
        // "1".
        if (AccountUtils.getInstance().isSVIPAll()) {
            params.npsID = "npsVip"
            params.userType = "2"
        } else {
            params.npsID = "npsCommon"
            params.userType = "1"
        }
        params.isLogin = if (AccountUtils.getInstance().isLogin) "2" else "1"
        // The fingerprint stored by showScoreDialog identifies which survey cycle this answer
        // belongs to.
        params.cycle = data.dialogId.toString()
        params.triggerScenePage = curPage
        params.npsScore = curScore.toString()
        params.branchID = branchID
        params.phone = phone
        val list = mutableListOf<String>()
        if (adapter != null) {
            val stringBuilder = StringBuilder()
            // map is used only for its side effects. Selected labels "A" and "B" give reasonText
            // "A;B", with codes joined the same way.
            adapter.selectList.map {
                list.add(it.code)
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(";")
                }
                stringBuilder.append(it.label)
            }
            params.reasonText = stringBuilder.toString()
            params.reasonCodes = ListUtil.appendText(list, ";")
            // Free text is sent only while its box is shown, so text left in a box that was hidden
            // again is dropped.
            if (!(editText == null || editText.visibility != View.VISIBLE)) {
                params.suggestion = editText.text.toString()
            }
            // With reason options present, the skip ignores the suggestion text: only missing
            // codes, missing labels and no score together stop the request.
            if (TextUtils.isEmpty(params.reasonCodes) &&
                TextUtils.isEmpty(params.reasonText) && curScore == -1
            ) {
                return
            }
        } else {
            if (!(editText == null || editText.visibility != View.VISIBLE)) {
                params.suggestion = editText.text.toString()
            }
            if (TextUtils.isEmpty(params.suggestion) && curScore == -1) {
                return
            }
        }
        params.submitDatetime = DateUtil.getCurrDate("yyyy-MM-dd HH:mm:ss")
        NPSRequest(null).commitNPS(params, callBack != null, object : NetworkRequestCallBack<Void>() {
            override fun onFail(message: String?) {
                callBack?.onFail(message)
            }

            override fun onSuccess(data: Void?) {
                callBack?.onSuccess(data)
                if (callBack != null) {
                    ToastUtil.showToast("感谢您的宝贵建议")
                }
            }
        })
        // Runs right after the request is queued, without waiting for its result.
        ViewUtils.hideSoftInput(editText)
    }

    /**
     * Only activities whose simple class name resolves from the trigger list are counted. Totals
     * are keyed by the activity's hashCode, so two instances of one page accumulate separately.
     */
    private fun countTime(baseActivity: Activity, curPage: String?, addTime: Int) {
        if (!isWebConfigPage(baseActivity.javaClass.simpleName)) {
            return
        }
        val pageHashCode = baseActivity.hashCode().toString()
        val currDate = DateUtil.getCurrDate("yyyy-MM-dd")
        // Same day: 4000 stored plus addTime 3000 gives 7000. A new day discards all totals and
        // starts this page at addTime.
        if (StringUtil.isEquals(data.curDay, currDate)) {
            if (data.pages != null) {
                val time = data.pages[pageHashCode]
                if (time != null) {
                    data.pages[pageHashCode] = time + addTime
                } else {
                    data.pages[pageHashCode] = addTime
                }
            }
        } else {
            data.curDay = currDate
            data.pages = HashMap()
            data.pages[pageHashCode] = addTime
        }
        saveData()
        // Checks after every save, so the dialog can fire on any stop that pushes the total over
        // the threshold.
        checkShowDialog(data.pages[pageHashCode], curPage)
    }

    /**
     * Returns null when the reason question has no options; callers then hide the option grid and
     * pass null on to initEdit and commit.
     */
    private fun initAutoView(
        context: Context, autoView: AutoLayoutView, qReason: NpsQuestionItemModel?,
        editText: EditText, editClean: ImageView, btn: TextView
    ): NpsItemAdapter? {
        if (ListUtil.isEmpty(qReason?.options)) {
            return null
        }
        val autoViewConfig = AutoViewConfig()
        autoViewConfig.itemVerticalSpace = ScreenUtil.dip2px(7f)
        autoViewConfig.itemHorizontalSpace = ScreenUtil.dip2px(7f)
        autoView.autoViewConfig = autoViewConfig
        val adapter = NpsItemAdapter(context, qReason?.options)
        adapter.setOnItemClickListener { optionsModel, isSelect, selectList ->
            if (optionsModel.input != null) {
                if (isSelect) {
                    editText.visibility = View.VISIBLE
                    setEditInput(editText, optionsModel.input)
                    if (editText.text.toString().length > 0) {
                        editClean.visibility = View.VISIBLE
                    } else {
                        editClean.visibility = View.GONE
                    }
                } else {
                    editText.visibility = View.GONE
                    editClean.visibility = View.GONE
                }
            }
            // 输入框可见时，输入内容或选中选项任一存在即可提交
            val alphaTag = if (editText.visibility == View.VISIBLE) {
                TextUtils.isEmpty(editText.text) && ListUtil.isEmpty(selectList)
            } else {
                ListUtil.isEmpty(selectList)
            }
            // Button alpha doubles as the enabled state; the click handlers act only when alpha is
            // exactly 1f.
            if (alphaTag) {
                btn.alpha = 0.5f
            } else {
                btn.alpha = 1f
            }
        }
        autoView.adapter = adapter
        return adapter
    }

    /**
     * Keeps the clear icon and button state in step with typing. Without an adapter, any text
     * enables the button; with one, text or a selected option does.
     */
    private fun initEdit(
        editText: EditText,
        editClean: ImageView,
        btn: TextView,
        adapter: NpsItemAdapter?
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    editClean.visibility = View.VISIBLE
                } else {
                    editClean.visibility = View.GONE
                }
                val alphaTag =
                    if (adapter != null) (TextUtils.isEmpty(editText.text) &&
                            ListUtil.isEmpty(adapter.selectList)) else TextUtils.isEmpty(editText.text)

                if (alphaTag) {
                    btn.alpha = 0.5f
                } else {
                    btn.alpha = 1f
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        editClean.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the icon and re-evaluates the
            // button.
            editText.setText(null)
        }
    }

    /**
     * Config entries look like "module/page" or "module". A two-part entry resolves to that sub
     * page's activity class name, a one-part entry to the module's start class; unknown modules
     * are skipped.
     */
    private fun isWebConfigPage(curPage: String?): Boolean {
        if (!ListUtil.isEmpty(npsModel?.useTriggerScene)) {
            // The resolved names are cached on the config model. If nothing resolves, the list
            // stays empty and resolution is retried on the next call.
            if (ListUtil.isEmpty(npsModel?.useTriggerSceneClass ?: null)) {
                npsModel?.useTriggerSceneClass = mutableListOf()
                npsModel!!.useTriggerScene.map { item ->
                    val split = item.split("/")
                    when {
                        split.size >= 2 -> {
                            val moduleName = split.get(0)
                            val pageName = split.get(1)
                            BAModuleManger.getModule(moduleName)?.getSubPage(pageName)?.run {
                                npsModel!!.useTriggerSceneClass.add(this.activityClass.simpleName)
                            }
                        }
                        else -> {
                            BAModuleManger.getModule(split.get(0))?.run {
                                npsModel!!.useTriggerSceneClass.add(
                                    this.startClass.simpleName
                                )
                            }
                        }
                    }
                }
            }
            // Exact match on the activity's simple class name.
            if (!ListUtil.isEmpty(npsModel!!.useTriggerSceneClass)) {
                for (page in npsModel!!.useTriggerSceneClass) {
                    if (page == curPage) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Persists the whole statistics model through DataManger.
     */
    internal fun saveData() {
        DataManger.getInstance().save(data)
    }

    private fun setEditInput(editText: EditText, input: NpsOptionsInputModel?) {
        if (input == null) {
            return
        }
        editText.hint = input.placeholder
        val maxLength = input.maxLength
        // A non-positive maxLength leaves the box's existing filters in place.
        if (maxLength > 0) {
            editText.filters = arrayOf(LengthInputFilter(maxLength))
        }
    }

    /**
     * Phone step shown after the reason step. reasonEditText is the earlier dialog's box, so its
     * text and visibility still decide whether a suggestion is sent with the phone number.
     */
    private fun showPhoneDialog(
        context: Context,
        adapter: NpsItemAdapter?,
        reasonEditText: EditText,
        reasonBranch: NpsBranchModel
    ) {
        if (!isOpen) {
            return
        }
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_nps_3, null)
        val title = dialogView.findViewById<TextView>(R.id.title)
        val editText = dialogView.findViewById<EditText>(R.id.edit)
        val editClean = dialogView.findViewById<ImageView>(R.id.edit_clean)
        val viewLoading = dialogView.findViewById<ViewLoading>(R.id.view_loading)
        val btn = dialogView.findViewById<TextView>(R.id.btn)
        btn.alpha = 0.5f
        title.text = reasonBranch.questions.getqPhone().label
        initEdit(editText, editClean, btn, null)
        setEditInput(editText, reasonBranch.questions.getqPhone())
        editText.visibility = View.VISIBLE
        val dialogConfig = DialogConfig()
        dialogConfig.contentView = dialogView
        dialogConfig.setFullScreen(false)
        val dialog = DialogUtils.showBottomDialog(context, dialogConfig)
        val close = dialogView.findViewById<ImageView>(R.id.close)
        close.setOnClickListener {
            dialog.dismiss()
            // Closing still submits whatever was typed, without a callback, so no toast appears.
            commit(true, adapter, reasonBranch.name, reasonEditText, editText.text.toString(), null)
        }
        dialog.setCancelable(false)

        btn.setOnClickListener {
            // The loading check stops a second tap from sending a duplicate while a request is
            // running.
            if (btn.alpha == 1f && viewLoading.visibility != View.VISIBLE) {
                viewLoading.visibility = View.VISIBLE
                viewLoading.showLoading()
                commit(
                    true, adapter, reasonBranch.name, reasonEditText, editText.text.toString(),
                    object : NetworkRequestCallBack<Void>() {
                        override fun onFail(message: String?) {
                            // Hiding the loader on failure re-enables the button for a retry; the
                            // dialog stays open.
                            viewLoading.visibility = View.GONE
                        }

                        override fun onSuccess(data: Void?) {
                            dialog.dismiss()
                        }
                    })
            }
        }

    }

    /**
     * Reason step: option grid and/or suggestion box, depending on which questions the branch
     * defines. With a phone question the submit is deferred to the phone dialog.
     */
    private fun showReasonDialog(
        context: Context, reasonBranch: NpsBranchModel
    ) {
        if (!isOpen) {
            return
        }
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_nps_2, null)
        val title = dialogView.findViewById<TextView>(R.id.title)
        val editText = dialogView.findViewById<EditText>(R.id.edit)
        val editClean = dialogView.findViewById<ImageView>(R.id.edit_clean)
        val btn = dialogView.findViewById<TextView>(R.id.btn)
        val viewLoading = dialogView.findViewById<ViewLoading>(R.id.view_loading)
        val autoView = dialogView.findViewById<AutoLayoutView>(R.id.auto_layout)
        title.text = reasonBranch.title
        btn.alpha = 0.5f
        if (reasonBranch.questions.getqPhone() != null) {
            // Relabels the button as a next-step action because this tap opens the phone dialog
            // instead of submitting.
            btn.text = "下一步"
        }
        val adapter = initAutoView(context, autoView, reasonBranch.questions.getqReason(), editText, editClean, btn)
        if (adapter == null) {
            autoView.visibility = View.GONE
        } else {
            autoView.visibility = View.VISIBLE
        }
        initEdit(editText, editClean, btn, adapter)
        if (reasonBranch.questions.getqSuggestion() != null) {
            setEditInput(editText, reasonBranch.questions.getqSuggestion())
            editText.visibility = View.VISIBLE
        } else {
            editText.visibility = View.GONE
        }
        val dialogConfig = DialogConfig()
        dialogConfig.contentView = dialogView
        dialogConfig.setFullScreen(false)
        val dialog = DialogUtils.showBottomDialog(context, dialogConfig)
        val close = dialogView.findViewById<ImageView>(R.id.close)
        close.setOnClickListener {
            // Dismissing still records whatever was selected or typed.
            commit(reasonBranch.questions.getqSuggestion() == null, adapter, reasonBranch.name, editText, null, null)
            dialog.dismiss()
        }
        dialog.setCancelable(false)

        btn.setOnClickListener {
            if (btn.alpha == 1f && viewLoading.visibility != View.VISIBLE) {
                if (reasonBranch.questions.getqPhone() != null) {
                    // No commit here: the adapter and this edit text are passed along so the phone
                    // dialog submits everything in one request.
                    showPhoneDialog(context, adapter, editText, reasonBranch)
                    dialog.dismiss()
                } else {
                    viewLoading.visibility = View.VISIBLE
                    viewLoading.showLoading()
                    commit(
                        reasonBranch.questions.getqSuggestion() == null, adapter, reasonBranch.name, editText, null,
                        object : NetworkRequestCallBack<Void>() {
                            override fun onFail(message: String?) {
                                viewLoading.visibility = View.GONE
                            }

                            override fun onSuccess(data: Void?) {
                                dialog.dismiss()
                            }
                        })
                }
            }
        }
    }

    /**
     * Unlike pageStop, the scene string is matched directly against the config list and the single
     * duration is compared, with nothing accumulated.
     */
    fun countUserCenter(curPage: String?, durationTime: Int) {
        if (!checkNps()) {
            return
        }
        if (durationTime <= 0) {
            return
        }
        if (npsModel?.useTriggerScene?.contains(curPage) == true) {
            checkShowDialog(durationTime, curPage)
        }
    }

    /**
     * Score step. maxCount defaults to 10 and is replaced by the component's max when one is
     * given.
     */
    fun createScoreDialog(context: Context, npsModel: NpsDataModel) {
        if (!isOpen) {
            return
        }
        if (npsModel.scorePage == null) {
            return
        }
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_nps_1, null)
        val title = dialogView.findViewById<TextView>(R.id.title)
        val noTv = dialogView.findViewById<TextView>(R.id.no_tv)
        val yesTv = dialogView.findViewById<TextView>(R.id.yes_tv)
        var maxCount = 10
        if (npsModel.scorePage.component != null) {
            title.text = npsModel.scorePage.title
            noTv.text = npsModel.scorePage.component.hintMin
            yesTv.text = npsModel.scorePage.component.hintMax
            maxCount = npsModel.scorePage.component.max
        }
        val btn = dialogView.findViewById<TextView>(R.id.btn)
        btn.alpha = 0.5f
        // The tag holds the selected score's label, "" when none is picked.
        btn.tag = ""
        val countList = mutableListOf<TextView>().apply {
            add(dialogView.findViewById(R.id.count0))
            add(dialogView.findViewById(R.id.count1))
            add(dialogView.findViewById(R.id.count2))
            add(dialogView.findViewById(R.id.count3))
            add(dialogView.findViewById(R.id.count4))
            add(dialogView.findViewById(R.id.count5))
            add(dialogView.findViewById(R.id.count6))
            add(dialogView.findViewById(R.id.count7))
            add(dialogView.findViewById(R.id.count8))
            add(dialogView.findViewById(R.id.count9))
            add(dialogView.findViewById(R.id.count10))
        }
        var countIndex = 0
        // Buttons are numbered in order and those past maxCount are hidden, except index 10, which
        // always shows and carries the last number. With max 5, indices 0 to 4 show 0 to 4, 5 to 9
        // are hidden and index 10 shows 5, giving a 0 to 5 scale. A max above 10 still shows only
        // 0 to 10.
        countList.mapIndexed { index, _ ->
            val countTv = countList.get(index)
            if (countIndex >= maxCount && index != 10) {
                countTv.visibility = View.GONE
            } else {
                countTv.visibility = View.VISIBLE
                countTv.text = countIndex.toString()
                countTv.setOnClickListener {
                    // Tapping toggles this button and clears all others, so at most one score is
                    // selected.
                    countTv.isSelected = !countTv.isSelected
                    countList.map {
                        if (countTv != it) {
                            it.isSelected = false
                        }
                    }
                    if (countTv.isSelected) {
                        btn.alpha = 1f
                        btn.tag = countTv.text.toString()
                    } else {
                        btn.alpha = 0.5f
                        btn.tag = ""
                    }
                }
                countIndex++
            }
        }
        val dialog = DialogUtils.showBottomDialog(
            context, dialogView
        )
        dialog.setCancelable(false)

        val close = dialogView.findViewById<ImageView>(R.id.close)
        // Closing with a score picked sends only the score for the matching branch, without
        // opening the reason step.
        close.setOnClickListener {
            dialog.dismiss()
            val score = NumberUtils.parserInt(btn.tag?.toString())
            if (score < 0) {
                return@setOnClickListener
            }
            // Every range containing the score triggers an action, so overlapping ranges send more
            // than once. A missing branch ends the whole listener, not just this iteration.
            npsModel.scorePage.routing?.map { routing ->
                if (score >= routing.min && score <= routing.max) {
                    curScore = score
                    val npsBranch = npsModel.getBranchByName(routing.nextPage) ?: return@setOnClickListener
                    npsBranch.name = routing.nextPage
                    commit(false, null, npsBranch.name, null, null, null)
                }
            }
        }
        btn.setOnClickListener {
            if (btn.alpha != 1f) {
                return@setOnClickListener
            }
            dialog.dismiss()
            // Alpha is 1f only while the tag holds a selected label, which is a plain number.
            val score = btn.tag.toString().toInt()
            // The score picks a range, e.g. 7 with ranges 0–6, 7–8 and 9–10 selects the second,
            // and that range's nextPage names the branch to show.
            npsModel.scorePage.routing?.map { routing ->
                if (score >= routing.min && score <= routing.max) {
                    curScore = score
                    val npsBranch = npsModel.getBranchByName(routing.nextPage) ?: return@setOnClickListener
                    npsBranch.name = routing.nextPage
                    showReasonDialog(context, npsBranch)
                }
            }
        }
    }

    /**
     * Turns the activity's module and page extras into the scene key: module "x" with page "list"
     * gives "x/list". An empty page, "index" or a page equal to the module gives just the module,
     * except "person"/"person", which gives "person/detail". Exceptions are swallowed so a stop
     * never crashes.
     */
    fun pageStop(activity: BaseFragActivity, durationTime: Int) {
        try {
            if (!checkNps()) {
                return
            }
            if (durationTime <= 0) {
                return
            }
            val itn = activity.intent ?: return
            var curPage: String? = itn.getStringExtra("INTENT_MODULE_MODULENAME")
            val activityName: String? = itn.getStringExtra("INTENT_MODULE_PAGE_NAME")
            if (TextUtils.isEmpty(activityName) ||
                "index" == activityName ||
                StringUtil.isEquals(activityName, curPage)
            ) {
                if (StringUtil.isEquals(activityName, curPage)
                    && StringUtil.isEquals(activityName, "person")
                ) {
                    curPage += "/detail"
                }
            } else {
                curPage = "$curPage/$activityName"
            }
            countTime(activity, curPage, durationTime)
        } catch (e: Exception) {
        }
    }

    fun removePage(baseActivity: BaseFragActivity?) {
        if (baseActivity == null) {
            return
        }
        val pageHashCode = baseActivity.hashCode().toString()
        if (data.pages != null) {
            // Only drops the in-memory total; it reaches storage with the next saveData.
            data.pages.remove(pageHashCode)
        }
    }

    /**
     * Clears the in-flight flag and all counters, including lastShowTime and dialogId.
     */
    fun reset() {
        isPreShowDialog = false
        data = NpsStatisticsModel()
        saveData()
    }

    /**
     * 重置dialog指纹
     */
    fun resetDialogId(newId: Int) {
        if (!isOpen) {
            return
        }
        // 0 wipes all data and stores -1 as the fingerprint. Otherwise nothing changes when the
        // stored id is 0 or already equal. A different id restarts the counters but keeps
        // lastShowTime.
        if (newId == 0) {
            data = NpsStatisticsModel()
            data.dialogId = -1
            saveData()
        } else {
            if (data.dialogId == 0 || newId == data.dialogId) {
                return
            }
            // 重置计算数据
            val lastShowTime = data.lastShowTime
            data = NpsStatisticsModel()
            data.lastShowTime = lastShowTime
            saveData()
        }
    }

    fun setPreShowDialog(isPreShowDialog: Boolean) {
        this.isPreShowDialog = isPreShowDialog
    }

    /**
     * The home screen fires as soon as its activity is in the trigger list, with no dwell
     * threshold, and reports the scene as "main".
     */
    fun showHome() {
        if (!checkNps()) {
            return
        }
        val activityName = MainFastActivity::class.java.simpleName
        if (isWebConfigPage(activityName)) {
            curPage = "main"
            showScoreDialog()
        }
    }

    /**
     * Fetches the survey content. On success it shows the score dialog over the last living
     * activity, then stores today's date as lastShowTime and the current npsCircle as the
     * fingerprint.
     */
    fun showScoreDialog() {
        if (!isOpen) {
            return
        }
        if (isPreShowDialog) {
            return
        }
        isPreShowDialog = true
        val callBack = object : NetworkRequestCallBack<NpsDataModel>() {
            override fun onFail(message: String?) {
                super.onFail(message)
                isPreShowDialog = false
            }

            override fun onSuccess(data: NpsDataModel?) {
                val baseActivity = BaseFragActivity.getLastExistActivity()
                // With no content or no activity the flag is cleared, so a later trigger can try
                // again.
                if (data != null && baseActivity != null) {
                    createScoreDialog(baseActivity, data)
                    this@NPSManager.data.lastShowTime =
                        DateUtil.parserTimeStr(
                            DateUtil.getCurrDate("yyyy-MM-dd"),
                            "yyyy-MM-dd"
                        )
                    this@NPSManager.data.dialogId = CommentConfigManger.getInstance().npsCircle
                    saveData()
                } else {
                    isPreShowDialog = false
                }
            }
        }
        NPSRequest(null).requestNPS(callBack)
    }
}
