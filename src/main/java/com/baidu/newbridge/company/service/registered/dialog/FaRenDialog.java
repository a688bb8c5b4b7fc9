/*
 * Shows a fixed notice under the given tip title that separates a legal person from its legal
 * representative and says who acts as representative in companies, public institutions and social
 * organizations.
 */
package com.baidu.newbridge.company.service.registered.dialog;

import android.content.Context;

import com.baidu.newbridge.company.service.registered.view.INoticeClick;

/***
 * 法人弹窗
 */
public class FaRenDialog implements INoticeClick {

    @Override
    public void onClick(Context context, String faqTipTitle, String faqTitle) {
        ServiceNoticeDialog serviceNoticeDialog = new ServiceNoticeDialog();
        // The text is passed as one heading followed by five paragraphs, in display order.
        serviceNoticeDialog.show(context, faqTipTitle, "【如何区分法人与法定代表人】", "法人：即法律上拟制的人，是与自然人相对的一个概念，为具有民事权利和民事行为能力、依法独立享有民事权利和承担民事义务的组织，其实质是一定社会组织在法律上的人格化。",
                "法定代表人：指依照法律或法人章程规定，代表法人行使职权的负责人。法定代表人对内负责组织和领导企业生产经营活动，对外以法人名义从事民事活动，其法律后果由法人承受。",
                "公司法定代表人依照公司章程的规定，由董事长、执行董事或者经理担任，并依法登记。",
                "事业单位法人的法定代表人依照法律、行政法规或者法人章程的规定产生。",
                "社会团体法人的理事长或者会长等负责人按照法人章程的规定担任法定代表人。");
    }

}
