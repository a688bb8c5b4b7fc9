/*
 * Shows a mine-page block with two tappable areas taken from an XML layout. init() looks up the
 * two containers and attaches click handlers. Each handler opens a page through RouterUtil using a
 * router model and records a click with Sensors tracking. The claim tap and the rights tap also
 * log a custom "mine" event through TrackUtil.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseLinearView;
import com.baidu.newbridge.RouterUtil;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BusinessView extends BaseLinearView {

    public BusinessView(@NonNull Context context) {
        super(context);
    }
    @Override
    public int getLayoutId(Context context) {
        return 2131493751;
    }

    @Override
    public void init(Context context) {
        // Both ids must exist in the layout returned by getLayoutId(), since the listeners are
        // attached directly to the results.
        LinearLayout claimLl = findViewById(2131297199);
        LinearLayout rightsLl = findViewById(2131297203);
        // Each lambda captures the context passed to init() and uses it later to open the target
        // page.
        claimLl.setOnClickListener(v -> onClaimClick(context, v));
        rightsLl.setOnClickListener(v -> onRightsClick(context, v));
    }

    @SensorsDataInstrumented
    private void onClaimClick(Context context, View view) {
        openClaim(context);
        // The claim event is logged here and not in openClaim(), so calling openClaim() directly
        // records no TrackUtil event.
        TrackUtil.track("mine", "认领企业点击");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRightsClick(Context context, View view) {
        openRights(context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void openClaim(Context context) {
        RouterUtil.openPage(context, new BARouterModel("claim"));

    }

    /**
     * Unlike openClaim(), this logs its own TrackUtil event, so any caller of openRights() records
     * the rights click.
     */
    public final void openRights(Context context) {
        RouterUtil.openPage(context, new BARouterModel("rights"));
        TrackUtil.track("mine", "认领权益点击");
    }

    public BusinessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
