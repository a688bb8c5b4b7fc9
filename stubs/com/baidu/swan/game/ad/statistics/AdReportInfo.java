/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.statistics;

public class AdReportInfo {
    public String mClickId;
    public String mConversionAction;
}
