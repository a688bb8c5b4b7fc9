/*
 * Library-scoped contract with two operations: resolving a KeyPath with an int argument into a
 * list of KeyPath results, and attaching a nullable ValueCallback2 for a value of type T.
 */
package com.baidu.newbridge;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface KeyPathResolver {
    <T> void addValueCallback(T t, @Nullable ValueCallback2<T> valueCallback2);

    void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2);
}
