/*
 * Shows the selected coupon: a styled title built from the coupon's text tags and, when its
 * deadline is under 72 hours away, a live HH:MM:SS countdown. With no selected coupon it shows how
 * many coupons are unused, and with no coupons it hides itself. setCoupon sets curTime in
 * milliseconds and posts message 0 to the main-thread handler, which redraws and reposts itself
 * once a second. The attach and detach callbacks pause that loop off screen and take the time
 * spent away off curTime on return.
 */
package com.baidu.newbridge.order.pay.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.monitor.model.DynamicTagModel;
import com.baidu.newbridge.order.pay.model.CouponItemModel;
import com.baidu.newbridge.order.pay.model.PayGoodsData;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.xin.aiqicha.R;

public class PayCouponView extends BaseView {
    /**
     * Each message 0 is one tick, run on the main looper so it can update the TextViews directly.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            // Show the countdown only within the last 72 hours
            if (PayCouponView.this.curTime > 0 && PayCouponView.this.curTime < 259200000) {
                StringBuilder sb = new StringBuilder();
                PayCouponView.this.time.setVisibility(View.VISIBLE);
                // Hours, minutes and seconds are taken off in turn and each zero-padded to two
                // digits: curTime 3,723,000 gives 1, then (3,723,000 − 3,600,000)/60,000 = 2, then
                // 3, shown as 01:02:03 followed by the expiry suffix.
                int hours = Math.max((int) (((float) PayCouponView.this.curTime) / 3600000.0f), 0);
                if (hours >= 10) {
                    sb.append(hours);
                } else {
                    sb.append("0");
                    sb.append(hours);
                }
                sb.append(":");
                int minutes = (int) Math.max((((float) PayCouponView.this.curTime) - (hours * 3600000.0f)) / 60000.0f, 0.0f);
                if (minutes >= 10) {
                    sb.append(minutes);
                } else {
                    sb.append("0");
                    sb.append(minutes);
                }
                sb.append(":");
                int seconds = (int) Math.max((((((float) PayCouponView.this.curTime) - (hours * 3600000.0f)) - (minutes * 60000.0f)) / 1000.0f) + 0.0f, 0.0f);
                if (seconds >= 10) {
                    sb.append(seconds);
                } else {
                    sb.append("0");
                    sb.append(seconds);
                }
                sb.append("后失效");
                PayCouponView.this.time.setText(sb.toString());
                PayCouponView.this.time.setVisibility(View.VISIBLE);
                // The next tick is posted before curTime drops by 1000, so each tick shows one
                // second less than the last.
                PayCouponView.this.handler.sendEmptyMessageDelayed(0, 1000L);
                PayCouponView.this.curTime -= 1000;
            } else if (PayCouponView.this.curTime <= 0) {
                if (PayCouponView.this.payGoodsData == null || ListUtil.isEmpty(PayCouponView.this.payGoodsData.getCouponlist())) {
                    PayCouponView.this.setVisibility(View.GONE);
                } else {
                    PayCouponView.this.showCouponCount(PayCouponView.this.payGoodsData.getCouponlist().size());
                }
            }
        }
    };
    public TextView couponTitle;
    /**
     * Milliseconds left until the coupon's deadline, lowered by each tick and by time spent
     * detached.
     */
    public long curTime;
    public TextView noUseTip;
    public PayGoodsData payGoodsData;
    public View redArrow;
    public TextView time;
    /**
     * Wall-clock millis when a running countdown was detached, or 0 when there is nothing to
     * resume.
     */
    private long detachTime;

    public PayCouponView(@NonNull Context context) {
        super(context);
    }

    public PayCouponView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PayCouponView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_coupon_layout;
    }

    public void setCoupon(CouponItemModel couponItemModel, PayGoodsData payGoodsData) {
        this.payGoodsData = payGoodsData;
        // Drops any tick from a previous coupon and forgets a pending resume, so two loops never
        // run and reattaching does not shorten the new countdown.
        this.handler.removeMessages(0);
        this.detachTime = 0;
        if (payGoodsData == null || ListUtil.isEmpty(payGoodsData.getCouponlist())) {
            setVisibility(View.GONE);
        } else if (couponItemModel == null) {
            setVisibility(View.VISIBLE);
            showCouponCount(payGoodsData.getCouponlist().size());
        } else {
            setVisibility(View.VISIBLE);
            this.noUseTip.setVisibility(View.GONE);
            this.time.setVisibility(View.INVISIBLE);
            // The deadline is read as epoch seconds, hence the ×1000 before subtracting the
            // current millis.
            long parserLong = NumberUtils.parserLong(couponItemModel.getDeadlinetime());
            // Only a coupon flagged to show its deadline, with a positive deadline, starts the
            // countdown and hides the arrow.
            if (couponItemModel.isIshowdeadline() && parserLong > 0) {
                this.curTime = (parserLong * 1000) - System.currentTimeMillis();
                this.handler.sendEmptyMessage(0);
                this.redArrow.setVisibility(View.GONE);
            } else if (couponItemModel.isIshowdeadline()) {
                this.redArrow.setVisibility(View.VISIBLE);
            } else {
                this.redArrow.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Each tag adds its text in its own colour; a font size above zero is also applied
            // after dp-to-px conversion.
            if (!ListUtil.isEmpty(couponItemModel.getCouponinfo())) {
                for (DynamicTagModel dynamicTagModel : couponItemModel.getCouponinfo()) {
                    int parserInt = NumberUtils.parserInt(dynamicTagModel.getFontsize());
                    if (parserInt <= 0) {
                        spannableStringBuilder.append((CharSequence) SpanStringUtils.getString(dynamicTagModel.getText(), dynamicTagModel.getColor()));
                    } else {
                        spannableStringBuilder.append((CharSequence) SpanStringUtils.getString(dynamicTagModel.getText(), ScreenUtil.dip2px(parserInt), dynamicTagModel.getColor()));
                    }
                }
            }
            this.couponTitle.setText(spannableStringBuilder);
        }
    }

    /**
     * Summary state: timer and arrow hidden, a generic title, and a tip with the unused-coupon
     * count.
     */
    private void showCouponCount(int count) {
        this.time.setVisibility(View.GONE);
        this.noUseTip.setVisibility(View.VISIBLE);
        this.redArrow.setVisibility(View.GONE);
        this.couponTitle.setText("优惠券");
        this.noUseTip.setText("您还有 " + count + " 张优惠券未使用 >");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a countdown that was ticking at detach is resumed, with the time away subtracted
        // before an immediate redraw.
        if (this.detachTime > 0) {
            this.curTime -= System.currentTimeMillis() - this.detachTime;
            this.detachTime = 0;
            this.handler.removeMessages(0);
            this.handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The detach time is stored only if a tick was pending, so an ended or never-started
        // countdown is not restarted.
        if (this.handler.hasMessages(0)) {
            this.handler.removeMessages(0);
            this.detachTime = System.currentTimeMillis();
        }
    }

    @Override
    public void init(Context context) {
        this.noUseTip = (TextView) findViewById(R.id.no_use_tip);
        this.redArrow = findViewById(R.id.red_arrow);
        this.couponTitle = (TextView) findViewById(R.id.coupon_title);
        this.time = (TextView) findViewById(R.id.time);
        // INVISIBLE rather than GONE keeps the time row's space until a countdown fills it.
        this.time.setVisibility(View.INVISIBLE);
    }
}
