/*
 * Shows a ban notice built from a risk-control model: either a permanent message, or a timed
 * message plus a second line giving the time the ban lifts. Shown from AIBotActivity, the dialog
 * ignores touches outside, and both the confirm button and the back key finish that activity as
 * well as closing the dialog. In any other context, the button only dismisses the dialog and the
 * back key gets default handling.
 */
package com.baidu.newbridge.company.aibot.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.te.scan.R;
import com.baidu.newbridge.company.aibot.activity.AIBotActivity;
import com.baidu.newbridge.company.aibot.model.AiBotRiskControlModel;

public class AiBotDialog {

    public void showForbidDialog(final Context context, AiBotRiskControlModel model) {
        // A null model shows nothing.
        if (model == null) {
            return;
        }
        final CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setHintTitle();
        dialog.setBackground(R.color.transparent);
        if (context instanceof AIBotActivity) {
            dialog.setCanceledOnTouchOutside(false);
        }
        View view = LayoutInflater.from(context).inflate(com.baidu.xin.aiqicha.R.layout.dialog_ai_bot_risk_control, null);

        View point2 = view.findViewById(com.baidu.xin.aiqicha.R.id.point2);

        TextView message1 = view.findViewById(com.baidu.walletsdk.R.id.text1);
        TextView message2 = view.findViewById(androidx.media.R.id.text2);

        TextView sureBtn = view.findViewById(com.baidu.xin.aiqicha.R.id.sure_tv);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof AIBotActivity) {
                    ((AIBotActivity) context).finish();
                }
                dialog.dismiss();
            }
        });


        dialog.setView(view);

        // The notice counts as timed only when block equals 1 and the time is non-empty. For
        // example, block 1 with an empty time, or block 2 with any time, shows the permanent text
        // and hides message2 and point2.
        if (TextUtils.isEmpty(model.getTime()) || model.getBlock() != 1) {
            //永禁
            message2.setVisibility(View.GONE);
            point2.setVisibility(View.GONE);
            message1.setText("由于您存在不当言论违规行为，平台已永久禁止您使用此功能。");
        } else {
            //时间禁
            message2.setVisibility(View.VISIBLE);
            point2.setVisibility(View.VISIBLE);
            message1.setText("由于您存在不当言论违规行为，平台已禁止您使用此功能。");
            message2.setText("您将于" + model.getTime() +"后解禁。");
        }

        // 独立页面中按返回键时关闭弹窗并退出页面
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && context instanceof AIBotActivity) {
                dialog.dismiss();
                ((Activity) context).finish();
                return true;
            }
            return false;
        });

        dialog.show();
    }
}
