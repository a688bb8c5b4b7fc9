/*
 * Startup hook that does nothing: initSdk is empty and dependencies returns null, so it only
 * exists as a registered Initializer.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.crm.startmanager.Initializer;

import java.util.List;

public class StartAppInitializer extends Initializer {

    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return null;
    }

    @Override
    public void initSdk(Context context) {
    }
}
