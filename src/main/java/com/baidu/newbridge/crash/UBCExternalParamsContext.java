/*
 * Always tells the behaviour collection layer that the user has agreed to the privacy policy.
 */
package com.baidu.newbridge.crash;

import com.baidu.pyramid.annotation.Service;
import com.baidu.pyramid.annotation.Singleton;
import com.baidu.ubc.IUBCExternalParamsContext;

@Service
@Singleton
public class UBCExternalParamsContext implements IUBCExternalParamsContext {
    @Override
    public boolean isAgreePrivacy() {
        return true;
    }
}
