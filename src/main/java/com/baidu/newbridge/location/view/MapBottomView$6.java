/*
 * Closes the company summary: the listener, if set, is told first, and the company layout is then
 * hidden whether or not a listener exists.
 */
package com.baidu.newbridge.location.view;

import android.view.View;

public class MapBottomView$6 implements View.OnClickListener {
    public final MapBottomView mapBottomView;

    public MapBottomView$6(MapBottomView view) {
        this.mapBottomView = view;
    }

    @Override
    public void onClick(View v) {
        if (MapBottomView.getBottomViewListener(this.mapBottomView) != null) {
            MapBottomView.getBottomViewListener(this.mapBottomView).companyLayoutGone(v);
        }
        MapBottomView.getCompanyLayout(this.mapBottomView).setVisibility(View.GONE);
    }
}
