package com.baidu.newbridge.boss.model;

import android.content.Context;

import com.baidu.newbridge.utils.KeepAttr;
import com.baidu.newbridge.utils.click.ClickConfig;
import com.baidu.newbridge.utils.click.ClickUtils;

/**
 * 图谱卡片：人员（boss）、企业（company）、集团（group）图谱的标题、图片与 H5 地址
 */
public class BossAtlasModel implements KeepAttr {
    private String title;
    private String imageUrl;
    private int imageRes;
    private String url;
    private String type;
    private String typeId;
    private String personId;
    private boolean checkLogin;

    /**
     * 打开图谱 H5 页，标题栏显示卡片标题，是否需要登录由 checkLogin 决定
     */
    public void jump(Context context) {
        ClickConfig clickConfig = new ClickConfig();
        clickConfig.setTitle(title);
        clickConfig.setCanGoBack(true);
        clickConfig.setCheckLogin(checkLogin);
        clickConfig.setHintTitleBar(false);
        ClickUtils.openH5AutoB2BUrl(context, url, clickConfig);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public boolean isCheckLogin() {
        return checkLogin;
    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }
}
