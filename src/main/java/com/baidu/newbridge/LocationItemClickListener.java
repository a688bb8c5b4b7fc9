package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.company.service.view.HistoryRegisteredLocationView;

/**
 * Shared listener of the location rows in the registered-location history; the row is told apart
 * by the clicked view.
 */
public final class LocationItemClickListener implements View.OnClickListener {
    public static final LocationItemClickListener INSTANCE = new LocationItemClickListener();

    private LocationItemClickListener() {
    }

    @Override
    public void onClick(View v) {
        HistoryRegisteredLocationView.onLocationItemClick(v);
    }
}
