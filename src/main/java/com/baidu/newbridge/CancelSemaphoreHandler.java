/*
 * Cancellation callback bound to one slot of a semaphore segment. When the waiting acquisition is
 * cancelled, it calls initSlot on the stored segment with the stored index. invoke lets it be
 * called as a one-argument function: it casts the argument to Throwable and returns the unit
 * instance.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CancelSemaphoreHandler extends CancellationHandler {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    public SemaphoreSegment semaphore;
    /**
     * Stored as given and used only when cancellation fires.
     */
    public int index;

    public CancelSemaphoreHandler(SemaphoreSegment semaphoreSegment, int i) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = semaphoreSegment;
            objArr[1] = Integer.valueOf(i);
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.semaphore = semaphoreSegment;
        this.index = i;
    }

    @Override
    public void onCancellation(Throwable th) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, th) == null) {
            this.semaphore.initSlot(this.index);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onCancellation((Throwable) obj);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public String toString() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        // For index 3 this gives, for example, CancelSemaphoreAcquisitionHandler[<segment>, 3],
        // where the segment part comes from the segment's own toString.
        return "CancelSemaphoreAcquisitionHandler[" + this.semaphore + ", " + this.index + "]";
    }
}
