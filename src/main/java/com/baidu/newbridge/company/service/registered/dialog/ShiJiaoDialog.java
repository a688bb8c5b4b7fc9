/*
 * Opens a ServiceNoticeDialog titled with the clicked text that explains paid-in capital and why
 * it can differ from registered capital.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/**
 * 实缴
 */
public class ShiJiaoDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String partText, String url) {
        new ServiceNoticeDialog().show(context, partText,
                "实缴资本也称实收资本，为公司股东实际已缴纳的出资额，为公司对股东进行利润或股权分配的主要依据。",
                "《公司法》规定，全体股东认缴的出资额由股东按照公司章程的规定自公司成立之日起五年内缴足，因此可能出现注册资本与实缴资本不一致的情况。");
    }

}
