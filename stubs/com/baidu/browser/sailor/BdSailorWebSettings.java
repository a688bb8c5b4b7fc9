/*
 * Stand-in for the sailor browser-kernel SDK.
 */
package com.baidu.browser.sailor;

/**
 * The settings of a sailor web view.
 */
public class BdSailorWebSettings {
    private int mTextZoom = 100;

    /**
     * Sets the text zoom in percent.
     */
    public void setTextZoom(int textZoom) {
        mTextZoom = textZoom;
    }
}
