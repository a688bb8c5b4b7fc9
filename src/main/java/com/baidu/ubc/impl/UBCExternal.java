/*
 * Supplies the UBC component's four collaborators (uploader, A/B test, context and external
 * parameters) through static methods annotated with @Inject. Three of them return whatever their
 * generated factory's get() yields.
 */
package com.baidu.ubc.impl;

import com.baidu.newbridge.crash.UBCContext_Factory;
import com.baidu.newbridge.crash.UBCExternalParamsContext_Factory;
import com.baidu.pyramid.annotation.Autowired;
import com.baidu.pyramid.annotation.Inject;
import com.baidu.ubc.BehaviorUploader_Factory;
import com.baidu.ubc.IUBCABTest;
import com.baidu.ubc.IUBCContext;
import com.baidu.ubc.IUBCExternalParamsContext;
import com.baidu.ubc.IUBCUploader;
import com.baidu.ubc.defaultservice.UBCDefaultServiceABTest;

@Autowired
public class UBCExternal {

    @Inject
    public static IUBCUploader getUBCUploader() {
        return BehaviorUploader_Factory.get();
    }

    /**
     * This is the only provider marked force = false, and the only one that constructs its result
     * directly instead of going through a factory.
     */
    @Inject(force = false)
    public static IUBCABTest getUBCABTest() {
        // A new instance is created on each call, so repeated calls return distinct objects.
        return new UBCDefaultServiceABTest();
    }

    @Inject
    public static IUBCContext getUBCContext() {
        return UBCContext_Factory.get();
    }

    @Inject
    public static IUBCExternalParamsContext getExternalParamsContext() {
        return UBCExternalParamsContext_Factory.get();
    }
}
