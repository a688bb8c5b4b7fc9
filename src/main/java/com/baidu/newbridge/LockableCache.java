/*
 * Generic keyed cache contract: lookups, stores, single and bulk removal, replacing only when
 * present, trimming to a count, and explicit lock and unlock.
 */
package com.baidu.newbridge;

public interface LockableCache<K, T> {
    T fetch(K key);

    void store(K key, T value);

    void removeAll(Iterable<K> keys);

    void remove(K key);

    boolean replaceIfPresent(K key, T value);

    void clear();

    void trimTo(int count);

    void put(K key, T value);

    T get(K key);

    void lock();

    void unlock();
}
