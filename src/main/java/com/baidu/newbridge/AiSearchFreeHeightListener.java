/*
 * Forwards height callbacks. onChange passes the new int to the activity's static moveSelectImage.
 * fullScreen passes this listener and both flags to FreeHeightHelper.setFreeHeight.
 */
package com.baidu.newbridge;

import com.baidu.newbridge.zxing.overlay.ai.activity.AiSearchResultActivity;
import com.baidu.newbridge.zxing.overlay.ai.view.OnFreeHeightListener;

public final class AiSearchFreeHeightListener implements OnFreeHeightListener {
    public final AiSearchResultActivity activity;

    public AiSearchFreeHeightListener(AiSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChange(int i) {
        AiSearchResultActivity.moveSelectImage(this.activity, i);
    }

    @Override
    public void fullScreen(boolean show, boolean isFullScreen) {
        FreeHeightHelper.setFreeHeight(this, show, isFullScreen);
    }
}
