/*
 * Defines a GL map surface that gets the SurfaceHolder.Callback2 calls, hosts a SurfaceRenderer,
 * runs queued Runnables, controls render mode and frame rate, follows window attach and detach,
 * and copies a region into a Bitmap.
 */
package com.baidu.platform.comapi.map;

import android.graphics.Bitmap;
import android.view.SurfaceHolder;

public interface MapGLSurface extends SurfaceHolder.Callback2 {
	
	void setRenderer(SurfaceRenderer renderer);

	void onResume();
	
	void onPause();
	
	void queueEvent(Runnable r);
	
	void setRenderMode(int mode);
	
	int getRenderMode();
	
	void requestRender();
	
	int getFPS();
	
	int getCurrentFPS();
	
	void setFPS(int fps);
	
	void setDebugFlags(int flags);
	
	int getDebugFlags();
	
	void onAttachedToWindow();
	
	void onDetachedFromWindow();
	
	ViewTypes.ViewType getViewType();
	
	Bitmap captureImageFromSurface(int x, int y, int width,int height, Object lock, Bitmap.Config config);	
}
