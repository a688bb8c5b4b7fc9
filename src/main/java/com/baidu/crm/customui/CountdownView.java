/*
 * A text view that counts down in whole seconds on the main thread, then shows a skip label. start
 * resets the state and shows the first value at once. Each handler message shows the next value
 * and queues another a second later, until time reaches zero. While counting, every touch is
 * consumed with no effect. Detaching drops queued messages and remembers whether one was pending,
 * so that reattaching resumes the count.
 */
package com.baidu.crm.customui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public class CountdownView extends androidx.appcompat.widget.AppCompatTextView {

    public boolean isStop;
    public long time;
    public Handler handler;
    private boolean pendingTick;

    public CountdownView(Context context) {
        super(context);
        init(context);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                setTimeText();
            }
        };
    }

    private void setTimeText(){
        if (time <= 0) {
            setText("跳过");
            isStop = true;
        } else {
            // The next tick is queued before time is lowered: start(3000) shows 3s, 2s, 1s a
            // second apart, then the skip label; start(500) shows 0s first.
            handler.sendEmptyMessageDelayed(0, 1000);
            setText((int) (time / 1000) + "s");
            time = time - 1000;
        }
    }

    // Touches are swallowed while the countdown is running
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isStop) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    public void start(long t) {
        // Clears any earlier countdown so that calling start again does not run two tick chains.
        handler.removeMessages(0);
        pendingTick = false;
        isStop = false;
        time = t;
        setTimeText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingTick) {
            pendingTick = false;
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This must be read before the messages are removed, or it would always be false.
        pendingTick = handler.hasMessages(0);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }


}
