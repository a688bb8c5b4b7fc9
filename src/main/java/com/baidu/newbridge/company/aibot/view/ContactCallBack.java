/*
 * Receives the contact lookup for AiBotPatentView and writes its secure mobile into the phone
 * field, together with the pid captured at request time. A null body and a failure both fall back
 * to no number.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.model.AiBotContactModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

class ContactCallBack extends NetworkRequestCallBack<AiBotContactModel> {
    private final AiBotPatentView view;
    private final String pid;

    public ContactCallBack(AiBotPatentView view, String pid) {
        this.view = view;
        this.pid = pid;
    }

    @Override
    public void onSuccess(AiBotContactModel data) {
        if (data != null) {
            view.phoneEdit.setData(data.getSecureMobile(), pid);
        } else {
            view.phoneEdit.setData(null, pid);
        }
    }

    @Override
    public void onFail(int errNo, String errMsg) {
        view.phoneEdit.setData(null, pid);
    }
}
