/*
 * Routes dialog button clicks to the static HotWordView.onDialogButtonClick helper, passing the
 * held view, the dialog and the which index exactly as received.
 */
package com.baidu.newbridge;

import android.content.DialogInterface;

import com.baidu.newbridge.search.normal.view.HotWordView;

public final class HotWordDialogClickListener implements DialogInterface.OnClickListener {

    public final HotWordView view;


    public HotWordDialogClickListener(HotWordView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HotWordView.onDialogButtonClick(view, dialog, which);
    }
}
