/*
 * Request body for checking an SMS captcha: a phone number, the captcha, an intention type and
 * several sub-intention types, all plain public fields with matching getters and setters.
 */
package com.baidu.newbridge.company.aibot.request;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 验证码参数数据
 *
 */
public class AiBotSmsCheckParam implements KeepAttr {
    /**
     * Every string field starts as an empty string, so a field that is never set reads as ""
     * rather than null.
     */
    public String pid = "";
    public String userPhone = "";
    public String intentionType = "";
    public String userSubIntentionType = "";
    public String sysSubIntentionType = "";
    public String entSubIntentionType = "";
    public String searchSubIntentionType = "";
    public String qifuSubIntentionType = "";
    public String smsCaptcha = "";

    /**
     * Defaults to false; no caller in this code sets it.
     */
    public boolean checkSubmitCount;

    public boolean isCheckSubmitCount() {
        return checkSubmitCount;
    }

    public void setCheckSubmitCount(boolean checkSubmitCount) {
        this.checkSubmitCount = checkSubmitCount;
    }

    public String getEntSubIntentionType() {
        return entSubIntentionType;
    }

    public String getIntentionType() {
        return intentionType;
    }

    public String getPid() {
        return pid;
    }

    public String getQifuSubIntentionType() {
        return qifuSubIntentionType;
    }

    public String getSearchSubIntentionType() {
        return searchSubIntentionType;
    }

    public String getSmsCaptcha() {
        return smsCaptcha;
    }

    public String getSysSubIntentionType() {
        return sysSubIntentionType;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserSubIntentionType() {
        return userSubIntentionType;
    }

    public void setEntSubIntentionType(String entSubIntentionType) {
        this.entSubIntentionType = entSubIntentionType;
    }

    public void setIntentionType(String intentionType) {
        this.intentionType = intentionType;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setQifuSubIntentionType(String qifuSubIntentionType) {
        this.qifuSubIntentionType = qifuSubIntentionType;
    }

    public void setSearchSubIntentionType(String searchSubIntentionType) {
        this.searchSubIntentionType = searchSubIntentionType;
    }

    public void setSmsCaptcha(String smsCaptcha) {
        this.smsCaptcha = smsCaptcha;
    }

    public void setSysSubIntentionType(String sysSubIntentionType) {
        this.sysSubIntentionType = sysSubIntentionType;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserSubIntentionType(String userSubIntentionType) {
        this.userSubIntentionType = userSubIntentionType;
    }
}
