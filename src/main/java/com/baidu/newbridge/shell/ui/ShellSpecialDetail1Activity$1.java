/*
 * Adapts a network callback for the special detail request to the page listener: success passes
 * the model through, and failure reports code -1 with the message.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.model.ShellSpecial1Model;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

public class ShellSpecialDetail1Activity$1 extends NetworkRequestCallBack<ShellSpecial1Model> {
    public final ShellSpecialDetail1Activity activity;
    public final OnPageDataListener onPageDataListener;

    public ShellSpecialDetail1Activity$1(ShellSpecialDetail1Activity activity, OnPageDataListener onPageDataListener) {
        this.activity = activity;
        this.onPageDataListener = onPageDataListener;
    }

    @Override
    public void onFail(String string) {
        // Every network failure uses the fixed code -1, with the message string passed through.
        this.onPageDataListener.onFail(-1, string);
    }

    @Override
    public void onSuccess(ShellSpecial1Model shellSpecial1Model) {
        this.onPageDataListener.onSuccess(shellSpecial1Model);
    }
}
