/*
 * Linked queue built around a stub node. producerNode is the last node offered, and consumerNode
 * is the node just before the next element, so the queue is empty when consumerNode has no next
 * node. offer() links a new node and advances producerNode, and peek() reads the value after
 * consumerNode. poll() removes that value and makes its node the new stub. The producer side
 * writes only producerNode and the consumer side writes only consumerNode.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Objects;

import rx.internal.util.atomic.LinkedQueueNode;

public final class SpscLinkedQueue<E> extends BaseLinkedQueue2<E> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SpscLinkedQueue() {
        super();
        Interceptable interceptable = $ic;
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
        // Both pointers start at one empty stub node, so poll() or peek() on a fresh queue finds
        // no next node and returns null.
        setProducerNode(new LinkedQueueNode<E>());
        setConsumerNode(producerNode);
        consumerNode.soNext(null);
    }

    @Override
    public boolean offer(E e) {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, e);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }

        // Null is rejected because peek() and poll() use null to report an empty queue.
        Objects.requireNonNull(e, "null elements not allowed");
        LinkedQueueNode<E> nextNode = new LinkedQueueNode<E>(e);
        // The new node is linked into the chain before producerNode advances, so the consumer
        // following lvNext reaches only nodes that are already linked.
        producerNode.soNext(nextNode);
        producerNode = nextNode;
        return true;
    }

    @Override
    public E peek() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (E) invokeV.objValue;
            }
        }

        // Reads the element without moving consumerNode, so repeated peeks return the same value.
        LinkedQueueNode<E> nextNode = consumerNode.lvNext();
        if (nextNode != null) {
            return nextNode.lpValue();
        }
        return null;
    }

    @Override
    public E poll() {

        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (E) invokeV.objValue;
            }
        }

        LinkedQueueNode<E> nextNode = consumerNode.lvNext();
        if (nextNode != null) {
            // Example: after offer(a) and offer(b) the chain is stub→a→b. poll() returns a and
            // clears it from node a, which becomes the new stub, so peek() then returns b and the
            // queue keeps no reference to a.
            E e = nextNode.getAndNullValue();
            consumerNode = nextNode;

            return e;
        }
        return null;
    }
}
