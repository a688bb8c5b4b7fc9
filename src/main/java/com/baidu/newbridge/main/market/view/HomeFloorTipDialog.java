/*
 * Inflates a tip layout, starts its Lottie animation and wraps it in a cancelable, transparent
 * CustomAlertDialog. The dialog closes on a tap anywhere on the content, on back, or on a touch
 * outside. Showing it also stores true under KEY_HOME_FLOOR_TIP. Every way of closing reaches the
 * optional dismissListener through the dialog's own dismiss callback.
 */
package com.baidu.newbridge.main.market.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.app.PreferencesUtil;
import com.baidu.xin.aiqicha.R;

public class HomeFloorTipDialog {
    /**
     * Preference key whose true value records that show() has run; this class only writes it and
     * never reads it.
     */
    public static final String KEY_HOME_FLOOR_TIP = "KEY_HOME_FLOOR_TIp";
    /**
     * Replaced on each show() call; the click handler reads it at tap time, so a tap always closes
     * the latest dialog.
     */
    public CustomAlertDialog dialog;
    public DialogInterface.OnDismissListener dismissListener;

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_home_floor_tip, null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) inflate.findViewById(R.id.floor_tip_anim);
        lottieAnimationView.setAnimation("lottie/lottie_home_floor_tip.json");
        lottieAnimationView.playAnimation();
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFloorTipDialog.this.dialog.dismiss();
            }
        });
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        this.dialog = customAlertDialog;
        customAlertDialog.setHintTitle();
        this.dialog.setBackground(com.baidu.crm.te.scan.R.color.transparent);
        this.dialog.setView(inflate);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        // A cancel (back or outside) ends in a dismiss too, so only the dismiss path forwards to
        // dismissListener, with a null argument; the listener must not use the DialogInterface it
        // receives.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (HomeFloorTipDialog.this.dismissListener != null) {
                    HomeFloorTipDialog.this.dismissListener.onDismiss(null);
                }
            }
        });
        // Remember that the tip has been shown
        PreferencesUtil.putBoolean(KEY_HOME_FLOOR_TIP, true);
        // The flag is written before the dialog is displayed, so it is already true when show()
        // returns, whether or not the user ever closes the tip.
        this.dialog.show();
    }
}
