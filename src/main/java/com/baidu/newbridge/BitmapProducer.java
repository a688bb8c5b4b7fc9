/*
 * Abstract base for bitmap sources: produce fills in a null extra and calls produceWithExtra,
 * which falls through to the subclass's produceInternal. At each step the static $ic interceptor
 * is offered the call first, and a non-null InterceptResult's objValue is returned instead of
 * continuing down the chain.
 */
package com.baidu.newbridge;

import android.graphics.Bitmap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.common.references.CloseableReference;

public abstract class BitmapProducer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BitmapProducer() {
        Interceptable interceptable = $ic;
        // With an interceptor installed, bit 1 of the init flag hands construction to
        // invokeInitBody and returns early.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public abstract CloseableReference<Bitmap> produceInternal(int i, int i2, Bitmap.Config config);

    public CloseableReference<Bitmap> produce(int i, int i2, Bitmap.Config config) {
        InterceptResult invokeIIL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeIIL = interceptable.invokeIIL(1048576, this, i, i2, config)) == null) ? produceWithExtra(i, i2, config, null) : (CloseableReference) invokeIIL.objValue;
    }

    public CloseableReference<Bitmap> produceWithExtra(int i, int i2, Bitmap.Config config, Object extra) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        // The default path passes only the two ints and the config to produceInternal; extra is
        // not forwarded, so subclasses never see it here.
        return (interceptable == null || (invokeCommon = interceptable.invokeCommon(1048577, this, new Object[]{Integer.valueOf(i), Integer.valueOf(i2), config, extra})) == null) ? produceInternal(i, i2, config) : (CloseableReference) invokeCommon.objValue;
    }
}
