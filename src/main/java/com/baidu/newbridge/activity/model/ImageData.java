/*
 * A serializable record of one image: name, address, description and pixel size. Its public fields
 * are read directly by callers, such as the image pager adapter, which reads picUrl and height.
 */
package com.baidu.newbridge.activity.model;

import com.baidu.newbridge.utils.KeepAttr;

import java.io.Serializable;

/**
 * @ClassName ImageData
 * @Description 图片数据
 */
public class ImageData implements KeepAttr, Serializable {

    /**
     * 图片名称
     */
    public String picName;

    /**
     * 图片地址
     */
    public String picUrl;

    public String desc;

    /**
     * 图片宽度
     */
    public int width;

    /**
     * 图片高度
     */
    public int height;
}
