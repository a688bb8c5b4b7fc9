/*
 * Shows how many monitors there are, plus a purchase entry that can be shown or hidden. Tapping
 * the entry opens a new PayDialog of type PayType.MONITOR and passes it the pay listener stored at
 * that moment.
 */
package com.baidu.newbridge.monitor.view.count;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.xin.aiqicha.R;

/***
 * 监控个数
 */
public class MonitorCountView extends BaseView {

    public TextView count;
    public LinearLayout svipBuy;

    /**
     * This field is read each time the entry is tapped, so setting it after init still takes
     * effect for later taps.
     */
    public IOnPayListener onPayListener;

    public MonitorCountView(@NonNull Context context) {
        super(context);
    }

    public MonitorCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_monitor_count_layout;
    }

    @Override
    public void init(Context context) {
        count = findViewById(R.id.count);
        svipBuy = findViewById(R.id.svip_buy);
        svipBuy.setOnClickListener(this::dispatchPayClick);
    }

    /**
     * A fresh dialog is built on every tap, and the entry code 1504 is passed to setEnter.
     */
    private void dispatchPayClick(View v) {
        PayDialog dialog = new PayDialog(getContext());
        dialog.setEnter(1504);
        dialog.setOnPayListener(onPayListener);
        dialog.show(PayType.MONITOR);
    }

    /**
     * The count is shown as plain decimal text, for example 12 becomes "12".
     */
    public void setCount(int monitorCount) {
        count.setText(String.valueOf(monitorCount));
    }

    public void setOnPayListener(IOnPayListener onPayListener) {
        this.onPayListener = onPayListener;
    }

    /**
     * Hiding uses GONE, so the purchase entry gives up its space in the layout.
     */
    public void showSVIP(boolean isShow) {
        if (isShow) {
            svipBuy.setVisibility(View.VISIBLE);
        } else {
            svipBuy.setVisibility(View.GONE);
        }
    }
}
