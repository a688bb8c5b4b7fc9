/*
 * Stand-in for the Pyramid service manager / dependency-injection runtime.
 */
package com.baidu.pyramid.annotation.component;

import com.baidu.pyramid.annotation.Provider;

import java.util.ArrayList;
import java.util.List;

/**
 * A list holder that asks its provider once and keeps the list; an empty list without one.
 */
public class DefaultListHolder<T> implements ListHolder<T> {
    private Provider mProvider;
    private List<T> mList;

    @SuppressWarnings("rawtypes")
    public static DefaultListHolder create() {
        return new DefaultListHolder();
    }

    @Override
    public synchronized void setList(Provider provider) {
        mProvider = provider;
        mList = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized List<T> getList() {
        if (mList == null) {
            Object list = mProvider != null ? mProvider.get() : null;
            mList = list instanceof List ? (List<T>) list : new ArrayList<T>();
        }
        return mList;
    }
}
