/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.core.container;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.baidu.browser.sailor.BdSailorWebSettings;
import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.ISailorWebSettingsExt;
import com.baidu.swan.apps.adaptation.webview.ISwanAppWebView;
import com.baidu.swan.apps.runtime.config.SwanCustomMenuConfig;

import java.util.List;
import com.baidu.swan.apps.core.slave.SwanAppWebViewWidget;

/**
 * The engine's web view: a sailor web view that hosts the engine's JavaScript. No page is loaded
 * here.
 */
public class NgWebView extends BdSailorWebView implements ISwanAppWebView, JSContainer {
    public NgWebView(Context context) {
        super(context);
    }

    /**
     * The web view as an Android view.
     */
    @Override
    public View covertToView() {
        return this;
    }

    public void doSelectionCancel() {
    }

    /**
     * Shows the text-selection pop-up over the bounds; true when it was shown. No pop-up is drawn
     * here.
     */
    public boolean updateAndShowPopupWindow(Rect bounds, int popWinMode, String ext, boolean show) {
        return false;
    }

    /**
     * Sets the custom items of the text-selection pop-up; no pop-up is drawn here.
     */
    public void updateSelectPopWindow(List<SwanCustomMenuConfig> menus) {
    }

    /**
     * Whether the selection pop-up is kept inside the viewport; no pop-up is drawn here.
     */
    public void setSelectPopWindowFitsInViewport(boolean fitsInViewport) {
    }

    public void preConfigCustomMenu(long delayTimeWhenMenuShow) {
    }

    public BdSailorWebSettings getSettings() {
        return null;
    }

    public ISailorWebSettingsExt getSettingsExt() {
        return null;
    }

    public void setOnWebViewHookHandler(OnWebViewHookHandler handler) {
    }

    public Object getUrl() {
        return null;
    }

    public void reload() {
    }
}
