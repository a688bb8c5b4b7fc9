/*
 * Abstract linked-queue layer that holds the producer-side node. getProducerNode reads that node
 * through UnsafeUtil.UNSAFE at PRODUCER_NODE_OFFSET, while setProducerNode writes it with a plain
 * field store. The offset is computed once in the static initializer. When the class-init
 * interceptor's flags have bit 1 set, the offset is not computed there and only invokePostClinit
 * runs.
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

public abstract class ConcurrentProducerQueue<E> extends BaseLinkedQueue<E> {
    public static Interceptable $ic;
    /**
     * Memory offset of producerNode inside an instance, looked up by the field name string
     * "producerNode", so renaming that field breaks the lookup.
     */
    public static long PRODUCER_NODE_OFFSET;
    public transient FieldHolder $fh;
    /**
     * Current producer node, read through Unsafe in the getter and written directly in the setter.
     */
    public LinkedQueueNode<E> producerNode;

    public ConcurrentProducerQueue() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public final LinkedQueueNode<E> getProducerNode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (LinkedQueueNode) invokeV.objValue;
        }
        // Reads the slot at the stored offset through Unsafe rather than through
        // this.producerNode, so a correct PRODUCER_NODE_OFFSET is a precondition.
        return (LinkedQueueNode) UnsafeUtil.UNSAFE.getObject(this, PRODUCER_NODE_OFFSET);
    }

    public final void setProducerNode(LinkedQueueNode<E> linkedQueueNode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, linkedQueueNode) == null) {
            this.producerNode = linkedQueueNode;
        }
    }

    static {
        // The branches differ only in whether an interceptor is installed and whether it claims
        // class init; the offset is computed on every path except the claimed one.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-325413309, "Lcom/baidu/newbridge/bf;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-325413309, "Lcom/baidu/newbridge/bf;");
                } else {
                    PRODUCER_NODE_OFFSET = UnsafeUtil.fieldOffset(ConcurrentProducerQueue.class, "producerNode");
                }
            } else {
                PRODUCER_NODE_OFFSET = UnsafeUtil.fieldOffset(ConcurrentProducerQueue.class, "producerNode");
            }
        } else {
            PRODUCER_NODE_OFFSET = UnsafeUtil.fieldOffset(ConcurrentProducerQueue.class, "producerNode");
        }
    }
}
