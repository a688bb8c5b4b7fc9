/*
 * Object store with typed reads by int index, null-returning reads, put, remove and clear.
 */
package com.baidu.newbridge;

public interface ObjectStore {
    void clear();

    <T> T getAs(int i, Class<T> cls);

    <T> T getAsOrNull(int i, Class<T> cls);

    <T> void put(T t);

    void remove(int i);
}
