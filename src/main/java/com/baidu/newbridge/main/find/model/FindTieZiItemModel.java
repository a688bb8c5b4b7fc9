/*
 * Holds one post item: its counts, flags, image fields and author. The author is held twice, as a
 * plain userId and as a nested UserInfoModel. Each getter returns the stored value and each setter
 * stores its argument as given, with no defaults or checks. Every field is a boxed type or a
 * String, so any of them can be null when unset.
 */
package com.baidu.newbridge.main.find.model;

import com.baidu.newbridge.utils.KeepAttr;

public final class FindTieZiItemModel implements KeepAttr {

    /**
     * The code here gives no meaning to the status numbers. Unboxing a null value into an int
     * throws NullPointerException.
     */
    private Integer auditStatus;
    private Integer commentCount;
    private String content;
    private String entName;
    /**
     * Boxed flags. In a condition, Boolean.TRUE.equals(getHasCert()) treats null as false, while
     * unboxing a null throws.
     */
    private Boolean hasCert;
    private Boolean hasLiked;
    private Boolean hasOfficial;
    private Boolean hasWechat;
    /**
     * id and pid are separate strings, and nothing here relates or checks them.
     */
    private String id;
    /**
     * The width, height and URL are set independently, so any of them can be null while the others
     * are present.
     */
    private Integer imageHeight;
    private String imageUrl;
    private Integer imageWidth;
    /**
     * likes and commentCount are only stored here, never incremented. Toggling hasLiked does not
     * change likes unless the caller sets it too.
     */
    private Integer likes;
    private String pid;
    private Integer type;
    /**
     * This is a separate copy from userInfo.userId. No setter updates the other, so the two can
     * differ.
     */
    private String userId;
    /**
     * This may be null, so check it before reading the author's name, avatar or label.
     */
    private UserInfoModel userInfo;

    /**
     * A static nested class, so it holds no reference to an item and can be built or parsed on its
     * own.
     */
    public static final class UserInfoModel implements KeepAttr {

        private String avatar;
        private String entLogoWord;
        private String labelName;
        /**
         * Boxed like the outer numbers. The code here gives no meaning to its values.
         */
        private Integer userAuthType;
        private String userId;
        private String userName;

        public final String getAvatar() {
            return this.avatar;
        }

        public final String getEntLogoWord() {
            return this.entLogoWord;
        }

        public final String getLabelName() {
            return this.labelName;
        }

        public final Integer getUserAuthType() {
            return this.userAuthType;
        }

        public final String getUserId() {
            return this.userId;
        }

        public final String getUserName() {
            return this.userName;
        }

        public final void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public final void setEntLogoWord(String entLogoWord) {
            this.entLogoWord = entLogoWord;
        }

        public final void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public final void setUserAuthType(Integer userAuthType) {
            this.userAuthType = userAuthType;
        }

        public final void setUserId(String userId) {
            this.userId = userId;
        }

        public final void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Getters return the stored reference unchanged. A list screen reading them must expect null
     * for any field.
     */
    public final Integer getAuditStatus() {
        return this.auditStatus;
    }

    public final Integer getCommentCount() {
        return this.commentCount;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getEntName() {
        return this.entName;
    }

    public final Boolean getHasCert() {
        return this.hasCert;
    }

    public final Boolean getHasLiked() {
        return this.hasLiked;
    }

    public final Boolean getHasOfficial() {
        return this.hasOfficial;
    }

    public final Boolean getHasWechat() {
        return this.hasWechat;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getImageHeight() {
        return this.imageHeight;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final Integer getImageWidth() {
        return this.imageWidth;
    }

    public final Integer getLikes() {
        return this.likes;
    }

    public final String getPid() {
        return this.pid;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final UserInfoModel getUserInfo() {
        return this.userInfo;
    }

    /**
     * Setters accept null and any value, including negative counts, without checks.
     */
    public final void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public final void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setEntName(String entName) {
        this.entName = entName;
    }

    public final void setHasCert(Boolean hasCert) {
        this.hasCert = hasCert;
    }

    public final void setHasLiked(Boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public final void setHasOfficial(Boolean hasOfficial) {
        this.hasOfficial = hasOfficial;
    }

    public final void setHasWechat(Boolean hasWechat) {
        this.hasWechat = hasWechat;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
    }

    public final void setLikes(Integer likes) {
        this.likes = likes;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserInfo(UserInfoModel userInfo) {
        this.userInfo = userInfo;
    }
}
