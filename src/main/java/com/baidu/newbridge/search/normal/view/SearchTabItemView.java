/*
 * Builds a single tab in code as a vertical column: a one-line, centred label above a 2 dp
 * underline bar. `setSelect` switches between the selected look (bold text with the bar shown) and
 * the normal look (plain text with the bar hidden but still taking space). `setStyle` and
 * `setTextSize` change the label's colours, the bar's background and the text size after the tab
 * is built.
 */
package com.baidu.newbridge.search.normal.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;

public class SearchTabItemView extends LinearLayout {

    public View line;
    public TextView textView;

    public SearchTabItemView(@NonNull Context context, String text) {
        super(context);
        // Uses a default gap of 8 dp between the label and the underline.
        init(context, text, 8);
    }

    public SearchTabItemView(@NonNull Context context, String text, int bottomPadding) {
        super(context);
        init(context, text, bottomPadding);
    }

    private void init(Context context, String text, int bottomPadding) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        textView = new TextView(context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        // Text colour comes from a colour state list, so it can follow the enabled state that
        // `setSelect` toggles.
        textView.setTextColor(getResources().getColorStateList(R.color.search_tab_item_text_color));
        textView.setLines(1);
        textView.setTextSize(16);
        // The bottom padding is given in dp and converted to pixels, for example 8 dp at a density
        // of 2 becomes 16 px.
        textView.setPadding(0, 0, 0, ScreenUtil.dip2px(context, bottomPadding));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(textView);
        line = new View(context);
        line.setBackgroundResource(R.color.customer_theme_color);
        // The bar's width is measured once, here, from the label as built. Later `setTextSize`
        // calls do not resize the bar.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewUtils.measureWidth(textView),
                ScreenUtil.dip2px(context, 2.0F)));
        addView(line);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setSelect(boolean select) {
        // Disables the selected tab's label, so a click listener on it does not fire again, and
        // lets the colour state list pick the colour for the disabled state.
        textView.setEnabled(!select);
        if (select) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            line.setVisibility(VISIBLE);
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            line.setVisibility(INVISIBLE);
        }
    }

    /**
     * Both arguments are resource ids: `textStyle` names a colour state list and `lineStyle` a
     * background for the bar.
     */
    public void setStyle(int textStyle, int lineStyle) {
        textView.setTextColor(getResources().getColorStateList(textStyle));
        line.setBackgroundResource(lineStyle);
    }

    public void setTextSize(int textSize) {
        textView.setTextSize(textSize);
    }
}
