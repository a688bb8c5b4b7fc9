/*
 * Stand-in for the host runtime of the search-box SDKs.
 */
package com.baidu.searchbox.common.runtime;

import android.app.Application;
import android.content.Context;

/**
 * The running application, as the search-box SDKs see it. Robolectric's or the real process's
 * application.
 */
public final class AppRuntime {
    private static Application application;

    private AppRuntime() {
    }

    public static synchronized Application getApplication() {
        if (application == null) {
            application = currentApplication();
        }
        return application;
    }

    public static Context getAppContext() {
        return getApplication();
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
