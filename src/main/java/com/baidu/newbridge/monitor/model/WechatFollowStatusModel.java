/*
 * Carries two flags, whether the account is followed and whether the switch is on, set and read
 * through plain accessors.
 */
package com.baidu.newbridge.monitor.model;

import com.baidu.newbridge.utils.KeepAttr;

public class WechatFollowStatusModel implements KeepAttr {

    private boolean isFollow;
    private boolean isSwitch;

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }
}
