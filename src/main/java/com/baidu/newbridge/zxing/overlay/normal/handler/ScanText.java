/*
 * Catch-all handler: every string is accepted, and the raw content is passed as SCAN_CONTENT to
 * the scan module's textResult page via BARouter.
 */
package com.baidu.newbridge.zxing.overlay.normal.handler;

import android.content.Context;

import com.baidu.barouter.BARouter;
import com.baidu.barouter.model.BARouterModel;
import com.baidu.crm.scan.handler.ScanBase;

public class ScanText extends ScanBase {

    public static final String TAG = "ScanText";

    @Override
    public boolean checkType(String url) {
        // Accepting everything is why the manager places this handler last.
        return true;
    }

    @Override
    public void handleResult(String url, Context context) {
        BARouterModel barRouterModel = new BARouterModel("scan");
        barRouterModel.setPage("textResult");
        barRouterModel.addParams("SCAN_CONTENT", url);
        BARouter.start(context,barRouterModel);
    }
}
