/*
 * Bounded queue over an atomic reference array with one index for the producer and one for the
 * consumer, each published with lazySet and never compare-and-set, so each side expects a single
 * calling thread. A null slot means free. This lets offer and poll detect full and empty from slot
 * contents alone, while size and isEmpty compare the two indices.
 */
package com.baidu.newbridge;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<E> extends AtomicArrayQueue<E> {
    /**
     * Upper bound on the look-ahead, read from a system property with 4096 as the default.
     */
    public static Integer MAX_LOOK_AHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public AtomicLong producerIndex = new AtomicLong();
    public AtomicLong consumerIndex = new AtomicLong();
    public long producerLimit;
    public int lookAheadStep;

    public SpscArrayQueue(int capacity) {
        super(capacity);
        // Example: capacity 64 gives a step of 16. Any capacity below 4 gives 0, so the look-ahead
        // probe lands on the target slot itself.
        this.lookAheadStep = Math.min(capacity / 4, MAX_LOOK_AHEAD_STEP);
    }

    @Override
    public boolean offer(final E e) {
        Objects.requireNonNull(e, "Null is not a valid element");
        AtomicReferenceArray<E> buffer = this.buffer;
        int mask = this.mask;
        long index = this.producerIndex.get();
        int po = calcMaskedOffset(index, mask);
        // Checks a slot further ahead so the target slot need not be checked on every offer.
        if (index >= producerLimit) {
            int lookAheadStep = this.lookAheadStep;
            long look_ahead_offset = index + lookAheadStep;
            // Example: at index 0 with step 16, an empty slot 16 sets the limit to 16, and offers
            // 0 to 15 then skip all checks, since the consumer frees slots in order.
            if (this.lvElementFrom(buffer, calcMaskedOffset(look_ahead_offset, mask)) == null) {
                this.producerLimit = look_ahead_offset;
            } else {
                // The slot ahead is still taken, so the producer checks the target slot. A
                // non-null element means the consumer has not freed it yet, and the queue is full.
                if (this.lvElementFrom(buffer, po) != null) {
                    return false;
                }
            }
        }
        // The element is written before the index moves on, so the producer index never counts an
        // unwritten slot.
        this.soElement(buffer, po, e);
        producerIndex.lazySet(index + 1L);
        return true;
    }

    @Override
    public boolean isEmpty() {
        return lvProducerIndex() == lvConsumerIndex();
    }

    @Override
    public E poll() {
        long cIndex = consumerIndex.get();
        final int offset = this.calcElementOffset(cIndex);
        AtomicReferenceArray<E> buffer = this.buffer;
        final E e = this.lvElementFrom(buffer, offset);
        // A null slot means nothing has been stored there yet, so the queue is empty.
        if (e == null) {
            return null;
        }
        // Nulling the slot is what frees it for the null checks in offer.
        this.soElement(buffer, offset, null);
        consumerIndex.lazySet(cIndex + 1L);
        return e;
    }

    @Override
    public E peek() {
        return this.lvElement(calcElementOffset(consumerIndex.get()));
    }

    @Override
    public int size() {
        long getConsumerIndexBefore = lvConsumerIndex();
        long getProducerCurrent;
        long getConsumerIndexAfter;
        // The loop repeats until the consumer index matches before and after the producer read.
        // Example: before 5, producer 9, after 5 gives size 4, and the result cannot go negative.
        while (true) {
            getProducerCurrent = lvProducerIndex();
            getConsumerIndexAfter = lvConsumerIndex();
            if (getConsumerIndexBefore == getConsumerIndexAfter) {
                break;
            } else {
                getConsumerIndexBefore = getConsumerIndexAfter;
            }
        }
        return (int) (getProducerCurrent - getConsumerIndexAfter);
    }

    public final long lvConsumerIndex() {
        return consumerIndex.get();
    }


    public final long lvProducerIndex() {
        return producerIndex.get();
    }

    public final void soConsumerIndex(long index) {
        consumerIndex.lazySet(index);
    }


    public final void soProducerIndex(long index) {
        producerIndex.lazySet(index);
    }
}
