package com.baidu.crm.scan.view;

/**
 * Callback carrying a text and the overlay it belongs to.
 */
public interface OnScanBtnClickListener {
    void onClick(String text, BaseOverlayView overlayViewBase);
}
