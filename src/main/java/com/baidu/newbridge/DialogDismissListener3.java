package com.baidu.newbridge;

import android.view.View;
import com.baidu.crm.customui.dialog.CustomAlertDialog;

/**
 * Close icon of a dialog: dismisses the dialog bound at construction.
 */
public final class DialogDismissListener3 implements View.OnClickListener {
    public final CustomAlertDialog dialog;

    public DialogDismissListener3(CustomAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
