/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.annotation.component;

import com.baidu.pyramid.annotation.Provider;

/**
 * A holder that asks its provider once and keeps the result.
 */
public class DefaultHolder<T> implements Holder<T> {
    private Provider mProvider;
    private T mValue;

    @SuppressWarnings("rawtypes")
    public static DefaultHolder create() {
        return new DefaultHolder();
    }

    @Override
    public synchronized void set(Provider provider) {
        mProvider = provider;
        mValue = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (mValue == null && mProvider != null) {
            mValue = (T) mProvider.get();
        }
        return mValue;
    }
}
