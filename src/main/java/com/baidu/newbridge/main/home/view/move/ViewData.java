/*
 * Plain holder that pairs a view with a rectangle, a move listener and a move-in flag. Its fields
 * are public and are also exposed through getters and setters, which only read or assign them.
 */
package com.baidu.newbridge.main.home.view.move;

import android.graphics.Rect;
import android.view.View;

public class ViewData {

    public Rect rect;
    public View view;
    public OnMoveListener onMoveListener;
    public boolean isMoveIn;

    public OnMoveListener getOnMoveListener() {
        return onMoveListener;
    }

    public Rect getRect() {
        return rect;
    }

    public View getView() {
        return view;
    }

    public boolean isMoveIn() {
        return isMoveIn;
    }

    public void setMoveIn(boolean moveIn) {
        isMoveIn = moveIn;
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setView(View view) {
        this.view = view;
    }
}
