package com.baidu.newbridge.utils.upload.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 上传后的文件地址
 */
public class GetFileUrlModel implements KeepAttr {
    private String url;

    public String getUrl() {
        return url;
    }
}
