package com.baidu.newbridge.debug.data;

import android.view.View;

/**
 * Click listener of the get button in {@link DataMangerDebug}.
 */
public class DataMangerDebugGetListener implements View.OnClickListener {
    /**
     * Screen that created this listener, fixed at construction.
     */
    public final DataMangerDebug activity;

    public DataMangerDebugGetListener(DataMangerDebug activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
