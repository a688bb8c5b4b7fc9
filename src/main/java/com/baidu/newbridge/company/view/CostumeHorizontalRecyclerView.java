/*
 * A RecyclerView that, while isSelfTouch is set, claims mostly horizontal drags. It records the
 * down point, then on a move more than 15 pixels sideways and over twice the vertical distance it
 * intercepts the gesture and asks its parents not to intercept. In every other case it uses the
 * default RecyclerView interception.
 */
package com.baidu.newbridge.company.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CostumeHorizontalRecyclerView extends RecyclerView {

    public boolean isSelfTouch = false;

    /**
     * -1 means no down point is recorded; the move check needs both values to be 0 or more.
     */
    public float downX = -1;
    public float downY = -1;

    public CostumeHorizontalRecyclerView(Context context) {
        super(context);
    }

    public CostumeHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CostumeHorizontalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isSelfTouch) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (downX >= 0 && downY >= 0) {
                float offX = Math.abs(event.getX() - downX);
                float offY = Math.abs(event.getY() - downY);
                // For example, a down at (100,100) and a move to (130,110) gives offX 30 and offY
                // 10; 30 exceeds both 15 and 20, so the gesture is claimed. The reset stops later
                // moves from claiming it again.
                if (offX > 15 && offX > offY * 2 && isSelfTouch) {
                    downX = -1;
                    downY = -1;
                    requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            }
        } else {
            // UP, CANCEL and other actions clear the point, and so does a DOWN while isSelfTouch
            // is false.
            downX = -1;
            downY = -1;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setSelfTouch(boolean selfTouch) {
        isSelfTouch = selfTouch;
    }
}
