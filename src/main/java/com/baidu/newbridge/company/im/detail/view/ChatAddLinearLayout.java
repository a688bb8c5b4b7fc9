/*
 * A LinearLayout that opens the protected addViewInLayout to ChatListView, so message views can go
 * in at a chosen index.
 */
package com.baidu.newbridge.company.im.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ChatAddLinearLayout extends LinearLayout {

    public ChatAddLinearLayout(Context context) {
        super(context);
    }

    /**
     * addViewInLayout does not request a layout pass itself; ChatListView asks for one afterwards
     * through requestLayout on the last added item.
     */
    public void addNewView(View view, int index, LayoutParams layoutParams){
        addViewInLayout(view, index, layoutParams);
    }

    public ChatAddLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatAddLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
