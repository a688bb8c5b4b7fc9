/*
 * Reports privacy consent as granted: isAgreePrivacy returns true unconditionally for this
 * singleton ICommonDataPrivacy service.
 */
package com.baidu.newbridge.crash;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.datacollector.growth.privacy.ICommonDataPrivacy;

@Service
@Singleton
public class CommonDataPrivacy implements ICommonDataPrivacy {

    @Override
    public boolean isAgreePrivacy() {
        return true;
    }
}
