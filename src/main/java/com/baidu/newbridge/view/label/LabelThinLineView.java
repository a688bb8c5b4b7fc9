/*
 * Builds a horizontal divider for a label list. Each getLabelView call returns a new full-width
 * View that is 0.3 dp tall, has 15 dp side margins and uses the label_line color. The data, tag
 * and update methods carry nothing, so the divider holds no state besides the context.
 */
package com.baidu.newbridge.view.label;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.customui.label.BaseLabelView;
import com.baidu.crm.customui.label.LabelData;
import com.baidu.crm.splash.R;
import com.baidu.crm.utils.ScreenUtil;

public class LabelThinLineView implements BaseLabelView {
    public Context context;

    public LabelThinLineView(Context context) {
        this.context = context;
    }

    @Override
    public View getLabelView() {
        View view = new View(context);
        int height = ScreenUtil.dip2px(context, 0.3f);
        // The params are LinearLayout ones, so the margins take effect when the divider sits
        // inside a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.leftMargin = ScreenUtil.dip2px(context, 15f);
        layoutParams.rightMargin = ScreenUtil.dip2px(context, 15f);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.label_line);
        return view;
    }

    @Override
    public LabelData getLabelData() {
        return null;
    }

    @Override
    public int getViewTag() {
        return -1;
    }

    @Override
    public void updateLabelView(LabelData labelData) {
    }
}
