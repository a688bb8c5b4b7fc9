package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/**
 * 注册资本
 */
public class ZhuCheDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String partText, String url) {
        new ServiceNoticeDialog().show(context, partText,
                "注册资本是公司在登记机关登记的全体股东认缴的出资额。",
                "注册资本不等于实缴资本，股东按照公司章程的规定在认缴期限内缴足。");
    }

}
