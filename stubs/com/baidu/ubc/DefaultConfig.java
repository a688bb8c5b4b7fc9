/*
 * Stand-in for the UBC analytics SDK (events and flows); this stand-in logs them.
 */
package com.baidu.ubc;

/**
 * Defaults for every event id: upload at once (isReal), send before collecting (isSend), and the
 * upload period in seconds.
 */
public class DefaultConfig {
    public boolean isReal;
    public boolean isSend;
    public int uploadPeriod = 60;
}
