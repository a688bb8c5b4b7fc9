/*
 * Shows a bottom dialog that lists InsuranceNumModel rows. show() inflates the layout and fixes
 * its height to a share of the display height. It hands the layout to DialogUtils as a transparent
 * full-screen bottom dialog, then fills the title, wires the close icon and binds the list through
 * InsuranceNumAdapter before calling show. A null context or an empty list returns before anything
 * is built.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.crm.customui.dialog.DialogConfig;
import com.baidu.crm.customui.dialog.DialogUtils;
import com.baidu.crm.utils.ListUtil;
import com.baidu.crm.utils.ScreenUtil;
import com.baidu.newbridge.company.model.InsuranceNumModel;
import com.baidu.xin.aiqicha.R;

import java.util.List;

/**
 * 社保人数
 */
public class InsuranceNumDialog {

    /**
     * Fraction of the display height given to the dialog; a 2000 px display yields an 800 px
     * dialog once the int cast truncates.
     */
    public static final float HEIGHT_RATIO = 0.4f; //Dialog高度占整个屏幕的高度

    public void show(Context context, String title, List<? extends InsuranceNumModel> list) {
        if (context == null || ListUtil.isEmpty(list)) {
            return;
        }
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_insurance_num, null);
        int dialogHeight = (int) (ScreenUtil.getDisplayHeight(context) * HEIGHT_RATIO);
        // A view inflated with a null parent normally has no layout params, so the fallback builds
        // match-parent width with the computed height.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        } else {
            layoutParams.height = dialogHeight;
        }
        layout.setLayoutParams(layoutParams);
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.setContentView(layout);
        dialogConfig.setTransBg(true);
        dialogConfig.setFullScreen(true);
        Dialog dialog = DialogUtils.createBottomDialog(context, dialogConfig);
        ((TextView) layout.findViewById(R.id.title_tv)).setText(title);
        layout.findViewById(R.id.close_iv)
                .setOnClickListener(v -> onCloseClicked(dialog, v));
        RecyclerView rv = layout.findViewById(R.id.insurance_num_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(new InsuranceNumAdapter(context, list));
        dialog.show();
    }


    public static void onCloseClicked(Dialog dialog, View v) {
        dialog.dismiss();
    }


}
