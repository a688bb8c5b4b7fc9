/*
 * Sizes list items as a third of the display width less a margin that grows with the app's text
 * scale, and writes that width into a view's layout params. Album items keep the full third with
 * an 8 dp extra margin. Other items take three quarters of the third with a 12 dp extra margin.
 * Both methods defer to the static $ic interceptor first.
 */
package com.baidu.newbridge.company.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ItemSizeUtil {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ItemSizeUtil() {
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

    public static int getWidth(Context context, boolean isAlbum) {
        InterceptResult invokeLZ;
        double d;
        double d2;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLZ = interceptable.invokeLZ(65537, null, context, isAlbum)) != null) {
            return invokeLZ.intValue;
        }
        int displayWidth = ScreenUtil.getDisplayWidth(context);
        if (isAlbum) {
            // Both branches share this base and differ only in the extra margin held in d2. With
            // baseTextScale 1.0 the base is (24 + 34) × 0.87 + 4 = 54.46.
            d = (BaseFragActivity.baseTextScale * 24.0f + 34.0f) * 0.87d + 4.0d;
            d2 = 8.0d;
        } else {
            d = (BaseFragActivity.baseTextScale * 24.0f + 34.0f) * 0.87d + 4.0d;
            d2 = 12.0d;
        }
        // The dp sum is truncated before conversion, so for albums 54.46 + 8 gives 62 dp. With a
        // 1080 px display and 186 px for that margin, (1080 − 186) / 3 = 298.
        int i = (displayWidth - SmartUtil.dp2px((int) (d + d2))) / 3;
        // Multiplying before dividing keeps integer precision: a non-album third of 294 gives 294
        // × 3 / 4 = 220.
        return !isAlbum ? (i * 3) / 4 : i;
    }

    public static void setWidth(Context context, View view2, boolean isAlbum) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLZ(65538, null, context, view2, isAlbum) == null) {
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            // Only a positive width is replaced, so MATCH_PARENT, WRAP_CONTENT and zero are left
            // as they are.
            if (layoutParams != null && layoutParams.width > 0) {
                layoutParams.width = getWidth(context, isAlbum);
            }
        }
    }
}
