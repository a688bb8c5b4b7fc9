/*
 * Debounces clicks on one view: a tap within 500 ms of the last accepted one is dropped, and
 * accepted taps reach the listener through a Handler message.
 */
package com.baidu.crm.marketdialog.utils;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class MarketClickUtils {

    public View view;
    public long time;
    public Handler handler;
    public View.OnClickListener listener;


    public MarketClickUtils(){
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                listener.onClick(view);
            }
        };
    }

    public void setClick(View view,View.OnClickListener listener){
        if(view==null){
            return;
        }
        this.listener=listener;
        this.view=view;
        this.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore clicks that come within 500 ms of the last accepted one
                if(System.currentTimeMillis()-time>500) {
                    handler.sendEmptyMessage(0);
                    // Stamped only on accepted taps, so taps at 0, 400 and 600 ms deliver the 0
                    // and 600 ms ones.
                    time=System.currentTimeMillis();
                }
            }
        });
    }
}
