/*
 * Renders the footer under a chat answer, where the user can ask for a new answer, page through
 * several answers, and like or dislike the current one. setData stores the answer model, total and
 * current index, then syncs the like and dislike icons and the paging arrows. The click handlers
 * in the companion object receive this view and act on its state. Turning a like or dislike on or
 * off calls zan, and a non-empty server reply supplies the tag texts for a bottom feedback dialog.
 * feedbackList is shared by the tag clicks, the text watcher and the submit handler, and is
 * cleared each time that dialog opens.
 */
package com.baidu.newbridge.main.chat.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.baidu.crm.customui.baseview.BaseView
import com.baidu.crm.customui.dialog.DialogUtils
import com.baidu.crm.utils.GsonUtils
import com.baidu.crm.utils.ScreenUtil
import com.baidu.crm.utils.ViewUtils
import com.baidu.crm.utils.toast.ToastUtil
import com.baidu.newbridge.activity.BaseFragActivity
import com.baidu.newbridge.main.chat.model.ChatAnswerModel
import com.baidu.newbridge.main.chat.request.ChatRequest
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.crm.utils.ListUtil
import com.baidu.xin.aiqicha.R

class ChatFeedbackView : BaseView {

    /**
     * Receives both the regenerate request and the newly selected page index.
     */
    private var chatAgainCreateListener: OnStateChangeListener? = null
    private var chatAnswerModel: ChatAnswerModel? = null
    /**
     * total and current are 1-based; setArrow treats current as lying between 1 and total.
     */
    private var total = 1
    private var current = 1
    /**
     * Holds the selected tag texts and, at submit time, the typed text; assigned in init, so it
     * must not be read before init runs.
     */
    lateinit var feedbackList: MutableList<String>
    private var request: ChatRequest? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * With total 3 and current 1, count_tv shows "1/3", pre_iv is disabled and next_iv is enabled;
     * when total is 1 or less, all three views are hidden.
     */
    private fun setArrow(total: Int, current: Int) {
        if (total > 1) {
            findViewById<ImageView>(R.id.pre_iv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.next_iv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.count_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.count_tv).text = "$current/$total"
            findViewById<ImageView>(R.id.pre_iv).isEnabled = 1 < current
            findViewById<ImageView>(R.id.next_iv).isEnabled = current < total
        } else {
            findViewById<ImageView>(R.id.pre_iv).visibility = View.GONE
            findViewById<ImageView>(R.id.next_iv).visibility = View.GONE
            findViewById<TextView>(R.id.count_tv).visibility = View.GONE
        }
        requestLayout()
    }

    override fun getLayoutId(context: Context): Int {
        return R.layout.view_chat_feed_back
    }

    /**
     * Each listener passes this view to a companion handler. request is created here, so zan and
     * the feedback submit do nothing until init has run.
     */
    override fun init(context: Context) {
        feedbackList = ArrayList<String>()
        request = ChatRequest(this.context)
        findViewById<TextView>(R.id.again_tv).setOnClickListener { onAgainClick(this, it) }
        findViewById<ImageView>(R.id.zan_iv).setOnClickListener { onZanClick(this, it) }
        findViewById<ImageView>(R.id.cai_iv).setOnClickListener { onCaiClick(this, it) }
        findViewById<ImageView>(R.id.pre_iv).setOnClickListener { onPreviousClick(this, it) }
        findViewById<ImageView>(R.id.next_iv).setOnClickListener { onNextClick(this, it) }
    }

    companion object {
        @JvmStatic
        private fun onAgainClick(
            view: ChatFeedbackView,
            v: View
        ) {
            // Hides the keyboard before asking the listener for a regenerated answer.
            ViewUtils.hideSoftInput(view.findViewById<TextView>(R.id.again_tv))
            view.getChatAgainCreateListener()?.onAgainCreate()
        }
        @JvmStatic
        private fun onZanClick(view: ChatFeedbackView, v: View) {
            // Without a model, the click changes neither the icon nor the server state.
            val chatAnswerModel = view.getChatAnswerModel() ?: return
            chatAnswerModel.zan = !chatAnswerModel.zan
            view.findViewById<ImageView>(R.id.zan_iv).isSelected = chatAnswerModel.zan
            // Like and dislike exclude each other: turning like on also clears dislike in both the
            // model and the icon.
            if (view.findViewById<ImageView>(R.id.zan_iv).isSelected) {
                chatAnswerModel.cai = false
                view.findViewById<ImageView>(R.id.cai_iv).isSelected = false
                // Type "1" is sent when like is turned on, "2" when dislike is turned on, and "0"
                // when either is turned off.
                view.zan(
                    view.getChatAnswerModel()?.sessionId,
                    view.getChatAnswerModel()?.dialogeId ?: null,
                    "1"
                )
            } else {
                // Turning the vote off still calls zan with "0", so a non-empty reply can also
                // open the feedback dialog.
                ToastUtil.showToastCenter("已取消反馈")
                view.zan(
                    view.getChatAnswerModel()?.sessionId,
                    view.getChatAnswerModel()?.dialogeId ?: null,
                    "0"
                )
            }
        }
        @JvmStatic
        private fun onCaiClick(view: ChatFeedbackView, v: View) {
            val chatAnswerModel = view.getChatAnswerModel() ?: return
            chatAnswerModel.cai = !chatAnswerModel.cai
            view.findViewById<ImageView>(R.id.cai_iv).isSelected = chatAnswerModel.cai
            if (view.findViewById<ImageView>(R.id.cai_iv).isSelected) {
                chatAnswerModel.zan = false
                view.findViewById<ImageView>(R.id.zan_iv).isSelected = false
                view.zan(
                    view.getChatAnswerModel()?.sessionId,
                    view.getChatAnswerModel()?.dialogeId ?: null,
                    "2"
                )
            } else {
                ToastUtil.showToastCenter("已取消反馈")
                view.zan(
                    view.getChatAnswerModel()?.sessionId,
                    view.getChatAnswerModel()?.dialogeId ?: null,
                    "0"
                )
            }
        }
        @JvmStatic
        private fun onPreviousClick(view: ChatFeedbackView, v: View) {
            // Only the index and the listener call change here; arrow enabled states and count_tv
            // are recomputed only when setData runs again.
            view.setCurrent(view.getCurrent() - 1)
            view.getChatAgainCreateListener()?.onSelect(view.getCurrent())
        }
        @JvmStatic
        private fun onNextClick(view: ChatFeedbackView, v: View) {
            view.setCurrent(view.getCurrent() + 1)
            view.getChatAgainCreateListener()?.onSelect(view.getCurrent())
        }

        fun onFeedbackSubmitClick(
            tvSubmit: TextView,
            dialog: Dialog?,
            view: ChatFeedbackView,
            etOtherFeedback: EditText,
            sessionId: String?,
            answerId: String?,
        ) {
            // Submit is selected only while at least one tag is chosen or the text box holds
            // non-blank text; otherwise the click is ignored.
            if (tvSubmit.isSelected) {
                dialog?.dismiss()
                // Assumes the hosting context is a BaseFragActivity. Its loading dialog stays up
                // until either callback dismisses it.
                val activity: BaseFragActivity = view.context as BaseFragActivity
                activity.showDialog("")
                ViewUtils.hideSoftInput(etOtherFeedback)
                // The trimmed text decides whether anything was typed, but the untrimmed text is
                // what gets added, and only if it is not already in the list.
                if (!TextUtils.isEmpty(etOtherFeedback.text.toString().trim())) {
                    if (!view.feedbackList.contains(etOtherFeedback.text.toString())) {
                        view.feedbackList.add(etOtherFeedback.text.toString())
                    }
                }
                // The body is a JSON array of strings, for example two tags plus a note becoming
                // ["tag A","tag B","my note"].
                view.request?.chatAnswerFeedback(
                    sessionId,
                    answerId,
                    GsonUtils.toJson(view.feedbackList),
                    object : NetworkRequestCallBack<Void?>() {
                        override fun onFail(errNo: Int, errMsg: String?) {
                            super.onFail(errNo, errMsg)
                            activity.dismissDialog()
                        }

                        override fun onSuccess(data: Void?) {
                            ToastUtil.showToastCenter("非常感谢！您的反馈将帮助我的成长")
                            activity.dismissDialog()
                        }
                    })
            }
        }

        fun onFeedbackTagClick(
            view: ChatFeedbackView,
            content: String,
            textView: TextView,
            confirmTv: TextView,
            et: EditText,
        ) {
            // Toggles membership by text, so a tag clicked twice is removed again. The view's
            // selected state flips in step, because both start off after the list is cleared.
            if (!view.feedbackList.contains(content)) {
                view.feedbackList.add(content)
            } else {
                view.feedbackList.remove(content)
            }
            textView.isSelected = !textView.isSelected
            // Submit is enabled by either a chosen tag or non-blank typed text.
            confirmTv.isSelected = !ListUtil.isEmpty(view.feedbackList)
                || !TextUtils.isEmpty(et.text.toString().trim())
        }

        fun onDialogCloseClick(dialog: Dialog?) {
            dialog?.dismiss()
        }
    }

    /**
     * Stores the values first, then drives both icons and the arrows from the passed arguments; a
     * null model leaves both icons unselected.
     */
    fun setData(chatAnswerModel: ChatAnswerModel?, total: Int, current: Int) {
        setChatAnswerModel(chatAnswerModel)
        setTotal(total)
        setCurrent(current)
        findViewById<ImageView>(R.id.zan_iv).isSelected =
            chatAnswerModel != null && chatAnswerModel.zan
        findViewById<ImageView>(R.id.cai_iv).isSelected =
            chatAnswerModel != null && chatAnswerModel.cai
        setArrow(total, current)
    }


    /**
     * Only success is handled here. An empty or null list opens no dialog; otherwise the returned
     * strings become the dialog's tags.
     */
    fun zan(sessionId: String?, dialogId: String?, type: String) {
        request?.zan(sessionId, dialogId, type, object : NetworkRequestCallBack<List<String>>() {
            override fun onSuccess(data: List<String>?) {
                if (!ListUtil.isEmpty(data)) {
                    showFeedbackDialog(data!!, sessionId, dialogId)
                }
            }
        })
    }

    private fun showFeedbackDialog(
        list: List<String>,
        sessionId: String?,
        answerId: String?
    ) {
        // Clears the previous dialog's selections so every dialog starts with nothing chosen.
        feedbackList.clear()
        // Declared before the listeners and assigned last. The lambdas capture the variable, so at
        // click time they dismiss the dialog that was actually shown.
        var dialog: Dialog? = null
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_chat_feed_back, null)
        val autoWrapLinerLayout: AutoWrapLinerLayout =
            view.findViewById(R.id.auto_layout) as AutoWrapLinerLayout
        val otherEdt = view.findViewById(R.id.other_edt) as EditText
        val submitTv = view.findViewById(R.id.submit_tv) as TextView
        val ivClose = view.findViewById(R.id.close_iv) as ImageView
        val countTv = view.findViewById(R.id.num_tv) as TextView
        autoWrapLinerLayout.setVerticalGap(ScreenUtil.dip2px(14f))
        autoWrapLinerLayout.setHorizontalGap(ScreenUtil.dip2px(8f))
        submitTv.isSelected = false
        // Empty strings from the reply produce no tag.
        for (feedback: String in list) {
            if (!TextUtils.isEmpty(feedback)){
                autoWrapLinerLayout.addView(createTextView(feedback, submitTv, otherEdt))
            }
        }
        submitTv.setOnClickListener {
            onFeedbackSubmitClick(
                submitTv,
                dialog,
                this,
                otherEdt,
                sessionId,
                answerId
            )
        }
        otherEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // With blank text, submit depends only on whether a tag is selected.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    submitTv.isSelected = !ListUtil.isEmpty(feedbackList)
                } else {
                    submitTv.isSelected = true
                }
                // The counter uses the raw length including spaces; for example, "ab " shows
                // "3/500".
                countTv.text = s.length.toString() + "/500"
            }
        })
        ivClose.setOnClickListener { onDialogCloseClick(dialog) }
        dialog = DialogUtils.showBottomDialog(context, view)
    }

    private fun createTextView(s: String, submitTv: TextView, otherEdt: EditText): View {
        // Two tags per row: screen width minus the 15dp side margins and the 15dp gap, halved
        val margin =
            (ScreenUtil.getDisplayWidth(context) - 2 * ScreenUtil.dip2px(15f) - ScreenUtil.dip2px(
                15f
            )) / 2
        val params = ViewGroup.LayoutParams(margin, ViewGroup.LayoutParams.WRAP_CONTENT)
        val textView = TextView(context)
        textView.layoutParams = params
        textView.text = s
        textView.textSize = 14f
        textView.setBackgroundResource(R.drawable.bg_chat_feed_back_content)
        textView.setTextColor(context.resources.getColorStateList(R.color.select_value_text_color))
        val measureText = textView.paint.measureText(s)
        // Equal side padding centers the text. A 200px-wide text in a 472px tag gets 136px on each
        // side.
        val paddingHorizontal = (margin - measureText) / 2
        val padding = ScreenUtil.dip2px(12f)
        textView.setPadding(
            paddingHorizontal.toInt(), padding,
            paddingHorizontal.toInt(), padding
        )
        // Each tag click updates feedbackList and re-evaluates the submit button against the same
        // text box.
        textView.setOnClickListener {
            onFeedbackTagClick(
                this,
                s,
                textView,
                submitTv,
                otherEdt
            )
        }
        return textView
    }


    fun getChatAgainCreateListener(): OnStateChangeListener? {
        return chatAgainCreateListener
    }

    fun setChatAgainCreateListener(listener: OnStateChangeListener?) {
        chatAgainCreateListener = listener
    }

    fun getChatAnswerModel(): ChatAnswerModel? {
        return chatAnswerModel
    }

    fun setChatAnswerModel(chatAnswerModel: ChatAnswerModel?) {
        this.chatAnswerModel = chatAnswerModel
    }

    fun getCurrent(): Int {
        return current
    }

    fun setCurrent(current: Int) {
        this.current = current
    }

    fun getRequest(): ChatRequest? {
        return request
    }

    fun setRequest(request: ChatRequest?) {
        this.request = request
    }

    fun getTotal(): Int {
        return total
    }

    fun setTotal(total: Int) {
        this.total = total
    }

    interface OnStateChangeListener {

        fun onAgainCreate()

        fun onSelect(current: Int)

    }

    /**
     * INVISIBLE keeps the button's space, so the layout of the remaining controls does not shift.
     */
    fun hideAgainCreateTv() {
        findViewById<TextView>(R.id.again_tv).visibility = View.INVISIBLE
    }

    /**
     * false uses GONE, which removes the whole footer from layout rather than only hiding it.
     */
    fun show(b: Boolean) {
        if (b) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }
}
