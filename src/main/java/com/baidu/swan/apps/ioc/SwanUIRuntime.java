/*
 * Supplies the ISwanUIContext by returning SwanUIContextImpl_Factory.get(), marked with a plain
 * Inject rather than force = false.
 */
package com.baidu.swan.apps.ioc;

import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.swan.apps.res.ioc.SwanUIContextImpl_Factory;

/**
 * Swan ui组件的运行时容器
 */
@Autowired
public class SwanUIRuntime {

    @Inject
    public static ISwanUIContext getSwanUIContext() {
        return SwanUIContextImpl_Factory.get();
    }

}
