/*
 * Runs an export-by-email flow for link search results. The two-argument pullOutData checks
 * membership and may show a PayDialog first. The three-argument pullOutData then fetches the
 * remaining export rights. Depending on that result, pullDataDialog shows an email dialog whose
 * confirm handler calls pullDataRequest, or showUsedUpTipDialog explains that the quota is spent.
 * The mutable pullDialog and emailEdit are set while the dialog is built and are read later by the
 * companion-object click handlers. Because the loading indicator is shown through a cast, the view
 * context must be a BaseFragActivity.
 */
package com.baidu.newbridge.linksearch.presenter

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.baidu.commonkit.httprequester.internal.GsonHelper
import com.baidu.crm.customui.dialog.CustomAlertDialog
import com.baidu.crm.utils.function.ViewUtils
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.application.NewBridgeApplication
import com.baidu.newbridge.common.BaseLoadingView
import com.baidu.newbridge.linksearch.model.ICPRightsModel
import com.baidu.newbridge.linksearch.request.LinkSearchRequest
import com.baidu.newbridge.order.pay.dialog.IOnPayListener
import com.baidu.newbridge.order.pay.dialog.PayDialog
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack
import com.baidu.newbridge.order.pay.manger.PayType
import com.baidu.newbridge.order.pay.manger.SVIPManager
import com.baidu.newbridge.search.export.type.ExportType
import com.baidu.newbridge.search.normal.model.PullDataModel
import com.baidu.newbridge.search.normal.request.PullDataRequest
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.xin.aiqicha.R
import java.util.HashMap

class LinkSearchPresenter(var baseLoadingView: BaseLoadingView) {

    var linkSearchRequest: LinkSearchRequest
    /**
     * Holds the current email dialog. Each pullDataDialog call dismisses the previous one and
     * replaces it, and pullDataOnConfirm dismisses it with !!.
     */
    var pullDialog: CustomAlertDialog? = null
    /**
     * Set by createEmailView. The handlers that use !! on it are only wired up after that call has
     * run.
     */
    var emailEdit: EditText? = null
    /**
     * Declared nullable but always assigned in init, so the ?. call in pullDataRequest always
     * reaches the request.
     */
    private var pullOutRequest: PullDataRequest?

    init {
        linkSearchRequest = LinkSearchRequest(baseLoadingView.viewContext)
        pullOutRequest = PullDataRequest(baseLoadingView.viewContext)
    }

    /**
     * Inflates the dialog body with the application context and writes a quota tip. For example,
     * totalNum 3 and pageSize 500 give a tip with a highlighted 3 and a limit of 500 records per
     * export.
     */
    private fun createEmailView(totalNum: Int, defaultEmail: String?,
                                pageSize: Int): View {
        val view = LayoutInflater.from(NewBridgeApplication.context)
                .inflate(R.layout.dialog_pull_data_layout, null)
        emailEdit = view.findViewById<View>(R.id.search) as EditText
        emailEdit!!.hint = "请填写接收数据的邮箱地址"
        val clearEmail = view.findViewById<View>(R.id.delete) as ImageView
        val tip = view.findViewById<View>(R.id.tip) as TextView
        tip.text = getTipContent("今日还可导出", totalNum,
                "次,每次最多导出" + pageSize + "条企业数据")
        clearEmail.setOnClickListener { v -> clearEmailOnClick(clearEmail, this, v) }
        emailEdit!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
                // Reads emailEdit rather than s, so the clear icon is hidden exactly when the
                // field is empty.
                if (TextUtils.isEmpty(emailEdit!!.text)) {
                    clearEmail.visibility = View.INVISIBLE
                } else {
                    clearEmail.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // Fills in the email returned by the server and puts the cursor at the end. Setting the
        // text fires the watcher above, which makes the clear icon visible.
        if (!TextUtils.isEmpty(defaultEmail)) {
            emailEdit!!.setText(defaultEmail)
            emailEdit!!.setSelection(defaultEmail!!.length)
        }
        return view
    }

    /**
     * Joins the prefix, num styled by SpanStringUtils with the given color, and the plain suffix.
     */
    private fun getTipContent(prefix: String, num: Int, suf: String?): SpannableStringBuilder {
        val exportBuilder = SpanStringUtils.appendString(prefix, num.toString(), "#2972FA")
        exportBuilder.append(suf)
        return exportBuilder
    }

    /**
     * Sends the export as JSON of the form {"q": key}, where a null searchKey becomes an empty
     * string. The loading dialog shown here is dismissed on both failure and success. Only success
     * shows the confirmation toast.
     */
    private fun pullDataRequest(searchKey: String?, option: String?, pullEmail: String) {
        (baseLoadingView.viewContext as BaseFragActivity).showDialog(null)
        val map: MutableMap<String, String> = HashMap()
        map["q"] = searchKey ?: ""
        pullOutRequest?.pullDataRequest(
                ExportType.LINK_SEARCH.type,
                GsonHelper.toJson(map),
                option,
                pullEmail,
                object : NetworkRequestCallBack<PullDataModel?>() {
                    override fun onFail(errorMsg: String) {
                        super.onFail(errorMsg)
                        (baseLoadingView.viewContext as BaseFragActivity).dismissDialog()
                    }

                    override fun onSuccess(model: PullDataModel?) {
                        ToastUtil.showToastCenter("数据稍后将发送至您的邮箱，请注意查收")
                        (baseLoadingView.viewContext as BaseFragActivity).dismissDialog()
                    }
                })
    }

    /**
     * canUseTime is the count from limitNum passed in by pullOutData, and it is placed directly
     * into the message text.
     */
    fun showUsedUpTipDialog(canUseTime: Int) {
        val dialog = CustomAlertDialog(baseLoadingView.viewContext)
        dialog.setTitle("导出机会已用完")
        dialog.setMessage("今天已导出 " + canUseTime + " 次，24点之后再来吧")
        dialog.setPositiveButton("知道了") { di, which -> dismissUsedUpDialog(dialog, di, which) }
        dialog.show()
    }

    /**
     * Rebuilds the email dialog from scratch on every call. emailEdit is reassigned to the new
     * view before the buttons are wired up.
     */
    fun pullDataDialog(searchKey: String?, option: String?, canUseTime: Int, pullEmail: String?, pageSize: Int) {
        if (pullDialog != null) {
            pullDialog!!.dismiss()
        }
        pullDialog = CustomAlertDialog(baseLoadingView.viewContext)
        pullDialog!!.setTitle("设置邮箱")
        val view = createEmailView(canUseTime, pullEmail, pageSize)
        pullDialog!!.setView(view)
        // Passing false here pairs with pullDataOnConfirm, which dismisses pullDialog itself only
        // after the email passes the empty check.
        pullDialog!!.setOnClickPositivieButtonDismiss(false)
        pullDialog!!.setPositiveButton("确定") { di, which -> pullDataOnConfirm(this, searchKey, option, di, which) }
        pullDialog!!.setNegativeButton("取消") { di, which -> hideInputMethodOnCancel(this, di, which) }
        pullDialog!!.show()
        // Show the keyboard shortly after the dialog appears
        Handler(Looper.getMainLooper()).postDelayed({ showEmailInputMethod(this) }, 200)
    }

    /**
     * Exports straight away for members. Otherwise it opens the payment dialog and starts the same
     * export only from onPaySuccess, so nothing happens if the user does not pay. The type
     * reported by the check is passed through to the next step.
     */
    fun pullOutData(searchKey: String?, option: String?) {
        SVIPManager.getInstance().checkUserState(PayType.ICP.type, object : ICheckUserStateCallBack() {
            override fun onSuccess(type: Int, hasSVip: Boolean) {
                if (hasSVip) {
                    pullOutData(searchKey, option, type)
                    return
                }
                val dialog = PayDialog(baseLoadingView.viewContext)
                dialog.setOnPayListener(object : IOnPayListener() {
                    override fun onPaySuccess(time: Long) {
                        pullOutData(searchKey, option, type)
                    }
                })
                dialog.show(PayType.ICP)
            }
        })
    }

    /**
     * Shows loading and then chooses a dialog from the rights model. Example:
     * canUseNum.exportTimes 0 with limitNum.exportTimes 5 shows the used-up dialog with 5.
     * Example: exportTimes 2 opens the email dialog with 2 remaining and a per-export cap of
     * exportNum.
     */
    fun pullOutData(searchKey: String?, option: String?, type: Int) {
        (baseLoadingView.viewContext as BaseFragActivity).showDialog(null)
        linkSearchRequest.checkSeniorTime(object : NetworkRequestCallBack<ICPRightsModel?>() {
            override fun onSuccess(model: ICPRightsModel?) {
                if (model == null || model.canUseNum == null) {
                    ToastUtil.showToastCenter("数据异常")
                } else if (model.canUseNum!!.exportTimes > 0) {
                    pullDataDialog(searchKey, option, model.canUseNum!!.exportTimes,
                            model.email, model.canUseNum!!.exportNum)
                } else {
                    // If limitNum is null here, no dialog or toast appears and only the loading
                    // indicator is dismissed.
                    if (model.limitNum != null) {
                        showUsedUpTipDialog(model.limitNum!!.exportTimes)
                    }
                }
                (baseLoadingView.viewContext as BaseFragActivity).dismissDialog()
            }

            // Dismisses the loading dialog so a failed rights check does not leave it on screen.
            override fun onFail(errorCode: Int, errorMsg: String?) {
                super.onFail(errorCode, errorMsg)
                (baseLoadingView.viewContext as BaseFragActivity).dismissDialog()
            }
        })
    }

    /**
     * The handlers take the presenter explicitly and read its current emailEdit and pullDialog
     * when they run, not when they were wired up.
     */
    companion object {
        fun clearEmailOnClick(clearView: ImageView, presenter: LinkSearchPresenter, v: View?) {
            run {
                clearView.visibility = View.INVISIBLE
                presenter.emailEdit!!.setText("")
            }
        }

        /**
         * Validates first, so an empty field only shows a toast and the dialog stays open. After
         * that it hides the keyboard, dismisses the dialog and sends the request, in that order.
         * The return inside run exits the whole function.
         */
        fun pullDataOnConfirm(presenter: LinkSearchPresenter, searchKey: String?, option: String?, dialog: DialogInterface?, which: Int) {
            run {
                val inputEmail = presenter.emailEdit!!.text.toString()
                if (TextUtils.isEmpty(inputEmail)) {
                    ToastUtil.showToastCenter("接收邮箱不能为空")
                    return
                }
                ViewUtils.hideInputMethod(presenter.emailEdit)
                presenter.pullDialog!!.dismiss()
                presenter.pullDataRequest(searchKey, option, inputEmail)
            }
        }

        fun hideInputMethodOnCancel(presenter: LinkSearchPresenter, dialog: DialogInterface?, which: Int) {
            run { ViewUtils.hideInputMethod(presenter.emailEdit) }
        }

        /**
         * Runs 200 ms after the dialog is shown, so it checks emailEdit for null instead of using
         * !!.
         */
        fun showEmailInputMethod(presenter: LinkSearchPresenter) {
            run {
                if (presenter.emailEdit != null) {
                    ViewUtils.showInputMethod(presenter.emailEdit)
                }
            }
        }

        /**
         * Dismisses the dialog captured when the listener was created and ignores the
         * DialogInterface it is passed.
         */
        fun dismissUsedUpDialog(dialog: CustomAlertDialog, di: DialogInterface?, i: Int) {
            run { dialog.dismiss() }
        }
    }
}
