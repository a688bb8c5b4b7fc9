/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.interfaces;

import android.app.Activity;
import android.view.View;

import com.baidu.swan.apps.scheme.actions.www.WWWParams;

/**
 * Stand-in for the mini-program engine's pinch-summary controller (no mini-program runs here):
 * only what the project's code implements and calls.
 */
public interface ISwanPinchSummaryController {

    void showPinchSummaryGuideViewIfNeeded();

    IPinchSummaryLayoutManager attachPinchSummaryLayout(Activity activity);

    void updatePinchStatusWhenWebViewInsert(WWWParams params);

    /**
     * The layout attached to an activity for the pinch-summary guide.
     */
    interface IPinchSummaryLayoutManager {

        void onActivityResumed();

        void addGuideView(View guideView);

        void onActivityStopped();
    }
}
