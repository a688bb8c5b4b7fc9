package com.baidu.newbridge.utils.click;

import com.baidu.newbridge.utils.KeepAttr;

/**
 * 服务端下发的跳转：type 为 ClickUtils 的 TYPE_H5 / TYPE_NATIVE / TYPE_TOAST，path 为对应的链接、原生页地址或提示文字
 */
public class OpenPathModel implements KeepAttr {
    private String type;
    private String path;

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }
}
