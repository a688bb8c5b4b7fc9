/*
 * A plain View subclass that adds no behaviour of its own. Its four constructors pass straight to
 * View's matching ones, so it can be created in code or inflated from a layout with attributes and
 * styles.
 */
package com.baidu.newbridge.company.view.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ViewLine extends View {
    public ViewLine(Context context) {
        super(context);
    }

    public ViewLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

    }
}
