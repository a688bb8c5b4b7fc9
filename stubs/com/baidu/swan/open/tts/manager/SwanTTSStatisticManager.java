/*
 * Stand-in for the mini-program (swan) engine's TTS statistics: keeps the current playback's
 * statistic event (when it started, whether the menu started it and from where).
 */
package com.baidu.swan.open.tts.manager;

/**
 * Holds the statistic event of the current TTS playback.
 */
public final class SwanTTSStatisticManager {

    private static StatisticEvent sEvent;

    private SwanTTSStatisticManager() {
    }

    /**
     * The current event, created on first use.
     */
    public static synchronized StatisticEvent requireStatisticEvent() {
        if (sEvent == null) {
            sEvent = new StatisticEvent();
        }
        return sEvent;
    }

    /**
     * What is reported about one playback.
     */
    public static final class StatisticEvent {
        private long startTime;
        private boolean isMenuTap;
        private int invokeFrom;

        public StatisticEvent resetStatisticStartTime() {
            startTime = System.currentTimeMillis();
            return this;
        }

        public StatisticEvent setIsMenuTap(boolean isMenuTap) {
            this.isMenuTap = isMenuTap;
            return this;
        }

        public StatisticEvent setInvokeFrom(int invokeFrom) {
            this.invokeFrom = invokeFrom;
            return this;
        }
    }
}
