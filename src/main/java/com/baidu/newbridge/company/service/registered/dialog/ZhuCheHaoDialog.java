package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/**
 * 工商注册号
 */
public class ZhuCheHaoDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String partText, String url) {
        new ServiceNoticeDialog().show(context, partText,
                "工商注册号是企业在登记机关注册登记时获得的注册号码。",
                "三证合一后，新设立的企业以统一社会信用代码代替工商注册号。");
    }

}
