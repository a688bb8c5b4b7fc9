/*
 * Clips the owning view to a rounded rectangle that fills its current width and height, with a 17
 * dp corner radius converted to pixels. The constructor stores the AiBotView reference, and
 * getOutline reads only the target view's size at call time, so the shape follows later resizes.
 */
package com.baidu.newbridge.company.aibot.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AiBotView$1 extends ViewOutlineProvider {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AiBotView aiBotView;

    public AiBotView$1(AiBotView aiBotView) {
        // When a static Interceptable is installed, construction is offered to it first; if it
        // sets bit 1 of the flag, it runs the body itself and the assignment below is skipped.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{aiBotView};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int initFlag = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.aiBotView = aiBotView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Interceptable interceptable = $ic;
        // Only a null result from the interceptor lets the default outline below be applied.
        if (interceptable == null || interceptable.invokeLL(1048576, this, view, outline) == null) {
            // The radius is fixed in dp, so a 300 by 34 px view keeps the same corner size
            // whatever its width.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtil.dip2px(17.0f));
        }
    }
}
