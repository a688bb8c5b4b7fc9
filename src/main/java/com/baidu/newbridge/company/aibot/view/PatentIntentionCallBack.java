/*
 * Caches the fetched consultation types on AiBotPatentView and loads them into its spinner. A null
 * body changes nothing, so the list stays empty and the next setData retries.
 */
package com.baidu.newbridge.company.aibot.view;

import com.baidu.newbridge.company.aibot.model.AiBotPatentModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

class PatentIntentionCallBack extends NetworkRequestCallBack<AiBotPatentModel> {
    private final AiBotPatentView view;

    public PatentIntentionCallBack(AiBotPatentView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(AiBotPatentModel data) {
        if (data != null) {
            view.list = data.getPatentList();
            view.spinnerView.setData(view.list);
        }
    }
}
