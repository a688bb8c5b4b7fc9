package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.iplimit.IpLimitActivity;

/**
 * Privacy policy link of the IP limit page.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final IpLimitActivity owner;

    public PrivacyPolicyClickListener(IpLimitActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IpLimitActivity.dispatchPrivacyPolicyClick(owner, v);
    }
}
