/*
 * On ACTION_DOWN (action 0) it marks the view as user-touched and stops auto-scroll to the bottom,
 * and returning false leaves the event unconsumed.
 */
package com.baidu.newbridge.company.aibot.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动监听 是否要自动滑动到底部
 */
public class AiBotView$7 implements View.OnTouchListener {
    public final AiBotView this$0;

    public AiBotView$7(AiBotView aiBotView) {
        this.this$0 = aiBotView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            AiBotView.setUserTouched(this.this$0, true);
            AiBotView.setStopScroll(this.this$0, true);
        }
        return false;
    }
}
