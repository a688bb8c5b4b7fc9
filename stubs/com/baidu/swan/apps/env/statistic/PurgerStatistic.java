/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.env.statistic;

/**
 * Marks the classes whose work the engine's storage purger counts.
 */
public interface PurgerStatistic {
    /**
     * Collects what a purge (clean-up) was asked for; here it keeps the scene type only.
     */
    public static class PurgerTracer {
        public int mScenesType;

        public PurgerTracer updateScenesTypeDefault(int scenesType) {
            mScenesType = scenesType;
            return this;
        }

        public PurgerTracer tracer() {
            return this;
        }

        public int getScenesType() {
            return mScenesType;
        }
    }
}
