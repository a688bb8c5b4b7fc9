/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.adaptation.webview.impl;

public class WebViewPaintTiming {
    public long fcp;

    public long fmp;

    public String fmpType;

    public long fmpTti;

    public long fcpTti;

    public long ftpTti;

    public long fipTti;
}
