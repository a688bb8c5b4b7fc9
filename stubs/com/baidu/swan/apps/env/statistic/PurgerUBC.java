/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.env.statistic;

public class PurgerUBC {
    /**
     * A new tracer of a purge.
     */
    public static PurgerStatistic.PurgerTracer track() {
        return new PurgerStatistic.PurgerTracer();
    }

    /**
     * Goes on with a tracer started before; a new one when there is none.
     */
    public static PurgerStatistic.PurgerTracer track(PurgerStatistic.PurgerTracer tracer) {
        return tracer != null ? tracer : track();
    }
}
