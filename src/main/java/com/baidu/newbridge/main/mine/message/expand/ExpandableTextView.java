package com.baidu.newbridge.main.mine.message.expand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可展开的文本：超过 limitLines 行时收起，末尾显示展开图标；点击在展开与收起间切换，
 * 展开时末尾显示收起标记。bind 的条目记住各自的状态。
 */
@SuppressLint("AppCompatCustomView")
public class ExpandableTextView extends TextView {
    /**
     * Characters given up at the end of the last shown line for the ellipsis and the icon.
     */
    private static final int SUFFIX_ROOM = 4;

    private int limitLines = Integer.MAX_VALUE;
    private int beforeLength;
    private CharSequence content = "";
    private CharSequence contractString;
    private ImageSpan expandImg;
    private ExpandableStatusFix statusFix;
    private StatusType status = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLimitLines(int limitLines) {
        this.limitLines = limitLines;
    }

    /**
     * The first beforeLength characters (the leading name part of the content) are shown in bold.
     */
    public void setBeforeLength(int beforeLength) {
        this.beforeLength = beforeLength;
    }

    /**
     * Shown after the whole text while expanded; tapping collapses it again.
     */
    public void setContractString(CharSequence contractString) {
        this.contractString = contractString;
    }

    /**
     * Shown after the ellipsis while collapsed.
     */
    public void setExpandImg(ImageSpan expandImg) {
        this.expandImg = expandImg;
    }

    /**
     * Takes the state from the item and writes every change back to it, so a recycled row shows
     * each item as the user left it. Call before setContent.
     */
    public void bind(ExpandableStatusFix statusFix) {
        this.statusFix = statusFix;
        StatusType itemStatus = statusFix == null ? null : statusFix.getStatus();
        this.status = itemStatus == null ? StatusType.STATUS_CONTRACT : itemStatus;
    }

    public void setContent(CharSequence content) {
        this.content = content == null ? "" : content;
        if (statusFix == null) {
            status = StatusType.STATUS_CONTRACT;
        }
        render();
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // Not laid out yet: show the plain text and cut it once the width is known.
            setText(content);
            post(this::renderIfLaidOut);
            return;
        }
        Layout layout = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width).build();
        if (layout.getLineCount() <= limitLines) {
            setOnClickListener(null);
            setClickable(false);
            setText(emphasize(new SpannableStringBuilder(content)));
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (status == StatusType.STATUS_EXPAND) {
            text.append(content);
            if (contractString != null) {
                text.append(contractString);
            }
        } else {
            int end = Math.max(0, layout.getLineEnd(limitLines - 1) - SUFFIX_ROOM);
            text.append(content.subSequence(0, end));
            text.append("…");
            if (expandImg != null) {
                int start = text.length();
                text.append(" ");
                text.setSpan(expandImg, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(emphasize(text));
        setOnClickListener(v -> toggle());
    }

    private CharSequence emphasize(SpannableStringBuilder text) {
        int end = Math.min(beforeLength, text.length());
        if (end > 0) {
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    private void renderIfLaidOut() {
        if (getWidth() > 0) {
            render();
        }
    }

    private void toggle() {
        status = status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        if (statusFix != null) {
            statusFix.setStatus(status);
        }
        render();
    }
}
