/*
 * Bridges the sliding pane's three callbacks to the fragment. While sliding, it fades the mask and
 * notifies the fragment and an optional extra listener; an opened pane calls finishAfterSlide, and
 * a closed pane is reported back.
 */
package com.baidu.swan.apps.core.fragment;

import android.view.View;

import com.baidu.searchbox.widget.SlidingPaneLayout;

/**
 * Forwards sliding panel events to the fragment and fades the mask view while sliding.
 */
class SlidePanelListener implements SlidingPaneLayout.PanelSlideListener {

    final SwanAppBaseFragment fragment;

    /**
     * Constructor
     *
     * @param fragment your SwanAppBaseFragment instance
     */
    public SlidePanelListener(final SwanAppBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelSlide(View view, float slideOffset) {
        View maskView = fragment.mSlideHelper.getMaskView();
        if (maskView != null) {
            // Alpha falls as the offset rises; for example, an offset of 0.25 gives an alpha of
            // 0.75, so the mask is opaque at 0 and transparent at 1.
            maskView.setAlpha(1.0f - slideOffset);
        }

        fragment.onPanelSlide(slideOffset);

        if (fragment.mOnPanelSlideListener != null) {
            fragment.mOnPanelSlideListener.onPanelSlide();
        }
    }

    @Override
    public void onPanelOpened(View view) {
        fragment.finishAfterSlide();
    }

    @Override
    public void onPanelClosed(View view) {
        fragment.onPanelClosed();
    }
}
