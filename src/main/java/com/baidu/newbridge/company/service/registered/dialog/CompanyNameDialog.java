/*
 * Shows a fixed notice under the given tip title explaining that a company must obtain a business
 * license before making seals, opening bank accounts and registering for tax.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/***
 * 设立企业弹窗
 */
public class CompanyNameDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String faqTipTitle, String faqTitle) {
        ServiceNoticeDialog serviceNoticeDialog = new ServiceNoticeDialog();
        serviceNoticeDialog.show(context, faqTipTitle, "设立公司须依法向工商行政管理机关申请营业执照，公司凭营业执照刻制印章，开立银行账户，申请纳税登记。");
    }

}
