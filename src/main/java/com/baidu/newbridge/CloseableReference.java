/*
 * Bucket that keeps free values in a FIFO LinkedList and tracks a separate budget counter. get and
 * restore raise the budget, while reserve and release lower it; release also queues the value.
 * isFull weighs budget plus queued values against maxSize.
 */
package com.baidu.newbridge;

import androidx.annotation.VisibleForTesting;

import java.util.LinkedList;
import java.util.Queue;

@VisibleForTesting
public class CloseableReference<V> {
    public int maxSize;
    public int minSize;
    public Queue queue;
    public int budget;
    public boolean evictOnOverflow;

    public CloseableReference(int maxSize, int minSize, int budget, boolean evictOnOverflow) {
        Preconditions.checkState(maxSize > 0);
        Preconditions.checkState(minSize >= 0);
        Preconditions.checkState(budget >= 0);
        this.maxSize = maxSize;
        this.minSize = minSize;
        this.queue = new LinkedList();
        this.budget = budget;
        this.evictOnOverflow = evictOnOverflow;
    }

    public void enqueue(V value) {
        this.queue.add(value);
    }

    public void reserve() {
        Preconditions.checkState(this.budget > 0);
        this.budget--;
    }

    @Deprecated
    public V get() {
        // The budget rises only when a value was actually taken; an empty queue returns null and
        // leaves it unchanged.
        V v = poll();
        if (v != null) {
            this.budget++;
        }
        return v;
    }

    public int size() {
        return this.queue.size();
    }

    public void restore() {
        this.budget++;
    }

    // Counts both the budget and the queued values against the limit
    public boolean isFull() {
        // For example, with maxSize 4, budget 2 and three queued values, 5 > 4 gives full; a total
        // of exactly 4 is not full.
        return this.budget + size() > this.maxSize;
    }

    public V poll() {
        return (V) this.queue.poll();
    }

    public void release(V value) {
        Preconditions.requireNonNullValue(value);
        // With evictOnOverflow set, a zero budget fails the precondition; otherwise a zero budget
        // is only logged and the value is dropped.
        if (this.evictOnOverflow) {
            Preconditions.checkState(this.budget > 0);
            this.budget--;
            enqueue(value);
        } else if (this.budget > 0) {
            this.budget--;
            enqueue(value);
        } else {
            Logger2.log("BUCKET", "Tried to release value %s from an empty bucket!", value);
        }
    }
}
