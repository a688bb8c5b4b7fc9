/*
 * Builds a full-width divider strip for label lists: a blank view filled with the wide-line
 * colour. It carries no label data and a tag of -1, and it ignores updates.
 */
package com.baidu.crm.customui.label;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.customui.R;
import com.baidu.crm.utils.ScreenUtil;

public class LabelWideLineView implements BaseLabelView {

    public Context context;

    public LabelWideLineView(Context context) {
        this.context = context;
    }

    @Override
    public View getLabelView() {
        View view = new View(context);
        // The 9 dip height is converted to pixels by ScreenUtil and then used as the layout
        // height, while the width matches the parent.
        int height = ScreenUtil.dip2px(context, 9.0F);
        view.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        view.setBackgroundResource(R.color.label_wide_line);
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
    public void updateLabelView(LabelData data) {

    }

}
