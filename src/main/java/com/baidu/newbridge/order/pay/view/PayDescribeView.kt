/*
 * Renders payment description lines inside describeLayout, one TextView per inner list of
 * PayTextModel, each line led by a bullet image and holding clickable links that open H5 pages. A
 * line with a link whose text ends in "》" and contains "自动续费协议" counts as the agreement line: two
 * versions of it are built, one with that link and one without, and both are stored as view tags.
 * setContent builds the views and then calls setType, which picks a version by agreeType; setType
 * can be called again later to switch versions without rebuilding.
 */
package com.baidu.newbridge.order.pay.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.crm.customui.baseview.BaseView
import com.baidu.crm.utils.ListUtil
import com.baidu.crm.utils.ScreenUtil
import com.baidu.newbridge.order.pay.model.PayTextModel
import com.baidu.newbridge.utils.click.ClickUtils
import com.baidu.newbridge.utils.span.SpanStringUtils
import com.baidu.xin.aiqicha.R

class PayDescribeView : BaseView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Looked up through findViewById on every access.
     */
    private val describeLayout: ViewGroup get() = findViewById(R.id.describeLayout)

    private var dataList: List<List<PayTextModel>>? = null

    /**
     * Only the last agreement line built is kept, since each one overwrites it.
     */
    private var agreeTextView: TextView? = null

    override fun getLayoutId(context: Context): Int {
        return R.layout.view_pay_describe
    }

    override fun init(context: Context) {

    }

    /**
     * index is the number of children already added, so only the first line has no top padding.
     */
    private fun createText(modelList: List<PayTextModel>, index: Int): View {
        val textView = TextView(context)
        textView.textSize = 12f
        textView.setTextColor(context.resources.getColor(R.color._000311))
        textView.setLineSpacing(ScreenUtil.dip2px(3f).toFloat(), 1f)
        if (index > 0) {
            textView.setPadding(0, ScreenUtil.dip2px(6f), 0, 0)
        }
        var spannableStringBuilder = SpannableStringBuilder()
        // The first pass builds the version with the link and reports whether the line contains
        // the agreement link.
        val isAgree = getAgreeText(modelList, true, spannableStringBuilder)
        if (isAgree) {
            agreeTextView = textView
            agreeTextView?.setTag(R.id.tag, spannableStringBuilder)
            // A fresh builder keeps the second pass from appending to the first; the view shows
            // this version without the link until setType runs.
            spannableStringBuilder = SpannableStringBuilder()
            getAgreeText(modelList, false, spannableStringBuilder)
            agreeTextView?.setTag(R.id.tag2, spannableStringBuilder)
        }
        textView.text = spannableStringBuilder
        // Without LinkMovementMethod the click spans would not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        return textView
    }

    /**
     * Each call starts with the bullet image. Entries without showAppUrl are added as plain text,
     * the others as click spans. Returns true if any linked entry matches the agreement pattern.
     */
    private fun getAgreeText(
        payTextList: List<PayTextModel>,
        defultAgree: Boolean,
        spannableStringBuilder: SpannableStringBuilder
    ): Boolean {
        spannableStringBuilder.append(
            SpanStringUtils.getImg(
                context,
                R.drawable.icon_point
            )
        )
        var isAgree = false
        for (payTextModel in payTextList) {
            if (TextUtils.isEmpty(payTextModel.showAppUrl)) {
                spannableStringBuilder.append(payTextModel.text)
            } else {
                val content = payTextModel.text

                // Example: "《自动续费协议》" with a URL matches, while "《服务协议》" does not.
                if (content.endsWith("》") && content.contains("自动续费协议")) {
                    isAgree = true
                    if (!defultAgree) {
                        continue
                    }
                }
                spannableStringBuilder.append(
                    SpanStringUtils.getClickSpan(
                        content,
                        1,
                        1
                    ) {
                        // The click opens the entry's showAppUrl through ClickUtils.
                        ClickUtils.openH5AutoB2BUrl(
                            context,
                            payTextModel.showAppUrl,
                            payTextModel.text
                        )
                    }
                )
            }
        }
        return isAgree
    }

    fun setContent(dataList: List<List<PayTextModel>>?, agreeType: Int) {
        // Reset so setType never acts on a view left from earlier content; with an empty list it
        // returns early and the existing child views stay.
        agreeTextView = null
        this.dataList = dataList
        if (ListUtil.isEmpty(dataList)) {
            return
        }
        describeLayout.removeAllViews()
        this.dataList?.forEach {
            val view =
                createText(it, describeLayout.childCount)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            describeLayout.addView(view, layoutParams)
        }
        setType(agreeType)
    }

    private fun changeData() {

    }

    /**
     * agreeType 3 shows the version with the agreement link and any other value shows it without;
     * nothing happens when there is no agreement line.
     */
    fun setType(agreeType: Int) {
        if (agreeTextView == null) {
            return
        }
        if (agreeType == 3) {
            agreeTextView?.text =
                agreeTextView?.getTag(R.id.tag) as SpannableStringBuilder
        } else {
            agreeTextView?.text =
                agreeTextView?.getTag(R.id.tag2) as SpannableStringBuilder
        }
    }
}
