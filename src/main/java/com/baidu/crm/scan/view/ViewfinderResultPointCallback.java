/*
 * Adapts the ZXing ResultPointCallback to a viewfinder, passing each candidate point on and
 * dropping points when the viewfinder is null.
 */
package com.baidu.crm.scan.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

    public ViewfinderBaseView viewfinderView;

    public ViewfinderResultPointCallback(ViewfinderBaseView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (viewfinderView != null) {
            viewfinderView.addPossibleResultPoint(point);
        }
    }
}
