/*
 * Records touch events as TouchEventData points into a static eventSink, gated by a preference
 * switch and an init flag. recordTouch reads sw_touch from the ymg_tags preferences, defaulting to
 * 1, and records only when that value and initFlag are both 1, so context, eventSink and initFlag
 * must be set first. Move events are sampled once per pointer and at most once every 20 ms, while
 * other actions record only pointer 0. It returns false on every path.
 */
package com.baidu.newbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class TouchEventRecorder {

    public static Context context;

    public static TouchEventSink eventSink;

    public static int initFlag;

    // elapsed realtime of the last recorded move event
    public static long lastMoveTime;

    @SuppressLint("ClickableViewAccessibility")
    public static View.OnTouchListener getTouchListener() {
        // Every caller gets the same shared listener instance.
        return DefaultTouchListener.INSTANCE;
    }

    public static boolean recordTouch(View view, MotionEvent motionEvent) {
        // Any exception thrown here, including one from a null eventSink, is swallowed and the
        // method still returns false.
        try {
            int switchVal = SwitchConfig.getPrefInt(TouchEventRecorder.context,
                    "ymg_tags", "sw_touch", 1);

            if (1 != switchVal) {
                // message is built but never logged
                new StringBuilder().append("switch: ").append(switchVal);
                return false;
            }

            // initFlag must be exactly 1; its default of 0 blocks recording until it is set.
            if (1 != TouchEventRecorder.initFlag) {
                new StringBuilder().append("initFlag: ").append(TouchEventRecorder.initFlag);
                return false;
            }

            int actionMasked = motionEvent.getActionMasked();
            long timestamp = SystemClock.elapsedRealtime();

            if (MotionEvent.ACTION_MOVE == actionMasked) {
                // only record move events more than 19ms apart
                if (timestamp - TouchEventRecorder.lastMoveTime > 19) {
                    for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                        // Before API 29 the view-relative getX and getY are recorded; from API 29
                        // on, the screen-based getRawX and getRawY with a pointer index are used,
                        // so the coordinate space depends on the Android version.
                        if (Build.VERSION.SDK_INT < 29) {
                            // All pointers in one sample share the same timestamp, and the loop
                            // index i is stored as the pointer index.
                            eventSink.addPoint(new TouchEventData(timestamp, i,
                                    motionEvent.getActionMasked(),
                                    motionEvent.getX(i),
                                    motionEvent.getY(i),
                                    motionEvent.getPressure(i),
                                    motionEvent.getSize(i)));
                        } else {
                            eventSink.addPoint(new TouchEventData(timestamp, i,
                                    motionEvent.getActionMasked(),
                                    motionEvent.getRawX(i),
                                    motionEvent.getRawY(i),
                                    motionEvent.getPressure(i),
                                    motionEvent.getSize(i)));
                        }
                    }
                    // The time is updated only when a sample is taken; for moves at t, t+15 and
                    // t+25 ms, only t and t+25 are recorded.
                    TouchEventRecorder.lastMoveTime = timestamp;
                }
            } else {
                // Non-move actions use the same version split, but without an index they read the
                // first pointer, which is stored as index 0.
                if (Build.VERSION.SDK_INT < 29) {
                    eventSink.addPoint(new TouchEventData(timestamp, 0,
                            motionEvent.getActionMasked(),
                            motionEvent.getX(),
                            motionEvent.getY(),
                            motionEvent.getPressure(),
                            motionEvent.getSize()));
                } else {
                    eventSink.addPoint(new TouchEventData(timestamp, 0,
                            motionEvent.getActionMasked(),
                            motionEvent.getRawX(),
                            motionEvent.getRawY(),
                            motionEvent.getPressure(),
                            motionEvent.getSize()));
                }
            }
        } catch (Exception e) {
        }

        return false;
    }
}
