/*
 * Abstract base that keeps the consumer-side node of a linked queue in one field, consumerNode,
 * and reads it through a memory offset computed once at class load. The static block sets that
 * offset, getConsumerNode reads the field at it, and setConsumerNode writes it with a plain
 * assignment. Both accessors are final, so subclasses cannot replace them.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import rx.internal.util.atomic.LinkedQueueNode;

public abstract class ConsumerNodeQueue<E> extends BaseDataSource<E> {
    public static Interceptable $ic = null;
    /**
     * Offset of consumerNode used by getConsumerNode; it stays 0 if the interceptor takes over the
     * static block, because the computation is then skipped.
     */
    public static long CONSUMER_NODE_OFFSET = 0;
    public transient FieldHolder $fh;
    public LinkedQueueNode<E> consumerNode;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        clinit:
        {
            if (interceptable != null) {
                InterceptResult invokeClinit = interceptable.invokeClinit(-325391237, "Lcom/baidu/newbridge/ye;");
                if (invokeClinit != null) {
                    Interceptable interceptor = invokeClinit.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(-325391237, "Lcom/baidu/newbridge/ye;");
                        break clinit;
                    }
                }
            }
            // Looks the field up by its name, so renaming consumerNode requires changing this
            // string too.
            CONSUMER_NODE_OFFSET = PlatformUtil.fieldOffset(ConsumerNodeQueue.class, "consumerNode");
        }
    }

    /**
     * Empty constructor; its only work is the interception check, which may hand the body to the
     * interceptor.
     */
    public ConsumerNodeQueue() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public final LinkedQueueNode<E> getConsumerNode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            // reads consumerNode through its field offset
            return (LinkedQueueNode) PlatformUtil.UNSAFE.getObject(this, CONSUMER_NODE_OFFSET);
        }
        return (LinkedQueueNode) invokeV.objValue;
    }

    /**
     * Writes the field directly, not through the offset. A non-null result from the interceptor
     * takes the call over, and the field is then left unchanged.
     */
    public final void setConsumerNode(LinkedQueueNode<E> linkedQueueNode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, linkedQueueNode) == null) {
            this.consumerNode = linkedQueueNode;
        }
    }
}
