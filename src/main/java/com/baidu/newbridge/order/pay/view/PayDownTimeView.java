/*
 * Counts down to a payment deadline in whole seconds, showing days, hours, minutes and seconds in
 * four TextViews and hiding itself once time runs out. setData parses the deadline into downTime
 * and posts message 1. onHandleMessage then draws through setTime, which lowers downTime by one,
 * and it reposts a tick a second later while time remained. Detaching removes the pending tick and
 * records when this happened, and reattaching subtracts the whole seconds spent away and restarts
 * the loop.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.baseview.BaseView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.baidu.xin.aiqicha.R;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PayDownTimeView extends BaseView {
    public static final int DAY_SECOND = 86400;
    public static final int HOUR_SECOND = 3600;
    public static final int MINUTES_SECOND = 60;
    public static final Companion Companion = new Companion(null);
    /**
     * Seconds left; each drawn tick lowers it by one.
     */
    public long downTime;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();
    public Handler myHandler = new Handler(message -> onHandleMessage(this, message));
    /**
     * Millis at detach while a tick was pending, or 0; read and cleared on reattach.
     */
    private long detachTime;

    public PayDownTimeView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final void setTime() {
        // At zero or below the view goes GONE (8) and any pending tick is dropped; otherwise it is
        // made VISIBLE (0).
        if (downTime <= 0) {
            setVisibility(8);
            myHandler.removeMessages(1);
            return;
        }
        setVisibility(0);
        long daySeconds = DAY_SECOND;
        long remaining = downTime;
        // For downTime 90,061 this gives 1 day, then (90,061 − 86,400)/3,600 = 1 hour with 61
        // seconds over, so 1 minute and 1 second, shown as 1, 01, 01, 01; days are not padded.
        long days = remaining / daySeconds;
        long daysInSeconds = days * daySeconds;
        long hourSeconds = HOUR_SECOND;
        long hours = (remaining - daysInSeconds) / hourSeconds;
        long restOfHour = (remaining - daysInSeconds) - (hours * hourSeconds);
        long minuteSeconds = MINUTES_SECOND;
        long minutes = restOfHour / minuteSeconds;
        long seconds = (restOfHour - (minutes * minuteSeconds));
        ((TextView) _$_findCachedViewById(R.id.day_tv)).setText(String.valueOf(days));
        ((TextView) _$_findCachedViewById(R.id.hour_tv)).setText(hours < 10 ? "0" + hours : String.valueOf(hours));
        ((TextView) _$_findCachedViewById(R.id.min_tv)).setText(minutes < 10 ? "0" + minutes : String.valueOf(minutes));
        ((TextView) _$_findCachedViewById(R.id.second_tv)).setText(seconds < 10 ? "0" + seconds : String.valueOf(seconds));
        // Lowered after drawing, so the next tick shows one second less.
        this.downTime--;
    }

    private final long convertTimeToLong(String time) {
        long result;
        try {
            // Parsed in the device's default time zone; any failure yields 0, which makes
            // setData's downTime negative so the first tick hides the view.
            result = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    private final void delay() {
        myHandler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a countdown paused at detach, less the whole seconds spent away.
        if (detachTime > 0 && !myHandler.hasMessages(1)) {
            // Integer division drops the sub-second part of the time away.
            this.downTime -= (System.currentTimeMillis() - detachTime) / 1000;
            myHandler.sendEmptyMessage(1);
        }
        detachTime = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a running countdown gets a detach time, so one that ended is not restarted.
        detachTime = myHandler.hasMessages(1) ? System.currentTimeMillis() : 0;
        myHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    /**
     * Only stores the value; a running loop draws it on the next tick, and a later setData with no
     * tick pending overwrites it.
     */
    public final void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            // the base view's constructor calls init before this class's fields are set
            this._$_findViewCache = new LinkedHashMap();
        }
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(id));
        // Failed lookups are not cached, so a later call tries findViewById again.
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById != null) {
                map.put(Integer.valueOf(id), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    public final long getDownTime() {
        return this.downTime;
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_pay_down_time;
    }

    @Override
    public void init(Context context) {
    }

    public final void setData(String deadline) {
        Intrinsics.checkNotNullParameter(deadline, "deadline");
        try {
            // A running countdown is left alone, so repeated calls do not reset it; it is only
            // hidden if it already reached zero.
            if (!myHandler.hasMessages(1)) {
                this.downTime = (convertTimeToLong(deadline) - System.currentTimeMillis()) / 1000;
                myHandler.sendEmptyMessage(1);
            } else if (this.downTime <= 0) {
                setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PayDownTimeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PayDownTimeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final boolean onHandleMessage(PayDownTimeView payDownTimeView, Message message) {
        Intrinsics.checkNotNullParameter(payDownTimeView, "this$0");
        Intrinsics.checkNotNullParameter(message, "msg");
        if (message.what == 1) {
            // Read before setTime lowers downTime: at 1 the tick shows 01 seconds and schedules
            // one more, which finds 0 and hides the view without rescheduling.
            boolean counting = payDownTimeView.downTime > 0;
            payDownTimeView.setTime();
            if (counting) {
                payDownTimeView.delay();
            }
            // Returning false lets the Handler also run its own handleMessage.
            return false;
        }
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
