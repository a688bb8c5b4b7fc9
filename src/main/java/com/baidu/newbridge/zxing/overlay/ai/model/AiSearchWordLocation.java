package com.baidu.newbridge.zxing.overlay.ai.model;

public class AiSearchWordLocation {
    private AiPoint rect;
    private String entName;
    private String pid;
    private String word;
    private String appJumpUrl;
    private String isHkComp;

    public AiPoint getRect() {
        return rect;
    }

    public String getEntName() {
        return entName;
    }

    public String getPid() {
        return pid;
    }

    public String getWord() {
        return word;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public String getIsHkComp() {
        return isHkComp;
    }
}
