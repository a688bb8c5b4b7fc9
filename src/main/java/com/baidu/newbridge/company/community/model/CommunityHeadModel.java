package com.baidu.newbridge.company.community.model;

import com.baidu.newbridge.utils.KeepAttr;

public class CommunityHeadModel implements KeepAttr {
    private int isAdmin;
    private String entLogo;
    private String entLogoWord;
    private String videoPath;
    private String entName;
    private int postCount;
    private int commentCount;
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

    public int getPostCount() {
        return postCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getIsClaim() {
        return isClaim;
    }
}
