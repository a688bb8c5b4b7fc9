/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.performance.template.interfaces;

public interface ISwanLaunchTrigger {
    String getName();

    void consumeTask(Runnable runnable, String trigger);

    void triggerDestroy();

    void triggerFcp(String pageName);

    void triggerFmp(boolean preRendering);

    void triggerLaunch(String pageName);
}
