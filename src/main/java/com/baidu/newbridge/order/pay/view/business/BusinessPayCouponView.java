/*
 * Shows a coupon banner on a payment page. The banner has a styled title built from the coupon's
 * text segments, plus either a countdown to the coupon's deadline or a note of how many coupons
 * are unused. setCoupon picks the state and starts the countdown, which countdownHandler then
 * drives one message per second, with remainingMillis shared between them. When the time runs out
 * the handler falls back to the unused-count note, or hides the banner if no coupons exist.
 * Detaching from the window pauses a pending countdown, and reattaching resumes it minus the time
 * spent detached.
 */
package com.baidu.newbridge.order.pay.view.business;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.ListUtil;
import com.baidu.newbridge.NumberUtils;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.SpanUtil;
import com.baidu.newbridge.TrackUtil;
import com.baidu.newbridge.monitor.model.DynamicTagModel;
import com.baidu.newbridge.order.pay.model.CouponItemModel;
import com.baidu.newbridge.order.pay.model.PayGoodsData;

public class BusinessPayCouponView extends BaseView {

    public View backgroundView;
    public String pageId; //页面id
    public TextView titleText, tipText, hourText, minuteText, secondText;
    public View timeView;
    /**
     * Each message is one tick, and only message code 0 is used, so removeMessages(0) and
     * hasMessages(0) elsewhere stop or detect the whole countdown.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // At three days or more nothing is drawn and no further tick is queued, so the timer
            // stays invisible. Zero or below goes to the expiry branch.
            if (remainingMillis > 0 && remainingMillis < 3 * 24 * 60 * 60 * 1000) {
                //小于三天显示倒计时
                timeView.setVisibility(VISIBLE);
                // Hours are not wrapped at 24, so up to 71 can show. Example: 3,725,000 ms gives 1
                // hour, then 125,000 ms left gives 2 minutes, then 5,000 ms gives 5 seconds, shown
                // as 01 02 05.
                int hour = (int) Math.max((remainingMillis / (60 * 60 * 1000f)),
                        0);
                if (hour >= 10) {
                    hourText.setText(String.valueOf(hour));
                } else {
                    hourText.setText("0" + hour);
                }
                int minute = (int) Math.max(
                        (remainingMillis - hour * (60 * 60 * 1000f)) / (60 * 1000f),
                        0);
                if (minute >= 10) {
                    minuteText.setText(String.valueOf(minute));
                } else {
                    minuteText.setText("0" + minute);
                }
                int second = (int) Math.max(
                        (remainingMillis - hour * (60 * 60 * 1000f) - minute * (60 * 1000f)) / 1000f,
                        0);
                if (second >= 10) {
                    secondText.setText(String.valueOf(second));
                } else {
                    secondText.setText("0" + second);
                }
                // The next tick is queued before the decrement, but it only runs a second later,
                // so it sees the reduced value.
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
                remainingMillis -= 1000;
            } else if (remainingMillis <= 0) {
                //时间结束了
                if (goodsData != null && !ListUtil.isEmpty(goodsData.getCouponlist())) {
                    //显示未使用提示
                    showUnusedCount(goodsData.getCouponlist().size());
                } else {
                    setVisibility(GONE);
                }
            }
        }
    };
    public long remainingMillis; //剩余时间
    public PayGoodsData goodsData;
    /**
     * This flag and pausedAtMillis are set together on detach, and only while a tick is pending.
     */
    private boolean countdownPaused;
    private long pausedAtMillis;

    public BusinessPayCouponView(@NonNull Context context) {
        super(context);
    }

    public BusinessPayCouponView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessPayCouponView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494149;
    }

    @Override
    public void init(Context context) {
        backgroundView = findViewById(2131298401);
        titleText = findViewById(R.id.title);
        tipText = findViewById(2131298921);
        hourText = findViewById(2131298065);
        minuteText = findViewById(2131298741);
        secondText = findViewById(2131300047);
        timeView = findViewById(R.id.time);
        // The timer starts invisible rather than gone, so it keeps its layout space until a
        // countdown is drawn.
        timeView.setVisibility(INVISIBLE);
    }

    /**
     * 显示未使用的提示语
     *
     * @param unusedCount 未使用的数量
     */
    public final void showUnusedCount(int unusedCount) {
        timeView.setVisibility(GONE);
        tipText.setVisibility(VISIBLE);
        tipText.setText("您还有 " + unusedCount + " 张优惠券未使用");
    }

    /**
     * 设置优惠券数据
     *
     * @param couponItem 展示的优惠券
     * @param goodsData  付款产品数据
     */
    public void setCoupon(CouponItemModel couponItem, PayGoodsData goodsData) {
        this.goodsData = goodsData;
        // Cancels any countdown left from a previous coupon and drops any pause, so a later
        // reattach cannot resume stale time.
        countdownHandler.removeMessages(0);
        countdownPaused = false;
        if (goodsData == null || ListUtil.isEmpty(goodsData.getCouponlist())) {
            //没有优惠信息不显示
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // Coupons exist but none is featured, so only the count note is shown.
        if (couponItem == null) {
            showUnusedCount(goodsData.getCouponlist().size());
            return;
        }
        tipText.setVisibility(GONE);
        timeView.setVisibility(INVISIBLE);
        long endMillis = NumberUtils.toLong(couponItem.getDeadlinetime());
        if (couponItem.isIshowdeadline() && endMillis > 0) {
            // The deadline is treated as epoch seconds and scaled to milliseconds before the
            // current time is subtracted. A past deadline gives a negative value, so the first
            // tick goes straight to the expiry branch.
            this.remainingMillis = endMillis * 1000 - System.currentTimeMillis();
            countdownHandler.sendEmptyMessage(0);
            //显示倒计时
            TrackUtil.trackPageEvent(pageId, "优惠券倒计时展现");
        } else if (couponItem.isIshowdeadline()) {
            //不显示倒计时
            timeView.setVisibility(INVISIBLE);
            TrackUtil.trackPageEvent(pageId, "优惠券倒计时展现");
        } else {
            //都不显示
            backgroundView.setBackground(null);
        }
        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
        if (!ListUtil.isEmpty(couponItem.getCouponinfo())) {
            for (DynamicTagModel dynamicTagModel : couponItem.getCouponinfo()) {
                // Segments with a positive font size get a bold span, sized in pixels converted
                // from that dp value. All other segments get colour only.
                if (!TextUtils.isEmpty(dynamicTagModel.getFontsize())
                        && NumberUtils.toInt(dynamicTagModel.getFontsize()) > 0) {
                    //字体大小
                    titleBuilder.append(SpanUtil.getSizeColorSpan(dynamicTagModel.getText(),
                            ScreenUtil.dip2px(NumberUtils.toInt(dynamicTagModel.getFontsize())),
                            dynamicTagModel.getColor(), Typeface.BOLD));
                } else {
                    titleBuilder.append(SpanUtil.getColorSpan(dynamicTagModel.getText(), dynamicTagModel.getColor()));
                }
            }
        }
        titleText.setText(titleBuilder);
        TrackUtil.trackEvent("pay_coupons", "优惠券信息");
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countdownPaused) {
            countdownPaused = false;
            // Example: paused with 60,000 ms left and reattached 15,000 ms later, the countdown
            // resumes at 45,000 ms.
            remainingMillis -= System.currentTimeMillis() - pausedAtMillis;
            countdownHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a pending tick counts as a running countdown. If the countdown has expired or never
        // started, nothing is marked paused, and attaching later starts nothing.
        if (countdownHandler.hasMessages(0)) {
            countdownHandler.removeMessages(0);
            countdownPaused = true;
            pausedAtMillis = System.currentTimeMillis();
        }
        super.onDetachedFromWindow();
    }
}
