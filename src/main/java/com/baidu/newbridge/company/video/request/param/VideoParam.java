package com.baidu.newbridge.company.video.request.param;

import com.baidu.newbridge.utils.KeepAttr;

public class VideoParam implements KeepAttr {
    public String pageId;
}
