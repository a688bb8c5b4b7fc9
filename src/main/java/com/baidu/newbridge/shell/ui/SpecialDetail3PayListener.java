/*
 * Pay-needed listener for the detail-3 membership check. onPay opens the pay dialog through the
 * owner's static showPayDialog, whose success handler calls initData.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.newbridge.utils.svip.OnNeedPayListener;

public final class SpecialDetail3PayListener implements OnNeedPayListener {

    public final ShellSpecialDetail3Activity$1 owner;

    public SpecialDetail3PayListener(ShellSpecialDetail3Activity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPay() {
        ShellSpecialDetail3Activity$1.showPayDialog(owner);
    }
}
