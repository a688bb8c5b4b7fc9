/*
 * Stand-in for the CPU booster SDK's stats constants interface; CpuBoosterStats reads none of them.
 */
package com.baidu.cpu.booster.stats;

public interface StatsConstants {
}
