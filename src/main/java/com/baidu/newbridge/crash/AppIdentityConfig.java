/*
 * Supplies the fixed app name "aiqicha" for the IAppIdentityConfig service, registered as a
 * singleton.
 */
package com.baidu.newbridge.crash;

import com.baidu.common.config.IAppIdentityConfig;
import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;

@Service
@Singleton
public class AppIdentityConfig implements IAppIdentityConfig {

    @Override
    public String getAppName() {
        return "aiqicha";
    }
}
