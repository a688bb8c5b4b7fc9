/*
 * Stand-in for the UBC analytics SDK (events and flows); this stand-in logs them.
 */
package com.baidu.ubc;

/**
 * Whether the host lets the UBC SDK add device parameters.
 */
public interface IUBCExternalParamsContext {
    boolean isAgreePrivacy();
}
