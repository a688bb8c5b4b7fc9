package com.baidu.newbridge;

import android.view.View;
import com.baidu.newbridge.iplimit.IpLimitActivity;

/**
 * User protocol link of the IP limit page.
 */
public final class UserProtocolClickListener implements View.OnClickListener {
    public final IpLimitActivity owner;

    public UserProtocolClickListener(IpLimitActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IpLimitActivity.dispatchUserProtocolClick(owner, v);
    }
}
