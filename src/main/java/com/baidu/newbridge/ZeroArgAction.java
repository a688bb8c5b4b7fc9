/*
 * Callback with no arguments and no result, implemented by ResumeAction and by the delayed gate a
 * worker schedules.
 */
package com.baidu.newbridge;

public interface ZeroArgAction {
    void call();
}
