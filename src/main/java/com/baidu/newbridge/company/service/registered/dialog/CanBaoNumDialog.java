/*
 * Shows a centered notice about the insured headcount, naming the given year's annual report as
 * its source. When a report URL is present it adds a button that opens that report.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;
import com.baidu.newbridge.utils.click.ClickUtils;

/***
 * 参保人数弹窗
 */
public class CanBaoNumDialog implements INoticeClick {

    public String reportUrl;

    public String year;

    public CanBaoNumDialog(String reportUrl, String year) {
        this.reportUrl = reportUrl;
        this.year = year;
    }

    private void openReport(Context context, View view) {
        // The stored path is prefixed with "/m" before it is opened as an H5 page.
        ClickUtils.openH5AutoB2BUrl(context, "/m" + reportUrl, "企业年报");
    }

    @Override
    public void onClick(Context context, String faqTipTitle, String faqTitle) {
        ServiceNoticeDialog serviceNoticeDialog = new ServiceNoticeDialog();
        // With an empty report URL no button text or action is set, so the notice only informs.
        if (!TextUtils.isEmpty(reportUrl)) {
            serviceNoticeDialog.setOkBtnText("查看年报", view -> openReport(context, view));
        }
        serviceNoticeDialog.setTextGravity(Gravity.CENTER);
        serviceNoticeDialog.show(context, faqTipTitle, "信息来源：" + year + "年年报，结果仅供参考");
    }

}
