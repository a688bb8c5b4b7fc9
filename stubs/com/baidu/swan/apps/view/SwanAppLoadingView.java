/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.view;

import com.baidu.swan.apps.framework.ISwanFrameContainer;
import android.app.Application;

public class SwanAppLoadingView {
    public void onDownloadProgressUpdate(float value) {
    }

    public void updateIcon(String text) {
    }

    public void updateName(String text) {
    }

    public void updatePayProtected(int value) {
    }

    public void stopAnimations() {
    }

    public static void releaseContainer() {
    }

    public SwanAppLoadingView(ISwanFrameContainer iSwanFrameContainer) {
    }

    public static void preloadContainerDelay(Application application) {
    }

    /**
     * Shows the start view of an app (or game) with its name; nothing is drawn here.
     */
    public void showSwanAppStartView(boolean isGame, boolean updateName, com.baidu.swan.apps.runtime.SwanEvent.Impl event) {
    }
}
