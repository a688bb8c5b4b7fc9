/*
 * Tilts the map while two fingers drag vertically. Each move turns the distance the fingers'
 * midpoint travelled since the previous event into a tilt change, signed by the vertical
 * direction. Listeners may consume the move as a pinch; otherwise the status is applied, and the
 * first applied move is reported to the gesture monitor. At the end, a springback status animates
 * the tilt back; velocities are ignored.
 */
package com.baidu.platform.comapi.map.gesture;

import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;

import com.baidu.mapsdkplatform.comapi.map.MapStatusInner;
import com.baidu.platform.comapi.map.MapController;
import com.baidu.platform.comapi.map.MapStatus;
import com.baidu.platform.comapi.map.MapGestureListener;
import com.baidu.platform.comapi.map.gesture.GestureGeometry.TouchPoint;
import com.baidu.platform.comapi.map.gesture.GestureGeometry.Vector2;
import com.baidu.platform.comapi.map.gesture.event.GestureEvent;

import java.util.List;

public class OverlookGestureHandler extends GestureHandler {
    /**
     * Per instance, so onOverlook is reported once for each switch into this handler.
     */
    public boolean firstMove = true;
    public MapController controller;

    public OverlookGestureHandler(MapController mapController) {
        super(mapController);
        controller = mapController;
    }

    @Override
    public void onGestureMove(GestureEvent gestureEvent, MotionEvent motionEvent) {
        if (controller != null && controller.mIsAnimating) {
            controller.mIsAnimating = false;
        }

        TouchPoint lastTouchPoint = gestureEvent.previous;
        TouchPoint touchPoint = gestureEvent.current;

        MapStatus mapStatus = controller.getMapStatus();
        //计算上一次双指中点
        double point1X = (lastTouchPoint.first.x + lastTouchPoint.second.x) / 2;
        double point1Y = (lastTouchPoint.first.y + lastTouchPoint.second.y) / 2;
        //计算本次双指中点
        double point2X = (touchPoint.first.x + touchPoint.second.x) / 2;
        double point2Y = (touchPoint.first.y + touchPoint.second.y) / 2;

        //计算中点移动距离，符号取决于竖直方向的移动
        double zoomValue = 0;
        // k is the midpoint's upward movement, positive when fingers move up the screen.
        double k = point1Y - point2Y;
        // Near-zero vertical movement leaves the change at zero, which also avoids dividing by
        // zero in abs(k)/k.
        if (Math.abs(k) > 0.0001) {
            double ds = Math.sqrt(new Double(point2X - point1X) * (point2X - point1X) + new Double(point2Y - point1Y) * (point2Y - point1Y));
            // Example: midpoint from (100,200) to (103,196) gives k=4, ds=5, zoomValue=5, so
            // overlooking grows by 2.5.
            zoomValue = ds * Math.abs(k) / k;
        }

        mapStatus.overlooking = mapStatus.overlooking + zoomValue / 2;

        // Offset of pointer 1 from pointer 0; added to pointer 0's raw position it gives a screen
        // position for the second finger.
        float pinchScale = motionEvent.getX(1) - motionEvent.getX(0);
        float pinchNewScale = motionEvent.getY(1) - motionEvent.getY(0);
        Point point1 = new Point((int) (motionEvent.getRawX()), (int) (motionEvent.getRawY()));
        Point point2 = new Point((int) (motionEvent.getRawX() + pinchScale), (int) (motionEvent.getRawY() + pinchNewScale));
        List<MapGestureListener> listeners = controller.getListeners();
        if (listeners != null) {
            MapStatusInner mapStatusInner = controller.getMapStatusInner();
            for (int i = 0; i < listeners.size(); i++) {
                MapGestureListener listener = listeners.get(i);
                // The first listener returning true ends the move: the new tilt is not applied and
                // the monitor is not told.
                if (listener != null && listener.onPinch(point1, point2, mapStatusInner)) {
                    return;
                }
            }
        }

        controller.setMapStatus(mapStatus);
        if (firstMove) {
            firstMove = false;
            controller.getGestureMonitor().onOverlook();
        }
    }

    @Override
    public void onGestureEnd(GestureEvent gestureEvent, Pair<Vector2, Vector2> pair) {
        MapStatus mapStatus = controller.getMapStatus();

        if(mapStatus.bOverlookSpringback) {
            // A positive tilt springs to 0; zero or negative goes to minOverlooking.
            if(mapStatus.overlooking>0){
                mapStatus.overlooking = 0;
            }else {
                mapStatus.overlooking = mapStatus.minOverlooking;
            }
            // 200 is passed as the animation length; without springback the tilt stays where the
            // gesture left it.
            controller.setMapStatusWithAnimation(mapStatus, 200);
        }
    }
}
