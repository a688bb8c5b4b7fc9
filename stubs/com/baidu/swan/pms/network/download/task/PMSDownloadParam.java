/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.pms.network.download.task;

public class PMSDownloadParam {
    public PMSDownloadParam(Object value) {
    }
}
