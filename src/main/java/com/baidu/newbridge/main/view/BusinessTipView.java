/*
 * A tip banner that starts hidden and appears only for a logged-in user when the guide-strategy
 * request returns a non-empty description. That description fills the text while the returned URL
 * is kept in jumpUrl. Tapping the close control launches jumpUrl through DemandLauncher and hides
 * the banner, and any touch on the root view hides it too.
 */
package com.baidu.newbridge.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.AccountManager;
import com.baidu.newbridge.DemandLauncher;
import com.baidu.newbridge.ResultCallback;
import com.baidu.newbridge.UserGuideRequest;
import com.baidu.newbridge.main.view.model.UserGuideStrategyModel;
import com.baidu.walletsdk.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BusinessTipView extends BaseView {

    public TextView tipTextView;
    /**
     * Null until a strategy response with a description arrives; the close click launches whatever
     * it holds at that moment.
     */
    public String jumpUrl;

    public BusinessTipView(@NonNull Context context) {
        super(context);
    }

    public BusinessTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494253;
    }

    @Override
    public void init(Context context) {
        // Stays gone unless the request below succeeds with text, so a logged-out user never sees
        // it.
        setVisibility(GONE);
        tipTextView = findViewById(R.id.tipTextView);
        findViewById(R.id.closeTipView).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                DemandLauncher launcher = new DemandLauncher();
                launcher.launch(context, jumpUrl);
                setVisibility(GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.root_view).setOnTouchListener((v, event) -> onTouchRoot(v, event));
        if (AccountManager.getInstance().isLogin()) {
            UserGuideRequest userGuideStrategyRequester = new UserGuideRequest(context);
            userGuideStrategyRequester.requestUserGuideStrategy(new ResultCallback<UserGuideStrategyModel>() {
                @Override
                public void onSuccess(UserGuideStrategyModel data) {
                    // A missing response or empty description leaves the banner hidden and jumpUrl
                    // unchanged.
                    if (data == null || TextUtils.isEmpty(data.getDesc())) {
                        return;
                    }
                    tipTextView.setText(data.getDesc());
                    jumpUrl = data.getUrl();
                    setVisibility(VISIBLE);
                }
            });
        }
    }

    /**
     * Returning false does not consume the touch, so the root's default touch handling still runs
     * after the banner is hidden.
     */
    private boolean onTouchRoot(View v, MotionEvent event) {
        setVisibility(GONE);
        return false;
    }

    public void setTipPopClickListener(OnClickListener listener) {

    }
}
