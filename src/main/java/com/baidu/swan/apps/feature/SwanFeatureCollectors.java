/*
 * Supplies the list of feature collectors: each new instance fills a fresh holder from the
 * injected list provider, and both the manager and the send delegation create their own instance
 * to read it.
 */
package com.baidu.swan.apps.feature;

import com.baidu.pyramid.annotation.Inject;
import com.baidu.pyramid.annotation.component.Component;
import com.baidu.pyramid.annotation.component.DefaultListHolder;
import com.baidu.pyramid.annotation.component.ListHolder;
import com.baidu.swan.api.interfaces.ISwanFeatureCollector;
import com.baidu.swan.api.interfaces.ISwanFeatureCollector_SwanFeatureCollectors_ListProvider;

/**
 * 数据采集物料库定义类
 */
@Component
public final class SwanFeatureCollectors {

    @Inject(force = false)
    public ListHolder<ISwanFeatureCollector> collectors;

    public SwanFeatureCollectors() {
        initcollectors();
    }

    /**
     * Called from the constructor, so the collectors field is set once construction finishes.
     */
    public void initcollectors() {
        collectors = DefaultListHolder.create();
        collectors.setList(new ISwanFeatureCollector_SwanFeatureCollectors_ListProvider());
    }
}
