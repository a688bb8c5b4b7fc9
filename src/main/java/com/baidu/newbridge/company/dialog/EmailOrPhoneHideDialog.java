/*
 * Shows a bottom sheet that hides a company's email or phone number behind an image captcha. The
 * first show call inflates the layout, sets the title from the type and hands pid, dataID and type
 * to the captcha view; later calls only reshow the same dialog. When the captcha view reports
 * success, a RefreshHeadInfoEvent is posted on the default EventBus and the sheet closes.
 */
package com.baidu.newbridge.company.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.newbridge.company.model.RefreshHeadInfoEvent;
import com.baidu.newbridge.company.view.ImageCaptchaView;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 邮箱隐藏
 */
public class EmailOrPhoneHideDialog {

    /**
     * Created once by createDialog and reused by every later show call, so the first call's pid,
     * dataID and type stay bound to the captcha view.
     */
    private Dialog mDialog;
    private Context mContext;

    private void createDialog(final String pid, final String dataID,
                              final String type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_hide_email_new, null);
        DialogConfig config = new DialogConfig();
        config.setTransBg(true);
        config.setCancelEnable(false);
        config.setContentView(view);
        mDialog = DialogUtils.createBottomDialog(mContext, config);
        //添加内容
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        // Only the exact string TYPE_HIDE_EMAIL selects the email title; any other value, null
        // included, gets the phone title.
        if ("TYPE_HIDE_EMAIL".equals(type)) {
            titleTv.setText("隐藏邮箱");
        } else {
            titleTv.setText("隐藏号码");
        }
        ImageView closeIv = (ImageView) view.findViewById(R.id.close_iv);
        ImageCaptchaView captchaView = (ImageCaptchaView) view.findViewById(R.id.captcha_view);
        captchaView.setData(pid, dataID, type,
                this::refreshAndDismiss);
        closeIv.setOnClickListener(this::dismissOnClick);
        try {
            mDialog.show();
        } catch (Exception e) {
            //忽略弹窗显示异常
        }
    }

    /**
     * Captcha success callback: posts the refresh event to its subscribers, then closes the sheet.
     */
    private void refreshAndDismiss() {
        EventBus.getDefault().post(new RefreshHeadInfoEvent());
        mDialog.dismiss();
    }

    private void dismissOnClick(View v) {
        mDialog.dismiss();
    }

    public void show(Context context, final String pid, final String dataID,
                     final String type) {
        // Stored before createDialog because inflation and dialog creation read it; once a dialog
        // exists, the new context is kept but the dialog built with the first one is shown.
        mContext = context;
        if (mDialog == null) {
            createDialog(pid, dataID, type);
        } else {
            try {
                mDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Phone-type shows are tracked on every call, reshows included; email-type shows are never
        // tracked.
        if (!"TYPE_HIDE_EMAIL".equals(type)) {
            UBCTrackUtils.traceShow(mContext, "more_phone_hide_dialog");
        }
    }
}
