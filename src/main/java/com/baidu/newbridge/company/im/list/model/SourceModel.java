/*
 * Gson target for an interaction item's source JSON. It holds the post's title, cover and nid,
 * plus an OriginalModel that describes the sender. HuDongMessageItemModel parses it on each
 * display call. It reads OriginalModel to choose between enterprise fields for userAuthType 3,
 * pass account fields, and the user_info fallback.
 */
package com.baidu.newbridge.company.im.list.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class SourceModel implements KeepAttr {

    /**
     * Can be null. Every reader in HuDongMessageItemModel checks it before use.
     */
    private OriginalModel original;

    /**
     * 标题
     */
    private String title;

    /**
     * 封面图
     */
    private String cover;

    private String nid;

    public final String getCover() {
        return this.cover;
    }

    public final String getNid() {
        return this.nid;
    }

    public final OriginalModel getOriginal() {
        return this.original;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final void setNid(String nid) {
        this.nid = nid;
    }

    public final void setOriginal(OriginalModel original) {
        this.original = original;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * A non-static inner class, so code outside SourceModel needs an enclosing instance to create
     * one with new.
     */
    public final class OriginalModel implements KeepAttr {
        private String identity; // 身份
        /**
         * displayLogoWord returns it only for userAuthType 3.
         */
        private String entLogoWord; // 文本logo显示
        /**
         * The display name for userAuthType 3, returned even when it is null or empty.
         */
        private String entName; // 企业名
        /**
         * The portrait for userAuthType 3, with no fallback when it is missing.
         */
        private String entLogo; // 企业logo
        /**
         * Used as the name only when it is non-empty and the sender is not
         * enterprise-authenticated.
         */
        private String passUserName; // 用户名
        private String postPid;
        /**
         * Used as the portrait under the same rule as passUserName.
         */
        private String passAvatar; // 头像

        // 用户认证类型，3 表示企业
        private Integer userAuthType = 0;

        public final String getEntLogo() {
            return this.entLogo;
        }

        public final String getEntLogoWord() {
            return this.entLogoWord;
        }

        public final String getEntName() {
            return this.entName;
        }

        public final String getIdentity() {
            return this.identity;
        }

        public final String getPassAvatar() {
            return this.passAvatar;
        }

        public final String getPassUserName() {
            return this.passUserName;
        }

        public final String getPostPid() {
            return this.postPid;
        }

        public final Integer getUserAuthType() {
            return this.userAuthType;
        }

        public final void setEntLogo(String entLogo) {
            this.entLogo = entLogo;
        }

        public final void setEntLogoWord(String entLogoWord) {
            this.entLogoWord = entLogoWord;
        }

        public final void setEntName(String entName) {
            this.entName = entName;
        }

        public final void setIdentity(String identity) {
            this.identity = identity;
        }

        public final void setPassAvatar(String passAvatar) {
            this.passAvatar = passAvatar;
        }

        public final void setPassUserName(String passUserName) {
            this.passUserName = passUserName;
        }

        public final void setPostPid(String postPid) {
            this.postPid = postPid;
        }

        public final void setUserAuthType(Integer userAuthType) {
            this.userAuthType = userAuthType;
        }
    }
}
