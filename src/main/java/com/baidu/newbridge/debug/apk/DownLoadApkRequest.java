package com.baidu.newbridge.debug.apk;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.GetParams;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 调试：测试包列表（分页）
 */
public class DownLoadApkRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("apk下载", DownLoadApkParam.class,
                createB2BUrlModel("/app/getTestApkListAjax"), DownLoadApkModel.class);
    }

    public DownLoadApkRequest(Context context) {
        super(context);
    }

    public BridgeRequest request(int page, NetworkRequestCallBack<DownLoadApkModel> callBack) {
        DownLoadApkParam param = new DownLoadApkParam();
        param.page = page;
        return executeRequest(param, callBack);
    }

    static class DownLoadApkParam extends GetParams {
        public int page;
    }
}
