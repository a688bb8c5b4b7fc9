package com.baidu.swan.apps.scheme.actions.forbidden;

/**
 * Stand-in for the mini-program engine's ForbiddenInfo (no mini-program runs here): only what the
 * project's code calls; calls do nothing and answer empty values.
 */
public class ForbiddenInfo {
    public String enableSlidingFlag;
}
