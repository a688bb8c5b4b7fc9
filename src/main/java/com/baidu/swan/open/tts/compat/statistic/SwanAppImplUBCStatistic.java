/*
 * Static pass-through that hands the event id and event object to SwanAppUBCStatistic.onEvent
 * unchanged, adding no logic of its own.
 */
package com.baidu.swan.open.tts.compat.statistic;

import com.baidu.swan.apps.statistic.SwanAppUBCStatistic;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;

public class SwanAppImplUBCStatistic {
    public SwanAppImplUBCStatistic() {
    }

    public static void onEvent(String eventId, SwanAppUBCBaseEvent event) {
        SwanAppUBCStatistic.onEvent(eventId, event);
    }
}
