/*
 * Picks a handler for a decoded scan string by asking each list entry in order (login, then web
 * links, then plain text) and running the first that accepts it. As built, the text handler
 * accepts every string, so checkSupport returns true.
 */
package com.baidu.newbridge.zxing.overlay.normal.handler;

import android.content.Context;

import com.baidu.crm.scan.handler.ScanBase;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public class ScanHandlerManager {
    public ScanBase defaultScan;
    public List<ScanBase> scanList;

    public ScanHandlerManager() {
        scanList = new ArrayList<>();
        defaultScan = new ScanText();
        scanList.add(new ScanLogin());
        scanList.add(new ScanWeb());
        // Kept last because it accepts anything and would shadow the other handlers.
        scanList.add(defaultScan);
    }

    public boolean checkSupport(String url) {
        for (ScanBase scanBase : scanList) {
            if (scanBase.checkType(url)) {
                return true;
            }
        }
        return false;
    }

    public void handler(Context context, String data, Result result) {
        for (ScanBase scanBase : scanList) {
            if (scanBase.checkType(data)) {
                scanBase.handleResult(data, context);
                // Stops after the first match so only one handler acts on a scan.
                break;
            }
        }
    }
}
