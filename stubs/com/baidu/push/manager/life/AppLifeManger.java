/*
 * Stand-in for the push library's foreground/background watcher (missing from the tree): counts started
 * activities and tells its listeners when the app comes to the foreground or goes to the background.
 */
package com.baidu.push.manager.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppLifeManger {

    private final List<AppLifeListener> listeners = new ArrayList<>();

    private int started;

    public AppLifeManger(Application application) {
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    for (AppLifeListener listener : listeners) {
                        listener.onForeGround();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (started > 0 && --started == 0) {
                    for (AppLifeListener listener : listeners) {
                        listener.onBackGround();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public void addListener(AppLifeListener listener) {
        listeners.add(listener);
    }
}
