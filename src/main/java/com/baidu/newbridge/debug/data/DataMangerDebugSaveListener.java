package com.baidu.newbridge.debug.data;

import android.view.View;

/**
 * Click listener of the save button in {@link DataMangerDebug}.
 */
public class DataMangerDebugSaveListener implements View.OnClickListener {
    /**
     * Screen that created this listener, fixed at construction.
     */
    public final DataMangerDebug activity;

    public DataMangerDebugSaveListener(DataMangerDebug activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
