/*
 * Holds one lazily created singleton that owns a started HandlerThread named SensorCacheThread;
 * callers get the thread through getInstance().getThread().
 */
package com.baidu.newbridge;

import android.os.HandlerThread;

/**
 * Sensor Data Cache Holder
 */
public class SensorCacheHolder {
    public HandlerThread thread;

    public static class SingletonHolder {
        /**
         * Created during class initialization of SingletonHolder, which the JVM runs once on first
         * access and guards against concurrent callers.
         */
        public static SensorCacheHolder instance;

        static {
            instance = new SensorCacheHolder();
        }

        public static SensorCacheHolder getInstance() {
            return instance;
        }
    }

    public static SensorCacheHolder getInstance() {
        return SingletonHolder.getInstance();
    }

    public SensorCacheHolder() {
        this.thread = new HandlerThread("SensorCacheThread");
        // The thread is started before its priority is raised.
        this.thread.start();
        // 10 is the highest thread priority
        this.thread.setPriority(10);
    }

    public HandlerThread getThread() {
        return this.thread;
    }
}
