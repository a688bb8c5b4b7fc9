/*
 * Stand-in for the package-management (PMS) SDK; nothing is downloaded.
 */
package com.baidu.searchbox.pms.statistic;

/**
 * Receives the package manager's statistics.
 */
public interface StatisticCallback {
}
