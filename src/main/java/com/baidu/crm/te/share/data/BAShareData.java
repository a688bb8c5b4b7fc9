/*
 * Bundles every parameter a share may need: text, a link, an image given as a URL, a resource id
 * or a bitmap, a free-form custom object, and mini-program settings. Fields are public and also
 * wrapped by plain accessors, so both paths read and write the same state. Nothing here validates
 * fields or ties them to each other.
 */
package com.baidu.crm.te.share.data;

import android.graphics.Bitmap;

/**
 * BA分享的数据
 * 不同分享有不同的参数
 */
public class BAShareData {

    /**
     * 标题
     */
    public String title;

    /**
     * 描述
     */
    public String desc;

    /**
     * 图片URL
     */
    public String imgUrl;

    /**
     * 图片resid
     */
    public int imgRes;

    /**
     * 图片bitmap
     */
    public Bitmap imgBitmap;

    /**
     * 分享的URL
     */
    public String url;

    /**
     * 自定义参数
     */
    public Object customObj;

    // ************    小程序分享参数    ***************

    /**
     * 是否分享小程序
     */
    public boolean shareTarget;

    /**
     * 小程序用户名
     */
    public String userName;

    /**
     * 小程序路径
     */
    public String path;

    /**
     * 小程序类型
     */
    public int miniProgramType;

    /**
     * 小程序分享是否携带shareTicket
     */
    public boolean withShareTicket;

    public String getTitle() {
        return title;
    }

    public Object getCustomObj() {
        return customObj;
    }

    /**
     * Accepts any object with no type check, so a reader of getCustomObj must cast it back to
     * whatever type the writer stored.
     */
    public void setCustomObj(Object customObj) {
        this.customObj = customObj;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Bitmap getImgBitmap() {
        return imgBitmap;
    }

    /**
     * Keeps the bitmap reference itself, so the same Bitmap instance stays reachable for as long
     * as this object is.
     */
    public void setImgBitmap(Bitmap imgBitmap) {
        this.imgBitmap = imgBitmap;
    }

    /**
     * Returns 0 when no resource id was set, since an int field defaults to zero.
     */
    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * False unless setShareTarget(true) was called; the other mini-program fields are stored
     * whatever this flag holds.
     */
    public boolean isShareTarget() {
        return shareTarget;
    }

    public void setShareTarget(boolean shareTarget) {
        this.shareTarget = shareTarget;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns 0 until set, and the class does not restrict which ints are allowed.
     */
    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public boolean isWithShareTicket() {
        return withShareTicket;
    }

    public void setWithShareTicket(boolean withShareTicket) {
        this.withShareTicket = withShareTicket;
    }
}
