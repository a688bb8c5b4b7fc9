/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.annotation.component;

import com.baidu.pyramid.annotation.Provider;

/**
 * Holds one injected implementation, made by its provider when first asked for.
 */
public interface Holder<T> {
    void set(Provider provider);

    T get();
}
