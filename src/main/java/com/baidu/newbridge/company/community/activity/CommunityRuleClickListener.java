/*
 * Close-icon listener for the rule bottom sheet. It dismisses the dialog it was given; the stored
 * activity is not used in onClick.
 */
package com.baidu.newbridge.company.community.activity;

import android.app.Dialog;
import android.view.View;

class CommunityRuleClickListener implements View.OnClickListener {
    private final CommunityListActivity activity;
    private final Dialog dialog;

    public CommunityRuleClickListener(CommunityListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
