/*
 * Stand-in for the app.base network module; no request leaves the device: each one fails.
 */
package app.base.business.net;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every request of the module carries; none here.
 */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    public static Map<String, String> getCommonHeaders() {
        return new HashMap<>();
    }
}
