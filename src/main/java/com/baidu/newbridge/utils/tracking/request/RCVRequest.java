/*
 * Sends click reports over the protocol keyed "rcv", which the static block registers when the
 * class loads. The constructor reads a cookie once per instance. traceRcv copies its arguments
 * into a new parameter object, converts the optional extra data to JSON, and runs the request with
 * Void as the response type.
 */
package com.baidu.newbridge.utils.tracking.request;

import android.content.Context;

import com.baidu.commonkit.httprequester.internal.GsonHelper;
import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.CookieUtils;

public class RCVRequest extends AppRequest {

    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int defaultValue = 0;

    /**
     * RCV通道
     */
    static {
        BaseAppRequest.addProtocol("rcv", RCVClickParam.class,
                AppRequest.createUrlModel("https://trustrcv.example", "/xin.php"), Void.class);
    }

    public String bduid;

    public RCVRequest(Context context) {
        super(context);
        // Because the cookie is read only here, a later change to it is not seen by this instance.
        bduid = CookieUtils.getCookie("BAIDUID");
    }

    public void traceRcv(String pg, String ld, String url, String tl, RCVExtData ext) {
        RCVClickParam rcvClickParam = new RCVClickParam();
        rcvClickParam.pg = pg;
        rcvClickParam.ld = ld;
        rcvClickParam.url = url;
        rcvClickParam.tl = tl;
        // When ext is null, the ext parameter stays null.
        if (ext != null) {
            rcvClickParam.ext = GsonHelper.toJson(ext);
        }
        rcvClickParam.bd = bduid;
        executeRequest(rcvClickParam, false, null);
    }


}
