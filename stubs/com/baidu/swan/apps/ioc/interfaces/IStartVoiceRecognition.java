/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.ioc.interfaces;

import android.app.Activity;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.baidu.swan.apps.llm.api.StartVoiceRecognitionApi;
import com.baidu.swan.apps.util.typedbox.TypedCallback;

/**
 * The engine's IStartVoiceRecognition:
 * only the members the project's code implements or calls.
 */
public interface IStartVoiceRecognition {
    void isVoicePanelShowing(TypedCallback<Boolean> listener);

    void startVoiceRecognition(Activity activity, StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener,
            String audioInfo);

    /**
     * Starts recognition without audio info.
     */
    default void startVoiceRecognition(Activity activity, StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener) {
        startVoiceRecognition(activity, listener, null);
    }

    void startLongPressVoiceRecognition(Activity activity, ITouchEventHandlerHolder holder,
            StartVoiceRecognitionApi.IVoiceRecognitionResultCallback listener, String audioInfo);

    boolean handleBackPressed(ViewGroup container);

    /**
     * Receives the touch events of a long press, with where the press went down.
     */
    interface ITouchEventHandler {
        void onTouchEvent(PointF touchDownPosition, MotionEvent touchEvent);
    }

    /**
     * Holds the touch handler a long-press recognition installs.
     */
    interface ITouchEventHandlerHolder {
        void setTouchEventHandler(ITouchEventHandler handler);
    }
}
