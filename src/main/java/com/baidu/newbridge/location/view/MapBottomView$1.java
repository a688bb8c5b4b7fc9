package com.baidu.newbridge.location.view;

import android.view.View;

public class MapBottomView$1 implements View.OnClickListener {
    public final MapBottomView mapBottomView;

    public MapBottomView$1(MapBottomView view) {
        this.mapBottomView = view;
    }

    @Override
    public void onClick(View v) {
        // 8 is GONE and 0 is VISIBLE. Hidden range controls are shown and the select-location icon
        // and text hidden, or the reverse.
        if (MapBottomView.getRangeLayout(this.mapBottomView).getVisibility() == 8) {
            MapBottomView.setRangeVisibility(this.mapBottomView, 0, 8);
        } else {
            MapBottomView.setRangeVisibility(this.mapBottomView, 8, 0);
        }
    }
}
