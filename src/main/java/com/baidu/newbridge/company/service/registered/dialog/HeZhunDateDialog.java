/*
 * Shows a fixed notice under the given tip title defining the approval date as the date a new
 * business license was issued after the latest approved change.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/***
 * 核准日期弹窗
 */
public class HeZhunDateDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String faqTipTitle, String faqTitle) {
        ServiceNoticeDialog serviceNoticeDialog = new ServiceNoticeDialog();
        serviceNoticeDialog.show(context, faqTipTitle, "核准日期指企业营业执照登记事项最近一次变更，经工商部门核准，颁发新营业执照的日期。");
    }

}
