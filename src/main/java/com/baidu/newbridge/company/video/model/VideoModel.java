package com.baidu.newbridge.company.video.model;

import com.baidu.newbridge.utils.KeepAttr;

public class VideoModel implements KeepAttr {
    private String url;

    public String getUrl() {
        return url;
    }
}
