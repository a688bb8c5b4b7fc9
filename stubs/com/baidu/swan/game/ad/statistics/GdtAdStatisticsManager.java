/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.statistics;

import com.baidu.swan.game.ad.entity.AdElementInfo;
import com.baidu.swan.game.ad.request.AdNetRequest;
import com.baidu.swan.game.ad.interfaces.AdCallBackManager;
import com.baidu.swan.game.ad.interfaces.IHttpRequest;

public class GdtAdStatisticsManager {
    public static void sendClickLog(AdElementInfo adElementInfo, AdNetRequest adNetRequest) {
    }

    public static Object handleDownloadRequest(AdReportInfo adReportInfo, AdElementInfo adElementInfo, AdNetRequest adNetRequest, AdCallBackManager.IGdtDownloadListener iGdtDownloadListener) {
        return null;
    }

    public static void sendImpressionLog(AdElementInfo adElementInfo, AdNetRequest adNetRequest) {
    }

    public static void sendConversionLog(AdReportInfo adReportInfo, AdElementInfo adElementInfo, IHttpRequest iHttpRequest) {
    }

    public static String regularMatch(Object value, AdReportInfo adReportInfo) {
        return null;
    }
}
