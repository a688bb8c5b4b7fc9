/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.container;

import android.graphics.Rect;
import android.view.View;

import com.baidu.swan.apps.runtime.config.SwanCustomMenuConfig;

import java.util.List;

/**
 * The engine's web view.
 */
public interface NgWebView extends com.baidu.swan.apps.adaptation.webview.ISwanAppWebView {
    /**
     * The web view as an Android view.
     */
    View covertToView();

    void doSelectionCancel();

    /**
     * Shows the text-selection pop-up over the bounds; true when it was shown.
     */
    boolean updateAndShowPopupWindow(Rect bounds, int popWinMode, String ext, boolean show);

    /**
     * Sets the custom items of the text-selection pop-up; no pop-up is drawn here.
     */
    default void updateSelectPopWindow(List<SwanCustomMenuConfig> menus) {
    }

    /**
     * Whether the selection pop-up is kept inside the viewport; no pop-up is drawn here.
     */
    default void setSelectPopWindowFitsInViewport(boolean fitsInViewport) {
    }

    /**
     * Readies the custom menu, shown after the delay (ms); no pop-up is drawn here.
     */
    default void preConfigCustomMenu(long delayTimeWhenMenuShow) {
    }

    /**
     * The web view's settings; no kernel runs here.
     */
    default com.baidu.browser.sailor.BdSailorWebSettings getSettings() {
        return null;
    }

    default com.baidu.browser.sailor.ISailorWebSettingsExt getSettingsExt() {
        return null;
    }
}
