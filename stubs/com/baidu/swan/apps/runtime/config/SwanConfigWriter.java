/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.runtime.config;

import com.baidu.swan.apps.io.SwanDataOutputStream;

public class SwanConfigWriter<T> {
    public void writeObject(T obj, SwanDataOutputStream dos) throws Exception {
    }
}
