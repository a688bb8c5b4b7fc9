package com.baidu.newbridge.main.upload.request;

import android.content.Context;

import com.baidu.crm.okhttp.config.RequestConfig;
import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.main.upload.request.param.UpLoadLogoParam;
import com.baidu.newbridge.main.upload.request.param.UploadFileToAppAjaxParam;
import com.baidu.newbridge.main.upload.request.param.UploadImageToZXCenterParam;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

/**
 * 文件、图片上传
 */
public class UploadRequest extends AppRequest {

    public static int type = 0;

    static {
        addProtocol("上传", UploadFileToAppAjaxParam.class,
                createB2BUrlModel("/app/uploadFileToAppAjax"), String.class);
        addProtocol("上传", UploadImageToZXCenterParam.class,
                createB2BUrlModel("/zxcenter/uploadImageAjax"), UploadImageModel.class);
        addProtocol("上传", UpLoadLogoParam.class,
                createB2BUrlModel("/ccp/pic/uploadpicajax"), String.class);
    }

    public UploadRequest(Context context) {
        super(context);
    }

    public BridgeRequest uploadToAppAjax(UploadFileToAppAjaxParam param, NetworkRequestCallBack<String> callBack) {
        return executeRequest(param, callBack);
    }

    public BridgeRequest uploadImageToZXCenter(UploadImageToZXCenterParam param, NetworkRequestCallBack<UploadImageModel> callBack) {
        return executeRequest(param, callBack);
    }

    public BridgeRequest uploadLogo(UpLoadLogoParam param, RequestConfig requestConfig, NetworkRequestCallBack<String> callBack) {
        return executeRequest(param, requestConfig, callBack);
    }
}
