/*
 * A vertical tab item that shows a text label above a short indicator bar. Selection makes the
 * label bold and shows the bar; deselection reverts both. Enabling or disabling the item is
 * forwarded to the label, and setSelect reads the label's enabled state to decide whether to react
 * at all.
 */
package com.baidu.newbridge.main.home.view.head.n;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;

public class HeadNewTabItemView extends LinearLayout {
    public TextView textView;
    public View line;

    public HeadNewTabItemView(@NonNull Context context, String text) {
        super(context);
        init(context, text);
    }

    private void init(Context context, String text) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        textView = new TextView(context);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        // A color state list is used so the label's color follows the selected and enabled states
        // that setSelect and setEnabled change.
        textView.setTextColor(getResources().getColorStateList(R.color.click_select_text_color_blue));
        textView.setTextSize(15.6f);
        // Keeps the original label so a count can be appended to it later
        textView.setTag(R.id.tag_first, text);

        // Leaves a 3dp gap between the text and the indicator bar below it.
        textView.setPadding(0, 0, 0, ScreenUtil.dip2px(3f));
        addView(textView);

        line = new View(context);
        line.setBackgroundResource(com.baidu.xin.aiqicha.R.drawable.bg_head_new_tab_select_line);
        // The indicator bar is fixed at 20dp wide by 2.6dp tall, whatever the label's width.
        LayoutParams linParam = new LayoutParams(ScreenUtil.dip2px(context, 20f), ScreenUtil.dip2px(context, 2.6f));
        line.setLayoutParams(linParam);

        addView(line);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // setSelect checks the label's enabled flag rather than the container's, so this keeps the
        // two in step.
        textView.setEnabled(enabled);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setSelect(boolean select) {
        // While the label is disabled, a request to select is ignored. A request to deselect only
        // hides the bar and restores normal weight, leaving the label's selected state as it was.
        if (!textView.isEnabled()) {
            if (!select) {
                line.setVisibility(INVISIBLE);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            return;
        }
        textView.setSelected(select);
        if (select) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            line.setVisibility(VISIBLE);
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            line.setVisibility(INVISIBLE);
        }
    }

    /**
     * textColor must be a color state list resource id, and imgRes a drawable resource id that
     * replaces the bar's background.
     */
    public void setStyle(int textColor, int imgRes) {
        textView.setTextColor(getResources().getColorStateList(textColor));
        line.setBackgroundResource(imgRes);
    }

    public void setTextSize(int s) {
        textView.setTextSize(s);
    }

}
