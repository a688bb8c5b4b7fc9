package com.baidu.newbridge.interest.model;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 权益管理里企业信息的一份提交单：审核单据的各个 id、上传凭证（token、tkey）、状态与联系方式
 */
public class InterestInfoModel implements KeepAttr {
    private String token;
    private String tkey;
    private String orderid;
    private String appid;
    private String authid;
    private String userid;
    private String entname;
    private int status;
    private String comment;
    private String authplanid;
    private String keynameid;
    private InterestItemInfoModel iteminfo;

    public String getToken() {
        return token;
    }

    public String getTkey() {
        return tkey;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getAppid() {
        return appid;
    }

    public String getAuthid() {
        return authid;
    }

    public String getUserid() {
        return userid;
    }

    public String getEntname() {
        return entname;
    }

    public int getStatus() {
        return status;
    }

    public String getComment() {
        return comment;
    }

    public String getAuthplanid() {
        return authplanid;
    }

    public void setAuthplanid(String authplanid) {
        this.authplanid = authplanid;
    }

    public String getKeynameid() {
        return keynameid;
    }

    public void setKeynameid(String keynameid) {
        this.keynameid = keynameid;
    }

    public InterestItemInfoModel getIteminfo() {
        return iteminfo;
    }
}
