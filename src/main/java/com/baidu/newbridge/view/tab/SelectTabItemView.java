/*
 * Single tab cell: a one-line title above an indicator bar, laid out vertically. Selecting it
 * switches the title to a larger, optionally bold size and shows the bar; deselecting restores the
 * normal size and hides the bar. A disabled title refuses to become selected but can still be
 * cleared. The title is also kept as a view tag so the owner can rebuild the text later.
 */
package com.baidu.newbridge.view.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class SelectTabItemView extends LinearLayout {

    private TextView textView;
    private View line;
    /**
     * Unselected size in sp; textSelectSize applies while selected, so by default a tab grows from
     * 13 to 14.
     */
    private int textSize = 13;
    private int textSelectSize = 14;
    private boolean selectBold = true;

    public SelectTabItemView(@NonNull Context context, String title) {
        super(context);
        init(context, title);
    }

    private void init(Context context, String title) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        textView = new TextView(context);
        // Zero height with weight 1 lets the title fill whatever height the 40x4 dp bar leaves.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        layoutParams.weight = 1;
        textView.setLayoutParams(layoutParams);
        textView.setText(title);
        textView.setTextColor(getResources().getColorStateList(R.color.search_tab_item_text_color));
        textView.setLines(1);
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        // Keeps the bare title so count updates can rebuild the text from it instead of from the
        // current text.
        textView.setTag(R.id.tag_first,title);
        addView(textView);
        line = new View(context);
        line.setBackgroundResource(R.drawable.bg_boss_tab_select_line);
        line.setLayoutParams(
                new LayoutParams(ScreenUtil.dip2px(context, 40), ScreenUtil.dip2px(context, 4)));
        // The bar starts visible and is hidden only by the first deselect.
        addView(line);
    }

    public void setStyle(int color, int res) {
        textView.setTextColor(getResources().getColorStateList(color));
        line.setBackgroundResource(res);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Forwarded to the title because setSelect checks the title's enabled state, not this
        // container's.
        super.setEnabled(enabled);
        textView.setEnabled(enabled);
    }

    public void setSelect(boolean select) {
        // A disabled title ignores select requests, while a deselect still resets it.
        if (!textView.isEnabled()) {
            if (select) {
                return;
            }
            textView.setSelected(false);
            line.setVisibility(INVISIBLE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(textSize);
            return;
        }
        textView.setSelected(select);
        if (select) {
            if (selectBold) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            textView.setTextSize(textSelectSize);
            line.setVisibility(VISIBLE);
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(textSize);
            line.setVisibility(INVISIBLE);
        }
    }

    public TextView getTextView() {
        return textView;
    }

    public void setSize(int textSize, int selectSize, int lineWidth, int lineHeight) {
        // Set before setTextSize, which applies only the normal size at once; the selected size
        // takes effect on the next select.
        this.textSelectSize = selectSize;
        setTextSize(textSize);
        line.setLayoutParams(
                new LayoutParams(ScreenUtil.dip2px(lineWidth), ScreenUtil.dip2px(lineHeight)));
    }

    public void setSelectBold(boolean bold) {
        this.selectBold = bold;
    }


}
