/*
 * Stand-in for the mini-program (swan) engine's statistics flow: a timed span from createFlow to
 * endFlow.
 */
package com.baidu.swan.apps.statistic;

public class StatFlow {
    public final String id;
    public final long startTime;

    public StatFlow(String id, long startTime) {
        this.id = id;
        this.startTime = startTime;
    }
}
