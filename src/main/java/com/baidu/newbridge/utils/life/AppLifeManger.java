/*
 * Detects when the app as a whole goes to the foreground or background by counting started
 * activities, and forwards that to a single listener. Activities enter the list when started and
 * leave it when stopped, so an empty list means nothing is visible. The first start on an empty
 * list signals foreground, and the stop that empties the list signals background. It also adds up
 * the seconds spent in the foreground across sessions. init must be called once with the
 * Application, and addListener must be called, before any transitions are reported or timed.
 */
package com.baidu.newbridge.utils.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.apollon.utils.LogUtil;
import com.baidu.crm.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AppLifeManger {

    public static AppLifeManger instance;
    public AppLifeListener appLifeListener;

    /**
     * Creates the single instance lazily on the first call.
     */
    public static AppLifeManger getInstance() {
        if (instance == null) {
            instance = new AppLifeManger();
        }
        return instance;
    }

    private AppLifeManger() {
        activityList = new ArrayList<>();
    }

    /**
     * Activities that have been started and not yet stopped. Its emptiness is what decides whether
     * the app is in the foreground.
     */
    public List<Activity> activityList;
    /**
     * Whole seconds of foreground time from the sessions that have already ended.
     */
    public long time;
    /**
     * Start of the current foreground session in milliseconds. It is set to 0 while in the
     * background, which getTime uses to tell that no session is running.
     */
    public long lastTime;

    public void init(Application application) {
        time = 0;
        lastTime = System.currentTimeMillis();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity != null) {
                    LogUtil.d("---------onActivityCreated----------" + activity.getClass().getName());
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The check runs before the add, so only the first activity to start after the
                // list was empty fires onForeGround. With no listener set, lastTime is not
                // refreshed either.
                if (activityList.isEmpty() && appLifeListener != null) {
                    appLifeListener.onForeGround();
                    lastTime = System.currentTimeMillis();
                }
                // Prevents a second start of the same activity from adding a duplicate, which
                // would keep the list from ever emptying.
                if (!activityList.contains(activity)) {
                    activityList.add(activity);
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
                activityList.remove(activity);
                if (activityList.isEmpty() && appLifeListener != null) {
                    appLifeListener.onBackGround();
                    // Integer division drops part-seconds on each session. For example, 90,500 ms
                    // adds 90 s to the total.
                    long t = (System.currentTimeMillis() - lastTime) / 1000;
                    time += t;
                    lastTime = 0;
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
        this.appLifeListener = listener;
    }

    /**
     * Empties the list without calling onBackGround, so the next start fires onForeGround again.
     */
    public void clean() {
        activityList.clear();
    }


    /**
     * Matches on the fully qualified class name and returns the first match among started
     * activities, or null if none match.
     */
    public Activity findActivityByName(String name) {
        for (Activity activity : activityList) {
            if (StringUtil.isEquals(name, activity.getClass().getName())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * While a session is running, adds its elapsed whole seconds to the stored total. In the
     * background it returns the stored total alone.
     */
    public long getTime() {
        if (lastTime > 0) {
            long t = (System.currentTimeMillis() - lastTime) / 1000;
            return time + t;
        }
        return time;
    }

}
