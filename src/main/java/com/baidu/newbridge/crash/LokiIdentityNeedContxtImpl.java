/*
 * Identifies this app to the log upload layer by always returning the fixed name "aiqicha".
 */
package com.baidu.newbridge.crash;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.searchbox.logsystem.basic.upload.identity.ILokiIdentityNeedContext;

@Service
@Singleton
public class LokiIdentityNeedContxtImpl implements ILokiIdentityNeedContext {
    @Override
    public String getAppName() {
        return "aiqicha";
    }
}
