/*
 * Callback telling a host whether the SVIP tip bar is being shown.
 */
package com.baidu.newbridge.main.home.view.tip;

public interface OnSvipTipShowListener {
    void onShow(boolean isShow);
}
