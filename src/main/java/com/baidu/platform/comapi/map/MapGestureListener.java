/*
 * Defines the callbacks of a map gesture handler. Touch events and gestures arrive together with
 * the current MapState, and the gestures report a boolean. A GL frame callback takes a GL10 and a
 * MapState. Other methods set target, anchor and center points, add or remove points, manage draw
 * items and layer visibility, and handle pause, reset and release.
 */
package com.baidu.platform.comapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapsdkplatform.comapi.map.MapState;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.bmsdk.BmDrawItem;

import javax.microedition.khronos.opengles.GL10;

public interface MapGestureListener {
 
	void setTarget(GeoPoint point);
	
	void moveTo(GeoPoint point);
	
	void focusPoint(GeoPoint point);
	
	void setAnchor(GeoPoint point);
	
	void clearOverlay();
	
	boolean hasLayer(String layerNick);
	
	boolean addDrawItem(BmDrawItem bmDrawItem);
	
	void setLayerVisible(boolean visible, int layerType);
	
	void addPoint(GeoPoint pt);
	
	void removePoint(GeoPoint pt);
	
	void setCenter(GeoPoint point);
	
	void updateState(MapState mapState);
	
	/**
	 * Unlike the gesture callbacks, this one is given the GL10 context, so drawing done by an
	 * implementation happens inside the frame.
	 */
	void onDrawFrame(GL10 gl, MapState mapState);
	
	void onTouchEvent(MotionEvent e);
	
	void pause();
	
	void setEnabled(boolean enabled);
	
	void onFirstMapTileLoaded();
	
	boolean onSingleTap(Point pt1, MapState mapState);
	
	boolean onFling(MotionEvent e1, float velocityX, float velocityY, MapState mapState);
	
	/**
	 * Scroll, tilt, rotate and pinch each get two screen Points, whereas a single tap gets one and
	 * a fling gets the starting MotionEvent and its velocities.
	 */
	boolean onScroll(Point pt1, Point pt2, MapState mapState);
	
	boolean onTilt(Point pt1, Point pt2, MapState mapState);
	
	boolean onRotate(Point pt1, Point pt2, MapState mapState);
	
	boolean onPinch(Point pt1, Point pt2, MapState mapState);
	
	void setTag(String string);
	
	/**
	 * Both setMapState and syncMapState take a MapState, and updateState takes one too; how they
	 * differ depends on the implementation.
	 */
	void setMapState(MapState mapState);	
	
	void syncMapState(MapState mapState);
	
	void reset();
	
	void release();
	
}
