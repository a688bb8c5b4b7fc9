/*
 * Stand-in for the CPU booster SDK's stats interface (the tree holds its empty default in CpuStatsManager).
 */
package com.baidu.cpu.booster.stats;

public interface ICpuStatsApi {
    void init(String business, int timeOutInMilliSeconds);

    void notify(int result);

    void afterStartBooster();

    void beforeStartBooster();
}
