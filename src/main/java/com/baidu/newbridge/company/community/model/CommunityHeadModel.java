package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityHeadModel implements KeepAttr {
    private int isAdmin;
    private String entLogo;
    private String entLogoWord;
    private String videoPath;
    private String entName;
    private String postCount;
    private String commentCount;
    private int isClaim;

    public int getIsAdmin() {
        return isAdmin;
    }

    public String getEntLogo() {
        return entLogo;
    }

    public String getEntLogoWord() {
        return entLogoWord;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getEntName() {
        return entName;
    }

    public String getPostCount() {
        return postCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getIsClaim() {
        return isClaim;
    }
}
