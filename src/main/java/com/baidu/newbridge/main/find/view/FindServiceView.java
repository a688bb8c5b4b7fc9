/*
 * Wires five service tiles on the find page. One tile opens the supplier page through the router,
 * two open fixed web pages through H5Router, and one opens a web page with its navigation bar
 * shown. The remaining tile only reports the click. Every handler ends by reporting the click, and
 * three of them also log a find-page tracking event.
 */
package com.baidu.newbridge.main.find.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.customui.baseview.BaseView;
import com.baidu.newbridge.H5Router;
import com.baidu.newbridge.RouterUtils;
import com.baidu.newbridge.utils.tracking.TrackUtil;
import com.baidu.newbridge.WebPageParams;
import com.baidu.xin.aiqicha.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 我能提供
 *
 */
public final class FindServiceView extends BaseView {


    public FindServiceView(Context context) {
        super(context);
    }

    public FindServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 2131494323;
    }

    @Override
    public void init(Context context) {
        // This tile navigates nowhere; its handler does nothing but report the click.
        findViewById(R.id.shang_ji_layout).setOnClickListener(this::onShangJiClick);
        // Uses init's context argument, while the other tiles read the context from the view
        // itself.
        findViewById(R.id.shang_pin_layout).setOnClickListener((v) -> openSupplier(context, v));
        findViewById(R.id.biao_xun_layout).setOnClickListener((v) -> openBiaoXun(FindServiceView.this, v));
        findViewById(R.id.fu_wu_layout).setOnClickListener((v) -> openFuWu(FindServiceView.this, v));
        findViewById(R.id.qian_ke_layout).setOnClickListener((v) -> openQianKe(FindServiceView.this, v));
    }

    /**
     * 商机入口，仅上报点击
     */
    @SensorsDataInstrumented
    private void onShangJiClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 供应商
     */
    @SensorsDataInstrumented
    private static void openSupplier(Context context, View v) {
        RouterUtils.open(context, new BARouterModel("supplier"));
        TrackUtil.track("find", "发现页-找商品");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 招投标
     */
    @SensorsDataInstrumented
    private static void openBiaoXun(FindServiceView serviceView, View view) {
        // Opens with an empty string as the third argument.
        H5Router.open(serviceView.getContext(), "https://tenders.example/m/index.html#/", "");
        TrackUtil.track("find", "发现页-找标讯");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 服务商
     */
    @SensorsDataInstrumented
    private static void openFuWu(FindServiceView serviceView, View view) {
        H5Router.open(serviceView.getContext(), "https://services.example/m", "");
        TrackUtil.track("find", "发现页-找服务");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 销售
     */
    @SensorsDataInstrumented
    private static void openQianKe(FindServiceView serviceView, View view) {
        // This is the only entry that passes page parameters, here to show the navigation bar. It
        // is also the only navigating entry that logs no tracking event.
        WebPageParams params = new WebPageParams();
        params.setShowNavBar(true);
        H5Router.openWithParams(serviceView.getContext(),
                "https://leads.example/mtoker/index.html#/?source=aqcAppfind", params);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
