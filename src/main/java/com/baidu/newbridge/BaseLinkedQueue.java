/*
 * Keeps the two ends of a linked node queue in atomic references, a consumer node and a producer
 * node, and derives emptiness and size from them; linking and unlinking nodes is left to
 * subclasses. Reads go through get and writes through lazySet, so a write is ordered after earlier
 * writes but may reach other threads a little later. Every method first asks the static
 * interceptor, and when it is installed and returns a result, that result replaces the local body.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import rx.internal.util.atomic.LinkedQueueNode;

public abstract class BaseLinkedQueue<E> extends AbstractQueue<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both references start out null, so a fresh queue has equal ends: it reports empty and its
     * size is zero.
     */
    public AtomicReference<LinkedQueueNode<E>> consumerNode = new AtomicReference<>();
    public AtomicReference<LinkedQueueNode<E>> producerNode = new AtomicReference<>();

    public BaseLinkedQueue() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Field initializers have already run at this point, so both atomic references exist
            // even when the interceptor takes over the constructor body.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public final LinkedQueueNode<E> loadProducerNode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (LinkedQueueNode) invokeV.objValue;
        }
        return this.producerNode.get();
    }

    public final LinkedQueueNode<E> loadConsumerNode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (LinkedQueueNode) invokeV.objValue;
        }
        return this.consumerNode.get();
    }

    /**
     * Same volatile read as loadProducerNode; callers get the same value through either name.
     */
    public final LinkedQueueNode<E> lvProducerNode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (LinkedQueueNode) invokeV.objValue;
        }
        return this.producerNode.get();
    }

    public final LinkedQueueNode<E> lvConsumerNode() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (LinkedQueueNode) invokeV.objValue;
        }
        return this.consumerNode.get();
    }

    /**
     * lazySet stores the node without a full fence, so another thread may still read the previous
     * node for a short while after this returns.
     */
    public final void soProducerNode(LinkedQueueNode<E> lvn) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, lvn) == null) {
            this.producerNode.lazySet(lvn);
        }
    }

    public final void soConsumerNode(LinkedQueueNode<E> lvn) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, lvn) == null) {
            this.consumerNode.lazySet(lvn);
        }
    }

    @Override
    public final boolean isEmpty() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The queue is empty exactly when both ends point at the same node, including when both
        // are still null.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048582, this)) == null) ? lvProducerNode() == lvConsumerNode() : invokeV.booleanValue;
    }

    @Override
    public final Iterator<E> iterator() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (Iterator) invokeV.objValue;
        }
        // Iteration is only available through an interceptor result; otherwise the call always
        // throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048584, this)) != null) {
            return invokeV.intValue;
        }
        // Counts the links from the consumer node to the producer node. Example: consumer A,
        // producer C, A.next is B and B.next is C; the loop steps A to B with size 1, then B to C
        // with size 2, stops at C and returns 2.
        LinkedQueueNode<E> linkedQueueNode = lvConsumerNode();
        LinkedQueueNode<E> endNode = lvProducerNode();
        int size;
        LinkedQueueNode<E> next;
        // The cap at Integer.MAX_VALUE keeps the int count from overflowing on a very long chain.
        for (size = 0; linkedQueueNode != endNode && size < Integer.MAX_VALUE; size++, linkedQueueNode = next) {
            // spin until the link to the next node becomes visible
            do {
                next = linkedQueueNode.lvNext();
            } while (next == null);
        }
        return size;
    }
}
