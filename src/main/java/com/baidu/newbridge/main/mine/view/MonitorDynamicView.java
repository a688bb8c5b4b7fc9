/*
 * A notice entry that starts with the count "0" above the label "我的监控"; tapping it opens the
 * "monitor" route through PageRouter and records a tracking event.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.DataRequest;
import com.baidu.newbridge.PageRouter;
import com.baidu.newbridge.utils.tracking.TrackUtil;

public class MonitorDynamicView extends BaseNoticeView<String> {

    public MonitorDynamicView(@NonNull Context context) {
        super(context);
    }

    public MonitorDynamicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MonitorDynamicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }

    @Override
    public void init(Context context) {
        // super.init runs first so the base class is set up before the count and label are
        // created.
        super.init(context);
        createCount(context, "0");
        createText(context, "我的监控");
    }

    @Override
    public DataRequest requestData() {
        return null;
    }

    @Override
    public void onLoadDataFail() {

    }

    @Override
    public void onLocalDataSuccess(String bean) {

    }

    @Override
    public void onViewClick() {
        PageRouter.open(getContext(), "monitor");
        TrackUtil.track("mine", "监控入口-点击");
    }

    @Override
    public int getMaxValue() {
        // Returns 99 as this entry's maximum value for the base class.
        return 99;
    }
}
