/*
 * Shows a "my exports" entry with a count and a title, and opens the export-record module when
 * tapped. It loads no data of its own: requestData returns null, and the local-data and failure
 * callbacks do nothing.
 */
package com.baidu.newbridge.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.newbridge.PageRouter;
import com.baidu.newbridge.RequestTask;
import com.baidu.newbridge.utils.tracking.TrackUtil;

/**
 * my export
 */

public class MyExportView extends BaseNoticeView<String> {

    public MyExportView(@NonNull Context context) {
        super(context);
    }

    public MyExportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExportView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The count starts at "0", and this class never updates it.
        createCount(context, "0");
        createText(context, "我的导出");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onViewClick() {
        try {
            // Navigation and tracking run inside one try, so an exception from either is ignored
            // and the tap simply ends.
            PageRouter.openModule(getContext(), "exportRecord");
            TrackUtil.track("mine", "我的页面-我的导出-点击");
        } catch (Exception e) {
        }
    }

    @Override
    public RequestTask requestData() {
        return null;
    }

    @Override
    public void onLocalDataSuccess(String localData) {
    }

    @Override
    public int getMaxValue() {
        // Maximum count value given to the base view.
        return 99;
    }

    @Override
    public void onLoadDataFail() {
    }

    @Override
    public int getLayoutId(Context context) {
        return 0;
    }
}
