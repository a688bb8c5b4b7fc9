/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.request;

public class BaseAdRequestInfo {
    public String getCTKValue() {
        return null;
    }
}
