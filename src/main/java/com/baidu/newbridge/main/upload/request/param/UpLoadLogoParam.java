package com.baidu.newbridge.main.upload.request.param;

import com.baidu.newbridge.utils.net.UpLoadParams;

import java.io.File;

/**
 * 权益 logo 上传：文件和权益信息的各字段作为表单项
 */
public class UpLoadLogoParam extends UpLoadParams {
    public File file;
    public String type;
    public String token;
    public String tkey;
    public String orderid;
    public String appid;
    public String authid;
    public String userid;
    public String entname;
    public String status;
    public String comment;
    public String authplanid;
    public String keynameid;
    public String iteminfoPhone;
    public String iteminfoAddress;
    public String iteminfoEmail;
    public String iteminfoIntroduce;
    public String iteminfoWebsite;
}
