/*
 * Stand-in for the lib.core business modules, which no registry serves.
 * No router is reachable from this module here, so a page open is only logged.
 */
package lib.core.event;

import android.content.Context;
import android.util.Log;

/**
 * Opens a module page by name and logs the open.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void openPage(Context context, String moduleName) {
        Log.i("EventLogger", "page " + moduleName);
    }
}
