package com.baidu.newbridge.main.claim.dialog;

import android.content.Context;

import com.baidu.crm.customui.dialog.CustomAlertDialog;
import com.baidu.newbridge.main.claim.model.BusinessDialogModel;
import com.baidu.newbridge.main.claim.request.ClaimCompanyRequest;
import com.baidu.newbridge.utils.click.ClickUtils;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 商务弹窗：身份认证通过后，服务端说要弹时提示前往商机页
 */
public class BusinessDialog {

    /**
     * 询问服务端是否为该企业弹窗；失败、无数据或不弹时什么都不做
     */
    public void checkShow(Context context, String pid) {
        new ClaimCompanyRequest(context).checkBusinessDialog(pid, new NetworkRequestCallBack<BusinessDialogModel>() {
            @Override
            public void onSuccess(BusinessDialogModel model) {
                if (model == null || !model.isPop()) {
                    return;
                }
                show(context, model);
            }
        });
    }

    private void show(Context context, BusinessDialogModel model) {
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        dialog.setTitle(model.getTitle());
        dialog.setMessage(model.getContent());
        dialog.setNegativeButton("取消", null);
        // 去查看打开服务端给的页面
        dialog.setPositiveButton("去查看", (d, which) -> ClickUtils.openH5(context, model.getUrl(), ""));
        dialog.show();
    }
}
