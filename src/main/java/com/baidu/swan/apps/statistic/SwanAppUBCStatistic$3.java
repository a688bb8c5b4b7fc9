/*
 * Sends a base UBC event under an event id chosen by the caller. It serialises the event once and
 * routes the JSON through StatRouter. In DEBUG mode it logs a one-line summary of the event. Only
 * for id "606" does it also pass the same JSON text to SwanAppStatisticProvider.
 */
package com.baidu.swan.apps.statistic;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SwanAppUBCStatistic$3 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanAppUBCBaseEvent val$event;
    /**
     * Only the value "606" triggers the extra hand-off to SwanAppStatisticProvider.
     */
    public String val$eventId;

    public SwanAppUBCStatistic$3(final SwanAppUBCBaseEvent val$event, final String val$eventId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = val$event;
            args[1] = val$eventId;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$event = val$event;
        this.val$eventId = val$eventId;
    }
    
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Serialised once, so the router and the provider both receive identical content.
            final JSONObject json = this.val$event.toJSONObject();
            StatRouter.onEvent(this.val$eventId, json);
            if (SwanAppUBCStatistic.DEBUG) {
                final String mType = this.val$event.mType;
                final String mValue = this.val$event.mValue;
                final String mLaunchId = this.val$event.mLaunchId;
                // The summary reads "real:<type> <value> | <appId> | <page> | <launchId>".
                // StringBuilder appends a null field as the text "null", for example "real:null
                // null | a | p | null".
                final StringBuilder sb = new StringBuilder();
                sb.append("real:");
                sb.append(mType);
                sb.append(" ");
                sb.append(mValue);
                sb.append(" | ");
                sb.append(this.val$event.mAppId);
                sb.append(" | ");
                sb.append(this.val$event.mPage);
                sb.append(" | ");
                sb.append(mLaunchId);
                SwanAppLog.warn("SwanAppUBCStatistic", "606\u6253\u70b9", sb.toString(), null, false);
            }
            // Calling equals on the literal is null-safe, so a null event id skips the provider
            // instead of throwing.
            if ("606".equals(this.val$eventId)) {
                SwanAppStatisticProvider.getInstance().sendStatisticData(json.toString());
            }
        }
    }
}
