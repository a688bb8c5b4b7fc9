/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.statistics;

import com.baidu.swan.game.ad.request.AdNetRequest;
import java.util.Map;
import com.baidu.swan.game.ad.entity.AdElementInfo;

public class AdStatisticsManager {
    public static void sendMonitorLog(String text, Map<String,String> map, AdNetRequest adNetRequest) {
    }

    public static void sendImpressionLog(AdElementInfo adElementInfo, AdNetRequest adNetRequest) {
    }

    public static void sendCTKInfo(String text, String text2, String text3, AdNetRequest adNetRequest) {
    }
}
