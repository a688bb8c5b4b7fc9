/*
 * Completes and sends a stability event under id 671. It fills in a missing launch id from the
 * running app and runs the exception upload manager's white-screen check on the event. It then
 * serialises the event once, writes the JSON, the captured time and the captured exception to the
 * file log, and routes the same JSON through StatRouter.
 */
package com.baidu.swan.apps.statistic;

import android.text.TextUtils;

import com.baidu.swan.apps.console.SwanAppLog;
import com.baidu.swan.apps.ioc.SwanAppRuntime;
import com.baidu.swan.apps.runtime.Swan;
import com.baidu.swan.apps.statistic.event.SwanAppStabilityEvent;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONObject;

public class SwanAppUBCStatistic$2 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Exception supplied by the caller; it is passed to the file log together with val$sinceTime.
     */
    public Exception val$callStack;
    public SwanAppStabilityEvent val$event;
    /**
     * Used only in the file-log message, not in the sent JSON.
     */
    public long val$sinceTime;

    public SwanAppUBCStatistic$2(final SwanAppStabilityEvent val$event, final long val$sinceTime, final Exception val$callStack) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may take over the constructor body
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = val$event;
            args[1] = val$sinceTime;
            args[2] = val$callStack;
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
        this.val$sinceTime = val$sinceTime;
        this.val$callStack = val$callStack;
    }
    
    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // TextUtils.isEmpty is true for both null and "", so either case is replaced with the
            // current app's launch id before anything is read from the event.
            if (TextUtils.isEmpty(this.val$event.getLaunchId())) {
                this.val$event.setLaunchId(Swan.get().getApp().getInfo().getLaunchId());
            }
            // Runs before toJSONObject, so any change the check makes to the event is part of what
            // gets logged and sent.
            SwanAppRuntime.getExceptionUploadManager().checkIsWhiteScreenAndNeedReport(this.val$event);
            // A single JSON object is both logged and sent, so the log line matches the upload
            // exactly.
            final JSONObject json = this.val$event.toJSONObject();
            SwanAppLog.logToFile("SwanAppUBCStatistic", "671 event=" + json.toString());
            SwanAppLog.logToFile("SwanAppUBCStatistic", "\u7a33\u5b9a\u6027\u6253\u70b9 \u53d1\u751f\u65f6\u95f4=" + this.val$sinceTime, this.val$callStack);
            StatRouter.onEvent("671", json);
        }
    }
}
