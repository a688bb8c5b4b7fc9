/*
 * Frame layout that decides when its parent may intercept touches, so that certain drags stay with
 * its children. On a move it takes the gesture from the parent when the attached fragment reports
 * a pay-item touch, or when the drag from the down point is mostly vertical and exceeds 20 pixels.
 * On up or cancel it posts a release that lets the parent intercept again. isTouch makes each step
 * happen at most once per gesture.
 */
package com.baidu.newbridge.company.n.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.add.AddFrameLayout;
import com.baidu.newbridge.ReleaseTouchRunnable;
import com.baidu.newbridge.activity.web.WebViewFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class TouchFrameLayout extends AddFrameLayout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WebViewFragment fragment;
    public float downX;
    public float downY;
    /**
     * Set when interception has been disallowed for the current gesture; releaseTouch acts only
     * while it is true, and ACTION_MOVE disallows only while it is false.
     */
    public boolean isTouch = false;

    public TouchFrameLayout(@NonNull Context context) {
        super(context);
    }

    private void releaseTouch() {
        if (!this.isTouch) {
            return;
        }
        this.isTouch = false;
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    public void setFragment(WebViewFragment webViewFragment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, webViewFragment) == null) {
            this.fragment = webViewFragment;
        }
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, motionEvent)) != null) {
            return invokeL.booleanValue;
        }
        // Raw coordinates keep the start point stable even if this view moves.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = motionEvent.getRawX();
            this.downY = motionEvent.getRawY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            WebViewFragment webViewFragment = this.fragment;
            // The fragment's pay-item check wins over the direction test, so such a touch takes
            // the gesture on the first move, whatever its distance.
            if (webViewFragment != null && webViewFragment.isTouchPayItem() && !this.isTouch) {
                getParent().requestDisallowInterceptTouchEvent(true);
                this.isTouch = true;
            } else if (Math.abs(rawY - this.downY) > Math.abs(rawX - this.downX) && Math.abs(rawY - this.downY) > 20.0f && !this.isTouch) {
                getParent().requestDisallowInterceptTouchEvent(true);
                this.isTouch = true;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // The release is posted rather than run now, so the parent regains interception only
            // after this final event has been dispatched to the children.
            post(new ReleaseTouchRunnable(this));
            return super.dispatchTouchEvent(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public TouchFrameLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Run after the gesture ends to hand touch interception back to the parent
    public static void onTouchReleased(TouchFrameLayout touchFrameLayout) {
        touchFrameLayout.releaseTouch();
    }
}
