/*
 * Pay-dialog listener for ShellSpecialDetail3Activity$1 that calls initData on the owning
 * callback's activity after a successful payment; memberId is not used.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.newbridge.order.pay.dialog.IOnPayListener;

public class ShellSpecialDetail3Activity$1$1 extends IOnPayListener {

    public final ShellSpecialDetail3Activity$1 owner;

    public ShellSpecialDetail3Activity$1$1(ShellSpecialDetail3Activity$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onPaySuccess(long memberId) {
        owner.activity.initData();
    }
}
