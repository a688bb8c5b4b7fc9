/*
 * Holds a plain deferred background load. On the view's next layout it loads the drawable, with no
 * transformation, at the view's measured size, and passes the result to a TagResourceTarget that
 * checks the view's tag before applying it. setCornerBackground registers it when all four corner
 * values are 0.
 */
package com.baidu.newbridge;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class TagLayoutListener implements View.OnLayoutChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Drawable drawable;
    public String tag;
    public View view;

    /**
     * With $ic set and bit 1 of its flag on, construction ends in invokeInitBody and no field here
     * is assigned.
     */
    public TagLayoutListener(View view, Drawable drawable, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {view, drawable, str};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.view = view;
        this.drawable = drawable;
        this.tag = str;
    }

    @Override
    public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{view, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), Integer.valueOf(i8)}) == null) {
            // Detaching before the request keeps this to a single load per registration.
            this.view.removeOnLayoutChangeListener(this);
            // No transformation is applied; override alone sets the request size.
            com.bumptech.glide.Glide.with(this.view).load(this.drawable).override(this.view.getMeasuredWidth(), this.view.getMeasuredHeight()).into(new TagResourceTarget(this));
        }
    }
}
