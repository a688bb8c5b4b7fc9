/*
 * Keeps a linked queue's consumer and producer nodes, supplied by the superclass, and answers
 * emptiness and size by comparing or walking between them; iteration is not supported. Each method
 * first asks the static $ic hook, and any non-null result it returns replaces the method's own
 * logic.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Iterator;

import rx.internal.util.atomic.LinkedQueueNode;

public abstract class BaseLinkedQueue2<E> extends ConsumerNodeQueue<E> {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseLinkedQueue2() {
        super();
    }

    @Override
    public final boolean isEmpty() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.booleanValue;
        }
        // The queue is empty exactly when the consumer has caught up to the producer, so both
        // getters return the same node.
        return getConsumerNode() == getProducerNode();
    }

    @Override
    public final Iterator<E> iterator() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (Iterator) invokeV.objValue;
        }
        // Unless the hook supplies an iterator, calling this always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.intValue;
        }
        // Read the consumer node first, then chase it up to the producer node.
        LinkedQueueNode<E> chaserNode = getConsumerNode();
        LinkedQueueNode<E> producerNode = getProducerNode();
        int size = 0;
        // For example, with consumer at node A and producer at C, the walk goes A to B to C and
        // returns 2.
        while (chaserNode != producerNode && // don't go passed producer node
                size < Integer.MAX_VALUE) // stop at max int
        {
            LinkedQueueNode<E> next;
            next = chaserNode.lvNext();
            // A null link means the node after the chaser has not been published yet, so the loop
            // re-reads the same node without counting it.
            if (next == null) {
                continue;
            }
            chaserNode = next;
            size++;
        }
        return size;
    }
}
