/*
 * Shows a small tip bubble near an anchor view, with optional click handling and auto-dismiss. On
 * the first showTip call it inflates the tip, sets its text, builds the popup and positions it
 * through calShow and showPop, which shift the bubble up and left from the anchor. Later calls
 * reuse the same popup and view and only reposition them. The context must be an Activity.
 */
package com.baidu.crm.customui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.crm.customui.R;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;

public class BATipPopUpWindow {

    public PopupWindow popupWindow;
    public View view;
    public Context context;
    public int offX;
    public int offY;
    public View.OnClickListener onTipClickListener;
    public PopupWindow.OnDismissListener onDismissListener;
    /**
     * The delay in milliseconds before auto-dismiss; zero or less means the tip stays until
     * clicked or dismissed.
     */
    public int showTime;

    public BATipPopUpWindow(Context context) {
        this.context = context;
    }

    /**
     * 计算显示位置
     */
    private void calShow(View parent, View tipView) {
        // Half the tip width minus ScreenUtil.dip2px(25), floored at 0; showPop negates it, which
        // moves the tip left.
        int x = ViewUtils.measureWidth(tipView) / 2 - ScreenUtil.dip2px(25);
        int tipHeight = ViewUtils.measureHeight(tipView);
        int parentHeight = ViewUtils.measureHeight(parent);

        // Measured sizes of zero or less fall back to dip2px(35) for the tip and dip2px(45) for
        // the parent; for example, a 100 px tip with an unmeasured parent gives y = 100 +
        // dip2px(45).
        showPop(parent,
                x < 0 ? 0 : x,
                (tipHeight <= 0 ? ScreenUtil.dip2px(35) : tipHeight) + (parentHeight <= 0 ? ScreenUtil.dip2px(45) : parentHeight));
    }

    private void showPop(View parent,int x, int y){
        try {
            // The negated offsets lift the tip above the anchor before offX and offY are added,
            // and any exception thrown while showing is printed instead of propagated.
            popupWindow.showAsDropDown(parent, -1 * x + offX, -1 * y + offY, Gravity.CENTER);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            try {
                popupWindow.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setOffX(int offX) {
        this.offX = offX;
    }

    public void setOffY(int offY) {
        this.offY = offY;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * @param onTipClickListener
     *            the onTipClickListener to set
     */
    public void setOnTipClickListener(View.OnClickListener onTipClickListener) {
        this.onTipClickListener = onTipClickListener;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void showTip(View parent, String tagId) {
        // This cast runs before the null checks, so a context that is not an Activity throws
        // ClassCastException.
        Activity activity = (Activity) context;
        if (parent == null || TextUtils.isEmpty(tagId) || activity.isFinishing()){
            return;
        }

        // In the reuse branch the text, the click tag and the timer all stay from the first call,
        // so a new tagId is ignored.
        if (popupWindow == null || view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ba_pop_tip_layout, null);
            ((TextView) view.findViewById(R.id.tip)).setText(tagId);
        }else {
            calShow(parent, view);
            return;
        }

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        // The tip neither takes focus nor closes on outside touches; it closes on click, on the
        // timer, or through dismiss.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(onDismissListener);

        calShow(parent, view);

        view.setOnClickListener(v -> onTipClick(tagId, v));

        if (showTime > 0) {
            // new Handler() binds to the calling thread's Looper, so showTip must run on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    dismiss();
                }

            }, showTime);
        }
    }

    private void onTipClick(String tip, View view) {
        // The popup closes first, then tagId is placed in the view's tag so the listener can read
        // it with getTag.
        popupWindow.dismiss();
        if (onTipClickListener != null) {
            view.setTag(tip);
            onTipClickListener.onClick(view);
        }
    }

}
