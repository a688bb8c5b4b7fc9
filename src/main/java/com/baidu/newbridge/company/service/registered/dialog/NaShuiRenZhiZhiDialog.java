/*
 * Opens a ServiceNoticeDialog titled with the clicked text that explains general versus
 * small-scale taxpayer status and the sales thresholds.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/**
 * 纳税人资质
 */
public class NaShuiRenZhiZhiDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String partText, String url) {
        // Five strings are passed, so the heading line and each threshold all get a dot.
        new ServiceNoticeDialog().show(context, partText,
                "纳税人分为一般纳税人和小规模纳税人。应税行为的年应征增值税销售额（以下称应税销售额）超过财政部和国家税务总局规定标准的纳税人为一般纳税人，否则为小规模纳税人。",
                "标准如下：",
                "1、从事货物生产或者提供应税劳务的纳税人或以该业务为主的，年应征增值税销售额超过50万元；",
                "2、年应税服务销售额超过500万元的纳税人；",
                "3、其他行业年应税销售额超过80万元。");
    }

}
