/*
 * Builds a vertical timeline section: a bold title, then one row per list item, and optionally a
 * centered toggle that loads the whole history. setData stores the list and calls render, which
 * rebuilds the children and wraps each item into the shared row layout through createItemView.
 * Subclasses supply the title, the date text and the row content. Clicking the toggle posts a
 * loading event, fetches the full list through the stored request object and feeds it back into
 * setData with keyInfo false, so the second render lists every item and drops the toggle.
 */
package com.baidu.newbridge.company.service.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.baidu.newbridge.company.service.registered.event.LoadingEvent
import com.baidu.newbridge.company.service.registered.model.Legal
import com.baidu.newbridge.company.service.registered.model.RegisterNormal
import com.baidu.newbridge.company.service.registered.request.RegisterRequest
import com.baidu.newbridge.utils.net.NetworkRequestCallBack
import com.baidu.xin.aiqicha.R
import org.greenrobot.eventbus.EventBus

abstract class BaseTimelineView<T>(context: Context, set: AttributeSet? = null) :
    LinearLayout(context, set) {

    /**
     * Assigned anew in createItemView for each non-null item and read by onToggleClick, so at
     * least one row must have been built before the toggle is clicked.
     */
    private lateinit var registerRequest: RegisterRequest
    /**
     * Cap on the rows shown while keyInfo is true; init sets it to 5.
     */
    private var maxVisibleCount: Int
    /**
     * Holds the last non-empty list passed to setData; a null or empty list leaves it unchanged.
     */
    private var fullData: List<T> = listOf()
    private var toggleTextView: TextView? = null
    private var enableToggle: Boolean = true

    init {
        maxVisibleCount = 5
        orientation = LinearLayout.VERTICAL
    }

    private fun render(pid: String, historyType: Int, keyInfo: Boolean) {
        // Every render starts from an empty layout, so the toggle is added again below when
        // keyInfo is true.
        removeAllViews()

        val title = TextView(context).apply {
            text = getTitleText()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.92f)
            setTextColor(Color.parseColor("#1F1F1F"))
            setPadding(0, SmartUtil.dp2px(18f), 0, 0)
            setTypeface(typeface, Typeface.BOLD)
        }
        addView(title)

        // For example, with 8 items keyInfo true shows the first 5 plus the toggle, while keyInfo
        // false shows all 8. With 3 items and keyInfo true, all 3 are shown and the toggle still
        // appears.
        val visibleData = if (keyInfo) fullData.take(maxVisibleCount) else fullData

        visibleData.forEachIndexed { index, item ->
            if (createItemView(index, item) != null) {
                addView(createItemView(index, item))
            }
        }

        // The toggle is only created on the first render, and shown or hidden on every one.
        if (toggleTextView == null) {
            toggleTextView = TextView(context).apply {
                textSize = 12.18f
                setTextColor(Color.parseColor("#337AFF"))
                setPadding(0, SmartUtil.dp2px(13.05f), 0, 0)
                gravity = Gravity.CENTER
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_more_blue)
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                compoundDrawablePadding = SmartUtil.dp2px(4f)

                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                // The listener is bound only when the toggle is created, so it keeps the pid and
                // historyType of the first render even when later calls pass others.
                setOnClickListener { onToggleClick(historyType, this@BaseTimelineView, pid, this) }
            }
        }
        if (keyInfo) {
            toggleTextView!!.text = "查看全部"
            addView(toggleTextView)
        } else {
            removeView(toggleTextView)
        }
    }

    /**
     * Returns null for a null item, which render skips. Otherwise it wraps the subclass's content
     * in the shared row layout and fills in the date.
     */
    fun createItemView(pos: Int, item: T?): View? {
        item ?: return null
        registerRequest = RegisterRequest(context)
        val container = createItemContentView(pos, item)
        val itemView = createTimelineItem(container)
        itemView.findViewById<TextView>(R.id.tvDate).text = getDateText(item)
        // The first row hides the connector line at its top, and INVISIBLE rather than GONE keeps
        // the space that line takes.
        itemView.findViewById<View>(R.id.viewLineTop).visibility =
            if (pos == 0) View.INVISIBLE else View.VISIBLE
        return itemView
    }

    abstract fun getTitleText(): String

    abstract fun getDateText(item: T): String

    abstract fun createItemContentView(pos: Int, item: T): View

    fun createTimelineItem(contentView: View): View {
        // Inflated with this as parent for its layout params but not attached, because render adds
        // the row itself.
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_timeline_base, this, false)
        itemView.findViewById<FrameLayout>(com.baidu.push.R.id.container).addView(contentView)
        return itemView
    }

    /**
     * keyInfo true limits the list to maxVisibleCount rows and shows the toggle; false shows every
     * row and removes the toggle.
     */
    fun setData(data: List<T>?, pid: String, historyType: Int, keyInfo: Boolean) {
        // A null or empty list hides the whole section and keeps the existing children and
        // fullData.
        if (data.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        this.fullData = data
        render(pid, historyType, keyInfo)
    }

    open fun setEnableToggle(enabled: Boolean) {
        this.enableToggle = enabled
    }

    companion object {
        /**
         * Requests the full history list for [pid] and shows all of it without the toggle.
         */
        private fun onToggleClick(historyType: Int, view: BaseTimelineView<*>, pid: String, it: View?) {
            // The loading event goes out before either request. The matching false event follows
            // only on a non-empty response or in onFail(msg).
            EventBus.getDefault().post(LoadingEvent(true))
            // historyType 2 uses the Legal history request; any other value is passed on to the
            // filtered history request as a parameter.
            if (historyType == 2) {
                view.registerRequest.requestRegisterHistoryLegalParam(pid, object : NetworkRequestCallBack<Legal>() {
                    override fun onSuccess(dta: Legal?) {
                        if (dta != null && !dta.list.isNullOrEmpty()) {
                            EventBus.getDefault().post(LoadingEvent(false))
                            // The cast is unchecked, so the response items must be of the
                            // subclass's item type. keyInfo false lists all of them without the
                            // toggle.
                            view.setData(
                                dta.list as List<Nothing>, pid, historyType, false)
                        } else {
                            // A null or empty response goes to the two-argument onFail instead of
                            // setData, so the rows already shown stay as they are.
                            onFail(-1, "服务异常")
                        }
                    }

                    override fun onFail(msg: String?) {
                        super.onFail(msg)
                        EventBus.getDefault().post(LoadingEvent(false))
                    }
                })
            } else {
                view.registerRequest.requestRegisterHistoryFilterParam(
                    pid, historyType, object : NetworkRequestCallBack<RegisterNormal>() {
                        override fun onSuccess(dta: RegisterNormal?) {
                            if (dta != null && !dta.list.isNullOrEmpty()) {
                                EventBus.getDefault().post(LoadingEvent(false))
                                // Same unchecked cast as in the Legal branch, rendered with
                                // keyInfo false so all returned items appear without the toggle.
                                view.setData(dta.list as List<Nothing>, pid, historyType, false)
                            } else {
                                onFail(-1, "服务异常")
                            }
                        }

                        override fun onFail(msg: String?) {
                            super.onFail(msg)
                            EventBus.getDefault().post(LoadingEvent(false))
                        }
                    })
            }
        }
    }

}
