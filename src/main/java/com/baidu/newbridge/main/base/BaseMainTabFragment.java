/*
 * Base class for the main screen's bottom tabs. When a tab resumes inside MainFastActivity, it
 * records a start time, opens a UBC flow and logs a page view. On pause, it closes that flow with
 * the duration and both timestamps, then logs a page-leave event. Subclasses must supply the tab
 * button text and images, and may override the text colour, the Lottie animation and the tab
 * select and show hooks, which default to empty.
 */
package com.baidu.newbridge.main.base;

import com.baidu.barouter.fast.BaseFastFragmentView;
import com.airbnb.lottie.LottieDrawable;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.fast.MainFastActivity;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.ubc.Flow;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMainTabFragment extends BaseFastFragmentView {
    public Flow flow;
    public long startTime = 0;
    public long endTime = 0;

    @Override
    public void onPause() {
        super.onPause();
        // endTime is stamped on every pause, even when nothing is reported.
        endTime = System.currentTimeMillis();
        // flow is only assigned in onResume when the host is MainFastActivity, so tabs in other
        // activities report nothing.
        if (flow == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Duration is in milliseconds; for example, a start of 1000 and an end of 4500 give 3500.
        map.put("duration", endTime - startTime);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        UBCTrackUtils.endFlow(flow, getFragmentTag(), null, map);
        UBCTrackUtils.traceShow(getFragmentTag(), "$AppPageLeave");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing, flow and page view are only started under MainFastActivity; elsewhere startTime
        // keeps its previous value.
        if (mActivity instanceof MainFastActivity) {
            startTime = System.currentTimeMillis();
            flow = UBCTrackUtils.startFlow();
            UBCTrackUtils.tracePV(getFragmentTag());
        }
    }

    public abstract String getBtnText();

    public abstract int getBtnDrawableRes();

    public abstract int getBtnGifRes();

    public int getBtnTextColor() {
        return 0;
    }

    public LottieDrawable getLottieDrawable() {
        return null;
    }

    /**
     * tab点击
     *
     * @param baseFragActivity
     */
    public void onTabSelect(BaseFragActivity baseFragActivity) {

    }

    /**
     * tab显示
     *
     * @param baseFragActivity
     */
    public void onTabShow(BaseFragActivity baseFragActivity) {

    }


}
