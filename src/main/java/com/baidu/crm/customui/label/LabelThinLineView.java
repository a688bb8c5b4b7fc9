/*
 * Supplies a thin divider row for LabelView: a full-width view 0.3dp tall with 17dp side margins,
 * coloured by label_line. It holds no data and reports TAG_NO, so LabelView gives it no tag or
 * click handler, and it cannot be found or updated by tag.
 */
package com.baidu.crm.customui.label;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.crm.customui.R;
import com.baidu.crm.utils.ScreenUtil;

/**
 * 分隔的细线
 */
public class LabelThinLineView implements BaseLabelView {
    public Context context;

    public LabelThinLineView(Context context){
        this.context = context;
    }

    @Override
    public View getLabelView() {
        // Builds a new divider view on each call, and LabelView calls this once for each added
        // item.
        View view = new View(context);
        int height = ScreenUtil.dip2px(context, 0.3f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.leftMargin = ScreenUtil.dip2px(context, 17f);
        layoutParams.rightMargin = ScreenUtil.dip2px(context, 17f);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.label_line);
        return view;
    }

    @Override
    public LabelData getLabelData() {
        //LabelThinLineView 无LabelData
        return null;
    }

    @Override
    public int getViewTag() {
        //LabelThinLineView 无LabelTag
        return TAG_NO;
    }

    @Override
    public void updateLabelView(LabelData data) {

    }
}
