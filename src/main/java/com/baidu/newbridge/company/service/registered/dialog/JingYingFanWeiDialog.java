/*
 * Opens a ServiceNoticeDialog titled with the clicked text that explains business scope and the
 * items that need a licence.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/**
 * 经营范围
 */
public class JingYingFanWeiDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String partText, String url) {
        // Two paragraphs are passed, so each row gets a leading dot.
        new ServiceNoticeDialog().show(context, partText,
                "简单来说，经营范围就是指企业可以从事生产经营活动的范围，是进行企业注册申请时的必填项，一般由主营业务与辅助业务组成。经营范围由公司章程规定，并依法登记，公司可以修改章程，改变经营范围，" +
                        "但是应当办理变更登记。",
                "市场主体的经营范围包括一般经营项目和许可经营项目。在申请营业执照的过程中，若涉及许可经营项目，应当在提交登记申请之前，根据相关法律法规的规定，向有关主管部门申请并获得相应的批准。");
    }

}
