/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.game.ad.maxview;

import android.view.MotionEvent;
import android.view.View;
import com.facebook.drawee.view.SimpleDraweeView;
import android.content.Context;

public class VideoViewHolder {
    public interface OnOuterTouchListener {
        void onLeft();

        void onRight();

        void onTouch(View view, MotionEvent event);
    }

    public float getY() {
        return 0;
    }

    public Object setInterceptOnTouchListener(VideoViewHolder.OnOuterTouchListener onOuterTouchListener) {
        return null;
    }

    public boolean getChildCount() {
        return false;
    }

    public void setVisibility(int value) {
    }

    public Object getParent() {
        return null;
    }

    public void removeAllViews() {
    }

    public void addView(SimpleDraweeView simpleDraweeView) {
    }

    public VideoViewHolder(Context context) {
    }

    public void setEnableSlideLeft(boolean flag) {
    }

    public void setBackgroundResource(int value) {
    }
}
