/*
 * Shows a closable tip that counts the monitored companies and the remaining monitor slots, with a
 * membership badge and a link to the monitor screen. show fetches the counts through
 * CompanyRequest and builds the highlighted text. It then asks SVIPManager for the user's monitor
 * state to pick the badge. Only after that does it make the view visible and notify the listener.
 * The go button routes to the monitor page and the close button hides the view, and both record a
 * click event.
 */
package com.baidu.newbridge.company.view.monitor;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.BARouter;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.company.model.MonitorCountModel;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.order.pay.manger.ICheckUserStateCallBack;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.order.pay.manger.SVIPManager;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.span.SpanStringUtils;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

/**
 * 风险监控消息
 */
public class MonitorCountView extends BaseView {

    public ImageView vip;
    public TextView notice;
    public TextView go;
    public ImageView close;

    /**
     * Holds the latest count request, so that a repeated show can cancel the earlier one before
     * starting a new one.
     */
    public BridgeRequest bridgeRequest;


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
        return R.layout.view_risk_count;
    }

    @Override
    public void init(Context context) {
        vip = findViewById(R.id.vip);
        notice = findViewById(R.id.notice);
        go = findViewById(R.id.go);
        close = findViewById(R.id.close);

        go.setOnClickListener(this::onGoClick);
        close.setOnClickListener(this::onCloseClick);
    }

    /**
     * 跳转到风险监控
     */
    private void onGoClick(View view) {
        BARouter.start(getContext(), "monitor");

        UBCTrackUtils.traceClick(getContext(), "monitor_tip_go");
    }

    /**
     * 点击关闭
     */
    private void onCloseClick(View view) {
        // This only hides the view; a later show call makes it visible again if the counts come
        // back with slots left.
        setVisibility(GONE);

        UBCTrackUtils.traceClick(getContext(), "monitor_tip_close");
    }

    public void show(final OnMonitorTipShowListener listener) {
        // Cancelling first keeps a stale response from overwriting the text or calling an older
        // listener after a newer show.
        if (bridgeRequest != null) {
            bridgeRequest.cancelRequest();
        }

        bridgeRequest = new CompanyRequest(getContext(), null).monitorCount(new NetworkRequestCallBack<MonitorCountModel>() {
            @Override
            public void onSuccess(MonitorCountModel model) {
                // If there is no model or no slots left, nothing changes and the listener is not
                // called; for example, leftNum 0 leaves the view exactly as it was.
                if (model == null || model.getLeftNum() <= 0) {
                    return;
                }

                // Both numbers get the same highlight colour; for example, monitorNum 3 and
                // leftNum 7 give 已监控 3 家主体，还可以监控 7 家.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append("已监控 ");
                stringBuilder.append(SpanStringUtils.getString(String.valueOf(model.getMonitorNum()), "#FF3913"));
                stringBuilder.append(" 家主体，还可以监控 ");
                stringBuilder.append(SpanStringUtils.getString(String.valueOf(model.getLeftNum()), "#FF3913"));
                stringBuilder.append(" 家");
                notice.setText(stringBuilder);

                // The text is set before this check, but visibility and the listener call happen
                // only inside its success callback.
                SVIPManager.getInstance().checkUserState(PayType.MONITOR.getType(), false, new ICheckUserStateCallBack() {
                    @Override
                    public void onSuccess(int userState, boolean canUse) {
                        // State 4 maps to the pro badge, states 2 and 3 map to the plain badge,
                        // and any other state hides the badge.
                        if (userState == 4) {
                            vip.setVisibility(VISIBLE);
                            vip.setImageResource(R.drawable.icon_svip_pro);
                        } else if (userState == 2 || userState == 3) {
                            vip.setVisibility(VISIBLE);
                            vip.setImageResource(R.drawable.icon_svip);
                        } else {
                            vip.setVisibility(GONE);
                        }

                        setVisibility(VISIBLE);

                        // The listener is optional; passing null still shows the tip.
                        if (listener != null) {
                            listener.onShow();
                        }
                    }
                });
            }
        });
    }

}
