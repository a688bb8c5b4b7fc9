/*
 * Stand-in for the growth data collector (install, channel, clipboard reports); this stand-in logs them.
 */
package com.baidu.searchbox.datacollector.growth;

import android.content.Context;
import android.util.Log;

import com.baidu.searchbox.datacollector.growth.model.ActiveData;
import com.baidu.searchbox.datacollector.growth.model.ChannelData;
import com.baidu.searchbox.datacollector.growth.model.ClipBoardData;

/**
 * Reports install/activation, launch channel and clipboard data; here they go to the log (tag
 * Growth).
 */
public final class GrowthCollectManager {
    private static final String TAG = "Growth";

    private GrowthCollectManager() {
    }

    public static void init() {
        Log.i(TAG, "device info");
    }

    public static void statisticActiveData(ActiveData data, Context context) {
        Log.i(TAG, "active " + data);
    }

    public static void statisticChannelData(ChannelData data) {
        Log.i(TAG, "channel " + data);
    }

    public static void statisticClipBoardData(ClipBoardData data) {
        Log.i(TAG, "clipboard " + data);
    }
}
