/*
 * Lets touches anywhere on the range layout drive its seek bar. Only events within 50 units above
 * or below the bar's hit rectangle are copied, moved to the bar's vertical middle and fed to the
 * bar, and the bar's own result is returned; other events return false.
 */
package com.baidu.newbridge.location.view;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class MapBottomView$7 implements View.OnTouchListener {
    public final MapBottomView mapBottomView;

    public MapBottomView$7(MapBottomView view) {
        this.mapBottomView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean isTouch = false;
        Rect seekBarRect = new Rect();
        MapBottomView.getSeekBar(this.mapBottomView).getHitRect(seekBarRect);
        // forward touches near the seek bar to it, clamped to its width
        if (event.getY() >= ((float) (seekBarRect.top - 50)) && event.getY() <= ((float) (seekBarRect.bottom + 50))) {
            float y = (float) (seekBarRect.top + (seekBarRect.height() / 2));
            float x = event.getX() - ((float) seekBarRect.left);
            // With left 40 and width 600, a touch at x 20 becomes 0 and one at x 700 becomes 600.
            if (x < 0.0F) {
                x = 0.0F;
            } else if (x > ((float) seekBarRect.width())) {
                x = (float) seekBarRect.width();
            }
            MotionEvent forwarded = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
            isTouch = MapBottomView.getSeekBar(this.mapBottomView).onTouchEvent(forwarded);
            forwarded.recycle();
        }
        return isTouch;
    }
}
