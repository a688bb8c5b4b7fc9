/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.component.container;

import com.baidu.swan.apps.component.base.SwanAppBaseComponentModel;

/**
 * Finds the native component of a page by its ids. No page holds components here.
 */
public class SwanAppComponentFinder {
    public static Object findComponent(SwanAppBaseComponentModel model) {
        return null;
    }
}
