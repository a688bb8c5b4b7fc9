/*
 * Holds the data for one label row as a plain mutable object. The constructors leave showArrow
 * true unless it is passed, and leave msgCount and the click listener null. LabelView changes
 * msgCount and subTitle on the same instance and then asks the row to redraw.
 */
package com.baidu.newbridge.view.label;

import android.view.View;

public class LabelData {
    public int tag;
    public String title;
    /**
     * A value of 0 makes LabelItemView hide its icon.
     */
    public int iconRes;
    public boolean showArrow = true;
    public String msgCount;
    public String subTitle;
    public View.OnClickListener onClickListener;

    public LabelData(int tag, String title, int iconRes) {
        this(tag, title, null, iconRes);
    }

    public LabelData(int tag, String title, String subTitle, int iconRes) {
        this.tag = tag;
        this.title = title;
        this.iconRes = iconRes;
        this.subTitle = subTitle;
    }

    public LabelData(int tag, String title, String subTitle, int iconRes, boolean showArrow) {
        this.title = title;
        this.subTitle = subTitle;
        this.showArrow = showArrow;
        this.iconRes = iconRes;
        this.tag = tag;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
