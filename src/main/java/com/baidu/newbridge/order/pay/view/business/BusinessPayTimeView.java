/*
 * Shows a countdown to a discount deadline taken from the goods data, together with its HTML
 * notice text. setCoupon works out the milliseconds left from the current clock and starts a
 * self-rescheduling handler message that redraws hours, minutes and seconds once a second and
 * hides the whole view when time is up. Attaching to a window re-runs setCoupon so the count is
 * recomputed from the clock, and detaching cancels pending ticks.
 */
package com.baidu.newbridge.order.pay.view.business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.order.pay.model.BusinessPayGoodsData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;
import com.baidu.xin.aiqicha.R;

public class BusinessPayTimeView extends BaseView {

    public View time;
    public View layout1;
    public TextView title;
    public BusinessPayGoodsData payGoodsData;
    public TextView hour, minute, second;
    public String pageId;
    /**
     * Milliseconds still left before the deadline; each handler tick shows it and then lowers it
     * by 1000.
     */
    public long curTime;

    public BusinessPayTimeView(@NonNull Context context) {
        super(context);
    }

    public BusinessPayTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessPayTimeView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_business_time_layout;
    }

    @Override
    public void init(Context context) {
        layout1 = findViewById(R.id.layout1);
        title = (TextView) findViewById(R.id.title);
        hour = (TextView) findViewById(R.id.hour);
        minute = (TextView) findViewById(R.id.minute);
        second = (TextView) findViewById(R.id.second);
        time = findViewById(R.id.time);
        // Digits stay hidden until the first tick fills them in.
        time.setVisibility(INVISIBLE);
    }


    public void setCoupon(BusinessPayGoodsData payGoodsData) {
        this.payGoodsData = payGoodsData;
        // Clears any pending tick so repeated calls, such as from onAttachedToWindow, never run
        // two countdowns at once.
        handler.removeMessages(0);
        long n = System.currentTimeMillis();
        // A deadline of zero or less, or one already passed, hides the view.
        boolean isShow = payGoodsData.getDiscountTime() > 0 && n < payGoodsData.getDiscountTime();
        if (isShow) {
            setVisibility(VISIBLE);
            curTime = payGoodsData.getDiscountTime() - n;
            // Ticks at once, so the digits appear without waiting a second.
            handler.sendEmptyMessage(0);
            title.setText(HTMLParserUtils.getHTMLText(payGoodsData.getDiscountNotice()));
        } else {
            setVisibility(GONE);
        }
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    // Counts the remaining discount time down once per second and hides the view when it runs out.
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (curTime > 0) {
                time.setVisibility(VISIBLE);
                int h = Math.max((int) (curTime / (60f * 60f * 1000f)), 0);
                // Hours of ten or more are shown unpadded, so 100 or more hours shows three
                // digits.
                if (h >= 10) {
                    hour.setText(String.valueOf(h));
                } else {
                    hour.setText("0" + h);
                }
                // For example, a curTime of 3,725,000 gives h=1, then 125,000 ms left gives m=2,
                // then s=5, shown as 01:02:05.
                int m = (int) Math.max((curTime - h * 60f * 60f * 1000f) / (60f * 1000f), 0);
                if (m >= 10) {
                    minute.setText(String.valueOf(m));
                } else {
                    minute.setText("0" + m);
                }
                int s = (int) Math.max(
                        (curTime - h * 60f * 60f * 1000f - m * 60f * 1000f) / 1000f, 0);
                if (s >= 10) {
                    second.setText(String.valueOf(s));
                } else {
                    second.setText("0" + s);
                }
                // Queues the next tick before lowering the count, so that tick shows one second
                // less.
                handler.sendEmptyMessageDelayed(0, 1000);
                curTime -= 1000;
            } else {
                setVisibility(GONE);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (payGoodsData != null) {
            setCoupon(payGoodsData);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks that would otherwise keep updating a view no longer on screen.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    private void showCouponCount() {
        time.setVisibility(GONE);
    }
}
