/*
 * Network callback for the list request of ShellSpecialDetail2Activity, passing each result
 * straight to the page listener with no membership check.
 */
package com.baidu.newbridge.shell.ui;

import com.baidu.crm.customui.listview.page.OnPageDataListener;
import com.baidu.newbridge.shell.model.ShellSpecial1Model;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 处理过程
 */
public class ShellSpecialDetail2Activity$1 extends NetworkRequestCallBack<ShellSpecial1Model> {

    public final ShellSpecialDetail2Activity activity;
    public final OnPageDataListener pageListener;

    public ShellSpecialDetail2Activity$1(ShellSpecialDetail2Activity activity, OnPageDataListener listener) {
        this.activity = activity;
        this.pageListener = listener;
    }

    @Override
    public void onFail(String errMsg) {
        // The failure callback supplies only a message, so -1 is sent as the code alongside it.
        pageListener.onFail(-1, errMsg);
    }

    @Override
    public void onSuccess(ShellSpecial1Model data) {
        // The model goes to the listener unchanged, with no null check or membership gate, unlike
        // the detail-3 callback.
        pageListener.onSuccess(data);
    }

}
