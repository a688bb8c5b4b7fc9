/*
 * Reports a JS log string under event id 5552, enriched with details of the Swan app running at
 * that moment. Run reads the app and its launch info and copies app id, launch source and page
 * into a base event. It adds app version, swan core name when known, the log under a key chosen by
 * val$isMaster, and the launch id. It then serialises the event, sets three fields to empty
 * strings and routes it through StatRouter. Nothing is sent when no app is present or
 * serialisation yields null.
 */
package com.baidu.swan.apps.statistic;

import com.baidu.swan.apps.launch.model.SwanAppLaunchInfo;
import com.baidu.swan.apps.runtime.SwanApp;
import com.baidu.swan.apps.statistic.event.SwanAppUBCBaseEvent;
import com.baidu.swan.apps.swancore.model.SwanCoreVersion;
import com.baidu.swan.apps.util.SwanAppJSONUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SwanAppUBCStatistic$20 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Selects the ext key for val$jsLog: true stores it as "logiclog", false as "viewlog".
     */
    public boolean val$isMaster;
    public String val$jsLog;

    public SwanAppUBCStatistic$20(final boolean val$isMaster, final String val$jsLog) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = val$isMaster;
            args[1] = val$jsLog;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.val$isMaster = val$isMaster;
        this.val$jsLog = val$jsLog;
    }
    
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            final SwanAppUBCBaseEvent swanAppUBCBaseEvent = new SwanAppUBCBaseEvent();
            final SwanApp orNull = SwanApp.getOrNull();
            // With no current app there is nothing to describe, so the log is dropped without any
            // report.
            if (orNull == null) {
                return;
            }
            final SwanAppLaunchInfo.Impl info = orNull.getInfo();
            swanAppUBCBaseEvent.mAppId = orNull.getAppId();
            swanAppUBCBaseEvent.mSource = info.getLaunchFrom();
            swanAppUBCBaseEvent.mPage = info.getPage();
            swanAppUBCBaseEvent.addExt("appversion", info.getVersion());
            final SwanCoreVersion swanCoreVersion = info.getSwanCoreVersion();
            // The "swancore" ext is added only when launch info has a core version; otherwise the
            // key is absent.
            if (swanCoreVersion != null) {
                swanAppUBCBaseEvent.addExt("swancore", swanCoreVersion.swanCoreVersionName);
            }
            // For example, isMaster false and jsLog "x" add the ext viewlog = "x", and no logiclog
            // key appears.
            if (this.val$isMaster) {
                swanAppUBCBaseEvent.addExt("logiclog", this.val$jsLog);
            }
            else {
                swanAppUBCBaseEvent.addExt("viewlog", this.val$jsLog);
            }
            swanAppUBCBaseEvent.addExt("launchid", info.getLaunchId());
            final JSONObject json = swanAppUBCBaseEvent.toJSONObject();
            // A null JSON result is treated as nothing to send.
            if (json == null) {
                return;
            }
            // The three fields are set to empty strings after serialisation, so the sent JSON
            // carries "" for from, type and value whatever the base event wrote there.
            SwanAppJSONUtils.setValue(json, "from", "");
            SwanAppJSONUtils.setValue(json, "type", "");
            SwanAppJSONUtils.setValue(json, "value", "");
            StatRouter.onEvent("5552", json);
        }
    }
}
