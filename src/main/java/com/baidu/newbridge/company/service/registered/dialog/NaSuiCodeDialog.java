/*
 * Opens a ServiceNoticeDialog titled with the clicked text that explains the taxpayer
 * identification number and its possible lengths.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/**
 * 纳税人识别号
 */
public class NaSuiCodeDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String partText, String url) {
        // Two strings give two dotted rows.
        new ServiceNoticeDialog().show(context, partText,
                "纳税人识别号是税务登记证上的号码，通常简称为“税号”，每个企业的纳税人识别号都是唯一的。",
                "由15位、17位、18或者20位码（字符型）组成。");
    }

}
