/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.apps.canvas.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The view a canvas component draws on. The engine's drawing actions are not here: the view keeps
 * the action lists it is given and draws nothing.
 */
public class CanvasView extends View {
    /**
     * Told when a draw call ended; code 0 is success.
     */
    public interface OnDrawCompleteListener {
        void onDrawComplete(int code);
    }

    private final List<Object> mDrawActions = new ArrayList<>();
    private boolean mInterceptTouchEvent;

    public CanvasView(Context context) {
        super(context);
    }

    /**
     * Adds the actions to draw; without reserve the earlier ones are dropped.
     */
    public void addDrawActionList(List<?> actions, boolean reserve) {
        if (!reserve) {
            mDrawActions.clear();
        }
        if (actions != null) {
            mDrawActions.addAll(actions);
        }
    }

    public void setInterceptTouchEvent(boolean intercept) {
        mInterceptTouchEvent = intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mInterceptTouchEvent || super.onTouchEvent(event);
    }
}
