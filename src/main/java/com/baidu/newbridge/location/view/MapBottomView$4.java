/*
 * Click listener for the range layout with an empty handler; registering it still makes that
 * layout clickable.
 */
package com.baidu.newbridge.location.view;

import android.view.View;

public class MapBottomView$4 implements View.OnClickListener {
    public final MapBottomView mapBottomView;

    public MapBottomView$4(MapBottomView view) {
        this.mapBottomView = view;
    }

    @Override
    public void onClick(View v) {
    }
}
