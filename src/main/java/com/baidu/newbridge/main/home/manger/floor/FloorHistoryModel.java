package com.baidu.newbridge.main.home.manger.floor;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 二楼最近使用/我的应用中的一项
 */
public class FloorHistoryModel implements KeepAttr {
    private String id;
    private String name;
    private String img;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
