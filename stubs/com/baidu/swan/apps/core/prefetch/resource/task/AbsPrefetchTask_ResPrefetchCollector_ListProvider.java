/*
 * Stand-in for the mini-program (swan) engine's generated injection list of resource prefetch
 * tasks; no prefetch task is registered here.
 */
package com.baidu.swan.apps.core.prefetch.resource.task;

import com.baidu.pyramid.annotation.Provider;

import java.util.ArrayList;

/**
 * Lists the prefetch tasks: none.
 */
public class AbsPrefetchTask_ResPrefetchCollector_ListProvider implements Provider {
    @Override
    public Object get() {
        return new ArrayList<AbsPrefetchTask>();
    }
}
