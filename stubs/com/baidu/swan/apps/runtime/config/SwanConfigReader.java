/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime.config;

import com.baidu.swan.apps.io.SwanDataInputStream;

public class SwanConfigReader<T> {
    public T readObject(SwanDataInputStream input) throws Exception {
        return null;
    }
}
