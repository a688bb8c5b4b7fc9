/*
 * Stand-in for the lib.core business modules, which no registry serves.
 * No router is reachable from this module here, so a route is only logged.
 */
package lib.core.router;

import android.content.Context;
import android.util.Log;

import com.baidu.barouter.model.BARouterModel;

/**
 * Opens a router page and logs the open.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void openRoute(Context context, BARouterModel model) {
        Log.i("EventLogger", "route " + model);
    }
}
