/*
 * Handles a tap on the restore-default-location row: with a listener set, it reports the tap, then
 * hides the range controls and shows the select-location icon and text.
 */
package com.baidu.newbridge.location.view;

import android.view.View;

public class MapBottomView$2 implements View.OnClickListener {
    public final MapBottomView mapBottomView;

    public MapBottomView$2(MapBottomView view) {
        this.mapBottomView = view;
    }

    @Override
    public void onClick(View v) {
        if (MapBottomView.getBottomViewListener(this.mapBottomView) != null) {
            MapBottomView.getBottomViewListener(this.mapBottomView).defaultLocation(v);
            MapBottomView.setRangeVisibility(this.mapBottomView, View.GONE, View.VISIBLE);
        }
    }
}
