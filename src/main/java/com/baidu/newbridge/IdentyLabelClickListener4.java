/*
 * Dialog button listener that passes the dialog and the clicked button index, along with the
 * IdentyLabelView captured at construction, to IdentyLabelView.onIdentyDialog2Confirm.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.boss.view.IdentyLabelView;

public final class IdentyLabelClickListener4 implements DialogInterface.OnClickListener {
    public IdentyLabelClickListener4(IdentyLabelView identyLabelView) {
        this.identyLabelView = identyLabelView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IdentyLabelView.onIdentyDialog2Confirm(this.identyLabelView, dialog, which);
    }

    public final IdentyLabelView identyLabelView;
}
