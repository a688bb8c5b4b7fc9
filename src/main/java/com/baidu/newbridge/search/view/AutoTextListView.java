/*
 * Lays out text chips in wrapped horizontal rows inside a vertical LinearLayout. setData clears
 * the view and builds a TextView for each item. It places the chip on the current row if the row's
 * remaining width allows, and otherwise opens a new row. Each row keeps its remaining width in
 * pixels as its tag, and no new row is created once maxLines rows exist. Style setters affect only
 * chips built by later setData calls, and chip clicks go to the registered listener.
 */
package com.baidu.newbridge.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.search.listener.AutoTextItemClickListener;
import com.baidu.newbridge.search.model.AutoTextItem;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.xin.aiqicha.R;

import java.util.List;

public class AutoTextListView extends LinearLayout {
    private AutoTextItemClickListener onItemClickListener;
    /**
     * maxWidth is in dp and is converted per chip, while the paddings are in pixels. A textSize or
     * textBgRes of 0 selects the default, and a maxLines of 0 or less means there is no row limit.
     */
    private int textBgRes, textSize, maxWidth = 118, textColor, maxLines, paddingHorizontal, paddingVertical;

    public AutoTextListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The default chip padding is 12dp by 7dp, stored in pixels so that setItemPadding can
        // override it with pixel values.
        paddingHorizontal = ScreenUtil.dip2px(getContext(), 12);
        paddingVertical = ScreenUtil.dip2px(getContext(), 7);
        textColor = getResources().getColor(R.color._FF1F1F1F);
        init(context);
    }

    public AutoTextListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paddingHorizontal = ScreenUtil.dip2px(getContext(), 12);
        paddingVertical = ScreenUtil.dip2px(getContext(), 7);
        textColor = getResources().getColor(R.color._FF1F1F1F);
        init(context);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
    }

    public void setOnAutoTextItemClickListener(AutoTextItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Rebuilds from scratch on every call; a null or empty list leaves the view empty.
     */
    public void setData(List<? extends AutoTextItem> list) {
        this.removeAllViews();
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // The first row is always created, because the child count is 0 right after
        // removeAllViews.
        LinearLayout line = createLine();
        for (AutoTextItem autoTextItem : list) {
            TextView textView = createTextView(autoTextItem);
            // Returns the row for the next chip, or null once the row limit stops placement, in
            // which case the remaining items are dropped.
            line = addTextToLine(textView, line);
            // 计算不下就退出
            if (line == null) {
                break;
            }
        }
    }

    /**
     * Places the chip and returns the row for the next chip. Every chip except a row's first gets
     * a 12dp left margin, so the new remainder is the tag minus the chip width minus that gap.
     * Example, at a density where 17dp is 51px and 12dp is 36px on a 1080px screen: a row starts
     * at 978; 300px chips leave 678, then 342, then 6; a fourth chip needs 336, so it moves to a
     * new row.
     */
    private LinearLayout addTextToLine(TextView textView, LinearLayout line) {
        if (line == null) {
            return null;
        }

        int textViewW = ViewUtils.measureWidth(textView);
        int w;
        int remainW = (int) line.getTag();
        int margin = ScreenUtil.dip2px(getContext(), 12);
        LayoutParams params1 = (LayoutParams) textView.getLayoutParams();

        if (line.getChildCount() > 0) {
            w = remainW - (textViewW + margin);
            params1.setMargins(margin, 0, 0, 0);
        } else {
            w = remainW - textViewW;
            params1.setMargins(0, 0, 0, 0);
        }
        // Only a negative remainder means the chip does not fit; a remainder of exactly zero still
        // fits.
        if (w < 0) {
            w = ScreenUtil.getDisplayWidth(getContext()) - line.getPaddingLeft() - line.getPaddingRight();
            // A chip too wide even for an empty row gets a layout width equal to the row's full
            // content width, stays alone on that row, and a fresh row is opened for the next chip.
            if (line.getChildCount() == 0) {
                line.addView(textView, new LinearLayout.LayoutParams(w, LayoutParams.WRAP_CONTENT));
                // The new row is null at the row limit, and the null check below then skips
                // setting the tag.
                line = createLine();
            } else {
                // The retry is on an empty row, so the recursion goes at most one level deeper.
                line = createLine();
                return addTextToLine(textView, line);
            }
        } else {
            line.addView(textView);
        }
        if (line != null) {
            line.setTag(w);
        }
        return line;
    }

    /**
     * Returns null once maxLines rows exist. Every row gets 17dp side padding, and rows after the
     * first also get 15dp top padding as spacing. A row's starting width is the screen width minus
     * both side paddings, not this view's measured width.
     */
    private LinearLayout createLine() {
        if (maxLines > 0) {
            if (getChildCount() >= maxLines) {
                return null;
            }
        }
        LinearLayout line = new LinearLayout(getContext());
        int xMargin = ScreenUtil.dip2px(getContext(), 17);
        int lineMargin = ScreenUtil.dip2px(getContext(), 15);
        if (getChildCount() == 0) {
            line.setPadding(xMargin, 0, xMargin, 0);
        } else {
            line.setPadding(xMargin, lineMargin, xMargin, 0);
        }
        line.setOrientation(HORIZONTAL);
        line.setTag(ScreenUtil.getDisplayWidth(getContext()) - xMargin * 2);
        addView(line);
        return line;
    }

    private TextView createTextView(AutoTextItem autoTextItem) {
        TextView textView = new TextView(getContext());
        textView.setText(autoTextItem.getContent());
        // TextView.setTextSize takes sp, so a textSize of 0 gives 14sp.
        if (textSize == 0) {
            textView.setTextSize(14);
        } else {
            textView.setTextSize(textSize);
        }
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        // A checked item is drawn highlighted once and its flag is then reset, so the next setData
        // shows it unchecked unless something checks it again.
        if (autoTextItem.isChecked()) {
            textView.setBackgroundResource(R.drawable.auto_list_text_view_item_checked_bg);
            textView.setTextColor(getResources().getColor(R.color.customer_theme_color));
            autoTextItem.setChecked(false);
        } else {
            if (textBgRes != 0) {
                textView.setBackgroundResource(textBgRes);
            } else {
                textView.setBackgroundResource(R.drawable.auto_list_text_view_item_bg);
            }
        }
        textView.setMaxWidth(ScreenUtil.dip2px(getContext(), maxWidth));
        // LayoutParams resolves to LinearLayout's type here, which is why addTextToLine can cast
        // it and set margins on it.
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        textView.setOnClickListener(v -> onTextClick(autoTextItem, v));
        return textView;
    }

    private void onTextClick(AutoTextItem autoTextItem, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(autoTextItem);
        }
    }

    public void setTextBgRes(int textBgRes) {
        this.textBgRes = textBgRes;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * 附加的 padding size，上下左右对称
     *
     * @param horizontal 水平 padding
     * @param vertical   竖直 padding
     */
    public void setItemPadding(int horizontal, int vertical) {
        // The values are pixels passed straight to setPadding, and only chips built afterwards use
        // them.
        this.paddingHorizontal = horizontal;
        this.paddingVertical = vertical;
    }
}
