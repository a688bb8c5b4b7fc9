/*
 * Stores items under int keys, one insertion-ordered LinkedList per key, and keeps the buckets in
 * a doubly linked list ordered by last use: put and take move the touched bucket to head, so tail
 * is the bucket left untouched longest. takeLast pulls the newest item from that tail bucket and
 * drops the bucket once empty. put, take and takeLast lock on this; moveToHead and removeIfEmpty
 * take no lock beyond the one in unlink, and those three callers invoke them while holding it.
 */
package com.baidu.newbridge;

import android.util.SparseArray;

import androidx.annotation.VisibleForTesting;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.LinkedList;

public class IndexedBuckets<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A key is present from its first put until takeLast empties and drops its bucket; a bucket
     * emptied by take stays registered.
     */
    public SparseArray<LinkedEntry<T>> buckets;
    @VisibleForTesting
    public LinkedEntry<T> head;
    @VisibleForTesting
    public LinkedEntry<T> tail;

    /**
     * One bucket: its key, its items in insertion order, and its neighbours in the usage list,
     * prev toward head and next toward tail.
     */
    @VisibleForTesting
    public static class LinkedEntry<I> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public int key;
        public LinkedList<I> items;
        public LinkedEntry<I> next;
        public LinkedEntry<I> prev;

        public LinkedEntry(LinkedEntry<I> prev, int key, LinkedList<I> items, LinkedEntry<I> next) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{prev, Integer.valueOf(key), items, next};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.prev = prev;
            this.key = key;
            this.items = items;
            this.next = next;
        }

        public LinkedEntry(LinkedEntry prev, int key, LinkedList items, LinkedEntry next, IndexedBuckets$ConstructorMarker marker) {
            this(prev, key, items, next);
        }

        @Override
        public String toString() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? "LinkedEntry(key: " + this.key + ")" : (String) invokeV.objValue;
        }
    }

    public IndexedBuckets() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.buckets = new SparseArray<>();
    }

    /**
     * Does nothing for null or a non-empty bucket; otherwise removes it from both the usage list
     * and the key map, so the next put with that key starts a new bucket.
     */
    public final void removeIfEmpty(LinkedEntry<T> linkedEntry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, linkedEntry) == null) {
            if (linkedEntry != null && linkedEntry.items.isEmpty()) {
                unlink(linkedEntry);
                this.buckets.remove(linkedEntry.key);
            }
        }
    }

    /**
     * Returning early when the entry is already head keeps unlink from rewriting head. Otherwise
     * the entry is unlinked so its old neighbours join up, then pushed in front of the captured
     * head. Example: with A at head and B at tail, moveToHead(B) unlinks B (tail becomes A), sets
     * B.next = A and A.prev = B, and makes B head; with nothing linked, the entry becomes head and
     * tail.
     */
    public final void moveToHead(LinkedEntry<T> linkedEntry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, linkedEntry) == null) {
            LinkedEntry<T> currentHead = this.head;
            if (currentHead == linkedEntry) {
                return;
            }
            unlink(linkedEntry);
            if (currentHead == null) {
                this.head = linkedEntry;
                this.tail = linkedEntry;
                return;
            }
            linkedEntry.next = currentHead;
            currentHead.prev = linkedEntry;
            this.head = linkedEntry;
        }
    }

    /**
     * Joins the entry's neighbours, clears its own links and moves head or tail inward if it sat
     * at either end; for an entry not yet linked only its links are cleared. The lock is
     * reentrant, so calls made while put, take or takeLast hold it do not block.
     */
    public final void unlink(LinkedEntry<T> linkedEntry) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, linkedEntry) == null) {
            synchronized (this) {
                LinkedEntry<T> prev = linkedEntry.prev;
                LinkedEntry<T> next = linkedEntry.next;
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                linkedEntry.prev = null;
                linkedEntry.next = null;
                if (linkedEntry == this.head) {
                    this.head = next;
                }
                if (linkedEntry == this.tail) {
                    this.tail = prev;
                }
            }
        }
    }

    /**
     * Appends to the end of the key's bucket, creating an empty bucket on first use of the key,
     * then marks it most recently used; duplicates are kept.
     */
    public void put(int i, T t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048580, this, i, t) == null) {
            synchronized (this) {
                LinkedEntry<T> linkedEntry = this.buckets.get(i);
                if (linkedEntry == null) {
                    linkedEntry = new LinkedEntry<>(null, i, new LinkedList(), null, null);
                    this.buckets.put(i, linkedEntry);
                }
                linkedEntry.items.addLast(t);
                moveToHead(linkedEntry);
            }
        }
    }

    /**
     * Returns the oldest item of the key's bucket, or null when there is no bucket or it is empty;
     * the bucket still moves to head, and an emptied bucket is not removed here.
     */
    public T take(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeI = interceptable.invokeI(1048576, this, i)) == null) {
            synchronized (this) {
                LinkedEntry<T> linkedEntry = this.buckets.get(i);
                if (linkedEntry != null) {
                    T pollFirst = linkedEntry.items.pollFirst();
                    moveToHead(linkedEntry);
                    return pollFirst;
                }
                return null;
            }
        }
        return (T) invokeI.objValue;
    }

    /**
     * Returns the newest item of the tail bucket, or null when nothing is linked or the tail
     * bucket is already empty; an empty tail bucket is removed either way. Example: put(1,a),
     * put(1,b), put(2,c) leaves bucket 1 at tail, so takeLast returns b, then a (dropping bucket
     * 1), then c.
     */
    public T takeLast() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) {
            synchronized (this) {
                LinkedEntry<T> linkedEntry = this.tail;
                if (linkedEntry != null) {
                    T pollLast = linkedEntry.items.pollLast();
                    removeIfEmpty(linkedEntry);
                    return pollLast;
                }
                return null;
            }
        }
        return (T) invokeV.objValue;
    }
}
