/*
 * An image button that opens a small popup menu with two actions for the company whose pid the
 * host sets. The popup is built once, on the first tap, and reused after that. Later taps toggle
 * it, and the button's selected state tracks whether it is open. Each menu item starts its request
 * with the current pid and closes the popup at once, without waiting for the result. The loading
 * dialog casts the view's context, so that context must be a BaseFragActivity.
 */
package com.baidu.newbridge.zxing.overlay.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.toast.ToastUtil;
import com.baidu.newbridge.activity.BaseFragActivity;
import com.baidu.newbridge.company.request.CompanyRequest;
import com.baidu.newbridge.monitor.utils.MonitorManger;
import com.baidu.newbridge.monitor.utils.OnStateChangeListener;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.xin.aiqicha.R;

public class AiSearchMoreView extends AppCompatImageView {
    public AiSearchMoreView(Context context) {
        super(context);
        init();
    }

    public AiSearchMoreView(Context context, @Nullable AttributeSet set) {
        super(context, set);
        init();
    }

    public AiSearchMoreView(Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
        init();
    }

    public void init() {
        setImageResource(R.drawable.img_ai_search_more_btn);
        setOnClickListener(this::showPop);
    }

    /**
     * Created lazily in showPop and then kept. It is null until the first tap.
     */
    public PopupWindow popupWindow;

    public void showPop(View v) {
        if (popupWindow == null) {
            View root = LayoutInflater.from(getContext()).inflate(R.layout.pop_ai_search_more_layout, null);
            root.findViewById(R.id.jian_kong).setOnClickListener(this::jianKong);

            root.findViewById(R.id.guan_zhu).setOnClickListener(this::guanZhu);
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            // Every way the popup closes, including a second tap on the button and both item
            // handlers, ends here. The selected state is therefore cleared in one place.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setSelected(false);
                }
            });
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            setSelected(true);
            int[] location = new int[2];
            getLocationOnScreen(location);
            int h = ScreenUtil.getDisplayHeight(getContext());
            // space is the distance in pixels from the view's top edge to the bottom of the
            // display. Near the bottom, the popup is pulled 100dp upward instead of 15dp. For
            // example, on a 2000px display at 3x density with the view at y=1700, space is 300px.
            // That is below 130dp (390px), so the offset is -300px.
            int space = h - location[1];
            if (space < ScreenUtil.dip2px(130f)) {
                popupWindow.showAsDropDown(this, 0, -ScreenUtil.dip2px(100f));
            } else {
                popupWindow.showAsDropDown(this, 0, -ScreenUtil.dip2px(15f));
            }
        }
    }

    /**
     * Must be set before either menu item is tapped, since both requests read it at tap time.
     */
    public String pid;

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Shows the loading dialog, then sends requestFollow(true) for pid. A null result shows one
     * toast, and a Double whose int value is 1 shows another. Any other result shows nothing. A
     * failure toasts the returned error message. The dialog is dismissed in both callbacks.
     */
    private void guanZhu(View v) {
        showLoading();
        CompanyRequest request = new CompanyRequest(getContext(), pid);
        request.requestFollow(true, new NetworkRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                dismissLoading();
                if (result == null) {
                    ToastUtil.showToastCenter("已关注该企业！");
                } else if (result instanceof Double) {
                    Double double1 = (Double) result;
                    if (double1.intValue() == 1) {
                        ToastUtil.showToastCenter("成功关注该企业！");
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                dismissLoading();
                ToastUtil.showToastCenter(errorMsg);
            }
        });
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Passes pid, true and the host's listener to a new MonitorManger. The listener field is read
     * at tap time, so it has to be set beforehand.
     */
    private void jianKong(View v) {

        MonitorManger mMonitorMger = new MonitorManger();

        mMonitorMger.changeMonitorState(getContext(), pid, true, onMonitorChangeListener);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public OnStateChangeListener onMonitorChangeListener;

    public void setOnMonitorChangeListener(OnStateChangeListener onMonitorChangeListener) {
        this.onMonitorChangeListener = onMonitorChangeListener;
    }


    private void showLoading() {
        ((BaseFragActivity) getContext()).showDialog(null);
    }

    private void dismissLoading() {
        ((BaseFragActivity) getContext()).dismissDialog();
    }
}
