/*
 * Requires login first through the inherited intercept, then adds MonitorConfigIntercept after it.
 */
package com.baidu.newbridge.module.config;

public class MonitorConfig extends NeedLoginConfig {

    @Override
    public void config() {
        super.config();
        addIntercept(new MonitorConfigIntercept(this));
    }
}
