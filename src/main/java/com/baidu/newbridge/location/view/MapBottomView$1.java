package com.baidu.newbridge.location.view;

import android.view.View;

public class MapBottomView$1 implements View.OnClickListener {
    public final MapBottomView mapBottomView;

    public MapBottomView$1(MapBottomView view) {
        this.mapBottomView = view;
    }

    @Override
    public void onClick(View v) {
        // Hidden range controls are shown and the select-location icon
        // and text hidden, or the reverse.
        if (MapBottomView.getRangeLayout(this.mapBottomView).getVisibility() == View.GONE) {
            MapBottomView.setRangeVisibility(this.mapBottomView, View.VISIBLE, View.GONE);
        } else {
            MapBottomView.setRangeVisibility(this.mapBottomView, View.GONE, View.VISIBLE);
        }
    }
}
