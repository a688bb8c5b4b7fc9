/*
 * Shows text collapsed to five lines, with a toggle icon that expands it to full length. setText
 * stores the text, lets it lay out without a line limit and, after the next layout pass, hides the
 * toggle when it fits in five lines; it then calls updateState. When expanded, updateState
 * restores the full text. When collapsed, it caps the view at five lines and gets a shortened
 * string from truncateTextToMaxLines. Both measuring steps use one-shot global layout listeners,
 * so their results arrive after a layout pass, not at call time.
 */
package com.baidu.newbridge.company.service.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.baidu.xin.aiqicha.R

class ExpandableTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private lateinit var tvContent: TextView
    private lateinit var ivToggle: ImageView

    /**
     * Flipped by the icon; setText resets it to false only when the text needs more than five
     * lines.
     */
    private var isExpanded = false
    /**
     * Full text kept so each toggle can rebuild the display, since tvContent may hold a truncated
     * copy.
     */
    private var originalText: CharSequence = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.view_expandable_text, this, true)
        tvContent = findViewById(R.id.tvContent)
        ivToggle = findViewById(R.id.ivToggle)

        ivToggle.setOnClickListener { toggleExpanded() }

    }


    private fun toggleExpanded() {
        isExpanded = !isExpanded
        updateState()
    }

    private fun updateState() {
        if (isExpanded) {
            tvContent.maxLines = Int.MAX_VALUE
            tvContent.text = originalText
            ivToggle.setImageResource(R.drawable.ic_expand_less)
        } else {
            // 先设置maxLines为5
            tvContent.maxLines = 5
            ivToggle.setImageResource(R.drawable.ic_expand_more)

            // 处理文本截断
            truncateTextToMaxLines(tvContent, originalText, 5) { truncatedText ->
                tvContent.text = truncatedText
            }
        }
    }

    fun setText(text: String) {
        originalText = text
        tvContent.text = text

        tvContent.maxLines = Int.MAX_VALUE
        tvContent.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed at once so the check runs on only the first layout after this
                    // setText.
                    tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    if (tvContent.lineCount <= 5) {
                        ivToggle.visibility = View.GONE
                        // 显示完整文本
                        tvContent.maxLines = Int.MAX_VALUE
                    } else {
                        ivToggle.visibility = View.VISIBLE
                        // 设置折叠状态
                        isExpanded = false
                        tvContent.maxLines = 5
                        ivToggle.setImageResource(R.drawable.ic_expand_more)
                    }

                    // 更新显示
                    updateState()
                }
            }
        )
    }

    /**
     * Later, after layout, passes onTruncated the text cut at the end of line maxLines, trimmed,
     * stripped of trailing line breaks, shortened by three characters and followed by "..." and
     * spaces. Example: if the fifth line ends at offset 240, the first 240 characters are kept
     * before these steps.
     */
    fun truncateTextToMaxLines(
            textView: TextView,
            fullText: CharSequence,
            maxLines: Int,
            onTruncated: (String) -> Unit
    ) {
        // The listener is added before the text is set at the end, so the layout that assignment
        // triggers is the one measured.
        tvContent.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 移除监听器避免重复调用
                    tvContent.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // 如果完整文本行数不超过最大行数，直接返回完整文本
                    if (textView.lineCount <= maxLines) {
                        onTruncated(fullText.toString())
                        return
                    }

                    // At least maxLines laid-out lines are needed so getLineEnd(maxLines - 1)
                    // stays in range; otherwise the full text is passed on.
                    val layout = if (textView.layout != null && textView.layout.lineCount >= maxLines) {
                        textView.layout
                    } else {
                        // 布局不可用时返回完整文本
                        onTruncated(fullText.toString())
                        return
                    }

                    // 获取第N行的结束位置
                    val endOfLastLine = layout.getLineEnd(maxLines - 1)

                    // 截取文本
                    val truncatedText = fullText.subSequence(0, endOfLastLine).toString()
                        .trim()
                        .replace(Regex("[\\r\\n]+$"), "")  // 移除结尾的换行符
                        .let { it.substring(0, it.length - 3) } // 为省略号留出空间

                    // 添加省略号
                    onTruncated("$truncatedText...   ")
                }
            })

        // 设置文本，触发布局计算过程
        textView.text = fullText
    }
}
