/*
 * Negative-button listener for the close-community confirmation in CommunityListActivity. Its
 * click handler does nothing, so cancelling sends no request and leaves isCommunityOpen unchanged.
 */
package com.baidu.newbridge.company.community.activity;

import android.content.DialogInterface;

class CommunityCancelClickListener implements DialogInterface.OnClickListener {
    private final CommunityListActivity activity;

    public CommunityCancelClickListener(CommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
