package com.baidu.newbridge.view.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.baidu.crm.customui.loading.DialogLoadingView;

/**
 * 全局加载弹窗：在页面中央盖一层 {@link DialogLoadingView}，挡住下层点击，直到 dismiss。
 */
public class ProgressAlertDialog {
    private final PopupWindow popupWindow;
    private final DialogLoadingView loadingView;

    public ProgressAlertDialog(Context context) {
        loadingView = new DialogLoadingView(context);
        popupWindow = new PopupWindow(loadingView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
    }

    /**
     * @param parent 弹窗所在页面的任一 view（通常是 decor view）
     */
    public void show(View parent) {
        if (parent == null || parent.getWindowToken() == null) {
            return;
        }
        loadingView.show();
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        loadingView.dismiss();
        popupWindow.dismiss();
    }
}
