/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.request;

import android.content.Context;

public class BannerAdRequestInfo {
    public BannerAdRequestInfo(Context context, AdParams adParams) {
    }
}
