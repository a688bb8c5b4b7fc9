/*
 * Shows a 150-pixel image as a floating overlay window that the user can drag around the screen,
 * kept inside the display. show() fills the shared layoutParams, sets the start position and drag
 * limits, and adds the view to the activity's WindowManager. dispatchTouchEvent then moves the
 * window by updating those same params. A drag of more than 10 pixels marks the gesture as a move,
 * and the click listener wrapped by setOnClickListener is then skipped. Each constructor casts its
 * Context to Activity, so any other Context fails there.
 */
package com.baidu.newbridge.debug.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class WindowImageView extends AppCompatImageView {
    public float downX, downY;
    public WindowManager window;


    public OnTouchMoveListener onTouchMoveListener;
    /**
     * These hold the window position at the start of the current gesture, and the largest x and y
     * that keep the whole view on screen. show() sets them, and each ACTION_DOWN refreshes the
     * start position.
     */
    public int imageX, imageMaxX, imageY, imageMaxY;
    /**
     * True once the current gesture has moved more than 10 pixels on either axis; it is reset on
     * ACTION_DOWN and read by the click wrapper.
     */
    public boolean isMove;
    public WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public boolean isSHow;

    public WindowImageView(Context context) {
        super(context);
        init((Activity) context);
    }

    public WindowImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init((Activity) context);
    }

    public WindowImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init((Activity) context);
    }

    private void init(Activity activity) {
        window = activity.getWindowManager();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                downX = event.getRawX();
                downY = event.getRawY();
                if (onTouchMoveListener != null) {
                    onTouchMoveListener.onDown((int) event.getRawX(), (int) event.getRawY());
                }
                // Records the window position at touch down, so each move is computed from this
                // origin plus the total finger offset rather than by adding up deltas.
                imageX = layoutParams.x;
                imageY = layoutParams.y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view moves with the window, so
                // view-local coordinates would shift under the finger.
                int offsetX = (int) (event.getRawX() - downX);
                int offsetY = (int) (event.getRawY() - downY);
                if (onTouchMoveListener != null) {
                    onTouchMoveListener.onMove(offsetX, offsetY);
                }
                // The result is clamped to 0..imageMaxX. On a 1080-pixel-wide screen, imageX 930
                // with offset -200 gives 730, while offset +50 gives 980, which is clamped to 930.
                int moveX = imageX + offsetX;
                if (moveX < 0) {
                    moveX = 0;
                } else if (moveX > imageMaxX) {
                    moveX = imageMaxX;
                }
                int moveY = imageY + offsetY;
                if (moveY < 0) {
                    moveY = 0;
                } else if (moveY > imageMaxY) {
                    moveY = imageMaxY;
                }
                layoutParams.x = moveX;
                layoutParams.y = moveY;
                try {
                    window.updateViewLayout(this, layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Once set, isMove stays true for the rest of the gesture, even if the finger
                // returns near the start point.
                if (Math.abs(offsetX) > 10 || Math.abs(offsetY) > 10) {
                    isMove = true;
                }
                break;
        }
        // The event is always passed on, so normal press and click handling still runs after the
        // window is moved.
        return super.dispatchTouchEvent(event);
    }

    public void setOnTouchMoveListener(OnTouchMoveListener onTouchMoveListener) {
        this.onTouchMoveListener = onTouchMoveListener;
    }

    public OnTouchMoveListener getOnTouchMoveListener() {
        return onTouchMoveListener;
    }

    public void show() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0新特性
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // The size is in raw pixels, not dp.
            layoutParams.width = 150;
            layoutParams.height = 150;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The window starts flush with the right edge at one third of the screen height. On a
            // 1080x1920 screen that is x 930 and y 640, with limits of 930 and 1770.
            layoutParams.x = imageX = (metrics.widthPixels - layoutParams.width);
            layoutParams.y = imageY = metrics.heightPixels / 3;
            imageMaxX = metrics.widthPixels - layoutParams.width;
            imageMaxY = metrics.heightPixels - layoutParams.height;
            // If adding the window throws, the exception is printed and isSHow stays false.
            window.addView(this, layoutParams);
            isSHow = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestory() {
        // Only resets the flag that isShow reports.
        isSHow = false;
    }

    public boolean isShow() {
        return isSHow;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Wraps the given listener so a click that ends a drag is ignored; a null listener still
        // installs the wrapper, which then does nothing.
        super.setOnClickListener(view -> onWindowClick(l, view));
    }

    // clicks are swallowed while the view is being dragged
    private void onWindowClick(OnClickListener listener, View view) {
        if (!isMove && listener != null) {
            listener.onClick(view);
        }
    }

    public interface OnTouchMoveListener {
        /**
         * Receives raw screen coordinates at touch down.
         */
        void onDown(int x, int y);

        /**
         * Receives the unclamped finger offset since touch down.
         */
        void onMove(int offsetX, int offsetY);
    }
}
