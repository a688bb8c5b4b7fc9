/*
 * Stand-in for the browser-kernel (webkit) SDK.
 */
package com.baidu.webkit.sdk.plugin;

public interface ZeusPluginFactory {
    public static class Invoker {
    }

    ZeusPlugin create(ZeusPluginFactory.Invoker slave);

    String name();
}
