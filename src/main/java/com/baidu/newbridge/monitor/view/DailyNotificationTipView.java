/*
 * Shows a banner asking the user to turn on system notifications. It hides once notifications are
 * enabled, or for the rest of the day once the user closes it. init wires the start button to open
 * the notification settings and set isClick, and wires the close button to store today's date. The
 * host must call onResume so the banner re-checks permission on return from settings. When that
 * return follows a start click, the checked state is sent through MonitorRequest.openMonitor.
 */
package com.baidu.newbridge.monitor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.crm.utils.TimeUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.crm.utils.function.NotificationUtils;
import com.baidu.newbridge.monitor.request.MonitorRequest;
import com.baidu.xin.aiqicha.R;

/**
 * 消息通知提示
 *
 */
public class DailyNotificationTipView extends BaseView {
    /**
     * Preference key whose value is the date string of the last dismissal, compared with
     * TimeUtils.getCurrentDate in showTipView.
     */
    public static final String KEY_DAILY_NOTIFICATION_TIP = "KEY_DAILY_NOTIFICATION_TIP";
    public TextView startTv;
    public ImageView closeIv;
    /**
     * Set by the start button and cleared by onResume, so openMonitor is sent once per trip to the
     * settings screen, not on every resume.
     */
    public boolean isClick = false;

    public DailyNotificationTipView(@NonNull Context context) {
        super(context);
    }

    public DailyNotificationTipView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyNotificationTipView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId(Context context) {
        return R.layout.view_daily_notification_tip;
    }

    @Override
    public void init(Context context) {
        closeIv = findViewById(R.id.close_iv);
        startTv = findViewById(R.id.start_tv);
        // Starts hidden; only showTipView makes it visible.
        setVisibility(GONE);
        startTv.setOnClickListener(view -> handleStartClick(context, view));
        closeIv.setOnClickListener(view -> handleCloseClick(view));
    }

    private void handleStartClick(Context context, View view) {
        // Flag is set before leaving, because the result can only be checked in onResume after the
        // user comes back from settings.
        isClick = true;
        NotificationUtils.jumpNotificationSetting(context);
    }

    private void handleCloseClick(View view) {
        // Storing today's date keeps the banner hidden until getCurrentDate returns a different
        // string.
        PreferencesUtil.putString(KEY_DAILY_NOTIFICATION_TIP, TimeUtils.getCurrentDate());
        setVisibility(GONE);
    }


    public void onResume() {
        // Runs on every resume, clicked or not, so visibility follows a permission the user may
        // have changed outside the app.
        boolean openSuccess = showTipView();
        if (isClick) {
            // Reset before the request so a later resume without a click does not report again.
            isClick = false;
            new MonitorRequest(getContext()).openMonitor(openSuccess, null);
        }

    }

    /**
     * 展示提示消息
     */
    public boolean showTipView() {
        // The return value is whether notifications are enabled, not whether the tip ended up
        // visible.
        boolean enable = NotificationUtils.isEnabled(getContext());
        if (enable) {
            setVisibility(GONE);
        } else {
            //如果当前日期不等于上次关闭提示的日期，则显示提示
            String showTime = PreferencesUtil.getString(KEY_DAILY_NOTIFICATION_TIP, "");
            if (!TextUtils.equals(TimeUtils.getCurrentDate(), showTime)) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
        return enable;
    }
}
