/*
 * Holds the signed-in user's profile for the find section: name, avatar, label, several boxed
 * verification flags and a post-demand URL. The fields are set and read directly, with no defaults
 * or checks.
 */
package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindUserInfoModel implements KeepAttr {

    private String avatar;
    /**
     * Boxed flags. They stay null when unset, so compare with Boolean.TRUE.equals instead of
     * unboxing.
     */
    private Boolean hasAuth;
    private Boolean hasCert;
    private Boolean hasZhiye;
    private String labelName;
    /**
     * Stored as a plain string, never parsed or checked as a URL here.
     */
    private String postDemandUrl;
    private String userName;

    public final String getAvatar() {
        return this.avatar;
    }

    public final Boolean getHasAuth() {
        return this.hasAuth;
    }

    public final Boolean getHasCert() {
        return this.hasCert;
    }

    public final Boolean getHasZhiye() {
        return this.hasZhiye;
    }

    public final String getLabelName() {
        return this.labelName;
    }

    public final String getPostDemandUrl() {
        return this.postDemandUrl;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setHasAuth(Boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public final void setHasCert(Boolean hasCert) {
        this.hasCert = hasCert;
    }

    public final void setHasZhiye(Boolean hasZhiye) {
        this.hasZhiye = hasZhiye;
    }

    public final void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public final void setPostDemandUrl(String postDemandUrl) {
        this.postDemandUrl = postDemandUrl;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
