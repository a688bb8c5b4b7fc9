/*
 * Accepts statistics events and errors from callers and posts them as messages to one static
 * StatisticsHandler, whose looper comes from the thread held by SensorCacheHolder. A singleton is
 * created when SingletonHolder is first initialised. Event reporting first drops events that
 * StrategyProcess ignores, then starts the log sender once. It then builds the event with a fresh
 * id and the current environment and posts it under code 10001; errors go under 10002.
 */
package com.baidu.newbridge;

import android.os.Handler;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.duxiaoman.dxmpay.statistics.StrategyProcess;
import com.duxiaoman.dxmpay.statistics.internal.LogSender;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class StatisticsReporter {
    public static Interceptable $ic;
    /**
     * Static, yet assigned by the constructor, so it is set only after an instance has been built.
     * getInstance triggers that by initialising SingletonHolder.
     */
    public static Handler handler;
    public transient FieldHolder $fh;
    /**
     * Set to true by startLogSenderOnce and never cleared, so message 10003 is sent at most once
     * per instance.
     */
    public boolean logSenderStarted;

    public static class SingletonHolder {
        public static Interceptable $ic;
        public static StatisticsReporter instance;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            // The instance is only created when Titan does not take over class initialization.
            init: {
                if (interceptable != null) {
                    InterceptResult invokeClinit = interceptable.invokeClinit(-152818247, "Lcom/baidu/newbridge/sn3$b;");
                    if (invokeClinit != null) {
                        Interceptable interceptor = invokeClinit.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((invokeClinit.flags & 1) != 0) {
                            interceptable.invokePostClinit(-152818247, "Lcom/baidu/newbridge/sn3$b;");
                            break init;
                        }
                    }
                }
                // The JVM runs this static block once, so at most one instance is created here.
                instance = new StatisticsReporter(null);
            }
        }

        public static StatisticsReporter getInstance() {
            return instance;
        }
    }

    public StatisticsReporter(StatisticsHandler ignored) {
        this();
    }

    public StatisticsReporter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Because the handler is rebuilt here, each new instance replaces the handler used by
        // every instance.
        this.logSenderStarted = false;
        handler = new StatisticsHandler(this, SensorCacheHolder.getInstance().getThread().getLooper());
    }

    public static StatisticsReporter getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(65538, null)) == null) {
            return SingletonHolder.getInstance();
        }
        return (StatisticsReporter) invokeV.objValue;
    }

    public void reportError(String event, int code) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048576, this, event, code) == null) {
            // arg1 carries the code and obj carries the event string, with arg2 set to -1.
            // StatisticsHandler reads them back under code 10002.
            handler.obtainMessage(10002, code, -1, event).sendToTarget();
        }
    }

    public void report(String event, String value, String label, String extra, long time) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[]{event, value, label, extra, Long.valueOf(time)}) == null) {
            // A null label yields a null collection. A non-null label becomes a one-element list,
            // e.g. "tag" gives ["tag"].
            Collection arrayList = label != null ? new ArrayList(1) : null;
            if (arrayList != null) {
                arrayList.add(label);
            }
            // Attributes are always null on this path.
            reportEvent(event, value, arrayList, null, extra, time);
        }
    }

    public void reportEvent(String event, String value, Collection<String> labels, Map<String, Object> attributes, String extra, long time) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048578, this, new Object[]{event, value, labels, attributes, extra, Long.valueOf(time)}) == null) {
            // Ignored events return before any sender start or message, so they never reach the
            // handler.
            if (StrategyProcess.getInstance().isIgnoreToSend(event)) {
                return;
            }
            // The first call starts the sender itself and returns true, which skips this branch.
            // Later calls invoke LogSender again only when StrategyProcess asks for a strategy
            // download.
            if (!startLogSenderOnce() && StrategyProcess.getInstance().needDownloadStrategy()) {
                LogSender.getInstance().a();
            }
            // Each event gets a fresh id from IdGenerator and the environment at report time, not
            // at handling time.
            com.duxiaoman.dxmpay.statistics.internal.b statEvent = com.duxiaoman.dxmpay.statistics.internal.b.a(event, time, value,
                    IdGenerator.nextId(), StatEnvironment.current(), labels, attributes, extra);
            handler.obtainMessage(10001, statEvent).sendToTarget();
        }
    }

    public boolean startLogSenderOnce() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048579, this)) != null) {
            return invokeV.booleanValue;
        }
        // Second and later calls return false without side effects.
        if (this.logSenderStarted) {
            return false;
        }
        this.logSenderStarted = true;
        handler.sendEmptyMessage(10003);
        LogSender.getInstance().a();
        return true;
    }
}
