package com.baidu.newbridge.main.utils;

import com.baidu.newbridge.main.claim.model.UploadImageModel;
import com.baidu.newbridge.utils.net.NetworkRequestCallBack;

import java.io.File;

/**
 * 上传图片弹窗用的上传方式：由使用方决定图片传到哪里
 */
public interface IUploadImgRequest {
    void onUpload(String path, File file, NetworkRequestCallBack<UploadImageModel> callBack);
}
