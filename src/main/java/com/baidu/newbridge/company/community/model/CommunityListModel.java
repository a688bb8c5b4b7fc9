package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.util.HashMap;

public class CommunityListModel implements KeepAttr {
    private int status;
    private String userName;
    private String userAvatar;
    private String entLogoWord;
    private int isOfficial;
    private String userLabel;
    private int userAuthType;
    private String publishTime;
    private String content;
    private String imageUrl;
    private int commentCount;
    private boolean cert;
    private int isLiked;
    private ZanInfo zanInfo;
    private int likes;
    private String postId;
    private int zanIndex;
    private String id;
    private String userId;
    private int auditStatus;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public int getUserAuthType() {
        return userAuthType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isCert() {
        return cert;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public ZanInfo getZanInfo() {
        return zanInfo;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getPostId() {
        return postId;
    }

    public int getZanIndex() {
        return zanIndex;
    }

    public void setZanIndex(int zanIndex) {
        this.zanIndex = zanIndex;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    /**
     * 六种表态（id "1" 到 "6"）各自的人数
     */
    public static class ZanInfo extends HashMap<String, Integer> implements KeepAttr {

        public int getCount(String id) {
            Integer count = get(id);
            return count == null ? 0 : count;
        }

        public void add(String id) {
            put(id, getCount(id) + 1);
        }

        public void delete(String id) {
            int count = getCount(id);
            if (count > 0) {
                put(id, count - 1);
            }
        }
    }
}
