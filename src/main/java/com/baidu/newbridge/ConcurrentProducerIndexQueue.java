/*
 * Abstract queue layer that adds a producer index field on top of ConcurrentCircularArrayQueue and
 * records, once at class load, that field's offset through PlatformUtil.fieldOffset. The static
 * block asks the class-init interceptor first and computes the offset on every path except the one
 * where the interceptor sets flag bit 1. The constructor passes its int argument to the superclass
 * and otherwise does only interceptor bookkeeping.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class ConcurrentProducerIndexQueue<E> extends ConcurrentCircularArrayQueue<E> {
    public static Interceptable $ic;
    // Memory offset of the producerIndex field
    public static long producerIndexOffset;
    public transient FieldHolder $fh;
    /**
     * The static block finds this field by the string "producerIndex" in three places, so renaming
     * it without updating those calls breaks the lookup.
     */
    public long producerIndex;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497858987, "Lcom/baidu/newbridge/bz2;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Bit 1 of the flags hands the rest of class setup to invokePostClinit, and the
                // offset is then not computed in this block.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497858987, "Lcom/baidu/newbridge/bz2;");
                } else {
                    producerIndexOffset = PlatformUtil.fieldOffset(ConcurrentProducerIndexQueue.class, "producerIndex");
                }
            } else {
                producerIndexOffset = PlatformUtil.fieldOffset(ConcurrentProducerIndexQueue.class, "producerIndex");
            }
        } else {
            producerIndexOffset = PlatformUtil.fieldOffset(ConcurrentProducerIndexQueue.class, "producerIndex");
        }
    }

    public ConcurrentProducerIndexQueue(int i) {
        super(i);
        // This class sets no fields of its own, so an intercepted constructor body has none of its
        // setup to skip.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{Integer.valueOf(i)};
            interceptable.invokeUnInit(65537, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
            }
        }
    }
}
