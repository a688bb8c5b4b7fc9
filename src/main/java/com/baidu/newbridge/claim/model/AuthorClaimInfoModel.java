/*
 * Holds six claim values as a plain mutable bean: callers fill it through the setters and read
 * them back through the getters, with no validation, copying or derived state between them.
 */
package com.baidu.newbridge.claim.model;

import com.baidu.newbridge.utils.KeepAttr;

public class AuthorClaimInfoModel implements KeepAttr {

    /**
     * Until set, the int fields stay 0 and the string fields stay null, so a reader cannot tell an
     * unset authorizedStatus or liceType from an explicit 0.
     */
    private int authorizedStatus;
    private String entName;
    private int liceType;
    private String liceUrl;
    private String pid;
    private String sfzStatus;

    public int getAuthorizedStatus() {
        return authorizedStatus;
    }

    public String getEntName() {
        return entName;
    }

    public int getLiceType() {
        return liceType;
    }

    public String getLiceUrl() {
        return liceUrl;
    }

    public String getPid() {
        return pid;
    }

    public String getSfzStatus() {
        return sfzStatus;
    }

    public void setAuthorizedStatus(int authorizedStatus) {
        this.authorizedStatus = authorizedStatus;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public void setLiceType(int liceType) {
        this.liceType = liceType;
    }

    public void setLiceUrl(String liceUrl) {
        this.liceUrl = liceUrl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSfzStatus(String sfzStatus) {
        this.sfzStatus = sfzStatus;
    }
}
