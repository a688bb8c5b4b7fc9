/*
 * Pay listener for the membership upgrade dialog: when a payment succeeds, it opens the result
 * page with the selection kept from the confirm tap. It then dismisses the upgrade dialog, which
 * is set not to close on its own positive tap.
 */
package com.baidu.newbridge.linksearch.activity;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.order.pay.dialog.IOnPayListener;

import java.util.List;

public class LinkSearchFilterActivity$7$1 extends IOnPayListener {
    public final CustomAlertDialog dialog;
    public final LinkSearchFilterActivity$7 parent;
    public final List selectList;

    public LinkSearchFilterActivity$7$1(LinkSearchFilterActivity$7 linksearchfilteractivity$7, List list, CustomAlertDialog customAlertDialog) {
        this.parent = linksearchfilteractivity$7;
        this.selectList = list;
        this.dialog = customAlertDialog;
    }

    public void onPaySuccess(long orderId) {
        LinkSearchFilterActivity.invokeToResultActivity(this.parent.activity, this.selectList);
        this.dialog.dismiss();
    }
}
