/*
 * Keeps reusable objects in a queue under one lock: acquire takes a queued object or makes a new
 * one through the factory, release queues it back up to maxSize, and Poolable objects are flagged
 * as they leave or enter the queue.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;

public class ObjectPool<T> {

    public Object lock = new Object();

    @NonNull
    public Factory<T> factory;
    public int maxSize;
    @NonNull
    public Queue<T> pool;

    public ObjectPool(@NonNull Factory<T> factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
        this.pool = new LinkedList<>();
    }

    public void clear() {
        synchronized (lock) {
            pool.clear();
        }
    }

    @NonNull
    public T acquire() {
        synchronized (lock) {
            T item;
            if (!pool.isEmpty()) {
                item = pool.poll();
            } else {
                item = factory.create();
            }
            // Both fresh and reused objects are marked out of the pool.
            if (item instanceof Poolable) {
                ((Poolable) item).setInPool(false);
            }
            return item;
        }
    }

    public void release(@NonNull T item) {
        synchronized (lock) {
            // When the queue already holds maxSize objects the item is dropped rather than queued;
            // releasing the same object twice can queue it twice.
            if (pool.size() < maxSize) {
                if (item instanceof Poolable) {
                    ((Poolable) item).setInPool(true);
                }
                pool.add(item);
            }
        }
    }

    public interface Factory<T> {
        @NonNull
        T create();
    }

    public interface Poolable {
        void setInPool(boolean inPool);
    }

}
