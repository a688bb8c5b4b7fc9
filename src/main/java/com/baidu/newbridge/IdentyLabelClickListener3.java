/*
 * Routes a dialog button click, along with the dialog and its which value, to
 * IdentyLabelView.onIdentyDialog3Confirm for the label view captured at construction.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.boss.view.IdentyLabelView;

public final class IdentyLabelClickListener3 implements DialogInterface.OnClickListener {

    public final IdentyLabelView labelView;

    public IdentyLabelClickListener3(IdentyLabelView labelView) {
        this.labelView = labelView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IdentyLabelView.onIdentyDialog3Confirm(this.labelView, dialog, which);
    }
}
