/*
 * Startup hook that initializes the scan module through ScanManger.init() on each initSdk call and
 * declares no dependencies.
 */
package com.baidu.newbridge.application.sdk;

import android.content.Context;

import com.baidu.crm.startmanager.Initializer;
import com.baidu.newbridge.zxing.manger.ScanManger;

import java.util.List;

public class ScanInitializer extends Initializer {
    @Override
    public void initSdk(Context context) {
        ScanManger.init();
    }

    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return null;
    }
}
