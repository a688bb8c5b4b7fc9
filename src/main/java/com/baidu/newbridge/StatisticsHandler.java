/*
 * Runs statistics work on the looper it is built with, choosing the action by message.what. The
 * codes match those posted by StatisticsReporter.
 */
package com.baidu.newbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.duxiaoman.dxmpay.statistics.StatApi;

public class StatisticsHandler extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public StatisticsHandler(StatisticsReporter statisticsReporter, Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, message) == null) {
            // Any other code falls through, and the message is dropped without effect.
            int what = message.what;
            if (10001 == what) {
                // Senders must put this event type in obj; any other type throws
                // ClassCastException on the handler thread.
                com.duxiaoman.dxmpay.statistics.internal.b event = (com.duxiaoman.dxmpay.statistics.internal.b) message.obj;
                StatEventTracker.getInstance().track(StatApi.getAppContext(), event.f);
                com.duxiaoman.dxmpay.statistics.internal.a_2.a().c(event);
            } else if (10002 == what) {
                String str = (String) message.obj;
                // Reads the code from arg1 and the string from obj, as reportError packs them.
                // Both calls below receive the same string.
                int code = message.arg1;
                com.duxiaoman.dxmpay.statistics.internal.a_2.a().b(code, str);
                com.duxiaoman.dxmpay.statistics.internal.a_2.a().d(str);
            } else if (10003 == what) {
                com.duxiaoman.dxmpay.statistics.internal.a_2.a().h();
            }
        }
    }
}
