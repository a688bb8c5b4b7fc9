package com.baidu.newbridge;

import android.view.View;

import com.baidu.newbridge.shell.model.ShellDetailModel;
import com.baidu.newbridge.shell.ui.ShellDetailActivity;

/**
 * Click listener that opens the legal person's boss detail for the model captured when it was
 * built.
 */
public final class BossClickListener implements View.OnClickListener {
    public final ShellDetailActivity activity;
    public final ShellDetailModel model;

    public BossClickListener(ShellDetailActivity shellDetailActivity, ShellDetailModel shellDetailModel) {
        this.activity = shellDetailActivity;
        this.model = shellDetailModel;
    }

    @Override
    public void onClick(View view) {
        ShellDetailActivity.invokeLegalPersonClick(this.activity, this.model, view);
    }
}
