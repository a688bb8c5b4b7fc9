/*
 * Binds a CertificationActivity and a Bitmap so that a later click calls
 * CertificationActivity.onQrSaveClick with both, plus the clicked view.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;
import android.view.View;

import com.baidu.newbridge.main.claim.activity.CertificationActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CertificationBitmapClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CertificationActivity activity;
    /**
     * Held by a final reference, so the bitmap stays reachable for as long as this listener is
     * attached to a view.
     */
    public final Bitmap bitmap;

    public CertificationBitmapClickListener(CertificationActivity certificationActivity, Bitmap bitmap) {
        this.activity = certificationActivity;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            CertificationActivity.onQrSaveClick(this.activity, this.bitmap, view);
        }
    }
}
