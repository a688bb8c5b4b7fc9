package com.baidu.newbridge.zxing.overlay.ai.model;

/**
 * 识图结果里一处文字在屏幕上的位置，以及它对应的企业、标记点与企业名的位置
 */
public class FontPosition {
    public int left;
    public int top;
    public int right;
    public int bottom;

    private String text;
    private AiPoint aiPoint;
    private String company;
    private String pid;
    private String appJumpUrl;
    private String isHkComp;
    private boolean select;
    private Point circlePoint;
    private Point companyPoint;
    private int companyOrientation;

    public static FontPosition create(String text, int left, int top, int right, int bottom) {
        FontPosition position = new FontPosition();
        position.text = text;
        position.left = left;
        position.top = top;
        position.right = right;
        position.bottom = bottom;
        return position;
    }

    public int getRight() {
        return right;
    }

    public void setText(String text) {
        this.text = text;
    }

    public AiPoint getAiPoint() {
        return aiPoint;
    }

    public void setAiPoint(AiPoint aiPoint) {
        this.aiPoint = aiPoint;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public String getIsHkComp() {
        return isHkComp;
    }

    public void setIsHkComp(String isHkComp) {
        this.isHkComp = isHkComp;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Point getCirclePoint() {
        return circlePoint;
    }

    public void setCirclePoint(Point circlePoint) {
        this.circlePoint = circlePoint;
    }

    public Point getCompanyPoint() {
        return companyPoint;
    }

    public void setCompanyPoint(Point companyPoint) {
        this.companyPoint = companyPoint;
    }

    public int getCompanyOrientation() {
        return companyOrientation;
    }

    public void setCompanyOrientation(int companyOrientation) {
        this.companyOrientation = companyOrientation;
    }
}
