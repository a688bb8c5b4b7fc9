/*
 * Provides a full-width, 9dp-tall colored divider as a label item. Its tag is always -1, so
 * LabelView never attaches a click handler to it. Its data is null and updates are ignored.
 */
package com.baidu.newbridge.view.label;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

public class LabelWideLineView implements BaseLabelView {
    private Context context;

    public LabelWideLineView(Context context) {
        this.context = context;
    }

    @Override
    public void updataLabelView(LabelData data) {
        // no op
    }

    @Override
    public LabelData getLabelData() {
        return null;
    }

    @Override
    public View getLabelView() {
        // Every call creates a new View, so each call returns a separate divider.
        View view = new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 9f)));
        view.setBackgroundResource(R.color.label_wide_line);
        return view;
    }

    @Override
    public int getViewTag() {
        return -1;
    }

}
