package com.baidu.newbridge.main.upload.request.param;

import com.baidu.newbridge.utils.net.UpLoadParams;

import java.io.File;

public class UploadFileToAppAjaxParam extends UpLoadParams {
    public File file;
}
