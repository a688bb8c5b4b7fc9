package com.baidu.newbridge.login.model;

/**
 * 登录成功后的账号信息（pass 账号的 bduss、显示名、uid）
 */
public class LoginData {

    private String bduss;

    private String userName;

    private String uid;

    public String getBduss() {
        return bduss;
    }

    public void setBduss(String bduss) {
        this.bduss = bduss;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
