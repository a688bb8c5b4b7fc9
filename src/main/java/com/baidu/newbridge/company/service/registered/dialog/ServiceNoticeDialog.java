/*
 * Builds and shows a CustomAlertDialog with a title and one row per content string. Callers may
 * first call setOkBtnText or setTextGravity, and showStyle1 then reads those fields, so settings
 * made after showing do not change a dialog already built. Without setOkBtnText, only the cancel
 * button stays, restyled, and a divider is revealed. With it, the ok button runs the listener and
 * then dismisses.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.xin.aiqicha.R;

/**
 * 注册服务弹窗
 */
public class ServiceNoticeDialog {

    public boolean showStyle1; //按钮样式
    /**
     * Zero means unset and falls back to Gravity.TOP in createContent.
     */
    public int textGravity; //显示位置
    public View.OnClickListener onClickListener;

    public String okText;


    /**
     * Builds one horizontal row with 12 dp bottom padding: an optional 5x16 dp dot drawable with a
     * 3 dp right margin, then a 12 sp black TextView with 5 dp extra line spacing.
     */
    private LinearLayout createContent(Context context, String dialogContent, boolean isTextPoint) {
        LinearLayout itemLin = new LinearLayout(context);
        itemLin.setOrientation(LinearLayout.HORIZONTAL);
        int dip2px12 = ScreenUtil.dip2px(12);
        itemLin.setPadding(0, 0, 0, dip2px12);
        if (isTextPoint) {
            ImageView pointView = new ImageView(context);
            pointView.setImageResource(R.drawable.bg_notice_text_point);
            LinearLayout.LayoutParams pointLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(5), ScreenUtil.dip2px(16));
            pointLayoutParams.rightMargin = ScreenUtil.dip2px(3);
            pointView.setLayoutParams(pointLayoutParams);
            itemLin.addView(pointView);
        }

        TextView tv = new TextView(context);
        tv.setText(dialogContent);
        tv.setTextSize(12);
        // Zero width with weight 1 lets the text take whatever width the dot leaves.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        tv.setLayoutParams(layoutParams);
        if (textGravity != 0) {
            tv.setGravity(textGravity);
        } else {
            tv.setGravity(Gravity.TOP);
        }
        tv.setLineSpacing(ScreenUtil.dip2px(5), 1.0f);
        tv.setTextColor(context.getResources().getColor(R.color.text_black));
        itemLin.addView(tv);
        return itemLin;
    }

    /**
     * Runs the caller's listener, if there is one, and dismisses in every case.
     */
    private void onOkClicked(CustomAlertDialog customAlertDialog, View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        customAlertDialog.dismiss();
    }

    private static void onCancelClicked(CustomAlertDialog customAlertDialog, View v) {
        customAlertDialog.dismiss();
    }

    /**
     * Switches to the two-button layout; it must be called before show to take effect.
     */
    public void setOkBtnText(String okText, View.OnClickListener listener) {
        showStyle1 = true;
        this.okText = okText;
        onClickListener = listener;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public void show(Context context, String title, String... content) {
        showStyle1(context, title, content);
    }

    public void showStyle1(Context context, String title, String... content) {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        customAlertDialog.setHintTitle();
        View contentLayout = LayoutInflater.from(context).inflate(R.layout.dialog_notice_layout1, null);
        TextView titleTv = contentLayout.findViewById(R.id.title);
        titleTv.setText(title);
        LinearLayout linearLayout = contentLayout.findViewById(R.id.content_lin);
        if (content != null) {
            for (String item : content) {
                // Dots appear only when there are several items: one string gives a plain
                // paragraph, while two or more give a dotted row each.
                linearLayout.addView(createContent(context, item, content.length != 1));
            }
        }
        TextView okText = contentLayout.findViewById(R.id.ok_text);
        View okBtn = contentLayout.findViewById(R.id.ok);
        View cancel = contentLayout.findViewById(R.id.cancel);
        if (showStyle1) {
            okText.setText(this.okText);
            okBtn.setOnClickListener(v -> onOkClicked(customAlertDialog, v));
        } else {
            // Single-button mode hides ok, gives cancel the bottom-button background and shows the
            // line2 divider.
            okBtn.setVisibility(View.GONE);
            cancel.setBackgroundResource(R.drawable.bridge_bottom_btn_bg);
            contentLayout.findViewById(R.id.line2).setVisibility(View.VISIBLE);
        }
        cancel.setOnClickListener(v -> onCancelClicked(customAlertDialog, v));
        customAlertDialog.setView(contentLayout);
        customAlertDialog.show();
    }


}
