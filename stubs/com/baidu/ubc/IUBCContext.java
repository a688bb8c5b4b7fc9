/*
 * Stand-in for the UBC analytics SDK (events and flows); this stand-in logs them.
 */
package com.baidu.ubc;

import java.util.List;

/**
 * What the host tells the UBC SDK about sampling.
 */
public interface IUBCContext {
    boolean isBeta();

    boolean isPeakTime();

    boolean isSampled(String id);

    List<String> whiteIdList();
}
