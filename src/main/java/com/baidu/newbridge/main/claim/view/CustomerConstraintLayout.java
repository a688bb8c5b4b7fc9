/*
 * Layout that hides the soft keyboard when a finger drags upward 100 px or more from where the
 * touch began. `onTouchEvent` returns true for every event, so it keeps receiving the move events
 * that follow a down.
 */
package com.baidu.newbridge.main.claim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.crm.utils.ViewUtils;

public class CustomerConstraintLayout extends ConstraintLayout {
    public static final String TAG = "CustomerRelativeLayout";
    /**
     * Raw screen Y of the last `ACTION_DOWN`; the drag distance is measured from here.
     */
    public float mLastY;


    public CustomerConstraintLayout(Context context) {
        super(context);
    }

    public CustomerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // hide the keyboard once the finger has moved up far enough
                if (mLastY - event.getRawY() >= 100) {
                    ViewUtils.hideSoftInput(this);
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        // Consuming every event is what keeps later `ACTION_MOVE` events arriving. Example: down
        // at 800 and a move to 690 gives a drag of 110, which hides the keyboard, and every
        // further move past the threshold hides it again.
        return true;
    }

}
