/*
 * Opens a ServiceNoticeDialog titled with the clicked text that explains the organization code and
 * its eight-plus-one-character format.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/**
 * 组织机构代码
 */
public class OrgCodeDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String partText, String url) {
        // Two strings give two dotted rows.
        new ServiceNoticeDialog().show(context, partText,
                "组织机构代码是对国内依法注册、登记的机关、企事业单位、社会团体，以及其他组织机构颁发的唯一的、始终不变的代码标识。",
                "由8位数字（或大写拉丁字母）本体代码和1位数字（或大写拉丁字母）校验码组成。");
    }

}
