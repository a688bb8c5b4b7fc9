package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Activity;
import android.view.View;
import com.baidu.swan.apps.scheme.actions.www.WWWParams;

/**
 * Stand-in for the mini-program engine's ISwanPinchSummaryController (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public interface ISwanPinchSummaryController {
    default void showPinchSummaryGuideViewIfNeeded() { }

    default IPinchSummaryLayoutManager attachPinchSummaryLayout(Activity activity) { return null; }

    default void updatePinchStatusWhenWebViewInsert(WWWParams params) { }

    default void onActivityResumed() { }

    default void addGuideView(View guideView) { }

    default void onActivityStopped() { }
}
