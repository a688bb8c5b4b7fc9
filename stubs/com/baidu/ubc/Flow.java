/*
 * Stand-in for the UBC analytics SDK (events and flows); this stand-in logs them.
 */
package com.baidu.ubc;

/**
 * A timed flow, from beginFlow to flowEnd.
 */
public class Flow {
    final String id;
    final long startTime;
    String value;
    boolean ended;

    Flow(String id, long startTime) {
        this.id = id;
        this.startTime = startTime;
    }
}
