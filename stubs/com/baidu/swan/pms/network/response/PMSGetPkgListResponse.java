/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.response;

/**
 * The package server's answer to a package list request.
 */
public class PMSGetPkgListResponse {

    /**
     * One app of the answer.
     */
    public static class Item {
        public String bundleId;
    }
}
