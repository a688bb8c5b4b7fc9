/*
 * Detects a long press from raw touch events and copies the text supplied by an ICopyView to the
 * system clipboard. A down event records the start point and schedules a delayed handler message.
 * Moving too far or lifting removes that message. If it fires, the copy happens and isLongPress is
 * set, so later events of the same gesture report themselves consumed.
 */
package com.baidu.crm.customui.textview.copy;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.baidu.crm.utils.app.ResourcesManager;
import com.baidu.crm.utils.clip.ActivityUtils;

/**
 * description:CopyEvent
 */
public class CopyEvent {

    /**
     * Allowed drift on each axis before the press counts as a move; longTime is the press delay in
     * milliseconds.
     */
    public int dMax = 10;
    public int longTime = 500;

    public float startX;
    public float startY;
    public boolean cancel;
    public boolean isLongPress;

    public ICopyView iCopyView;

    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * object.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Skips the copy if a move has already cancelled this press.
            if(cancel){
                return;
            }
            ActivityUtils.copyTextToSystem(ResourcesManager.getAppContext(),iCopyView.getCopyText()) ;
            isLongPress = true;
        }
    };



    public CopyEvent(ICopyView iCopyView) {
        this.iCopyView = iCopyView;
    }


    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (iCopyView == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                cancel = false;
                isLongPress = false;
                handler.sendEmptyMessageDelayed(0, longTime);
                break;
            case MotionEvent.ACTION_MOVE:
                if(isLongPress){
                    return true;
                }
                if(!cancel){
                    cancel = !checkPoint(ev);
                    if (cancel) {
                        handler.removeMessages(0);
                    }
                }
                break;
            // Every action other than down or move lands here and drops the pending copy.
            default:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                handler.removeMessages(0);
                if(isLongPress) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    private boolean checkPoint(MotionEvent event) {
        float x = event.getX() - startX;
        float y = event.getY() - startY;
        // Start at (100,100), move to (105,112): dy is 12, which exceeds 10, so the result is
        // false and the press is cancelled.
        return !(Math.abs(x) > dMax) && !(Math.abs(y) > dMax);
    }
}
