/*
 * Shows a WeChat-binding prompt by inflating the ViewStub that the caller supplies, so setBindStub
 * must run before onShow.
 */
package com.baidu.newbridge.boss.tip;

import android.view.ViewStub;

import com.baidu.crm.customui.dialog.RuleDialog;

public class WeChatBindTip extends RuleDialog {

    public ViewStub bindStub;

    @Override
    public void onShow() {
        bindStub.inflate();
    }

    public void setBindStub(ViewStub bindStub) {
        this.bindStub = bindStub;
    }

}
