/*
 * Shows a ConditionAreaMultiView as a right-side panel for picking several condition sub-items.
 * The setters only store the data and listener, and onCreate hands them to the view once, so both
 * must be set before the dialog is first shown; later calls do not reach an existing view.
 */
package com.baidu.newbridge.search.normal.condition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.OnMultiSelectListener;
import com.baidu.newbridge.search.normal.model.ConditionItemModel;
import com.baidu.newbridge.search.normal.view.ConditionAreaMultiView;

import java.util.List;

public class MultiSelectDialog extends Dialog {

    public ConditionAreaMultiView areaView;
    public List<ConditionItemModel.ConditionSubItemModel> subItems;
    public OnMultiSelectListener listener;

    public MultiSelectDialog(@NonNull Context context) {
        super(context, 2131820806);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        areaView = new ConditionAreaMultiView(getContext());
        // The cap adds the status bar height to the display height because the window set up below
        // may also cover the status bar area.
        areaView.setMaxHeight(ScreenUtil.getDisplayHeight(getContext()) + ScreenUtil.getStatusBarHeight(getContext()));
        areaView.setData(subItems);
        areaView.setOnMultiSelectListener(listener);
        setContentView(areaView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Leaves a 64 dp strip on the left. At a density where 64 dp is 192 px, a 1080 px wide
        // screen gives an 888 px panel, full height, pinned right with a 0.3 dim behind it.
        params.width = ScreenUtil.getDisplayWidth(getContext()) - ScreenUtil.dip2px(64);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.3f;
        window.setAttributes(params);
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.RIGHT);
    }

    /**
     * Does nothing until onCreate has built the view.
     */
    public void reset() {
        if (areaView != null) {
            areaView.reset();
        }
    }

    public void setOnMultiSelectListener(OnMultiSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<ConditionItemModel.ConditionSubItemModel> subItems) {
        this.subItems = subItems;
    }
}
