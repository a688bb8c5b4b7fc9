package com.baidu.newbridge.comment.model;

import com.baidu.newbridge.utils.KeepAttr;

public class ImageListModel implements KeepAttr {
    private ImageItemModel thumb;
    private ImageItemModel large;

    public ImageItemModel getThumb() {
        return thumb;
    }

    public void setThumb(ImageItemModel thumb) {
        this.thumb = thumb;
    }

    public ImageItemModel getLarge() {
        return large;
    }
}
