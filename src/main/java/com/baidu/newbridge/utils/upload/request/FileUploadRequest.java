package com.baidu.newbridge.utils.upload.request;

import android.content.Context;

import com.baidu.crm.okhttp.BaseAppRequest;
import com.baidu.newbridge.net.BridgeRequest;
import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.net.AppRequest;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;
import com.baidu.newbridge.utils.upload.model.FileTokenModel;
import com.baidu.newbridge.utils.upload.model.FileUploadData;
import com.baidu.newbridge.utils.upload.model.GetFileUrlModel;

/**
 * 文件上传到云存储：先取临时凭证，上传后按 fileKey 取文件地址
 */
public class FileUploadRequest extends AppRequest {
    /**
     * Not a constant, so RequestInitializer reading it loads this class and its protocols.
     */
    public static int type = 0;

    static {
        BaseAppRequest.addProtocol("文件上传", FileTokenParam.class,
                createB2BUrlModel("/app/getBosTokenAjax"), FileTokenModel.class);
        BaseAppRequest.addProtocol("文件上传", FileUrlParam.class,
                createB2BUrlModel("/app/getBosFileUrlAjax"), GetFileUrlModel.class);
    }

    public FileUploadRequest(Context context) {
        super(context);
    }

    public BridgeRequest requestToken(String fileName, NetworkRequestCallBack<FileTokenModel> callBack) {
        FileTokenParam param = new FileTokenParam();
        param.fileName = fileName;
        return executeRequest(param, callBack);
    }

    /**
     * 凭证里的 bucket 与 fileKey 指明刚上传的文件
     */
    public BridgeRequest getFileUrl(FileUploadData data, NetworkRequestCallBack callBack) {
        FileUrlParam param = new FileUrlParam();
        FileTokenModel model = data.getFileModel();
        if (model != null) {
            param.bucketName = model.getBucketName();
            param.fileKey = model.getFileKey();
        }
        param.fileName = data.getFileName();
        return executeRequest(param, callBack);
    }

    static class FileTokenParam implements KeepAttr {
        public String fileName;
    }

    static class FileUrlParam implements KeepAttr {
        public String bucketName;
        public String fileKey;
        public String fileName;
    }
}
