/*
 * Callback for the remaining-searches request sent by checkTime: it first dismisses the load
 * dialog. If the search count is above zero, it opens the result page. When the model, its
 * usable-count object or a positive count is missing, it shows an upgrade dialog instead; that
 * dialog's positive button opens a payment dialog whose success also leads to the result page.
 */
package com.baidu.newbridge.linksearch.activity;

import android.view.View;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.linksearch.model.ICPRightsModel;
import com.baidu.newbridge.order.pay.dialog.PayDialog;
import com.baidu.newbridge.order.pay.manger.PayType;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.util.List;

public class LinkSearchFilterActivity$7 extends NetworkRequestCallBack<ICPRightsModel> {

    public final LinkSearchFilterActivity activity;
    public final List selectList;

    public LinkSearchFilterActivity$7(LinkSearchFilterActivity linksearchfilteractivity, List list) {
        this.activity = linksearchfilteractivity;
        this.selectList = list;
    }

    @Override
    public void onSuccess(ICPRightsModel icpRightsModel) {
        this.activity.dismissDialog();
        // The checks run left to right, so getSearchTimes is read only when both the model and its
        // usable-count object exist; a count of 0 or below counts as used up.
        if (icpRightsModel == null || icpRightsModel.getCanUseNum() == null || icpRightsModel.getCanUseNum().getSearchTimes() <= 0) {
            final CustomAlertDialog dialog = new CustomAlertDialog(this.activity.context);
            dialog.setTitle("成为超级会员");
            dialog.setContentGravity(17);
            dialog.setMessage("今日已使用免费查询次数已达上限，成为超级会员不限查询次数");
            // The dialog stays open on the positive tap and is dismissed only from the pay
            // listener's success handler.
            dialog.setOnClickPositivieButtonDismiss(false);
            dialog.setPositiveButton("立即开通", (dialogInterface, which) -> {
                PayDialog payDialog = new PayDialog(this.activity);
                payDialog.setEnter(15);
                payDialog.setOnPayListener(new LinkSearchFilterActivity$7$1(this, this.selectList, dialog));
                payDialog.show(PayType.ICP);
            });
            dialog.setNegativeButton("取消", null);
            dialog.show();
        } else {
            LinkSearchFilterActivity.invokeToResultActivity(this.activity, this.selectList);
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {
        this.activity.dismissDialog();
        LinkSearchFilterActivity.getSelectTip(this.activity).setVisibility(View.VISIBLE);
        LinkSearchFilterActivity.getCountLayout(this.activity).setVisibility(View.GONE);
    }
}
