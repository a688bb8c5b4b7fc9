/*
 * Shows a one-time tip beside an anchor view, guarded by a stored preference flag. checkNeedInit
 * passes while the flag is still true, which it is by default, or in debug builds. onShow builds
 * the popup, places it beside the anchor, then clears the flag so later runs skip it. The popup
 * hides on tap or after five seconds.
 */
package com.baidu.newbridge.boss.tip;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.crm.customui.dialog.RuleDialog;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.crm.utils.ViewUtils;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.newbridge.utils.function.APP;
import com.baidu.xin.aiqicha.R;

public class BriefModePopTip extends RuleDialog {

    public static final String KEY_SHOW_BRIEF_MODEL_TIP = "show_brief_model_tip";
    public View view;
    public PopupWindow popupWindow;
    public View locationView;

    private void initPop() {
        view = LayoutInflater.from(context).inflate(R.layout.pop_breif_mode_tip_layout, null);
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        view.setOnClickListener(v -> dismissOnClick(v));
    }

    private void dismissOnClick(View v) {
        try {
            popupWindow.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkNeedInit() {
        // The default of true lets the tip show on first use before the flag has ever been
        // written.
        return PreferencesUtil.getBoolean(KEY_SHOW_BRIEF_MODEL_TIP, true) || APP.isDebug();
    }

    @Override
    public void onShow() {
        // Without a visible anchor the chain moves on, and the flag stays set so the tip can still
        // appear later.
        if (locationView == null || !locationView.isShown()) {
            nextDialog();
            return;
        }
        initPop();
        showTipView();
        // The flag is cleared only after a real show attempt, which limits the tip to one display
        // outside debug builds.
        PreferencesUtil.putBoolean(KEY_SHOW_BRIEF_MODEL_TIP, false);
    }


    public void setLocationView(View locationView) {
        this.locationView = locationView;
    }

    public void showTipView() {
        int popViewWidth = ViewUtils.measureWidth(view);
        // Half the anchor width plus half the popup width, e.g. 100 and 300 give 200, negated
        // below to move the popup fully to the anchor's left.
        int xOffset = (locationView.getMeasuredWidth() / 2) + (popViewWidth / 2);
        int measuredHeight = ViewUtils.measureHeight(view);
        xOffset = xOffset < 0 ? 0 : xOffset;
        // 40dp stands in when measuring the content yields no height.
        measuredHeight = measuredHeight <= 0 ? ScreenUtil.dip2px(40) : measuredHeight;
        try {
            // The popup is raised by its height plus 45dp above the anchor.
            showPopWindowType(popupWindow, locationView, (xOffset) * -1, (measuredHeight + ScreenUtil.dip2px(45)) * -1, Gravity.CENTER, null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
