/*
 * Stand-in for the growth data collector (install, channel, clipboard reports); this stand-in logs them.
 */
package com.baidu.searchbox.datacollector.growth.privacy;

/**
 * Whether the user agreed to the privacy policy, asked by the collector before it reports.
 */
public interface ICommonDataPrivacy {
    boolean isAgreePrivacy();
}
