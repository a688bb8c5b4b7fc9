/*
 * Holds the clip data for one visible bound view, as built by BlurBgImageView.createPositionData
 * and passed as a list to BlurShowView.setCusClipRect.
 */
package com.baidu.newbridge.main.home.view.head.image;

import android.graphics.Path;
import android.graphics.Rect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BlurPositionData {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public float alpha;
    public int corner;
    public float[] corners;
    /**
     * Pixels sampled from the blur layer for a partly opaque entry; null otherwise.
     */
    public int[] oColorData;
    public transient Path path;
    /**
     * Visible area relative to the top of the blur view, after offsetTop is subtracted.
     */
    public Rect rectF;

    public BlurPositionData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
