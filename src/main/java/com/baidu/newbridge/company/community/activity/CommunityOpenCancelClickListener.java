/*
 * Negative-button listener for the open-community confirmation. Its click handler does nothing, so
 * cancelling leaves the community closed and sends no request.
 */
package com.baidu.newbridge.company.community.activity;

import android.content.DialogInterface;

class CommunityOpenCancelClickListener implements DialogInterface.OnClickListener {
    private final CommunityListActivity activity;

    public CommunityOpenCancelClickListener(CommunityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
