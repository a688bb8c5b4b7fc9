/*
 * Builds styled text from a list of SpanData entries and picks a style for each entry from its
 * type code: plain text, a strikethrough applied one character at a time, a red colored span, or
 * HTML-like markup parsed into clickable or colored pieces. Untagged pieces send clicks to the
 * entry's own listener. "em" pieces open a company or person detail page from their attributes.
 * The setMaxLines overload that takes a listener reports whether the text runs past the line
 * limit. It measures directly when setMeWidth has given a positive width, and otherwise waits for
 * the next draw.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.boss.dynamic.activity.BossDynamicActivity;
import com.baidu.newbridge.module.ModuleHandler;
import com.baidu.newbridge.monitor.view.listener.OnMaxLinesListener;
import com.baidu.newbridge.monitor.view.span.ColorClickSpan;
import com.baidu.newbridge.monitor.view.span.ColorSpan;
import com.baidu.newbridge.monitor.view.span.DeleteSpan;
import com.baidu.newbridge.monitor.view.span.SpanData;
import com.baidu.newbridge.utils.html.HTMLData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理文本和各种类型span的view
 */
public class SpanTextView extends AppCompatTextView {

    /**
     * Holds the layout from the most recent direct measurement in setMaxLines; nothing else in
     * this class reads it.
     */
    public DynamicLayout mDynamicLayout;
    /**
     * Width given by the caller through setMeWidth. It must be positive and set before
     * setMaxLines, or measurement waits for a layout pass.
     */
    public int meWidth;

    public SpanTextView(Context context) {
        super(context);
        init(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 处理span点击
     */
    public static void handleSpanClick(SpanData spanData, View widget) {
        // A null listener makes the click do nothing.
        if (spanData.getClickListener() != null) {
            spanData.getClickListener().onClick(widget);
        }
    }

    /**
     * Left empty, so any scroll request is ignored and the text stays at its starting position.
     */
    @Override
    public void scrollTo(int x, int y) {
    }

    private void init(Context context) {
        setNestedScrollingEnabled(false);
        setVerticalScrollBarEnabled(false);
        // The end ellipsis only shows once a line limit cuts the text short.
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setData(SpanData data) {
        List<SpanData> dataList = new ArrayList<>();
        // A null entry yields an empty list, which clears the text.
        if (data != null) {
            dataList.add(data);
        }
        setData(dataList);
    }

    public void setData(List<SpanData> dataList) {
        // A null or empty list clears the text.
        if (ListUtil.isEmpty(dataList)) {
            setText(null);
            return;
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        for (SpanData spanData : dataList) {
            // Only type codes 0 to 3 are handled; an entry with any other code adds nothing.
            if (spanData.getType() == 0) {
                //默认的文字
                stringBuilder.append(getSpan(spanData.getText()));
            } else if (spanData.getType() == 2) {
                //删除线
                stringBuilder.append(getDeleteSpan(spanData.getText()));
            } else if (spanData.getType() == 1) {
                //设置span的颜色
                stringBuilder.append(getColorSpan(spanData.getText(), R.color.dynamic_red));
            } else if (spanData.getType() == 3) {
                // Type 3 text is parsed into pieces; if parsing yields nothing, the entry is
                // skipped.
                List<HTMLData> htmlData = HTMLParserUtils.parser(spanData.getText());
                if (ListUtil.isEmpty(htmlData)) {
                    continue;
                }
                for (HTMLData data : htmlData) {
                    // A piece with an empty node becomes clickable black text that calls the
                    // entry's own click listener.
                    if (TextUtils.isEmpty(data.getNode())) {
                        //可点击span
                        stringBuilder.append(getClickColorSpan(data.getText(), com.baidu.crm.splash.R.color.text_black,
                                widget -> handleSpanClick(spanData, widget)));
                        continue;
                    }
                    // Pieces whose node is neither empty, "em" nor "fm" are dropped.
                    if ("em".equals(data.getNode())) {
                        //可点击span, 点击处理由SpanTextView统一处理
                        int color = com.baidu.crm.splash.R.color.customer_theme_color;
                        // The clickable color depends on the hosting screen.
                        if (getContext() instanceof BossDynamicActivity) {
                            color = R.color.customer_theme_color2;
                        }
                        stringBuilder.append(getClickColorSpan(data.getText(), color,
                                widget -> handleAttributeClick(data, widget)));
                    } else if ("fm".equals(data.getNode())) {
                        //不可点击span
                        stringBuilder.append(SpanStringUtils.getString(data.getText(), "#FF802C"));
                    }
                }
            }
        }
        setText(stringBuilder);
    }

    /**
     * span属性点击
     */
    private void handleAttributeClick(HTMLData attributeData, View widget) {
        // Without attributes the click does nothing.
        if (ListUtil.isEmpty(attributeData.getAttribute())) {
            return;
        }
        String pid = (String) attributeData.getAttribute().get("pid");
        String personid = (String) attributeData.getAttribute().get("personid");
        // If both ids are present, pid wins and the company page opens.
        if (!TextUtils.isEmpty(pid)) {
            ModuleHandler.openCompanyDetail(getContext(), pid);
        } else if (!TextUtils.isEmpty(personid)) {
            ModuleHandler.openBossDetail(getContext(), personid);
        }
    }

    /**
     * 获取可点击span
     */
    private SpannableString getClickColorSpan(String str, int color, View.OnClickListener onClickListener) {
        // LinkMovementMethod is what delivers taps to clickable spans. It is set the first time a
        // clickable piece is built and stays set on the view.
        setMovementMethod(LinkMovementMethod.getInstance());
        //点击后去除手指点击时的默认高亮状态
        setHighlightColor(getResources().getColor(android.R.color.transparent));
        return new ColorClickSpan(str, color, onClickListener).getSpan();
    }

    /**
     * 创建span
     */
    private SpannableString getColorSpan(String text, int color) {
        return new ColorSpan(text, color).getSpan();
    }

    /**
     * 获取删除线span
     */
    private SpannableStringBuilder getDeleteSpan(String string) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Each character gets its own DeleteSpan sized to the current text size, so "abc" becomes
        // three spans.
        for (char c : string.toCharArray()) {
            stringBuilder
                    .append(new DeleteSpan(String.valueOf(c), getTextSize(), R.color.text_color_grey, R.color.dynamic_red).getSpan());
        }
        return stringBuilder;
    }

    /**
     * 创建span
     */
    private SpannableString getSpan(String string) {
        return new SpannableString(string);
    }

    /**
     * Applies the line limit and then tells the listener onMore or onLess. A null listener only
     * sets the limit.
     */
    public void setMaxLines(final int maxLines, final OnMaxLinesListener onMaxLinesListener) {
        setMaxLines(maxLines);
        if (onMaxLinesListener == null) {
            return;
        }
        try {
            //当上面设置了setMaxLine之后，我们可以根据这个获得当前显示的行数
            if (meWidth > 0) {
                // For example, a meWidth of 300 with padding of 10 on each side leaves 280 pixels
                // for the text.
                int lineDataWidth = meWidth - getPaddingLeft() - getPaddingRight();
                if (lineDataWidth != 0) {
                    // 按可用宽度测量文字的行数
                    mDynamicLayout = new DynamicLayout(getText(), getPaint(), lineDataWidth, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), true);
                    int line = mDynamicLayout.getLineCount();
                    // If the line count equals maxLines, neither branch returns, so the code falls
                    // through to the pre-draw check.
                    if (line < maxLines) {
                        onMaxLinesListener.onLess();
                        return;
                    } else if (line > maxLines) {
                        onMaxLinesListener.onMore();
                        return;
                    }

                }
            }
        } catch (Exception e) {
            // If measurement fails, the code falls back to the pre-draw check below.
            e.printStackTrace();
        }
        // Fallback: a one-shot listener reads the real layout just before the next draw.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so it reports only once per call.
                getViewTreeObserver().removeOnPreDrawListener(this);
                Layout layout = getLayout();
                int lineCount = getLineCount();
                // A layout that is not ready yet is reported as onLess.
                if (layout != null && lineCount > maxLines) {
                    onMaxLinesListener.onMore();
                } else {
                    onMaxLinesListener.onLess();
                }
                // Returning false skips this draw pass; the view draws on a later frame.
                return false;
            }
        });
        // Requests a layout so a draw follows and the pre-draw listener fires.
        requestLayout();
    }

    public void setMeWidth(int meWidth) {
        this.meWidth = meWidth;
    }

}
