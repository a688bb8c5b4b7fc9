/*
 * A vertical tab cell: a title that fills the height by weight, with a fixed 33x2 dp indicator bar
 * below it. setSelect shows the selected look, with bold text and a visible bar, or restores the
 * normal look. A disabled cell can be deselected but never selected. textSize is stored so that
 * deselecting can restore the size set through setTextSize.
 */
package com.baidu.newbridge.main.home.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class HeadTabItemView extends LinearLayout {
    private TextView textView;
    private View indicatorView;
    /**
     * The default of 14 is in sp, the unit TextView.setTextSize(float) uses.
     */
    private int textSize = 14;

    public HeadTabItemView(@NonNull Context context, String title) {
        super(context);
        initView(context, title);
    }

    private void initView(Context context, String title) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        textView = new TextView(context);
        // A height of 0 with weight 1 gives the text all the height left after the indicator bar.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        params.weight = 1;
        textView.setLayoutParams(params);
        textView.setText(title);
        textView.setTextColor(getResources().getColorStateList(R.color.click_select_text_color_white));
        textView.setLines(1);
        textView.setTextSize(textSize);
        textView.setGravity(Gravity.CENTER);
        // The title is also stored under tag_first on the text view.
        textView.setTag(R.id.tag_first, title);
        textView.setPadding(0, 0, 0, ScreenUtil.dip2px(2f));
        addView(textView);
        indicatorView = new View(context);
        indicatorView.setBackgroundResource(R.drawable.bg_head_tab_select_line);
        indicatorView.setLayoutParams(new LayoutParams(ScreenUtil.dip2px(context, 33f), ScreenUtil.dip2px(context, 2f)));
        addView(indicatorView);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(textSize);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textView.setEnabled(enabled);
    }

    /**
     * set select
     */
    public void setSelect(boolean select) {
        // While disabled, a select request is ignored completely. A deselect still resets the bar,
        // the typeface and the size, but not the text's selected state.
        if (!textView.isEnabled()) {
            if (!select) {
                indicatorView.setVisibility(INVISIBLE);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(textSize);
            }
            return;
        }
        // The selected state picks the color from the text color state list.
        textView.setSelected(select);
        if (select) {
            // 选中
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            indicatorView.setVisibility(VISIBLE);
        } else {
            // 未选中
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextSize(textSize);
            indicatorView.setVisibility(INVISIBLE);
        }
    }

    public TextView getTextView() {
        return textView;
    }
}
