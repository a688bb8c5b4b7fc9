/*
 * Answers host state queries: foreground status comes from the flag kept by the app lifecycle
 * listener, and consent to the privacy policy is always reported as given.
 */
package com.baidu.newbridge.crash;

import com.baidu.newbridge.utils.life.AppLifeListenerImpl;
import com.baidu.pyramid.annotation.Service;
import com.baidu.searchbox.common.security.ioc.IHostStateAbiltiy;

/**
 * 判断宿主app当前状态
 *
 */

@Service
public class HostStateAbility implements IHostStateAbiltiy {
    @Override
    public boolean isForeground() {
        return AppLifeListenerImpl.isForeGround;
    }

    @Override
    public boolean hasAgreedPrivacyPolicy() {
        return true;
    }
}
