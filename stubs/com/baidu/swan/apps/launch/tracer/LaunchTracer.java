/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.launch.tracer;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The trace log of one launch, kept by launch id and written to the log when reported.
 */
public class LaunchTracer {
    private static final String TAG = "LaunchTracer";
    private static final Map<String, LaunchTracer> TRACERS = new HashMap<>();

    private final String mLaunchId;
    private final List<String> mMessages = new ArrayList<>();

    private LaunchTracer(String launchId) {
        mLaunchId = launchId;
    }

    public static synchronized LaunchTracer get(String launchId) {
        LaunchTracer tracer = TRACERS.get(launchId);
        if (tracer == null) {
            tracer = new LaunchTracer(launchId);
            TRACERS.put(launchId, tracer);
        }
        return tracer;
    }

    /**
     * Starts a message of the trace; traceMsg() or traceTopMsg() keeps it.
     */
    public Message log(String text) {
        return new Message(text);
    }

    public Message log() {
        return new Message("");
    }

    public synchronized void reportLog() {
        for (String message : mMessages) {
            Log.i(TAG, mLaunchId + " " + message);
        }
    }

    /**
     * A message of the trace.
     */
    public class Message {
        private final String mText;

        Message(String text) {
            mText = text;
        }

        public void traceMsg() {
            synchronized (LaunchTracer.this) {
                mMessages.add(mText);
            }
        }

        public void traceTopMsg() {
            synchronized (LaunchTracer.this) {
                mMessages.add(0, mText);
            }
        }
    }
}
