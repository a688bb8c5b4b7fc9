/*
 * Counts how many lines a string would take in this TextView at a given width, without laying out
 * the view. The count uses the view's own paint, line spacing, font padding and ellipsize
 * settings. getTextViewLines removes compound padding from the width and builds a StaticLayout:
 * through StaticLayout.Builder on API 23 and later, or the older constructor below that.
 * measureTextLines compares that count with the view's current max lines. CommentContentView sets
 * its collapsed limit first and then calls measureTextLines.
 */
package com.baidu.newbridge.comment.view.text;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义内容控件
 */
public class CommentTextView extends AppCompatTextView {

    public CommentTextView(@NonNull Context context) {
        super(context);
    }

    public CommentTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 构建用于测量文本的 StaticLayout
     */
    private StaticLayout getStaticLayout(String content, int parentWidth) {
        // The final argument is the ellipsized width; this constructor puts no cap on the number
        // of lines.
        return new StaticLayout(content, 0,
                content.length(), getPaint(),
                parentWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(),
                getLineSpacingExtra(), getIncludeFontPadding(),
                getEllipsize(), parentWidth);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private StaticLayout getStaticLayout23(String content, int parentWidth) {
        // Max lines is left unlimited so the count reflects the full text and is not capped at the
        // view's own limit, which would hide any overflow.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), parentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .setBreakStrategy(getBreakStrategy())
                .setHyphenationFrequency(getHyphenationFrequency())
                .setMaxLines(Integer.MAX_VALUE);
        // Justification mode can only be set from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setJustificationMode(getJustificationMode());
        }
        if (getEllipsize() != null && getKeyListener() == null) {
            builder.setEllipsize(getEllipsize())
                    .setEllipsizedWidth(parentWidth);
        }
        return builder.build();
    }

    public int getTextViewLines(String content, int parentWidth) {
        // Null or empty content counts as zero lines, so measureTextLines reports that it fits.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        // Compound padding includes any drawables; for example, parentWidth 1000 with left and
        // right compound padding of 20 and 30 leaves 950.
        int contentWidth = parentWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = getStaticLayout23(content, contentWidth);
        } else {
            staticLayout = getStaticLayout(content, contentWidth);
        }
        return staticLayout.getLineCount();
    }

    public boolean measureTextLines(String content, int parentWidth) {
        // A max lines value of zero or less is treated as no line limit, so any text fits.
        if (getMaxLines() <= 0) {
            return true;
        }
        return getTextViewLines(content, parentWidth) <= getMaxLines();
    }
}
