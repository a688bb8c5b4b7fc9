/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.annotation.component;

import com.baidu.pyramid.annotation.Provider;

import java.util.List;

/**
 * Holds the injected implementations of one kind, listed by their provider.
 */
public interface ListHolder<T> {
    void setList(Provider provider);

    List<T> getList();
}
