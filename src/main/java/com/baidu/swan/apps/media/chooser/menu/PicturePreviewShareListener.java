/*
 * Receives share results and ignores both success and failure, so shareImage gets no feedback.
 */
package com.baidu.swan.apps.media.chooser.menu;

import com.baidu.swan.apps.ioc.interfaces.ISwanAppSocialShare;

public class PicturePreviewShareListener implements ISwanAppSocialShare.OnShareListener {

    @Override
    public void onShareFailed() {

    }

    @Override
    public void onShareSuccess() {

    }
}
