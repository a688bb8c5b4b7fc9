/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.env.statistic;

/**
 * Marks the classes whose work the engine's storage purger counts.
 */
public interface PurgerStatistic {
}
