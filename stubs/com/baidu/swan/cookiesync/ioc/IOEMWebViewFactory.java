/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.cookiesync.ioc;

import java.lang.reflect.Method;

public interface IOEMWebViewFactory {
    Class<?> getWebViewFactory();

    Method getWebViewProviderMethod();
}
