/*
 * Base for map gesture strategies: each keeps the controller it acts on, gets an optional begin
 * call, then move calls, and must handle gesture end.
 */
package com.baidu.platform.comapi.map.gesture;

import android.util.Pair;
import android.view.MotionEvent;

import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.gesture.GestureGeometry;
import com.baidu.platform.comapi.map.gesture.event.GestureEvent;

public abstract class GestureHandler {
    public MapController mapController;

    public GestureHandler(MapController mapController) {
        this.mapController = mapController;
    }

    public void onGestureBegin(GestureEvent gestureEvent) {
    }

    /**
     * The velocity pair may be null, as when the recognizer ends a handler to switch to overlook.
     */
    public abstract void onGestureEnd(GestureEvent gestureEvent, Pair<GestureGeometry.Vector2, GestureGeometry.Vector2> pair);

    public abstract void onGestureMove(GestureEvent gestureEvent, MotionEvent motionEvent);
}
