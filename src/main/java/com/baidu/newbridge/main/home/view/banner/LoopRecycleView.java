/*
 * Turns a RecyclerView into a horizontal, one-page-at-a-time banner that moves forward by itself
 * every 3 seconds. The timer is a Handler message with what code 0: startLoop queues it,
 * handleMessage scrolls one page ahead and queues it again, and stopLoop removes it. A finger on
 * the view pauses the timer and lifting it restarts the countdown. The adapter must be set before
 * startLoop, since a null adapter or one with at most one item never starts the timer.
 */
package com.baidu.newbridge.main.home.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LoopRecycleView extends RecyclerView {
    public Handler handler;

    public LoopRecycleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoopRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoopRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        PagerSnapHelper snapHelper=new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        setLayoutManager(linearLayoutManager);
        handler=new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                // With no child laid out yet, the scroll is skipped but the timer is still
                // re-armed.
                if (getChildCount()>0) {
                    int position=getCurrentPosition();
                    // Scrolls to the page after the first visible child; with an adapter that
                    // reports a huge item count, this keeps moving forward.
                    smoothScrollToPosition(position + 1);
                }
                startLoop();
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dropping the pending message on ACTION_DOWN stops a page change while the user drags; UP
        // or CANCEL restarts a full 3-second wait.
        if(ev.getAction()==MotionEvent.ACTION_DOWN){
            handler.removeMessages(0);
        }else if(ev.getAction()==MotionEvent.ACTION_UP||ev.getAction()==MotionEvent.ACTION_CANCEL){
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentPosition(){
        int position=0;
        try{
            // Reads the adapter position of child 0; with no child this throws, the exception is
            // caught and 0 is returned.
            LayoutParams layoutParams = (LayoutParams) getChildAt(0).getLayoutParams();
            position = layoutParams.getViewAdapterPosition();
        }catch (Exception e){
            e.printStackTrace();
        }
        return position;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(handler!=null){
            // Clears every pending message so the handler does not keep scrolling a detached view.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void startLoop(){
        // Removing first means repeated calls leave at most one pending message, not several.
        stopLoop();
        Adapter adapter=getAdapter();
        if(adapter==null||adapter.getItemCount()<=1){
            return;
        }
        handler.sendEmptyMessageDelayed(0,3000);
    }

    public void stopLoop(){
        handler.removeMessages(0);
    }
}
