/*
 * Turns a TextView into a help link: it shows the title with a notice icon on its right, and a tap
 * opens a NormalNoticeDialog with the given lines and logs a click and a show event.
 */
package com.baidu.newbridge.company.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.dialog.NormalNoticeDialog;
import com.baidu.newbridge.utils.tracking.ubc.UBCTrackUtils;
import com.baidu.xin.aiqicha.R;

public class TitleBarUtils {

    public static void configNoticeDialog(Context context, TextView textView, String title, String... dialogContent) {
        Resources res = context.getResources();
        Drawable explain = res.getDrawable(R.drawable.icon_notice);
        int drawableSize = ScreenUtil.dip2px(context, 14f);
        // The icon is a 14 dp square, converted to pixels and shifted down by 3 pixels relative to
        // the text.
        explain.setBounds(0, 3, drawableSize, drawableSize + 3);
        textView.setText(title);
        textView.setCompoundDrawables(null, null, explain, null);
        // 10 is passed as raw pixels, so the gap between the text and the icon does not scale with
        // density.
        textView.setCompoundDrawablePadding(10);

        textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setVisibility(View.VISIBLE);
        // The varargs array is captured once, so every tap shows the same content.
        textView.setOnClickListener(v -> showHelpDialog(context, title, dialogContent, v));
    }

    private static void showHelpDialog(Context context, String title, String[] dialogContent, View v) {

        new NormalNoticeDialog().show(context, title, dialogContent);

        // Both events are logged on every tap, after the dialog's show call returns.
        UBCTrackUtils.traceClick(context, "help");

        UBCTrackUtils.traceShow(context, "help_dialog");
    }

}
