/*
 * Stand-in for the search-box host SDK.
 */
package com.baidu.searchbox.widget;

import android.view.View;

public interface SlidingPaneLayout {
    public interface PanelSlideListener {
        void onPanelSlide(View view, float slideOffset);

        void onPanelOpened(View view);

        void onPanelClosed(View view);
    }
}
