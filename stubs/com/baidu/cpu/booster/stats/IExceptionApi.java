/*
 * Stand-in for the CPU booster SDK's exception-report interface.
 */
package com.baidu.cpu.booster.stats;

public interface IExceptionApi {
    void doExceptionHandler(String desc, Throwable t);
}
