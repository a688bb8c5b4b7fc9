package com.baidu.newbridge.utils.net;

/**
 * 上传请求参数的基类：子类的每个非空字段是一个 multipart 表单项，File 字段按 uploadType 作为文件上传
 */
public class UpLoadParams {

    /**
     * 文件部分的 Content-Type
     */
    public transient String uploadType = "application/octet-stream";
}
