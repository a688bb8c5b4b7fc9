/*
 * Shows a coupon deadline line. setCoupon sets a description and, when the deadline is still in
 * the future, starts a once-per-second countdown of the remaining milliseconds held in curTime.
 * The nested handler reads curTime and renders it as zero-padded hours, minutes and seconds. It
 * then reposts itself one second later and lowers curTime by 1000, and it hides the whole view
 * once nothing remains. While the view is detached, pending ticks are dropped and the detach
 * moment is recorded, so onAttachedToWindow can subtract the time spent away and restart ticking.
 * All ticks use message code 0 on the main looper.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.date.DateUtil;
import com.baidu.newbridge.order.pay.model.PayGoodsData;
import com.baidu.newbridge.utils.html.HTMLParserUtils;

public class PayTimeDelView extends BaseView {
    /**
     * Ticks once per second and shows the remaining time as HH:mm:ss.
     */
    public class CountDownHandler extends Handler {

        /**
         * The view this handler reads and updates through the outer class's static accessors.
         */
        public final PayTimeDelView payTimeDelView;

        public CountDownHandler(PayTimeDelView payTimeDelView, Looper looper) {
            super(looper);
            this.payTimeDelView = payTimeDelView;
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            float secondsValue;
            // Ticking stops when no time is left, which also hides the view. It also stops when
            // 259200000 ms (72 hours) or more remain; then the time text is left as it was and no
            // further tick is posted.
            if (PayTimeDelView.getCurTime(this.payTimeDelView) <= 0 || PayTimeDelView.getCurTime(this.payTimeDelView) >= 259200000) {
                if (PayTimeDelView.getCurTime(this.payTimeDelView) <= 0) {
                    this.payTimeDelView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            StringBuilder sb = new StringBuilder();
            // Whole hours, floored and clamped at zero. For example, curTime 3725500 gives 1 hour,
            // the 125500 ms left give 2 minutes, and the last 5500 ms give 5 seconds, so the text
            // reads 01:02:05 followed by the fixed suffix.
            int max = Math.max((int) (((float) PayTimeDelView.getCurTime(this.payTimeDelView)) / 3600000.0f), 0);
            if (max >= 10) {
                sb.append(max);
            } else {
                sb.append("0");
                sb.append(max);
            }
            sb.append(":");
            float remaining = (float) PayTimeDelView.getCurTime(this.payTimeDelView);
            float hoursMillis = max * 3600000;
            int minutes = (int) Math.max((remaining - hoursMillis) / 60000.0f, 0.0f);
            if (minutes >= 10) {
                sb.append(minutes);
            } else {
                sb.append("0");
                sb.append(minutes);
            }
            sb.append(":");
            // Milliseconds below the whole minute; anything under one second counts as zero
            // seconds.
            float restMillis = (((float) PayTimeDelView.getCurTime(this.payTimeDelView)) - hoursMillis) - (minutes * 60000);
            if (restMillis >= 1000.0f) {
                secondsValue = restMillis / 1000.0f;
            } else {
                secondsValue = 0.0f;
            }
            int seconds = (int) Math.max(secondsValue, 0.0f);
            if (seconds >= 10) {
                sb.append(seconds);
            } else {
                sb.append("0");
                sb.append(seconds);
            }
            sb.append("后失效");
            PayTimeDelView.getTimeView(this.payTimeDelView).setText(sb.toString());
            PayTimeDelView.getTimeView(this.payTimeDelView).setVisibility(View.VISIBLE);
            // The next tick is posted before curTime is lowered, so the value shown is the time
            // left at the start of this second.
            PayTimeDelView.getTimeHandler(this.payTimeDelView).sendEmptyMessageDelayed(0, 1000L);
            PayTimeDelView.setCurTime(this.payTimeDelView, PayTimeDelView.getCurTime(this.payTimeDelView) - 1000);
        }
    }

    public TextView time;
    public TextView timeDesc;
    /**
     * Remaining milliseconds until the deadline; lowered by 1000 on each tick and by the time
     * spent away on reattach.
     */
    public long curTime = 0;
    /**
     * Wall-clock millis when the view was detached with a countdown running; 0 means there is
     * nothing to resume.
     */
    private long detachTime;
    /**
     * Bound to the main looper so ticks update the text views on the UI thread.
     */
    public Handler handler = new CountDownHandler(this, Looper.getMainLooper());

    public PayTimeDelView(@NonNull Context context) {
        super(context);
    }

    /**
     * Static accessors used by the nested handler to read and write this view's state.
     */
    public static void setCurTime(PayTimeDelView payTimeDelView, long curTime) {
        payTimeDelView.curTime = curTime;
    }

    public static long getCurTime(PayTimeDelView payTimeDelView) {
        return payTimeDelView.curTime;
    }

    public static TextView getTimeView(PayTimeDelView payTimeDelView) {
        return payTimeDelView.time;
    }

    public static Handler getTimeHandler(PayTimeDelView payTimeDelView) {
        return payTimeDelView.handler;
    }

    @Override
    public int getLayoutId(Context context) {
        return com.baidu.xin.aiqicha.R.layout.view_time_del_layout;
    }

    @Override
    public void init(Context context) {
        this.time = (TextView) findViewById(R.id.time);
        this.timeDesc = (TextView) findViewById(com.baidu.xin.aiqicha.R.id.time_desc);
        // The countdown text stays hidden until the first tick renders it.
        this.time.setVisibility(View.INVISIBLE);
    }

    public void setCoupon(PayGoodsData coupon) {
        long deadline;
        // Cancels any countdown from a previous coupon and clears detachTime so a later reattach
        // does not resume it.
        this.handler.removeMessages(0);
        this.detachTime = 0;
        // Without a non-null coupon and a non-empty description, the whole view is hidden by the
        // last line.
        if (coupon != null && !TextUtils.isEmpty(coupon.getBottomDeadlineDescNew())) {
            setVisibility(View.VISIBLE);
            this.timeDesc.setText(HTMLParserUtils.getHTMLText(coupon.getBottomDeadlineDescNew()));
            String bottomDeadline = coupon.getBottomDeadline();
            if (TextUtils.isEmpty(bottomDeadline)) {
                this.time.setVisibility(View.INVISIBLE);
                return;
            }
            // A deadline containing a hyphen is parsed in dash form, any other in slash form, both
            // with 24-hour time.
            if (bottomDeadline.contains("-")) {
                deadline = DateUtil.parserTimeStr(bottomDeadline, "yyyy-MM-dd HH:mm:ss");
            } else {
                deadline = DateUtil.parserTimeStr(bottomDeadline, "yyyy/MM/dd HH:mm:ss");
            }
            // A deadline that has already passed keeps the description visible but leaves the
            // countdown text hidden.
            if (deadline <= System.currentTimeMillis()) {
                this.time.setVisibility(View.INVISIBLE);
                return;
            } else {
                this.curTime = deadline - System.currentTimeMillis();
                // Renders at once; the handler then schedules each following tick itself.
                this.handler.sendEmptyMessage(0);
                return;
            }
        }
        setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes a countdown that was paused when the view left the window, less the time spent
        // away.
        if (this.detachTime > 0) {
            // If the time away used up the remainder, curTime ends at or below zero and the tick
            // sent below hides the view.
            this.curTime -= System.currentTimeMillis() - this.detachTime;
            this.detachTime = 0;
            // Removing first keeps only one tick chain running.
            this.handler.removeMessages(0);
            this.handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending tick means a countdown is running, and only then is the detach moment saved
        // for resuming.
        if (this.handler.hasMessages(0)) {
            this.handler.removeMessages(0);
            this.detachTime = System.currentTimeMillis();
        }
        super.onDetachedFromWindow();
    }

    public PayTimeDelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PayTimeDelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
