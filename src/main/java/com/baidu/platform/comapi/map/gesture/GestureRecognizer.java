/*
 * Receives two-finger gesture events, records up to five distinct touch positions with velocity
 * samples, and forwards every event to a current handler. A gesture starts with a
 * DefaultGestureHandler. Once five positions are stored, the next move checks once whether both
 * fingers moved together roughly vertically, and may swap in an OverlookGestureHandler. At the
 * end, the tracker's velocities go to whichever handler is current. onGestureBegin must run first,
 * since it creates the handler the other callbacks use.
 */
package com.baidu.platform.comapi.map.gesture;

import android.util.Pair;
import android.view.MotionEvent;

import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.gesture.GestureGeometry;
import com.baidu.platform.comapi.map.gesture.GestureGeometry.TouchPoint;
import com.baidu.platform.comapi.map.gesture.GestureGeometry.Vector2;
import com.baidu.platform.comapi.map.gesture.VelocityTracker2;
import com.baidu.platform.comapi.map.gesture.event.GestureEvent;

import java.util.LinkedList;

public class GestureRecognizer implements GestureEvent.GestureListener {
    public GestureHandler currentHandler;
    public int threshold;
    public MapController mapController;
    public LinkedList<TouchPoint> touchPoints = new LinkedList<>();
    public VelocityTracker2 tracker = new VelocityTracker2();
    /**
     * Marks that the overlook check has run this gesture; cleared in onGestureBegin so each
     * gesture gets one check.
     */
    public boolean overlookTriggered = false;

    public GestureRecognizer(MapController mapController) {
        this.mapController = mapController;
        int c = tracker.capacity;
        this.threshold = c / 3;
    }

    private void switchToOverlook(GestureEvent gestureEvent) {
        // When overlook is disabled the check is still spent, so the default handler keeps the
        // whole gesture.
        if (!mapController.isOverlookGestureEnable()) {
            return;
        }
        // The replaced handler is ended with no velocities, since the gesture is still going.
        currentHandler.onGestureEnd(gestureEvent, null);
        currentHandler = new OverlookGestureHandler(mapController);
        currentHandler.onGestureBegin(gestureEvent);
    }

    private void recordPoint(GestureEvent gestureEvent) {
        // Fill phase: a position equal to the last stored one is neither stored nor sampled, so a
        // finger held still adds nothing.
        if (touchPoints.size() < 5) {
            if (touchPoints.isEmpty() || !touchPoints.getLast().equals(gestureEvent.current)) {
                touchPoints.addLast(gestureEvent.current);
                tracker.add(gestureEvent.sample);
                return;
            }
            return;
        }
        if (overlookTriggered) {
            return;
        }
        // The list never grows past five, so this runs on the first move after it fills;
        // isOverlookGesture sets overlookTriggered, blocking later checks.
        if (touchPoints.size() == 5 && isOverlookGesture()) {
            switchToOverlook(gestureEvent);
        }
    }

    @Override
    public boolean onGestureBegin(GestureEvent gestureEvent) {
        touchPoints.clear();
        tracker.reset();
        mapController.getBaseMap().onGestureStart();
        // A fresh default handler per gesture discards any overlook handler from the previous
        // gesture.
        currentHandler = new DefaultGestureHandler(mapController);
        overlookTriggered = false;
        return true;
    }

    @Override
    public boolean onGestureEnd(GestureEvent gestureEvent) {
        Pair<Vector2, Vector2> c = tracker.getVelocities();
        tracker.finish();
        currentHandler.onGestureEnd(gestureEvent, c);
        mapController.getBaseMap().onGestureFinish();
        return true;
    }

    @Override
    public boolean onGestureMove(GestureEvent gestureEvent, MotionEvent motionEvent) {
        int sizeBefore = touchPoints.size();
        recordPoint(gestureEvent);
        // The handler's begin runs once, when the first position has just been stored, so it sees
        // a recorded touch.
        if (sizeBefore == 0 && touchPoints.size() == 1) {
            currentHandler.onGestureBegin(gestureEvent);
        }
        // A move that caused a switch is also delivered here, so the overlook handler gets its
        // first move right after its begin.
        currentHandler.onGestureMove(gestureEvent, motionEvent);
        return true;
    }

    // 检查手势位置是否满足Overlook
    private boolean isOverlookGesture() {
        // Set before any early return, so a failed check is not repeated.
        overlookTriggered = true;
        // 两指移动方向是否大致一致？

        TouchPoint first = touchPoints.getFirst();
        TouchPoint last = touchPoints.getLast();

        // tp1 pairs finger one's latest and earliest recorded positions; tp2 does the same for
        // finger two.
        TouchPoint tp1 = new TouchPoint(last.first, first.first);
        TouchPoint tp2 = new TouchPoint(last.second, first.second);

        // The two fingers' paths must be within 120 of each other in angle to count as moving
        // together.
        boolean parallel = Math.abs(Vector2.angle(tp1.toVector(), tp2.toVector())) <= 120;

        if (!parallel) {
            return false;
        }

        Pair<Vector2, Vector2> pair = tracker.getVelocities();
        // 两指移动方向与参考方向的夹角
        int angle1, angle2;

        // The sign of both velocity y components picks the reference direction; any mixed or
        // non-positive case uses the negative one.
        if (pair.first.y > 0 && pair.second.y > 0) {
            // 两指速度的 y 分量均为正
            angle1 = (int) Vector2.angle(tp1.toVector(), GestureGeometry.POSITIVE_Y_REFERENCE.toVector());
            angle2 = (int) Vector2.angle(tp2.toVector(), GestureGeometry.POSITIVE_Y_REFERENCE.toVector());
        } else {
            // 其他情况
            angle1 = (int) Vector2.angle(tp1.toVector(), GestureGeometry.NEGATIVE_Y_REFERENCE.toVector());
            angle2 = (int) Vector2.angle(tp2.toVector(), GestureGeometry.NEGATIVE_Y_REFERENCE.toVector());
        }

        // Both paths must lie within 60 of the chosen reference, e.g. angles 20 and 45 pass, 20
        // and 70 fail.
        boolean tc =
                Math.abs(angle1) < 60 && Math.abs(angle2) < 60;

        // parallel is always true here, since false returned earlier.
        return parallel & tc;
    }
}
