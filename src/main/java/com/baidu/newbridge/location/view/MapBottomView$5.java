/*
 * Click listener for the company summary layout with an empty handler; registering it still makes
 * that layout clickable.
 */
package com.baidu.newbridge.location.view;

import android.view.View;

public class MapBottomView$5 implements View.OnClickListener {
    public final MapBottomView mapBottomView;

    public MapBottomView$5(MapBottomView view) {
        this.mapBottomView = view;
    }

    @Override
    public void onClick(View v) {
    }
}
