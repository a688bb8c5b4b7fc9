/*
 * Contract a viewfinder meets: collect candidate points and trigger a redraw.
 */
package com.baidu.crm.scan.view;

import com.google.zxing.ResultPoint;

public interface ViewfinderBaseView {
    void addPossibleResultPoint(ResultPoint point);

    void drawViewfinder();
}
