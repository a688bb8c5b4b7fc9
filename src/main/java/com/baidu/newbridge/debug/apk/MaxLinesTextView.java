/*
 * Shows text cut to a line limit with a clickable 展开 link and arrow, or shows the full text with a
 * close icon. setData sets plain text, then a one-shot pre-draw listener reads the laid-out line
 * count and replaces the text with clickable spans. Each click listener changes maxLines through
 * writeMaxLines and calls setData again, so every toggle repeats this measure-then-rewrite pass.
 */
package com.baidu.newbridge.debug.apk;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 可以控制显示的行数，的TextView
 *
 */
public class MaxLinesTextView extends AppCompatTextView {
    /**
     * Current limit for this view; Integer.MAX_VALUE marks the expanded state. It starts from the
     * static default, which is 3 unless changed.
     */
    public int maxLines = MaxLinesTextView.defaultMaxLine;
    /**
     * Static, so setDefaultMaxLine and setMaxLines change the collapse threshold for every
     * instance.
     */
    public static int defaultMaxLine = 3;
    public String openOrCloseColor = "#2972FA";

    public MaxLinesTextView(@NonNull Context context) {
        super(context);
    }

    public MaxLinesTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxLinesTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置text内容
     *
     * @param text
     */
    public void setData(final String text) {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the rewrite run once per setData; otherwise the
                // setText below would trigger it again on every draw.
                getViewTreeObserver().removeOnPreDrawListener(this);
                //判断是否需要装逼处理
                if (getLineCount() > defaultMaxLine && (maxLines == Integer.MAX_VALUE || getLineCount() > maxLines)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    if (maxLines != Integer.MAX_VALUE) {
                        //需要展开功能
                        int end = getLayout().getLineEnd(maxLines - 1);
                        spannableStringBuilder.append(text.substring(0, end - 5));
                        spannableStringBuilder.append("...");
                        //展开
                        spannableStringBuilder.append(SpanStringUtils.getClickSpan(" 展开", openOrCloseColor, new ExpandTextClickListener(MaxLinesTextView.this, text)));
                        spannableStringBuilder.append(SpanStringUtils.getClickImgSpan(getContext(), R.drawable.icon_arrow_black_down, ScreenUtil.dip2px(10f), ScreenUtil.dip2px(2f), new ExpandIconClickListener(MaxLinesTextView.this, text)));
                    } else {
                        spannableStringBuilder.append(text);
                        spannableStringBuilder.append(SpanStringUtils.getClickImgSpan(getContext(), R.drawable.icon_close_text_view, ScreenUtil.dip2px(11.5f), ScreenUtil.dip2px(2f), ScreenUtil.dip2px(1f), new CollapseClickListener(MaxLinesTextView.this, text)));
                    }
                    MaxLinesTextView.this.setText(spannableStringBuilder);
                }

                //默认true，return false
                return false;
            }
        });
        // The plain text must be laid out first, because getLineCount inside the listener measures
        // it.
        MaxLinesTextView.this.setText(text);
        // Without LinkMovementMethod, the click spans would not receive taps.
        MaxLinesTextView.this.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setDefaultMaxLine(int defaultMaxLine) {
        MaxLinesTextView.defaultMaxLine = defaultMaxLine;
    }

    //重写
    @Override
    public void setMaxLines(int maxLines) {
        MaxLinesTextView.defaultMaxLine = maxLines;
        this.maxLines = maxLines;
    }

    public void setOpenOrCloseColor(String openOrCloseColor) {
        this.openOrCloseColor = openOrCloseColor;
    }

    public static void writeMaxLines(MaxLinesTextView view, int maxLines) {
        view.maxLines = maxLines;
    }

    public static int getDefaultMaxLine() {
        return defaultMaxLine;
    }
}
