/*
 * Stand-in for the Sensors analytics auto-track SDK; its hooks do nothing.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

/**
 * The calls the auto-track build step inserts into click handlers. The track hooks record
 * nothing; loadUrl2 stands where the step took out a loadUrl call, so it loads the page.
 */
public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
    }

    public static void loadUrl2(WebView webView, String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
